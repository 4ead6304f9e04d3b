// Stand-in for the share service's Sina Weibo platform: only its name, which OnekeyShare passes back to the listener.
package cn.sharesdk.sina.weibo;

public final class SinaWeibo {
    public static final String NAME = "SinaWeibo";

    private SinaWeibo() {
    }
}
