// Stand-in for the share service's WeChat friends platform: only its name, which OnekeyShare passes back to the listener.
package cn.sharesdk.wechat.friends;

public final class Wechat {
    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
