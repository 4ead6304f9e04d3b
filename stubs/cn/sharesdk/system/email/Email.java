// Stand-in for the share service's e-mail platform: only its name, which OnekeyShare passes back to the listener.
package cn.sharesdk.system.email;

public final class Email {
    public static final String NAME = "Email";

    private Email() {
    }
}
