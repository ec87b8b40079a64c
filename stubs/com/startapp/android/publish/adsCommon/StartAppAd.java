// Stand-in for StartApp's interstitial: no ad server exists here, so every load reports a failure
// later on the main looper, nothing is ever ready, and a show reports that nothing was shown.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
    public StartAppAd(Context context) {
    }

    /** No splash ad is shown here, so there is nothing to turn off. */
    public static void disableSplash() {
    }

    public void loadAd(AdEventListener listener) {
        reason = "no fill";
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailedToReceiveAd(this));
    }

    public boolean isReady() {
        return false;
    }

    /** Nothing is ready, so it reports "not shown". */
    public void showAd(AdDisplayListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.adNotDisplayed(this));
    }
}
