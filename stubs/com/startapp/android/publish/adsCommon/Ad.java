// Stand-in for a StartApp ad, as handed to its listeners.
package com.startapp.android.publish.adsCommon;

public class Ad {
    String reason = "";

    /** Why the last load failed. */
    public String getErrorMessage() {
        return reason;
    }
}
