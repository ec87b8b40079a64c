package tld.remote.tv;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;

import com.google.firebase.database.e;
import com.google.firebase.database.i;

public class PreLoad extends AppCompatActivity {
    private ImageView logoView;
    private Intent prePageIntent;
    private Context hostContext;

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = null;
        if (connectivityManager != null) {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pre_load);

        logoView = findViewById(R.id.logo);
        prePageIntent = new Intent(this, PrePage.class);

        AdHelper.fadeIn(logoView, 250, 250);
        hostContext = this;

        if (isNetworkAvailable()) {

            e.a().b().a(new i() {
                @Override
                public void a(com.google.firebase.database.a dataSnapshot) {
                    AdHelper.bannerAdUnitId = String.valueOf(dataSnapshot.a("ad_mob_banner").a());
                    AdHelper.appId = String.valueOf(dataSnapshot.a("start_app_id").a());
                    AdHelper.interstitialAdUnitId = String.valueOf(dataSnapshot.a("ad_mob_inter").a());

                    AdHelper.fadeOutThenStart(logoView, 2500, 750, prePageIntent, hostContext);

                    Log.d("Magic", "ST_ID: " + AdHelper.appId);
                }

                @Override
                public void a(com.google.firebase.database.b databaseError) {
                    AdHelper.fadeOutThenStart(logoView, 2500, 750, prePageIntent, hostContext);
                }
            });
        } else {

            AdHelper.fadeOutThenStart(logoView, 2500, 750, prePageIntent, this);
        }
    }
}
