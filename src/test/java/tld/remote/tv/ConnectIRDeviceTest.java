/*
 * Walks ConnectIRDevice through headset-plug broadcasts. Plugging in switches the title and shows
 * a spinner, and a timed wait then turns that into a retry offer. Retry starts the wait again, and
 * unplugging returns to the plug-in prompt. Each broadcast is followed by idling the main looper
 * so the screen's receiver has run.
 */
package tld.remote.tv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ConnectIRDeviceTest {
    private static void plug(ConnectIRDevice screen, int state) {
        // The state extra is 1 for plugged in and 0 for unplugged, as in ACTION_HEADSET_PLUG.
        screen.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", state));
        ShadowLooper.idleMainLooper();
    }

    private static int visibility(ConnectIRDevice screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    @Test
    public void pluggedInWaitsThenOffersRetry() {
        ConnectIRDevice screen = Robolectric.setupActivity(ConnectIRDevice.class);
        TextView title = screen.findViewById(R.id.textTitle);
        assertEquals(screen.getString(R.string.title_05), title.getText().toString());
        assertEquals(View.INVISIBLE, visibility(screen, R.id.progress));

        plug(screen, 1);
        assertEquals(screen.getString(R.string.title_05_2), title.getText().toString());
        assertEquals(View.VISIBLE, visibility(screen, R.id.progress));
        assertEquals(View.INVISIBLE, visibility(screen, R.id.retryButton));
        // Advances the looper clock by 10 seconds, so the wait that ends with the retry offer must
        // be at most that long.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, visibility(screen, R.id.retryButton));
        assertEquals(View.VISIBLE, visibility(screen, R.id.textView));
        assertEquals(View.INVISIBLE, visibility(screen, R.id.progress));

        // The retry click must act at once, with no looper idle, to show the spinner and hide
        // retry again.
        screen.findViewById(R.id.retryButton).performClick();
        assertEquals(View.VISIBLE, visibility(screen, R.id.progress));
        assertEquals(View.INVISIBLE, visibility(screen, R.id.retryButton));

        screen.whatIs(null);
        assertEquals("https://en.wikipedia.org/wiki/Infrared_blaster",
                shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void unpluggedAsksToPlugIn() {
        ConnectIRDevice screen = Robolectric.setupActivity(ConnectIRDevice.class);
        // Plugs in first so the unplug is checked against the waiting state.
        plug(screen, 1);
        plug(screen, 0);
        TextView title = screen.findViewById(R.id.textTitle);
        assertEquals(screen.getString(R.string.title_05), title.getText().toString());
        assertEquals(View.VISIBLE, visibility(screen, R.id.textSubTitle));
        assertEquals(View.INVISIBLE, visibility(screen, R.id.progress));
    }
}
