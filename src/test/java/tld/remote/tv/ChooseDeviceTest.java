/*
 * Drives ChooseDevice through faked Wi-Fi broadcasts: the on and off panels must follow the
 * network state. A device type can only be confirmed after a tile is picked, which then stores the
 * type in AdHelper and opens ChooseBrand. Both tests use the networkState helper to move the
 * screen between connected and disconnected.
 */
package tld.remote.tv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;

@RunWith(RobolectricTestRunner.class)
public class ChooseDeviceTest {
    /**
     * Builds an available Wi-Fi NetworkInfo in the given state and sends it as a
     * network-state-changed broadcast. It then idles the main looper so the screen's receiver runs
     * before the caller asserts.
     */
    private static void networkState(ChooseDevice screen, NetworkInfo.State state) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state);
        screen.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, info));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void wifiPanelFollowsTheNetwork() throws Exception {
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("HomeNet");
        shadowOf(wifi).setInetAddress(InetAddress.getByName("192.0.2.15"));
        ChooseDevice screen = Robolectric.setupActivity(ChooseDevice.class);
        // Connection info is set only after the screen has started, so the network text checked
        // below must come from a read made once the connected broadcast arrives.
        shadowOf((WifiManager) screen.getApplicationContext().getSystemService(Context.WIFI_SERVICE))
                .setConnectionInfo(wifi);
        assertEquals(View.VISIBLE, screen.wifiOffLayout.getVisibility());
        assertEquals(View.GONE, screen.wifiOnLayout.getVisibility());

        networkState(screen, NetworkInfo.State.CONNECTED);
        assertEquals(View.VISIBLE, screen.wifiOnLayout.getVisibility());
        assertEquals(View.GONE, screen.wifiOffLayout.getVisibility());
        // WifiInfo.getSSID puts double quotes around the name, and the screen keeps them, followed
        // by the address in brackets on a new line.
        assertEquals("\"HomeNet\"\n[192.0.2.15]", screen.ipText.getText().toString());

        networkState(screen, NetworkInfo.State.DISCONNECTED);
        assertEquals(View.VISIBLE, screen.wifiOffLayout.getVisibility());

        screen.connectWiFi(null);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void chosenDeviceTypeLeadsToChooseBrand() {
        ChooseDevice screen = Robolectric.setupActivity(ChooseDevice.class);
        screen.chooseDevice(null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Please " + screen.getString(R.string.title_07), shadowOf(dialog).getMessage());

        networkState(screen, NetworkInfo.State.CONNECTED);
        GridView grid = screen.findViewById(R.id.gridConnect);
        // Tapping 1 and then 3 must leave only tile 3 highlighted, so a new choice clears the old
        // one.
        assertEquals(4, grid.getChildCount());
        ConnectionSelectTest.tap(grid, 1);
        ConnectionSelectTest.tap(grid, 3);
        ConnectionSelectTest.assertHighlighted(grid, screen.highlightBackground, 3);
        assertEquals("set-top box", ((TextView) grid.getChildAt(3).findViewById(R.id.title)).getText());

        screen.chooseDevice(null);
        // Tile position 3 is stored as device type 3.
        assertEquals(3, AdHelper.deviceType);
        assertEquals(ChooseBrand.class.getName(), PreLoadTest.nextScreen(screen));
    }
}
