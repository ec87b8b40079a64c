/*
 * Remote screen with a sound button and a volume bar. beep vibrates for 100 ms and plays a sound.
 * The bar's progress is echoed as percent text. The MediaPlayer is created in onCreate and
 * released in onDestroy.
 */
package tld.remote.tv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class RemoveView extends AppCompatActivity
{
    private MediaPlayer player;
    private TextView volumeText;

    public void beep( View view )
    {
        Vibrator vibrator = ( Vibrator ) getSystemService( Context.VIBRATOR_SERVICE );
        // getSystemService may return null on devices without a vibrator, so vibration is skipped
        // there and only the sound plays.
        if( vibrator != null )
        {
            vibrator.vibrate( 100 );
        }
        player.start();
    }

    public void goBack( View view )
    {
        // Calls the default back handling directly, matching the system back key.
        super.onBackPressed();
    }

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        StartAppSDK.init( this , AdHelper.appId , false );
        StartAppAd.disableSplash();

        setContentView( R.layout.activity_remove_view );
        ImageButton imageButton = findViewById( R.id.imageButton );
        // Raises the button above overlapping siblings in its parent's drawing order.
        imageButton.bringToFront();
        volumeText = findViewById( R.id.volumeSize );
        SeekBar volumeBar = findViewById( R.id.volumeBar );

        Log.d( "Magic" , "onCreate: " + volumeBar );

        volumeBar.setOnSeekBarChangeListener( new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            @SuppressLint( "SetTextI18n" )
            public void onProgressChanged( SeekBar seekBar , int progress , boolean fromUser )
            {
                // Only the label changes: progress 42 shows "42%"; nothing here alters audio
                // volume.
                volumeText.setText( progress + "%" );
            }

            @Override
            public void onStartTrackingTouch( SeekBar seekBar )
            {
            }

            @Override
            public void onStopTrackingTouch( SeekBar seekBar )
            {
            }
        } );
        // MediaPlayer.create returns an already prepared player, so beep can call start without a
        // prepare step.
        player = MediaPlayer.create( this , R.raw.sound_down );
    }

    @Override
    protected void onDestroy()
    {
        // Frees the player's native resources; the player must not be used after this.
        player.release();
        super.onDestroy();
    }
}
