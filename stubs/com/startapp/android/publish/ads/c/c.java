// Stand-in for StartApp's banner listener.
package com.startapp.android.publish.ads.c;

import android.view.View;

public interface c {
    /** Loaded. */
    void a(View banner);

    /** Failed to load. */
    void b(View banner);

    /** Clicked. */
    void c(View banner);
}
