/*
 * Guides the user through plugging an infrared blaster into the headset jack. A HeadsetReceiver,
 * registered in onResume and removed in onPause, switches between the unplugged prompt and a
 * waiting state on each headset-plug broadcast. The waiting state arms a ten-second timer on the
 * shared handler, which then swaps the progress bar for a retry prompt. Each state change first
 * clears pending callbacks, so a stale timeout cannot overwrite a newer state.
 */
package tld.remote.tv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ConnectIRDevice extends AppCompatActivity {
    private ProgressBar progressBar;
    private Button retryButton;
    private TextView statusText;
    private TextView titleText;
    private TextView subTitleText;

    private HeadsetReceiver headsetReceiver;
    /**
     * One Handler carries all delayed work, so removeCallbacksAndMessages(null) cancels every
     * pending timeout at once.
     */
    private final Handler handler = new Handler();

    /**
     * Clears any pending timeout before showing the plug-in prompt; otherwise the retry prompt
     * could appear over it ten seconds later.
     */
    private void showUnplugged() {
        handler.removeCallbacksAndMessages(null);
        retryButton.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        statusText.setVisibility(View.INVISIBLE);

        titleText.setText(getString(R.string.title_05));

        subTitleText.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.VISIBLE);
    }

    private void showWaitingForDevice() {

        subTitleText.setVisibility(View.INVISIBLE);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.title_05_2));
        progressBar.setVisibility(View.VISIBLE);

        retryButton.setVisibility(View.INVISIBLE);
        statusText.setVisibility(View.INVISIBLE);

        // Re-arming on each call means a repeated plug event or retry restarts the full 10000 ms
        // wait.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                subTitleText.setVisibility(View.INVISIBLE);
                titleText.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.INVISIBLE);

                retryButton.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.VISIBLE);
            }
        }, 10000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_connect_irdevice);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        progressBar = findViewById(R.id.progress);

        retryButton = findViewById(R.id.retryButton);
        statusText = findViewById(R.id.textView);
        titleText = findViewById(R.id.textTitle);
        subTitleText = findViewById(R.id.textSubTitle);

        // Initial state. ACTION_HEADSET_PLUG is a sticky broadcast, so registering in onResume
        // delivers the current state and may switch this straight away.
        showUnplugged();

        headsetReceiver = new HeadsetReceiver();

        AdController navigator = new AdController(this);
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

    @Override
    public void onPause() {
        // Paired with onResume. The handler is not cleared here, so a pending timeout can still
        // run while the screen is paused.
        unregisterReceiver(headsetReceiver);
        super.onPause();
    }

    @Override
    protected void onResume() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        registerReceiver(headsetReceiver, filter);
        super.onResume();
    }

    /**
     * Re-enters the waiting state, which restarts the ten-second timeout.
     */
    public void retry(View view) {
        showWaitingForDevice();
    }

    /**
     * Opens an external web page about infrared blasters through ACTION_VIEW.
     */
    public void whatIs(View view) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://en.wikipedia.org/wiki/Infrared_blaster"));
        startActivity(i);
    }

    private class HeadsetReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {

                // "state" is 0 when unplugged and 1 when plugged. A missing extra gives -1, which
                // the else branch treats as plugged.
                int state = intent.getIntExtra("state", -1);
                if (state == 0) {
                    showUnplugged();
                } else {
                    showWaitingForDevice();
                }

                Log.d("Magic", "RECEIVE : " + state);
            }
        }
    }
}
