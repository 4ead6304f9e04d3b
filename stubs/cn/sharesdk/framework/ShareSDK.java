// Stand-in for the share service's SDK entry: there is no service to start or configure, so each call does nothing.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;

public final class ShareSDK {

    private ShareSDK() {
    }

    public static void initSDK(Context context) {
    }

    public static void stopSDK(Context context) {
    }

    public static void setPlatformDevInfo(String platform, HashMap<String, String> info) {
    }
}
