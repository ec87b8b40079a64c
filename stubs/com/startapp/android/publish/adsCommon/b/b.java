// Stand-in for StartApp's load listener.
package com.startapp.android.publish.adsCommon.b;

import com.startapp.android.publish.adsCommon.Ad;

public interface b {
    /** Loaded. */
    void a(Ad ad);

    /** Failed to load. */
    void b(Ad ad);
}
