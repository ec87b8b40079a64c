/*
 * Checks the remote screen: a button click vibrates for 100 ms, the volume bar shows its value as
 * a percentage, and goBack closes the screen.
 */
package tld.remote.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class RemoveViewTest {
    @Test
    public void buttonsClickAndVolumeShowsPercent() {
        // Gives every media source a 100 ms length and no preparation delay, so any sound the
        // screen loads prepares at once in the shadow MediaPlayer.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(100, 0));
        RemoveView remote = Robolectric.setupActivity(RemoveView.class);
        remote.findViewById(R.id.imageButton).performClick();
        Vibrator vibrator = (Vibrator) remote.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(100, shadowOf(vibrator).getMilliseconds());

        ((SeekBar) remote.findViewById(R.id.volumeBar)).setProgress(42);
        // Progress 42 is shown as 42 followed by a percent sign.
        assertEquals("42%", ((TextView) remote.findViewById(R.id.volumeSize)).getText().toString());

        remote.goBack(null);
        assertTrue(remote.isFinishing());
    }
}
