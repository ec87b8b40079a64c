/*
 * Lists the brands for the device type picked earlier and records the tapped brand before moving
 * on to ConnectWIFI. It reads shared static state from AdHelper (network name, IP address, device
 * type) and writes AdHelper.brandName, which ConnectWIFI later displays. The brand list is found
 * by resource name, so a string array named brand_N must exist for each device type index N.
 */
package tld.remote.tv;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class ChooseBrand extends AppCompatActivity {
    /**
     * Assigned at the end of onCreate. The click listener reads it only when a row is tapped,
     * which happens after onCreate returns, so it is set by then.
     */
    private Context activityContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StartAppSDK.init(this,  AdHelper.appId, false);
        StartAppAd.disableSplash();

        setContentView(R.layout.activity_choose_brand);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        TextView ipText = findViewById(R.id.ipText);
        TextView textTitle = findViewById(R.id.textTitle);

        ipText.setText(String.format("%s\n[%s]", AdHelper.networkName, AdHelper.ipAddress));

        String[] deviceArray = getResources().getStringArray(R.array.deviceArray);

        // deviceType indexes deviceArray directly, so it must be within the array's bounds;
        // ChooseDevice only stores 0 to 3.
        textTitle.setText(String.format("Choose %s brand", deviceArray[AdHelper.deviceType]));

        // For example, deviceType 2 looks up R.array.brand_2. getIdentifier returns 0 when no such
        // array exists, and getStringArray(0) then throws Resources.NotFoundException.
        int brandArrayId = getResources()
                .getIdentifier("brand_" + AdHelper.deviceType, "array", getPackageName());

        String brandArray[] = getResources().getStringArray(brandArrayId);

        ArrayAdapter<String> brandAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1,
                brandArray);

        ListView listBrandView = findViewById(R.id.listBrandView);
        listBrandView.setAdapter(brandAdapter);
        listBrandView.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The position matches the array index because the adapter is built from
                // brandArray unchanged.
                AdHelper.brandName = brandArray[position];

                startActivity(new Intent(activityContext, ConnectWIFI.class));
            }
        });

        AdController navigator = new AdController(this);
        LinearLayout containLinear = findViewById(R.id.containLinear);
        navigator.loadBanner(containLinear);

        activityContext = this;
    }
}
