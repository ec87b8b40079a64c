// Stand-in for StartApp's show listener.
package com.startapp.android.publish.adsCommon.b;

import com.startapp.android.publish.adsCommon.Ad;

public interface a {
    /** Hidden. */
    void a(Ad ad);

    /** Displayed. */
    void b(Ad ad);

    /** Clicked. */
    void c(Ad ad);

    /** Not displayed. */
    void d(Ad ad);
}
