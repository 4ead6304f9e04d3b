// Stand-in for the share service's WeChat Moments platform: only its name, which OnekeyShare passes back to the listener.
package cn.sharesdk.wechat.moments;

public final class WechatMoments {
    public static final String NAME = "WechatMoments";

    private WechatMoments() {
    }
}
