/*
 * Entry screen that starts the ad SDK, puts a banner into the layout's container and sends the
 * add-device button to the connection-type chooser. The back key is intercepted by a confirmation
 * dialog. Confirming opens a market URI through ACTION_VIEW, falls back to a web address when no
 * app handles it, and then finishes this activity. Declining leaves everything as it was.
 */
package tld.remote.tv;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class AddDevice extends AppCompatActivity {
    /**
     * Kept as a field, but in this class it is only used in onCreate to load the banner.
     */
    private AdController navigator;

    /**
     * Takes a View so it can act as a layout click handler; it opens ConnectionSelect with no
     * checks.
     */
    public void adDevice(View view) {
        startActivity(new Intent(this, ConnectionSelect.class));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the back key alone never closes this screen;
        // only the positive button's finish() does.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Leave?");
        builder.setMessage("Do you really want to close app?");

        builder.setCancelable(true);

        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://apps"));
                // startActivity throws ActivityNotFoundException when nothing handles the market
                // scheme, so the same intent is sent again with a web address.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    intent.setData(Uri.parse("https://play.google.com/apps"));
                    startActivity(intent);
                }
                // finish() runs after the view intent has started, so this screen is gone when the
                // user comes back.
                finish();
            }
        });
        builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Do nothing
            }
        }).create().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView. AdHelper.appId holds whatever was stored before this screen
        // opened, which PreLoad may have filled from Firebase.
        StartAppSDK.init(this,  AdHelper.appId, false);
        StartAppAd.disableSplash();

        setContentView(R.layout.activity_add_device);
        navigator = new AdController(this);
        LinearLayout containLinear = findViewById(R.id.containLinear);
        navigator.loadBanner(containLinear);
    }
}
