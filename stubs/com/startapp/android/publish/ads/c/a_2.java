// Stand-in for StartApp's banner view: no ad server exists here, so it reports a failed load
// later on the main looper.
package com.startapp.android.publish.ads.c;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class a_2 extends View {
    public a_2(Context context, c listener) {
        super(context);
        new Handler(Looper.getMainLooper()).post(() -> listener.b(this));
    }
}
