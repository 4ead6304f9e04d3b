// Stand-in for the share service's dialog themes; the system chooser has a single look.
package cn.sharesdk.onekeyshare;

public enum OnekeyShareTheme {
    CLASSIC
}
