/*
 * Drives the select screen under Robolectric with a registered shadow accelerometer and a paused
 * choreographer, so the test decides when frames and sensor readings arrive. start builds the
 * activity from the intent the welcome screen sends. frames advances the main looper in 16 ms
 * steps. sample runs frames, pauses 150 ms of real time and sends one accelerometer reading. shown
 * turns a view name into an id and names the picture it holds, and assertPreview checks the four
 * preview views together.
 */
package xwj.jixiedai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;

import net.youmi.android.appoffers.AppOffersManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class SelectTest {
	/**
	 * The four views that make up the preview overlay; the tests expect them to share one
	 * visibility.
	 */
	private static final int[] PREVIEW = {R.id.blackbg, R.id.s0, R.id.yesicon, R.id.noicon};
	private ActivityController<SelectActivity> controller;
	private SelectActivity activity;
	private Sensor accelerometer;

	@Before
	public void setUp() {
		AppOffersManager.setPoints(0);
		// Frames run only as the test moves the clock, so the fly-in can be caught before its end.
		ShadowChoreographer.setPaused(true);
		// A new sensor is registered before each test, so the listener the activity registers can
		// be reached by sendSensorEventToListeners.
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		sensorManager().addSensor(accelerometer);
	}

	private org.robolectric.shadows.ShadowSensorManager sensorManager() {
		return shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
	}

	/** Starts the select screen with the intent that the welcome screen's tap sends. */
	private void start() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectActivity.class);
		controller = Robolectric.buildActivity(SelectActivity.class, intent).setup();
		activity = controller.get();
	}

	private void frames(int millis) {
		// Time is rounded up to whole 16 ms steps: 300 ms runs 19 steps (t = 0, 16, …, 288), which
		// is 304 ms.
		for (int t = 0; t < millis; t += 16) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	/**
	 * Runs the given time of frames, then the accelerometer reads x, y, z. The shake check times
	 * its samples by the wall clock, so real time passes too.
	 */
	private void sample(int millis, float x, float y, float z) throws InterruptedException {
		frames(millis);
		// The event's timestamp stays 0, so only this real pause separates two readings in time.
		Thread.sleep(150);
		sensorManager().sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(accelerometer, new float[] {x, y, z}).setTimestamp(0).build());
	}

	/** The name of the picture that view sN shows. */
	private String shown(String view) {
		int id = activity.getResources().getIdentifier(view, "id", activity.getPackageName());
		int resid = shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
		return activity.getResources().getResourceEntryName(resid);
	}

	private void assertPreview(int visibility) {
		for (int id : PREVIEW) {
			assertEquals(visibility, activity.findViewById(id).getVisibility());
		}
	}

	@Test
	public void showsTheFirstGroup() {
		start();
		for (int i = 1; i <= 5; i++) {
			assertEquals("s" + i, shown("s" + i));
		}
	}

	@Test
	public void shakeShowsTheNextGroupOnlyAfterTheFlyInAndWithoutPreview() throws Exception {
		start();
		controller.pause();
		// After pause the activity's listener is gone, and resume must put it back, because the
		// samples below rely on it.
		assertFalse(sensorManager().hasListener(activity.mySensorEventListener));
		controller.resume();
		// Two calm readings near gravity on y, differing by 1 on z, do not count as a shake, so
		// the first group stays.
		sample(300, 0, 9.8f, 0);
		sample(300, 0, 9.8f, 1);
		assertEquals("s1", shown("s1"));
		// A large change on all three axes shows the next group: every view now shows its number
		// plus 5, so s1 shows s6 and s5 shows s10.
		sample(300, 12, 2, 5);
		assertEquals("s6", shown("s1"));
		assertEquals("s10", shown("s5"));
		// Only 8 steps, 128 ms, of frames have run since the last change, so the fly-in has not
		// ended and this reading changes nothing.
		sample(120, 0, 9.8f, 0);
		assertEquals("s6", shown("s1"));
		sample(300, 12, 2, 5);
		// The next shake moves on to the third group, s11 to s15.
		assertEquals("s11", shown("s1"));
		// The jump back to rest is itself large enough to count as a shake, and it wraps from the
		// last group to the first.
		sample(300, 0, 9.8f, 0);
		assertEquals("s1", shown("s1"));
		// With the preview open after this tap, a shake leaves the group unchanged.
		activity.findViewById(R.id.s2).performClick();
		sample(300, 12, 2, 5);
		assertEquals("s1", shown("s1"));
	}

	@Test
	public void tapOpensThePreviewOfThatPictureOnce() {
		start();
		assertPreview(View.INVISIBLE);
		activity.findViewById(R.id.s3).performClick();
		assertPreview(View.VISIBLE);
		assertEquals("s3", shown("s0"));
		// A second tap while the preview is open does not replace its picture.
		activity.findViewById(R.id.s4).performClick();
		assertEquals("s3", shown("s0"));
	}

	@Test
	public void noClosesThePreviewAndYesOpensTheDetail() {
		start();
		activity.findViewById(R.id.s2).performClick();
		activity.findViewById(R.id.noicon).performClick();
		assertPreview(View.INVISIBLE);
		// Closing with noicon starts no activity.
		assertNull(shadowOf(activity).getNextStartedActivity());
		activity.findViewById(R.id.s5).performClick();
		activity.findViewById(R.id.yesicon).performClick();
		assertPreview(View.INVISIBLE);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
		// The detail intent carries the tapped picture's drawable id under the resid key, s5 here,
		// the same extra that DetailTest sends.
		assertEquals(R.drawable.s5, detail.getIntExtra("resid", 0));
	}

	@Test
	public void backFinishesAndABalanceOf300HidesTheBanner() {
		start();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
		activity.findViewById(R.id.back).performClick();
		assertTrue(activity.isFinishing());
		// Set before the second start so the new activity reads 300 and hides its banner.
		AppOffersManager.setPoints(300);
		start();
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.adView).getVisibility());
	}
}
