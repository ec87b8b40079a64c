/*
 * Checks AddDevice's two exits: its add button starts ConnectionSelect, and back asks in a dialog
 * whether to leave, where No keeps the screen and Yes opens a market link.
 */
package tld.remote.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {
    @Test
    public void addDeviceOpensConnectionSelect() {
        AddDevice home = Robolectric.setupActivity(AddDevice.class);
        // The click handler is called directly, with no view.
        home.adDevice(null);
        assertEquals(ConnectionSelect.class.getName(), PreLoadTest.nextScreen(home));
    }

    @Test
    public void backAsksToLeaveAndYesOpensTheStore() {
        AddDevice home = Robolectric.setupActivity(AddDevice.class);
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Leave?", shadowOf(dialog).getTitle());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The platform AlertDialog hands button clicks to its listener through a main-looper
        // message, so the looper must run before the result is checked.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Yes starts an intent whose data is the market URI.
        assertEquals("market://apps", shadowOf(home).getNextStartedActivity().getDataString());
    }
}
