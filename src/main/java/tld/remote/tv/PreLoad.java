/*
 * Splash screen that fades in the logo and then moves to PrePage. When a network is available, it
 * first reads the root of the Firebase Realtime Database and copies three ad identifiers into
 * AdHelper static fields, where later screens pick them up. The fade-out and navigation then start
 * from the listener callback, whether data arrives or the read is cancelled. Without a network, it
 * goes straight to the fade-out, keeping the existing AdHelper values.
 */
package tld.remote.tv;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class PreLoad extends AppCompatActivity {
    private ImageView logoView;
    private Intent prePageIntent;
    private Context hostContext;

    /**
     * True only when an active network is connected or connecting; a null ConnectivityManager or
     * no active network gives false.
     */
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

            // addValueEventListener stays attached, so each later change in the database fires
            // onDataChange again and calls fadeOutThenStart again.
            FirebaseDatabase.getInstance().getReference().addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // A missing child has a null value, which String.valueOf turns into the text
                    // "null", and that text is what gets stored.
                    AdHelper.bannerAdUnitId = String.valueOf(dataSnapshot.child("ad_mob_banner").getValue());
                    AdHelper.appId = String.valueOf(dataSnapshot.child("start_app_id").getValue());
                    AdHelper.interstitialAdUnitId = String.valueOf(dataSnapshot.child("ad_mob_inter").getValue());

                    AdHelper.fadeOutThenStart(logoView, 2500, 750, prePageIntent, hostContext);

                    Log.d("Magic", "ST_ID: " + AdHelper.appId);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    // On a failed read, navigation still goes ahead, and AdHelper's ad identifiers
                    // keep their earlier values.
                    AdHelper.fadeOutThenStart(logoView, 2500, 750, prePageIntent, hostContext);
                }
            });
        } else {

            // Passes this activity directly as the context, since no listener is involved on this
            // path.
            AdHelper.fadeOutThenStart(logoView, 2500, 750, prePageIntent, this);
        }
    }
}
