// Stand-in for ShareSDK, which is not served: sharing goes through the system share sheet
// (OnekeyShare), so there is no platform registry to set up.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    public static void initSDK(Context context) {
    }
}
