/*
 * Checks ConnectWIFI's timed search for a Sony TV: the loading view stays until the found panel
 * replaces it. That panel names the device type and brand and shows the device's own hardware and
 * board in capitals. Its button opens RemoveView.
 */
package tld.remote.tv;

import static org.junit.Assert.assertEquals;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ConnectWIFITest {
    @Test
    public void searchesThenShowsTheFoundDeviceAndOpensTheRemote() {
        AdHelper.deviceType = 0;
        AdHelper.brandName = "Sony";
        // Only onCreate runs, and the looper clock is then moved by hand.
        ConnectWIFI screen = Robolectric.buildActivity(ConnectWIFI.class).create().get();
        View loading = screen.findViewById(R.id.loading);
        View found = screen.findViewById(R.id.deviceFound);
        ShadowLooper.idleMainLooper(5999, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, found.getVisibility());

        // 5999 plus 2001 ms makes 8000 ms, so the switch must fall after 5999 ms and no later than
        // 8000 ms.
        ShadowLooper.idleMainLooper(2001, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.VISIBLE, found.getVisibility());
        assertEquals("TV found", ((TextView) screen.findViewById(R.id.textFound)).getText().toString());
        assertEquals("Sony", ((TextView) screen.findViewById(R.id.textBrand)).getText().toString());
        assertEquals((Build.HARDWARE + " " + Build.BOARD).toUpperCase(),
                ((TextView) screen.findViewById(R.id.textSerial)).getText().toString());

        screen.findViewById(R.id.button2).performClick();
        assertEquals(RemoveView.class.getName(), PreLoadTest.nextScreen(screen));
    }
}
