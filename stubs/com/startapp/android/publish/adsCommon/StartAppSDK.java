// Stand-in for the StartApp SDK's set-up: no ad server exists here, so there is nothing to set up.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    /** Set-up with the app id. */
    public static void a(Context context, String appId, boolean returnAds) {
    }
}
