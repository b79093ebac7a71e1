/*
 * Checks the detail screen under Robolectric. Each test builds DetailActivity through start, with
 * or without a resid extra, then reads which drawable each image view got and how visible it is.
 * picture finds a background's drawable entry name through the resource id the shadow records. The
 * offer balance is a static value, and setUp resets it to 0 so a test that raises it cannot affect
 * the next one.
 */
package xwj.jixiedai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import net.youmi.android.appoffers.AppOffersManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
	/**
	 * Replaced on every start call, so after a second start the helpers read only the newest
	 * screen.
	 */
	private DetailActivity activity;

	@Before
	public void setUp() {
		AppOffersManager.setPoints(0);
	}

	/** Starts the detail screen with the intent that the select screen's yesicon sends. */
	private void start(Integer resid) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class);
		if (resid != null) {
			intent.putExtra("resid", resid);
		}
		// setup drives the activity through create, start and resume, so the views exist and have
		// their backgrounds before the asserts read them.
		activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
	}

	private String picture(int id) {
		Drawable background = activity.findViewById(id).getBackground();
		// Maps the background back to the drawable it was loaded from, e.g. "s1_1" for d_img2
		// after starting with s1.
		return activity.getResources().getResourceEntryName(shadowOf(background).getCreatedFromResId());
	}

	private int visibility(int id) {
		return activity.findViewById(id).getVisibility();
	}

	@Test
	public void leftStyleShowsInTheSecondPairAndRightStyleInTheFirst() {
		// s1 is expected in the second pair with its _1 companion while the first pair is hidden;
		// s3 below gives the reverse.
		start(R.drawable.s1);
		assertEquals("s1", picture(R.id.s_img2));
		assertEquals("s1_1", picture(R.id.d_img2));
		assertEquals(View.INVISIBLE, visibility(R.id.s_img));
		assertEquals(View.INVISIBLE, visibility(R.id.d_img));

		start(R.drawable.s3);
		assertEquals("s3", picture(R.id.s_img));
		assertEquals("s3_1", picture(R.id.d_img));
		assertEquals(View.INVISIBLE, visibility(R.id.s_img2));
		assertEquals(View.INVISIBLE, visibility(R.id.d_img2));
	}

	@Test
	public void withoutAStyleBothPairsStayAsLaidOut() {
		// With no resid extra, every one of the four views keeps the layout's state: visible and
		// with no background.
		start(null);
		for (int id : new int[] {R.id.s_img, R.id.d_img, R.id.s_img2, R.id.d_img2}) {
			assertEquals(View.VISIBLE, visibility(id));
			assertNull(activity.findViewById(id).getBackground());
		}
	}

	@Test
	public void backFinishesAndABalanceOf300HidesTheBanner() {
		start(R.drawable.s2);
		assertEquals(View.VISIBLE, visibility(R.id.adView));
		activity.findViewById(R.id.back).performClick();
		assertTrue(activity.isFinishing());
		// Raised before the second start so the new activity reads 300; the finishing one is not
		// looked at again.
		AppOffersManager.setPoints(300);
		start(R.drawable.s2);
		assertEquals(View.INVISIBLE, visibility(R.id.adView));
	}
}
