// Stand-in for StartApp's interstitial: no ad server exists here, so every load reports a failure
// later on the main looper, nothing is ever ready, and a show reports that nothing was shown.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class StartAppAd extends Ad {
    public StartAppAd(Context context) {
    }

    /** Static setting called on each screen; nothing to set here. */
    public static void q() {
    }

    /** Load. */
    public void a(com.startapp.android.publish.adsCommon.b.b listener) {
        reason = "no fill";
        new Handler(Looper.getMainLooper()).post(() -> listener.b(this));
    }

    /** Is ready. */
    public boolean m() {
        return false;
    }

    /** Show: nothing is ready, so it reports "not shown". */
    public void a(com.startapp.android.publish.adsCommon.b.a listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.d(this));
    }
}
