/*
 * Shows five images from one of three groups in ResArray, each flying in from its own direction
 * while fading in. Shaking the device advances to the next group, but only once an animation has
 * ended and no preview is open. Tapping an image opens a dimmed overlay with an enlarged copy and
 * yes/no icons. Yes opens DetailActivity with that image's drawable id, and no closes the overlay.
 * While the overlay's dark background is visible, it blocks both shakes and further taps.
 */
package xwj.jixiedai;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import net.youmi.android.AdView;
import net.youmi.android.appoffers.AppOffersManager;

public class SelectActivity extends Activity {
	/**
	 * Each row is one group, and its drawables fill the views s1 to s5 in order, one per view.
	 */
	private int[][] ResArray = {{R.drawable.s1,
			R.drawable.s2,
			R.drawable.s3,
			R.drawable.s4,
			R.drawable.s5,},
			{R.drawable.s6,
			R.drawable.s7,
			R.drawable.s8,
			R.drawable.s9,
			R.drawable.s10,},{
			R.drawable.s11,
			R.drawable.s12,
			R.drawable.s13,
			R.drawable.s14,
			R.drawable.s15,
			}	
	};
	/**
	 * Current row of ResArray, cycling 0, 1, 2 and then back to 0.
	 */
	private int groupid = 0;
	/**
	 * Set by MyAnimationlistener at animation end and cleared at start. It starts false, so a
	 * shake before the first fly-in finishes is ignored.
	 */
	private boolean animationEnd = false;
	public final SensorEventListener mySensorEventListener = new SensorEventListener(){
  		
    	// Kept between callbacks. The last_ values start at 0, so the first sample computes no
    	// shake, and shake keeps its previous value whenever all three are zero.
    	long lastTime = System.currentTimeMillis();
    	float last_x;
    	float last_y;
    	float last_z;
    	float shake;
    	
        public void onAccuracyChanged(Sensor sensor, int accuracy) {            
        }

        public void onSensorChanged(SensorEvent event) {   
       	 if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];
                long curTime = System.currentTimeMillis();
                // Samples are compared at most every 100 ms, and readings in between are dropped.
                // For example, changes of 12, 6 and 4 on the three axes sum to 22, which exceeds
                // 20 and counts as a shake.
                if((curTime - lastTime) > 100){
                        if(last_x != 0 || last_y!=0 || last_z!=0)
                        	shake = Math.abs(x-last_x) + Math.abs(y-last_y) + Math.abs(z-last_z);
                	if(shake > 20){
                		ImageView blackbg = (ImageView)findViewById(R.id.blackbg);
    					// This early return skips the updates below, so the next sample is still
    					// compared with the older reading.
    					if(blackbg.getVisibility() == View.VISIBLE)
    						return ;
    					
                		if(animationEnd){
                   			groupid++;
                    		// Wraps the index, for example 2 becomes 3, which is past the last
                    		// row, so it resets to 0.
                    		if(groupid > ResArray.length-1)
                    			groupid = 0;
                    		
                    		Init();
                	}
                	}                	
                        
                	last_x = x;
                	last_y = y;
                	last_z = z;
                	lastTime = curTime;
                }                
        }}
    };
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置全屏显示调用的函数，在setContentView之前  
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , 
        						WindowManager.LayoutParams.FLAG_FULLSCREEN);  
        setContentView(R.layout.selectview);
                
        
        // Fills the views with group 0 and attaches their entry animations.
        Init();
        
        int points = AppOffersManager.getPoints(this);
        AdView adView = (AdView)findViewById(R.id.adView);
        // At 300 offer points or more, the ad view is hidden. INVISIBLE still keeps its space in
        // the layout.
        if(points >= 300){
        	adView.setVisibility(View.INVISIBLE);        	
        }             
    }
    
    // The accelerometer is listened to only while the screen is in front.
    protected void onResume() {
        super.onResume();
        SensorManager sm = (SensorManager) getSystemService(SENSOR_SERVICE);
		// Events arrive as fast as the sensor allows, and onSensorChanged throttles them to one
		// comparison per 100 ms.
		sm.registerListener(mySensorEventListener, sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_FASTEST);         
    }
    
    protected void onPause() {
        super.onPause();
        ((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(mySensorEventListener);
    }
    
    /**
     * Rebuilds all five thumbnails for groupid and reattaches every listener, so the first call
     * decides which view gets which drawable.
     */
    private void Init(){    	
    	int picindex = 1;
    	for(int resid : ResArray[groupid]){
    		
     		AnimationSet animationSet = new AnimationSet(true); 
    		
    		TranslateAnimation tranAnimation;
    		switch(picindex){   			
    		case 1:    			
    			// Start offsets are relative to the final spot: 1 comes from the upper left, 2
    			// from straight above, 3 from the upper right, 4 from the lower left and 5 from
    			// the lower right.
    			tranAnimation = new TranslateAnimation(-80,0,-80,0);
    			break;
    		case 2:
    			tranAnimation = new TranslateAnimation(0,0,-100,0);
    			break;
    		case 3:
    			tranAnimation = new TranslateAnimation(80,0,-80,0);
    			break;
    		case 4:
    			tranAnimation = new TranslateAnimation(-80,0,80,0);
    			break;
    		case 5:
    			tranAnimation = new TranslateAnimation(80,0,80,0);
    			break;
    		default:
    			tranAnimation = new TranslateAnimation(0,0,0,0);
    		}
    		 
    		//设置动画持续时间
    		tranAnimation.setDuration(200);
    		//添加动画效果
    		animationSet.addAnimation(tranAnimation); 
    		
    		// The fade runs alongside the 200 ms move, so each image slides in while going from
    		// transparent to opaque.
    		AlphaAnimation alphaAnimation = new AlphaAnimation(0,1);
    		alphaAnimation.setDuration(200);
    		animationSet.addAnimation(alphaAnimation);
    		
    		// Finds the view by resource name, for example picindex 3 looks up the id named "s3".
    		int controlid = this.getResources().getIdentifier("s"+picindex, "id", this.getPackageName());
    		ImageView img = (ImageView)findViewById(controlid);
    		img.setImageResource(resid);
    		// The tag carries the drawable id so MyClickListener can read back which image was
    		// tapped.
    		img.setTag(resid);
    		
    		
    		// All five listeners write the same flag, so it reflects whichever animation most
    		// recently started or ended.
    		animationSet.setAnimationListener(new MyAnimationlistener());
    		img.setAnimation(animationSet);
    		img.setOnClickListener(new MyClickListener());
    		
    		picindex++;
    	}
    	
    	ImageView blackbg = (ImageView)findViewById(R.id.blackbg);    	   	    
    	// On the 0 to 255 scale, 200 leaves the background partly see-through.
    	blackbg.setAlpha(200);
    	
    	ImageView img_yes = (ImageView) findViewById(R.id.yesicon);
    	img_yes.setOnClickListener(new YesClickListener());
    	
    	ImageView img_no = (ImageView)findViewById(R.id.noicon);
    	img_no.setOnClickListener(new NoClickListener());
    	
    	ImageView img_back = (ImageView)findViewById(R.id.back);
    	img_back.setOnClickListener(new BackClickListener());
    }
    
    class BackClickListener implements OnClickListener{

		public void onClick(View v) {
			finish();
		}
    	
    }
    
    /**
     * Keeps animationEnd true only between the end of one fly-in and the start of the next.
     */
    class MyAnimationlistener implements AnimationListener{

		public void onAnimationEnd(Animation animation) {
			if(!animationEnd)
				animationEnd = true;
		}

		public void onAnimationRepeat(Animation animation) {
			
		}

		public void onAnimationStart(Animation animation) {
			if(animationEnd)
				animationEnd = false;
		}
    	
    }
    
    /**
     * Opens the preview, returning early if one is already showing. It copies the tapped view's
     * drawable id onto s0's tag for YesClickListener.
     */
    class MyClickListener implements OnClickListener{

		public void onClick(View v) {
			ImageView blackbg = (ImageView)findViewById(R.id.blackbg);
			if(blackbg.getVisibility() == View.VISIBLE)
				return ;
			else
				blackbg.setVisibility(View.VISIBLE);
			ImageView img = (ImageView)findViewById(R.id.s0);
			img.setVisibility(View.VISIBLE);
			int resID = Integer.parseInt(v.getTag().toString());
			img.setImageResource(resID);
			img.setTag(resID);
			
			ImageView img_yes = (ImageView) findViewById(R.id.yesicon);
			img_yes.setVisibility(View.VISIBLE);
			ImageView img_no = (ImageView)findViewById(R.id.noicon);
			img_no.setVisibility(View.VISIBLE);
		}
    	
    }
    
    /**
     * Closes the overlay, then reads the drawable id from s0's tag and passes it as the "resid"
     * extra.
     */
    class YesClickListener implements OnClickListener{

		public void onClick(View v) {
			ImageView img_yes = (ImageView) findViewById(R.id.yesicon);
			img_yes.setVisibility(View.INVISIBLE);
			
			ImageView img_no = (ImageView)findViewById(R.id.noicon);
			img_no.setVisibility(View.INVISIBLE);
			ImageView blackbg = (ImageView)findViewById(R.id.blackbg);
			blackbg.setVisibility(View.INVISIBLE);
			
			ImageView img = (ImageView)findViewById(R.id.s0);
			img.setVisibility(View.INVISIBLE);
			
			int resid = Integer.parseInt(img.getTag().toString());
			Intent intent = new Intent();  
			intent.setClass(SelectActivity.this, DetailActivity.class);  
			intent.putExtra("resid", resid);
 			startActivity(intent);
		}
    	
    }
    
    /**
     * Hides the same four overlay views as YesClickListener without leaving the screen.
     */
    class NoClickListener implements OnClickListener{

		public void onClick(View v) {
			ImageView img_yes = (ImageView) findViewById(R.id.yesicon);
			img_yes.setVisibility(View.INVISIBLE);
			
			ImageView img_no = (ImageView)findViewById(R.id.noicon);
			img_no.setVisibility(View.INVISIBLE);
			
			ImageView blackbg = (ImageView)findViewById(R.id.blackbg);
			blackbg.setVisibility(View.INVISIBLE);
			
			ImageView img = (ImageView)findViewById(R.id.s0);
			img.setVisibility(View.INVISIBLE);
		}
    	
    }
}
