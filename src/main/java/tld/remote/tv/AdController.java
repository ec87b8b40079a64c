/*
 * Puts a full-screen ad between the current screen and targetIntent, and fills a banner container.
 * Both try AdMob first and StartApp second. setupAds must run after nextButton is assigned: it
 * hides the button and starts the AdMob interstitial load, and the button fades in once that load
 * or its StartApp fallback settles. showAd shows whichever interstitial is ready; closing it, or
 * having none, starts targetIntent. loadBanner places an AdMob banner in the container, or a
 * StartApp banner if AdMob fails, adding a view only while the container is empty.
 */
package tld.remote.tv;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

class AdController
{
    /**
     * Activity started after the interstitial closes or when none is ready; when null, closing an
     * ad just returns to the current screen.
     */
    Intent targetIntent;
    /**
     * Must be assigned before setupAds, which hides it at once and dereferences it.
     */
    View nextButton = null;

    private AdView bannerAd;
    private InterstitialAd interstitialAd;
    private AdRequest adRequest;
    private StartAppAd startAppAd;
    private Context context;
    private LinearLayout bannerContainer;
    /**
     * Built only inside loadInterstitial; showAd passes it only after startAppAd reports ready,
     * which happens only after that StartApp load.
     */
    private AdDisplayListener interstitialListener;

    AdController( Context context )
    {
        this.context = context;
    }

    private void launchTarget()
    {
        if( targetIntent != null )
        {
            context.startActivity( targetIntent );
        }
    }

    /**
     * Visibility is restored first because setupAds set it to GONE, and a fade on a GONE view
     * would not be seen; the fade runs 300 ms with no delay.
     */
    private void fadeInButton()
    {
        nextButton.setVisibility( View.VISIBLE );
        AdHelper.fadeIn( nextButton , 0 , 300 );
    }

    // StartApp fallback, used once the AdMob interstitial failed to load
    private void loadInterstitial()
    {
        // The button fades in on success and on failure alike, so the user can always press it;
        // after a failure showAd finds neither ad ready and goes straight to the target.
        startAppAd.loadAd( new AdEventListener()
        {
            @Override
            public void onReceiveAd( Ad ad )
            {
                fadeInButton();
                Log.d( "Magic" , "-> I_S (Loaded)" );
            }

            @Override
            public void onFailedToReceiveAd( Ad ad )
            {
                fadeInButton();
                Log.e( "Magic" , "-> I_S (Failed) " + ad.getErrorMessage() );
            }
        } );

        // Kept in a field rather than used now because it is only handed over at showAd time;
        // hiding the ad continues to the target.
        interstitialListener = new AdDisplayListener()
        {
            @Override
            public void adHidden( Ad ad )
            {
                launchTarget();
            }

            @Override
            public void adDisplayed( Ad ad )
            {
            }

            @Override
            public void adClicked( Ad ad )
            {
            }

            @Override
            public void adNotDisplayed( Ad ad )
            {
            }
        };
    }

    private void loadStartAppBanner()
    {
        // An empty container means no banner is present yet, so this guard stops a second banner
        // being stacked on one already added.
        if( bannerContainer.getChildCount() == 0 )
        {
            // Reserves 125 pixels of height while the StartApp banner loads; a successful load
            // drops the minimum back to 0 so the banner sizes itself.
            bannerContainer.setMinimumHeight( 125 );
            Banner banner = new Banner( context , new BannerListener()
            {
                @Override
                public void onReceiveAd( View banner )
                {
                    Log.d( "Magic" , "-> B_S (Loaded)" );
                    bannerContainer.setMinimumHeight( 0 );
                }

                @Override
                public void onFailedToReceiveAd( View banner )
                {
                    Log.e( "Magic" , "-> B_S (Failed)" );
                    // On failure the container is hidden and emptied, so no blank space or dead
                    // view remains.
                    bannerContainer.setVisibility( View.GONE );
                    bannerContainer.removeAllViews();
                }

                @Override
                public void onClick( View banner )
                {
                }
            } );
            bannerContainer.addView( banner );
            bannerContainer.setVisibility( View.VISIBLE );
        }
    }

    void setupAds()
    {
        nextButton.setVisibility( View.GONE );

        // Both SDK objects exist before any load starts, so the AdMob failure callback can fall
        // back to startAppAd at once.
        startAppAd = new StartAppAd( context );

        interstitialAd = new InterstitialAd( context );
        interstitialAd.setAdUnitId( AdHelper.interstitialAdUnitId );
        interstitialAd.setAdListener( new InterstitialAdListener() );

        // The request is stored so requestInterstitial can reload with the same one.
        adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd( adRequest );
    }

    void loadBanner( LinearLayout container )
    {
        // Stored in a field so the AdMob listener and the StartApp fallback both reach the same
        // container.
        bannerContainer = container;
        bannerAd = new AdView( context );
        bannerAd.setAdUnitId( AdHelper.bannerAdUnitId );
        bannerAd.setAdSize( AdSize.SMART_BANNER );
        bannerAd.setAdListener( new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                Log.d( "Magic" , "-> B_A (Loaded)" );
                // Skips adding when the container already holds a view, for example a StartApp
                // banner added earlier.
                if( bannerContainer.getChildCount() == 0 )
                {
                    bannerContainer.addView( bannerAd );
                    bannerContainer.setVisibility( View.VISIBLE );
                }
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad( int errorCode )
            {
                Log.e( "Magic" , "-> B_A (Failed) " + errorCode );
                // A failed AdMob banner hands over to StartApp, which uses the same container.
                loadStartAppBanner();
                super.onAdFailedToLoad( errorCode );
            }
        } );
        bannerAd.loadAd( new AdRequest.Builder().build() );
    }

    // AdMob first, then StartApp, otherwise go straight to the target screen
    void showAd()
    {
        if( interstitialAd.isLoaded() )
        {
            interstitialAd.show();
        }
        else if( startAppAd.isReady() )
        {
            startAppAd.showAd( interstitialListener );
        }
        else
        {
            launchTarget();
        }
    }

    /**
     * Reloads AdMob with the stored request; the same listener stays attached, so a failure here
     * starts the StartApp fallback again.
     */
    void requestInterstitial()
    {
        interstitialAd.loadAd( adRequest );
    }

    /**
     * Links the AdMob interstitial lifecycle to the controller: a load shows the button, a failure
     * switches to StartApp, and closing continues to the target.
     */
    public class InterstitialAdListener extends AdListener
    {
        @Override
        public void onAdLoaded()
        {
            fadeInButton();
            Log.d( "Magic" , "-> I_A (Loaded)" );
        }

        @Override
        public void onAdFailedToLoad( int errorCode )
        {
            Log.e( "Magic" , "-> I_A (Failed) " + errorCode );
            loadInterstitial();
        }

        @Override
        public void onAdClosed()
        {
            launchTarget();
        }
    }
}
