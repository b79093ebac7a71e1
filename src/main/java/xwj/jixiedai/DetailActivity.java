/*
 * Shows a chosen image beside its paired image, full screen. onCreate reads the starting drawable
 * id from the launching Intent and looks it up in the two tables built by InitHashtable. It fills
 * the ImageView pair that belongs to the matching table and hides the other pair. It also hides
 * the ad view once the offers points reach 300, and closes on a tap of the back image.
 */
package xwj.jixiedai;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.Hashtable;

import net.youmi.android.AdView;
import net.youmi.android.appoffers.AppOffersManager;

public class DetailActivity extends Activity{
	/**
	 * Keys here show their pair in s_img2 and d_img2; each value is the paired drawable, so s1
	 * maps to s1_1.
	 */
	private Hashtable<Integer,Integer> lefttable;
	/**
	 * Keys here show their pair in s_img and d_img. The two key sets don't overlap and together
	 * cover s1 through s15, so any of those keys picks exactly one branch.
	 */
	private Hashtable<Integer,Integer> righttable;
	/**
	 * Must run before the lookups in onCreate, which would otherwise find null tables.
	 */
	private void InitHashtable()
	{
		lefttable = new Hashtable<Integer, Integer>();
		
		lefttable.put(R.drawable.s1, R.drawable.s1_1);
		lefttable.put(R.drawable.s2, R.drawable.s2_1);
		lefttable.put(R.drawable.s4, R.drawable.s4_1);
		lefttable.put(R.drawable.s6, R.drawable.s6_1);
		lefttable.put(R.drawable.s9, R.drawable.s9_1);
		lefttable.put(R.drawable.s11, R.drawable.s11_1);
		lefttable.put(R.drawable.s14, R.drawable.s14_1);

		righttable = new Hashtable<Integer, Integer>();
		righttable.put(R.drawable.s3, R.drawable.s3_1);
		righttable.put(R.drawable.s5, R.drawable.s5_1);
		righttable.put(R.drawable.s7, R.drawable.s7_1);
		righttable.put(R.drawable.s8, R.drawable.s8_1);
		righttable.put(R.drawable.s10, R.drawable.s10_1);
		righttable.put(R.drawable.s12, R.drawable.s12_1);
		righttable.put(R.drawable.s13, R.drawable.s13_1);
		righttable.put(R.drawable.s15, R.drawable.s15_1);
		

		
	}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);  
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.detailview);
        int dResid;//目标图片
        int sResid;//起始图片
		InitHashtable();
        Intent intent=getIntent();
        // A missing extra yields 0, which is in neither table, so both branches are skipped and
        // the images keep their layout state.
        sResid=intent.getIntExtra("resid", 0);
       if(lefttable.containsKey(sResid))//要匹配的在左边
        {
        	
        	 // Example: sResid s4 is a left key, so dResid becomes s4_1.
        	 dResid=lefttable.get(sResid);
        	 System.out.println(dResid);

        	 ImageView simg2=(ImageView) this.findViewById(R.id.s_img2);
             simg2.setBackgroundResource(sResid);
             ImageView dimg2=(ImageView) this.findViewById(R.id.d_img2);
             dimg2.setBackgroundResource(dResid);
             ImageView simg=(ImageView) this.findViewById(R.id.s_img);
             ImageView dimg=(ImageView) this.findViewById(R.id.d_img);
          
         
             // The unused pair is hidden but still keeps its space in the layout.
             simg2.setVisibility(View.VISIBLE);
             dimg2.setVisibility(View.VISIBLE);
             simg.setVisibility(View.INVISIBLE);
             dimg.setVisibility(View.INVISIBLE);
        }
        else if(righttable.containsKey(sResid))//要匹配的在右边
        {
	       	 // Mirrors the left branch with the other ImageView pair, so s3 gives s3_1.
	       	 dResid=righttable.get(sResid);
       	 System.out.println(dResid);
	       	 ImageView simg=(ImageView) this.findViewById(R.id.s_img);
	         simg.setBackgroundResource(sResid);
	         ImageView dimg=(ImageView) this.findViewById(R.id.d_img);
	         dimg.setBackgroundResource(dResid);
	         ImageView simg2=(ImageView) this.findViewById(R.id.s_img2);
	         ImageView dimg2=(ImageView) this.findViewById(R.id.d_img2);
	         simg.setVisibility(View.VISIBLE);
	         dimg.setVisibility(View.VISIBLE);
	         simg2.setVisibility(View.INVISIBLE);
	         dimg2.setVisibility(View.INVISIBLE);
        }
		 ImageView img_back=(ImageView) this.findViewById(R.id.back);
		 img_back.setOnClickListener(new BackClickListener());
		 // 300 points or more hides the ad view; 299 keeps it showing.
		 int points = AppOffersManager.getPoints(this);
		 AdView adView = (AdView)findViewById(R.id.adView);
		 if(points>=300)
		 {
			 adView.setVisibility(View.INVISIBLE);

		 }
			
		
    }
    class BackClickListener  implements View.OnClickListener{

		@Override
		public void onClick(View v) {
	    	// Closes this screen and returns to the one below it in the back stack.
	    	DetailActivity.this.finish();
		}
    	
    }
}
