/*
 * Plays a bundled video full screen, then opens Intro when playback completes, when starting it
 * throws, or when the skip button is pressed. resumed records whether the activity is in the
 * foreground, so that a completion or failure after pausing does not launch Intro. onPause also
 * finishes the activity, so it is not returned to.
 */
package ir.rentavik.majoon;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.VideoView;

public class Splashscreen extends Activity implements OnCompletionListener {
    VideoView videoView;
    Button skipButton;
    Typeface font;
    /**
     * Starts true because onCreate can reach the catch block before onResume has run.
     */
    boolean resumed=true;
	
    @Override
    public void onCompletion(MediaPlayer mp) {
    	if (resumed)
    		startActivity(new Intent(Splashscreen.this, Intro.class));
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
         setContentView(R.layout.splashscreen);
         setVolumeControlStream(AudioManager.STREAM_MUSIC);
         getWindow().setFlags(
                 WindowManager.LayoutParams.FLAG_FULLSCREEN,
                 WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		 videoView = (VideoView) findViewById(R.id.video_view);
		 videoView.setOnCompletionListener(this);
		 
		 // Addresses the raw video through an android.resource URI built from the package name and
		 // the resource ID.
		 videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.splashv));
		 try {
			 videoView.start();
		 } catch (Exception e) {
	            if (resumed)
	            	startActivity(new Intent(Splashscreen.this, Intro.class));
	            e.printStackTrace();
	     }
		  
		  font = Typeface.createFromAsset(getAssets(), "fonts/Yekan.ttf");
		  
		  skipButton = (Button) findViewById(R.id.skippy);
		  skipButton.setTypeface(font);
		  skipButton.setOnClickListener(new View.OnClickListener() {
              public void onClick(View v) {
            	  videoView.stopPlayback();
            	  startActivity(new Intent(Splashscreen.this, Intro.class));
              }
		  });
	}
	
    
    @Override
    public void onPause() {
        super.onPause();
        // Finishing on every pause means leaving this screen, including for Intro, removes it from
        // the back stack.
        finish();
        resumed = false;
    }

    @Override
    protected void onResume() {
       super.onResume();
       resumed = true;
    }
}
