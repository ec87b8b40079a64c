/*
 * Runs ChooseDevice under Robolectric, where the ad stubs report every load as failed. It checks
 * that a failed banner leaves the screen usable. It also checks that closing an AdMob interstitial
 * starts the controller's target screen only once one is set.
 */
package tld.remote.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {
    @Test
    public void failedAdsHideTheBannerAndLeaveTheWayOpen() {
        ChooseDevice screen = Robolectric.setupActivity(ChooseDevice.class);
        LinearLayout banner = screen.findViewById(R.id.containLinear);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nextButton).getVisibility());
    }

    @Test
    public void closingAnAdMobInterstitialOpensTheTarget() {
        ChooseDevice screen = Robolectric.setupActivity(ChooseDevice.class);
        AdController controller = new AdController(screen);
        // The listener is an inner class, so it is created through the controller whose
        // targetIntent it reads.
        AdController.InterstitialAdListener listener = controller.new InterstitialAdListener();
        // With no target set yet, closing starts nothing.
        listener.onAdClosed();
        assertNull(shadowOf(screen).getNextStartedActivity());
        controller.targetIntent = new Intent(screen, ChooseBrand.class);
        listener.onAdClosed();
        assertEquals(ChooseBrand.class.getName(), PreLoadTest.nextScreen(screen));
    }
}
