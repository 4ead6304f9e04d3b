// Stand-in for the share service's QZone platform: only its name, which OnekeyShare passes back to the listener.
package cn.sharesdk.tencent.qzone;

public final class QZone {
    public static final String NAME = "QZone";

    private QZone() {
    }
}
