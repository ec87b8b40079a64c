/*
 * Gate screen shown before the AddDevice screen. It initializes StartApp and wires an AdController
 * with AddDevice as the target and the next button. Tapping the button hides it and shows an ad;
 * closing the ad opens AddDevice.
 */
package tld.remote.tv;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class PrePage extends AppCompatActivity
{
    private AdController adController;

    /**
     * Empty, so the back key does nothing and the user can leave only through the ad flow.
     */
    @Override
    public void onBackPressed()
    {
    }

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        StartAppSDK.init( this , AdHelper.appId , false );
        StartAppAd.disableSplash();

        setContentView( R.layout.activity_pre_page );

        adController = new AdController( this );
        // Target and button are set before setupAds, which hides the button and depends on it.
        adController.targetIntent = new Intent( this , AddDevice.class );
        adController.nextButton = findViewById( R.id.nextButton );
        adController.setupAds();
    }

    public void showAds( View view )
    {
        // Hidden at once so a second tap cannot show another ad.
        adController.nextButton.setVisibility( View.GONE );
        adController.showAd();
    }
}
