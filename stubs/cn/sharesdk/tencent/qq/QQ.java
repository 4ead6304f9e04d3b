// Stand-in for the share service's QQ platform: only its name, which OnekeyShare passes back to the listener.
package cn.sharesdk.tencent.qq;

public final class QQ {
    public static final String NAME = "QQ";

    private QQ() {
    }
}
