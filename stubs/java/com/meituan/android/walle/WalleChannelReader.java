// Stand-in for Walle's channel reader (com.meituan.android.walle), which is not served: a real
// build writes the channel into the APK signing block; an app run without such a block (as here)
// has no channel, so the caller's default is answered.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    public static String getChannel(Context context, String defaultChannel) {
        return defaultChannel;
    }
}
