/*
 * Checks that PrePage ignores back and keeps next hidden until the main looper runs, then shows
 * it. A click must hide it again and open AddDevice.
 */
package tld.remote.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PrePageTest {
    @Test
    public void nextAppearsOnceTheAdsSettleAndOpensAddDevice() {
        PrePage prePage = Robolectric.buildActivity(PrePage.class).create().get();
        prePage.onBackPressed();
        assertFalse(prePage.isFinishing());
        View next = prePage.findViewById(R.id.nextButton);
        assertEquals(View.GONE, next.getVisibility());
        // The ad stubs post their failed loads to the main looper, so idling delivers them.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, next.getVisibility());

        next.performClick();
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(AddDevice.class.getName(), PreLoadTest.nextScreen(prePage));
    }
}
