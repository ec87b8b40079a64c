/*
 * Checks ConnectionSelect's two tiles, where tile 0 leads to ConnectIRDevice and tile 1 to
 * ChooseDevice. It also checks the warning when nothing is chosen and that home closes the screen.
 * Its tap and assertHighlighted helpers are also used by ChooseDeviceTest.
 */
package tld.remote.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ConnectionSelectTest {
    /**
     * getChildAt indexes the views on screen, which match adapter positions only while the grid is
     * scrolled to its first item.
     */
    static void tap(GridView grid, int position) {
        grid.performItemClick(grid.getChildAt(position), position, 0);
    }

    /**
     * Backgrounds are compared by identity, so the screen must set the very same highlight
     * Drawable on the chosen tile and a different one on every other tile.
     */
    static void assertHighlighted(GridView grid, Drawable highlight, int chosen) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            Drawable background = grid.getChildAt(i).getBackground();
            if (i == chosen) {
                assertSame(highlight, background);
            } else {
                assertNotSame(highlight, background);
            }
        }
    }

    @Test
    public void chosenTileLeadsToItsScreen() {
        ConnectionSelect screen = Robolectric.setupActivity(ConnectionSelect.class);
        GridView grid = screen.findViewById(R.id.gridConnect);
        tap(grid, 0);
        // Each nextScreen call takes the started intent off the queue, so the next check sees only
        // the following start.
        screen.chooseConnect(null);
        assertEquals(ConnectIRDevice.class.getName(), PreLoadTest.nextScreen(screen));
        tap(grid, 1);
        assertHighlighted(grid, screen.selectedBackground, 1);
        screen.chooseConnect(null);
        assertEquals(ChooseDevice.class.getName(), PreLoadTest.nextScreen(screen));

        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void noChoiceAsksForOne() {
        ConnectionSelect screen = Robolectric.setupActivity(ConnectionSelect.class);
        screen.chooseConnect(null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Notice", shadowOf(dialog).getTitle());
        assertEquals("Please " + screen.getString(R.string.title_04), shadowOf(dialog).getMessage());
    }
}
