/*
 * Holds static ad-unit and device settings that other classes read, plus small UI helpers.
 * showAlert builds a non-cancelable dialog with an OK button but leaves showing it to the caller.
 * fadeIn and fadeOutThenStart run alpha animations; the second hides the view when the fade ends
 * and then starts the given intent.
 */
package tld.remote.tv;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class AdHelper
{
    /**
     * Read by AdController for the AdMob units and by the activities for StartApp initialization.
     */
    static String appId = "";
    static String interstitialAdUnitId = "";
    static String bannerAdUnitId = "";
    public static String networkName = "Unknown";
    public static String brandName = "Unknown";
    public static String ipAddress = "0.0.0.0";
    public static int deviceType;

    /**
     * Returns the built but unshown dialog, or null if building throws, so callers must check for
     * null before calling show.
     */
    static AlertDialog showAlert( String title , String message , Context context )
    {
        try
        {
            AlertDialog.Builder builder = new AlertDialog.Builder( context );
            builder.setTitle( title );
            builder.setMessage( message );
            builder.setCancelable( false );
            // The listener does nothing, so pressing OK simply closes the dialog; setCancelable
            // false means back or outside taps do not.
            builder.setPositiveButton( "OK" , new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick( DialogInterface dialog , int which )
                {
                }
            } );
            return builder.create();
        }
        catch( Exception e )
        {
            Log.e( "Magic" , "alert: " , e );
            return null;
        }
    }

    /**
     * Only animates alpha from 0 to 1 after the given delay; it does not change visibility, so the
     * caller must make the view visible first.
     */
    static void fadeIn( View view , long delay , long duration )
    {
        Animation fadeIn = new AlphaAnimation( 0 , 1 );
        fadeIn.setDuration( duration );
        fadeIn.setStartOffset( delay );
        view.startAnimation( fadeIn );
    }

    static void fadeOutThenStart( View view , long delay , long duration , Intent intent , Context context )
    {
        Animation fadeOut = new AlphaAnimation( 1 , 0 );
        fadeOut.setDuration( duration );
        fadeOut.setStartOffset( delay );
        // With delay 0 and duration 300, the view fades out over 300 ms, then the listener runs.
        fadeOut.setAnimationListener( new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart( Animation animation )
            {
            }

            @Override
            public void onAnimationEnd( Animation animation )
            {
                // Without fillAfter the view would snap back to full alpha when the animation
                // ends, so it is set to GONE; the intent starts only when one is given.
                view.setVisibility( View.GONE );
                if( intent != null )
                {
                    context.startActivity( intent );
                }
            }

            @Override
            public void onAnimationRepeat( Animation animation )
            {
            }
        } );

        view.startAnimation( fadeOut );
    }
}
