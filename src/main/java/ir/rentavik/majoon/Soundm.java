/*
 * Wraps a SoundPool that plays short effects through the sample IDs returned by load. loadSounds
 * builds a new pool, registers a load-complete listener and queues ten clips. release frees the
 * pool and nulls it, so loadSounds has to run again before playSound can use a pool.
 */
package ir.rentavik.majoon;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.util.Log;

public class Soundm {
	int startSound, firstSound, coinSound, endSound, tickSound, clickSound,spinSound,bonusSound,hintSound,clunkSound; 
	/**
	 * Set by any load-complete callback, whatever its status; playSound stays silent until the
	 * first one arrives.
	 */
	boolean loaded = false;

	SoundPool pool;
	
	void initPool(){
		// Older devices, which lack SoundPool.Builder, use the deprecated constructor, which
		// allows 5 streams.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            createModernPool();                    
        else
            createLegacyPool();            
        if (pool == null)
            Log.e("sound", "null2");
        else
            Log.e("sound", "full&created");
	}
	
	/**
	 * Plays at full left and right volume, priority 1, no looping and normal rate.
	 */
	void playSound(int soundId){
		System.out.println("beeeeeeep");
		if (loaded)
			pool.play(soundId, 1, 1, 1, 0,1);
	}
	
	void loadSounds(Context context){
		initPool();
		// Registered before the load calls so that no completion event is missed.
		pool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {	
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,int status) {
            	loaded = true;
            	Log.e("sound", "loaded=true");
            }
        });
		
		// Each load returns a sample ID kept in a field; that ID is what playSound expects.
		firstSound = pool.load(context, R.raw.sheypoor, 1);
		clickSound = pool.load(context, R.raw.click, 1);
		tickSound = pool.load(context, R.raw.tick, 1);
		endSound = pool.load(context, R.raw.endgame, 1);
		coinSound = pool.load(context, R.raw.coinget, 1);
		startSound = pool.load(context, R.raw.gamestart, 1);
		bonusSound = pool.load(context, R.raw.bonus, 1);
		spinSound = pool.load(context, R.raw.spin, 1);
		hintSound = pool.load(context, R.raw.hint, 1);
		clunkSound = pool.load(context, R.raw.clunk, 1);
	}
	
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
    void createModernPool(){
        // Game usage with sonification content marks these as short game effects; without
        // setMaxStreams, the builder's default stream count applies.
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        pool = new SoundPool.Builder().setAudioAttributes(attributes).build();        
    }
	
	@SuppressWarnings("deprecation")
    void createLegacyPool(){
        pool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
    }
	
	void release(){
		pool.release();
		// Nulled so that a later loadSounds creates a fresh pool instead of reusing a released
		// one.
		pool=null;
		System.out.println("sound ....released");
	}

}
