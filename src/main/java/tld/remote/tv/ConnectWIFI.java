/*
 * Shows a loading layout, then after a random delay switches to a found layout. That layout shows
 * the brand from AdHelper.brandName, the device kind from deviceArray and a text built from the
 * phone's own Build.HARDWARE and Build.BOARD. The switch is driven by the timer alone, with no
 * network call in between. The continue button goes through AdController, whose targetIntent is
 * RemoveView.
 */
package tld.remote.tv;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.Random;

public class ConnectWIFI extends AppCompatActivity {
    private ConstraintLayout loadingLayout;
    private ConstraintLayout foundLayout;
    private AdController navigator;

    /**
     * Button handler that only asks the controller to show its ad; any navigation happens inside
     * AdController.
     */
    public void deviceWiFiConnect(View view) {
        navigator.showAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StartAppSDK.init(this,  AdHelper.appId, false);
        StartAppAd.disableSplash();

        setContentView(R.layout.activity_connect_wifi);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // For example, HARDWARE "abc" and BOARD "xyz" give "ABC XYZ".
        String serial = (Build.HARDWARE + " " + Build.BOARD).toUpperCase();

        TextView textFound = findViewById(R.id.textFound);
        TextView textBrand = findViewById(R.id.textBrand);
        TextView textSerial = findViewById(R.id.textSerial);

        String[] deviceArray = getResources().getStringArray(R.array.deviceArray);

        textBrand.setText(AdHelper.brandName);
        // title_12 is a format string that takes the device kind's name; deviceType must be a
        // valid index into deviceArray.
        textFound.setText(getResources().getString(R.string.title_12, deviceArray[AdHelper.deviceType]));
        textSerial.setText(serial);

        loadingLayout = findViewById(R.id.loading);
        foundLayout = findViewById(R.id.deviceFound);

        loadingLayout.setVisibility(View.VISIBLE);
        foundLayout.setVisibility(View.GONE);

        // nextInt(2000) yields 0 to 1999, so the delay falls between 6000 and 7999 ms.
        int delay = 6000 + (new Random().nextInt(2000));

        // Posts to the main thread's looper; when the delay ends, the loading and found layouts
        // swap visibility.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingLayout.setVisibility(View.GONE);
                foundLayout.setVisibility(View.VISIBLE);
            }
        }, delay);

        navigator = new AdController(this);

        navigator.targetIntent = new Intent(this, RemoveView.class);
        navigator.nextButton = findViewById(R.id.button2);
        navigator.setupAds();

        LinearLayout containLinear = findViewById(R.id.containLinear);
        navigator.loadBanner(containLinear);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked
                super.onBackPressed();
                return false;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
