/*
 * Lets the user pick one of four device kinds from a grid while tracking Wi-Fi connectivity. It
 * then stores the pick in AdHelper.deviceType and hands control to AdController, whose
 * targetIntent is ChooseBrand. The selection is kept in selectedIndex and shown by swapping each
 * cell's background drawable. A NetworkReceiver, registered in onResume and removed in onPause,
 * switches between the Wi-Fi-on and Wi-Fi-off layouts; when connected, it copies the SSID and IP
 * into AdHelper for later screens. The screen starts in the off state, except on the emulator
 * model, where it goes straight to the on state.
 */
package tld.remote.tv;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class ChooseDevice extends AppCompatActivity {

    /**
     * Background for unselected cells. The adapter also applies it to each newly inflated cell.
     */
    public Drawable defaultBackground;
    public Drawable highlightBackground;

    /**
     * Scratch reference reused by resetBackgrounds and the click handler. After the reset loop it
     * points to the last visible cell, not to the selected one.
     */
    private LinearLayout selectedContainer;

    /**
     * -1 means nothing has been chosen. chooseDevice uses it to decide between moving on and
     * showing a notice. Valid picks are 0 to 3.
     */
    private int selectedIndex = -1;

    public ConstraintLayout wifiOnLayout;
    public ConstraintLayout wifiOffLayout;
    public TextView ipText;

    private GridView deviceGrid;

    private Context hostContext;

    private NetworkReceiver wifiReceiver;

    private AdController navigator;

    /**
     * Walks only the grid's current child views (the cells on screen) and restores the default
     * background, so that the caller can then highlight a single cell.
     */
    private void resetBackgrounds() {

        for (int index = 0; index < deviceGrid.getChildCount(); index++) {

            View gridNode = deviceGrid.getChildAt(index);
            selectedContainer = gridNode.findViewById(R.id.gridContainer);

            selectedContainer.setBackground(defaultBackground);
        }
    }

    private void showWifiOff() {
        wifiOffLayout.setVisibility(View.VISIBLE);
        wifiOnLayout.setVisibility(View.GONE);
    }

    private void showWifiOn() {

        // The SSID comes from WifiInfo, and the int IP is turned into dotted form by
        // Formatter.formatIpAddress. If WifiManager is null, the earlier AdHelper values are shown
        // unchanged.
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        if (null != wm) {
            WifiInfo info = wm.getConnectionInfo();
            AdHelper.networkName = info.getSSID();
            AdHelper.ipAddress = Formatter.formatIpAddress(info.getIpAddress());
        }

        wifiOnLayout.setVisibility(View.VISIBLE);
        wifiOffLayout.setVisibility(View.GONE);

        ipText.setText(String.format("%s\n[%s]", AdHelper.networkName, AdHelper.ipAddress));
    }

    /**
     * When a cell is selected, records it as deviceType and then calls showAd and
     * requestInterstitial on the controller, whose targetIntent was set to ChooseBrand in
     * onCreate.
     */
    public void chooseDevice(View view) {

        if (selectedIndex != -1) {

            AdHelper.deviceType = selectedIndex;

            navigator.showAd();
            navigator.requestInterstitial();
        } else {
            // With no selection, the message is "Please " followed by the title_07 string.
            AdHelper.showAlert("Notice", "Please " + getString(R.string.title_07), hostContext).show();
        }
    }

    /**
     * Opens the system Wi-Fi settings. When the user connects, the receiver updates this screen
     * through its broadcast.
     */
    public void connectWiFi(View view) {
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StartAppSDK.init(this,  AdHelper.appId, false);
        StartAppAd.disableSplash();

        setContentView(R.layout.activity_choose_device);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        wifiOnLayout = findViewById(R.id.ifWifiOn);
        wifiOffLayout = findViewById(R.id.ifWifiOff);
        ipText = findViewById(R.id.ipText);

        defaultBackground = getResources().getDrawable(R.drawable.bg_icon_0);
        highlightBackground = getResources().getDrawable(R.drawable.bg_icon_1);

        String[] titles = getResources().getStringArray(R.array.deviceArray);

        deviceGrid = findViewById(R.id.gridConnect);
        deviceGrid.setAdapter(new DeviceAdapter(this, titles));

        deviceGrid.setOnItemClickListener(new GridView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Positions 0 to 3 are the four adapter cells. Any other position is ignored and
                // keeps the previous selection.
                switch (position) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        // Clearing every cell before highlighting the tapped view leaves exactly
                        // one cell highlighted.
                        resetBackgrounds();

                        selectedContainer = view.findViewById(R.id.gridContainer);
                        selectedContainer.setBackground(highlightBackground);
                        selectedIndex = position;
                        break;
                    default:
                        break;
                }
            }
        });

        hostContext = this;

        // Created once here, but only registered in onResume, so broadcasts sent before the first
        // resume are not received.
        wifiReceiver = new NetworkReceiver();

        // This is the default state until NetworkReceiver reports a connected network.
        showWifiOff();

        // A model string containing the emulator name shows the on state at once, without waiting
        // for a broadcast.
        if (Build.MODEL.contains("Android SDK built for x86")) {
            showWifiOn();
        }

        navigator = new AdController(this);

        // The next screen and the next button are assigned before setupAds is called.
        navigator.targetIntent = new Intent(this, ChooseBrand.class);
        navigator.nextButton = findViewById(R.id.nextButton);
        navigator.setupAds();

        LinearLayout containLinear = findViewById(R.id.containLinear);
        navigator.loadBanner(containLinear);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow acts like the back key. Returning false after super.onBackPressed skips any
        // further handling of the item.
        switch (item.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked
                super.onBackPressed();
                return false;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        // Mirrors the registration in onResume. unregisterReceiver throws IllegalArgumentException
        // for a receiver that is not registered.
        unregisterReceiver(wifiReceiver);
        super.onPause();
    }

    @Override
    protected void onResume() {
        IntentFilter filter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(wifiReceiver, filter);
        super.onResume();
    }

    /**
     * Fixed four-cell adapter. Icons are set in the constructor, and labels come from deviceArray
     * in the same order.
     */
    private class DeviceAdapter extends BaseAdapter {

        private LayoutInflater inflater = null;
        private final Context context;
        /**
         * The zeros are overwritten in the constructor. The array length of 4 sets getCount.
         */
        private Integer[] iconIds = {0, 0, 0, 0};

        private String[] labels;

        DeviceAdapter(Context con, String[] label) {
            context = con;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            iconIds[0] = R.drawable.ic_remote_tv;
            iconIds[1] = R.drawable.ic_remote_android;
            iconIds[2] = R.drawable.ic_remote_media;
            iconIds[3] = R.drawable.ic_remote_set_top_box;

            labels = label;
        }

        /**
         * The count comes from iconIds, so a labels array shorter than four leaves titles unset;
         * the try block below catches that case.
         */
        @Override
        public int getCount() {
            return iconIds.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @SuppressLint({"ViewHolder", "InflateParams"})
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Each call inflates a new view and ignores convertView. The holder is only a local
            // and is never attached to the view.
            DeviceViewHolder holder = new DeviceViewHolder();
            View itemView = inflater.inflate(R.layout.choose_device, null);

            holder.thumb = itemView.findViewById(R.id.img_thumb);
            holder.title = itemView.findViewById(R.id.title);

            // An out-of-range position is logged under the "Magic" tag instead of crashing the
            // grid.
            try {
                holder.thumb.setImageResource(iconIds[position]);
            } catch (Exception e) {
                Log.e("Magic", "getView: " + e);
            }

            try {
                holder.title.setText(labels[position]);
            } catch (Exception e) {
                Log.e("Magic", "getView: " + e + ":" + position);
            }

            holder.container = itemView.findViewById(R.id.gridContainer);
            // New cells start with the default background, so a cell the grid rebuilds loses its
            // highlight while selectedIndex keeps its value.
            holder.container.setBackground(defaultBackground);

            return itemView;
        }

        private class DeviceViewHolder {

            public TextView title;
            ImageView thumb;
            View container;
        }
    }

    /**
     * Only a non-null, connected NetworkInfo extra shows the on layout. A null manager, a missing
     * extra or a disconnected state all fall through to the off layout.
     */
    private class NetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            Log.d("Magic", "onReceive: " + intent.getAction());

            ConnectivityManager connMgr =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connMgr != null) {
                // The connection state is read from the broadcast's EXTRA_NETWORK_INFO. connMgr is
                // only checked for null and is not queried.
                NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                if (networkInfo != null) {
                    if (networkInfo.isConnected()) {
                        showWifiOn();
                        return;
                    }
                }
            }

            showWifiOff();
        }
    }
}
