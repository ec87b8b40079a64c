// Stand-in for AdMob's ad listener: every callback is empty until overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Loaded. */
    public void a() {
    }

    /** Failed to load, with the error code. */
    public void a(int errorCode) {
    }

    /** Closed. */
    public void c() {
    }
}
