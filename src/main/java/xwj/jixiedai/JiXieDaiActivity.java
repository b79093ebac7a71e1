/*
 * Runs the app's welcome screen: it slides in two title images, blinks a prompt text and fades
 * through a fixed list of images one after another. onCreate sets up the offers library, goes full
 * screen, starts those animations through InitWelcome and then either hides the banner ad or
 * offers to open the offers wall, depending on the points. The index field is shared: InitWelcome
 * picks a random start and each end of the fade animation advances it. A touch opens
 * SelectActivity, while the back key, the exit image and the menu all lead to finishing, after
 * which onDestroy ends the process.
 */
package xwj.jixiedai;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import net.youmi.android.AdManager;
import net.youmi.android.AdView;
import net.youmi.android.appoffers.AppOffersManager;

public class JiXieDaiActivity extends Activity {
	static{
		  
	// Runs once when the class is loaded, before any onCreate of this activity.
	AdManager.init("YOUR_APP_ID", "YOUR_APP_SECRET", 30, false);
	}
	/**
	 * Fifteen drawables shown in turn; index always stays within 0 to 14.
	 */
	private int[] ResidArray={R.drawable.s1,  R.drawable.s2, R.drawable.s3, R.drawable.s4,R.drawable.s5,
			R.drawable.s6, R.drawable.s7, R.drawable.s8, R.drawable.s9,R.drawable.s10,
			R.drawable.s11, R.drawable.s12, R.drawable.s13, R.drawable.s14,R.drawable.s15
			
	};
	private int index=0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppOffersManager.init(this, "YOUR_APP_ID", "YOUR_APP_SECRET", false);      
        requestWindowFeature(Window.FEATURE_NO_TITLE);  
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
                WindowManager.LayoutParams.FLAG_FULLSCREEN);  
        setContentView(R.layout.jixiedai);
        InitWelcome();
    	int points = AppOffersManager.getPoints(this);
		 AdView adView = (AdView)findViewById(R.id.adView);
		 // At 300 or more the ad is hidden. Below that, a dialog shows the points and either does
		 // nothing on cancel or opens the offers wall on confirm.
		 if(points>=300)
		 {
			 adView.setVisibility(View.INVISIBLE);

		 }
		 else
		 {
			new AlertDialog.Builder(JiXieDaiActivity.this)
			.setMessage("您目前积分为"+points+"，只要到达300分就能永久去掉广告！立刻去商城免费安装软件赚取积分？")
			.setNegativeButton("取消",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {					

				}
			}).setPositiveButton("确定",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					AppOffersManager.showAppOffers(JiXieDaiActivity.this);
				}
			}).show();
		 }
    }
    /**
     * Timings: img_crazy slides in from 500 pixels left over 200 ms, and img_jixiedai slides in
     * from 800 pixels left during the next 200 ms. The prompt fades in and out every 500 ms
     * forever. The current image fades in over 1 s, stays, then fades out from 3 s to 4 s.
     */
    private void InitWelcome()
    {
		 AnimationSet animationSet = new AnimationSet(true);  
         TranslateAnimation translateAnimation = new TranslateAnimation(-500, 0,0,0);  
	        translateAnimation.setDuration(200);    
	        animationSet.addAnimation(translateAnimation);  
	     ImageView img1=(ImageView) this.findViewById(R.id.img_crazy);
	     img1.setAnimation(animationSet);
	     
	     AnimationSet animationSet1 = new AnimationSet(true);  
	     TranslateAnimation translateAnimation1 = new TranslateAnimation(-800, 0,0,0);  
	        translateAnimation1.setDuration(200);  
	        // The 200 ms offset makes this slide start just as the first one ends.
	        translateAnimation1.setStartOffset(200);
	        animationSet1.addAnimation(translateAnimation1);  
	        ImageView img2=(ImageView) this.findViewById(R.id.img_jixiedai);
	        img2.setAnimation(animationSet1);

	      AnimationSet animationSet2 = new AnimationSet(true);
		  AlphaAnimation alphaAnimation=new AlphaAnimation(0,1);
		  alphaAnimation.setDuration(500);
		  // REVERSE with INFINITE makes it go 0 to 1, then 1 to 0, and repeat without end.
		  alphaAnimation.setRepeatMode(Animation.REVERSE);
		  alphaAnimation.setRepeatCount(Animation.INFINITE);

		  TextView text3=(TextView) this.findViewById(R.id.txt_continue);
		  animationSet2.addAnimation(alphaAnimation);
		  text3.setAnimation(animationSet2);
		     AnimationSet animationSet3 = new AnimationSet(true);  
		        AlphaAnimation alphaAnimation1=new AlphaAnimation(0,1);
				alphaAnimation1.setDuration(1000);
				  AlphaAnimation alphaAnimation2=new AlphaAnimation(1,0);
					alphaAnimation2.setStartOffset(3000);
		alphaAnimation2.setDuration(1000);
	    
	        ImageView shoes=(ImageView) this.findViewById(R.id.shoes);
	        // Math.random is below 1, so the cast gives 0 to 14, never 15.
	        index=(int)(Math.random()*ResidArray.length);
            System.out.println("index"+index);
	        shoes.setBackgroundResource(ResidArray[index]);
	        
	        animationSet3.addAnimation(alphaAnimation1);
	        animationSet3.addAnimation(alphaAnimation2);
	        // The listener swaps in the next image when this 4 s cycle ends and starts a new one.
	        animationSet3.setAnimationListener(new MyAnimationlistener());
	        shoes.setAnimation(animationSet3);
	        ImageView img_exit=(ImageView) this.findViewById(R.id.exit);


	        img_exit.setOnClickListener(new ExitClickListener());
    }
    /**
     * Asks before finishing; cancel just closes the dialog.
     */
    class ExitClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			new AlertDialog.Builder(JiXieDaiActivity.this)
			.setMessage("确定退出吗？")
			.setNegativeButton("取消",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {					

				}
			}).setPositiveButton("确定",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					JiXieDaiActivity.this.finish();
				}
			}).show();
		}
    	
    }
    /**
     * Keeps the image cycle going: each end starts a fresh set with a new listener, so it repeats
     * while the view keeps animating.
     */
    class MyAnimationlistener  implements Animation.AnimationListener{

		@Override
		public void onAnimationEnd(Animation animation) {
			System.out.println("end");

			ImageView shoes=(ImageView) JiXieDaiActivity.this.findViewById(R.id.shoes);
			// Wraps at the end of the list: 13 becomes 14, and 14 becomes 0.
			if(index<ResidArray.length-1)
			{
				index++;
			}				
			else
			{
				index=0;
			}
			
            shoes.setBackgroundResource(ResidArray[index]);

			// Same 1 s fade in and 3 s to 4 s fade out as in InitWelcome; keep both in step when
			// changing timings.
			AnimationSet animationSet = new AnimationSet(true);  
	        AlphaAnimation alphaAnimation1=new AlphaAnimation(0,1);
			alphaAnimation1.setDuration(1000);
			  AlphaAnimation alphaAnimation2=new AlphaAnimation(1,0);
				alphaAnimation2.setStartOffset(3000);
			alphaAnimation2.setDuration(1000);
	        animationSet.addAnimation(alphaAnimation1);
	        animationSet.addAnimation(alphaAnimation2);
	        animationSet.setAnimationListener(new MyAnimationlistener());
	        shoes.setAnimation(animationSet);
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
			System.out.println("repeat");
		}

		@Override
		public void onAnimationStart(Animation animation) {
			System.out.println("start");
		}
		
    }
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Only ACTION_DOWN starts SelectActivity, so one press opens one screen, though repeated
		// presses each open another.
		if(event.getAction()==MotionEvent.ACTION_DOWN)
		{
			Intent intent=new Intent();
			intent.setClass(this, SelectActivity.class);
			startActivity(intent);
		}

		return super.onTouchEvent(event);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(JiXieDaiActivity.this)
			.setMessage("确定退出吗？")
			.setNegativeButton("取消",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {					

				}
			}).setPositiveButton("确定",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					JiXieDaiActivity.this.finish();
				}
			}).show();
			// Returning true consumes the back key so the default finish does not run; the dialog
			// decides.
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item ids 1, 2 and 3 are the ones onOptionsItemSelected checks.
		menu.add(0, 1, 1, R.string.exit);
		menu.add(0, 2, 2, R.string.about);
		menu.add(0, 3, 3, R.string.more);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == 1) {
			// Exit from the menu finishes at once, without the confirm dialog.
			this.finish();
		}
		else if (item.getItemId() == 2) {
			new AlertDialog.Builder(this)
					.setTitle(R.string.about)
					.setMessage(R.string.aboutmemo)
					.setPositiveButton(R.string.ok,null)
					.show();
		}
		else if (item.getItemId() == 3) {
			  
			AppOffersManager.showAppOffers(this);
			
		}
		return super.onOptionsItemSelected(item);
}  
	 @Override  
     protected void onDestroy() {  
         super.onDestroy();  
         // Ends the whole process after the activity is destroyed, so any other activity still
         // running in it ends too.
         android.os.Process.killProcess(android.os.Process.myPid());  
  }  

}
