// Stand-in for the share service's text message platform: only its name, which OnekeyShare passes back to the listener.
package cn.sharesdk.system.text;

public final class ShortMessage {
    public static final String NAME = "ShortMessage";

    private ShortMessage() {
    }
}
