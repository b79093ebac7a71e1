/*
 * Checks the welcome screen under Robolectric: the slideshow's timing and order, the offer dialog
 * at a low balance, the banner, the exit confirmations, the options menu and ending the process on
 * destroy. The choreographer stays paused, and the helpers advance the main looper in 16 ms steps.
 * The picture number is read from the resource behind the shoes view's background. Dialogs and
 * toasts are read from Robolectric's latest-dialog and toast records. setUp resets the static
 * offer balance to 0 before each test.
 */
package xwj.jixiedai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;

import net.youmi.android.appoffers.AppOffersManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
	/**
	 * Kept so a test can drive the lifecycle past setup, as the destroy test does.
	 */
	private ActivityController<JiXieDaiActivity> controller;

	@Before
	public void setUp() {
		AppOffersManager.setPoints(0);
		// The slideshow never ends: run its frames one by one instead of all at once.
		ShadowChoreographer.setPaused(true);
	}

	private JiXieDaiActivity start() {
		controller = Robolectric.buildActivity(JiXieDaiActivity.class).setup();
		return controller.get();
	}

	/** The number N of the picture sN that the slideshow shows. */
	private int shownStyle(JiXieDaiActivity activity) {
		int resid = shadowOf(((ImageView) activity.findViewById(R.id.shoes)).getBackground()).getCreatedFromResId();
		// Drops the leading letter of the entry name, e.g. "s12" becomes 12.
		return Integer.parseInt(activity.getResources().getResourceEntryName(resid).substring(1));
	}

	/** Runs frames until the picture changes, and returns how long that took in ms. */
	private long untilNextStyle(JiXieDaiActivity activity) {
		int shown = shownStyle(activity);
		long start = SystemClock.uptimeMillis();
		// The 5000 ms cap ends the wait if the picture never changes, so the test fails on the
		// returned time instead of hanging.
		while (shownStyle(activity) == shown && SystemClock.uptimeMillis() - start < 5000) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
		return SystemClock.uptimeMillis() - start;
	}

	private void click(View view) {
		view.performClick();
		// Running one 16 ms step after the click lets work posted to the main looper run before
		// the test checks the result.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
	}

	@Test
	public void slideshowShowsTheNextStyleEveryFourSecondsAndWraps() {
		JiXieDaiActivity activity = start();
		int shown = shownStyle(activity);
		long shownFor = untilNextStyle(activity);
		// The change is seen only at a 16 ms step, so the measured time runs a little past the
		// real interval; the window from 4000 to under 4500 ms allows for that.
		assertTrue(shownFor + " ms", shownFor >= 4000 && shownFor < 4500);
		// shown % 15 + 1 is the next number with wrap-around, e.g. 7 gives 8 and 15 gives 1; the
		// assignment inside the call updates shown for the loop.
		assertEquals(shown % 15 + 1, shown = shownStyle(activity));
		// Steps up one at a time to 15, after which one more change must give 1.
		while (shown != 15) {
			untilNextStyle(activity);
			assertEquals(shown + 1, shown = shownStyle(activity));
		}
		untilNextStyle(activity);
		assertEquals(1, shownStyle(activity));
	}

	@Test
	public void lowBalanceOffersTheWallAndOnlyConfirmOpensIt() {
		start();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog appears on start because the balance is 0, and its message begins with that
		// balance.
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("您目前积分为0，"));
		assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		// The negative button only closes the dialog; no toast means the offer wall was not
		// opened.
		click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
		assertFalse(dialog.isShowing());
		assertEquals(0, ShadowToast.shownToastCount());

		// A fresh start shows the dialog again. This time the positive button opens the wall,
		// which shows the balance in a toast.
		start();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("积分为0"));
	}

	@Test
	public void balanceOf300HidesTheBannerWithoutAnOffer() {
		// Set before start so the screen reads 300: the banner is hidden and no dialog is shown.
		AppOffersManager.setPoints(300);
		JiXieDaiActivity activity = start();
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.adView).getVisibility());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void onlyATouchDownOpensTheSelectScreen() {
		JiXieDaiActivity activity = start();
		// A move event alone starts nothing; only the down event that follows opens
		// SelectActivity.
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, 5, 0));
		assertNull(shadowOf(activity).getNextStartedActivity());
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(SelectActivity.class.getName(), started.getComponent().getClassName());
	}

	/** Asks to exit, answers 取消 and then, asked again, 确定. */
	private void cancelThenConfirmExit(JiXieDaiActivity activity, Runnable ask) {
		ask.run();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定退出吗？", shadowOf(dialog).getMessage().toString());
		click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
		// The negative answer keeps the screen running; finishing follows only the positive answer
		// to the second dialog.
		assertFalse(activity.isFinishing());
		ask.run();
		click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitIconAndBackKeyAskBeforeFinishing() {
		JiXieDaiActivity icon = start();
		cancelThenConfirmExit(icon, () -> icon.findViewById(R.id.exit).performClick());
		JiXieDaiActivity back = start();
		// The same confirmation must follow both the exit icon and a back key press.
		cancelThenConfirmExit(back, () -> back.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
	}

	@Test
	public void menuExitsShowsAboutAndOpensTheWall() {
		JiXieDaiActivity activity = start();
		activity.openOptionsMenu();
		Menu menu = shadowOf(activity).getOptionsMenu();
		// Item ids 1, 2 and 3 are exit, about and the offer wall, as the clicks below show.
		assertEquals(activity.getString(R.string.more), menu.findItem(3).getTitle());
		shadowOf(activity).clickMenuItem(2);
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.about), shadowOf(about).getTitle());
		assertEquals(activity.getString(R.string.aboutmemo), shadowOf(about).getMessage());
		assertEquals(activity.getString(R.string.ok), about.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		// Opening the wall from the menu does not finish the screen. Exit, item 1, finishes it at
		// once, with no dialog answered.
		shadowOf(activity).clickMenuItem(3);
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("积分为0"));
		assertFalse(activity.isFinishing());
		shadowOf(activity).clickMenuItem(1);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void destroyingTheWelcomeScreenEndsTheProcess() {
		start();
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		// The process is recorded as killed only once the screen has gone through pause, stop and
		// destroy.
		controller.pause().stop().destroy();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
