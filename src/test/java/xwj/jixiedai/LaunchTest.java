/*
 * Starts the app from the package manager's launch intent, as a launcher would. It checks that the
 * intent names JiXieDaiActivity and that the started screen shows one of the pictures s1 to s15 on
 * its shoes view.
 */
package xwj.jixiedai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/** Starts the app as a launcher does: the manifest's launch intent, with the real resources. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void launchIntentStartsWelcomeScreenWithAStyle() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(JiXieDaiActivity.class.getName(), launch.getComponent().getClassName());

		// With frames paused, the picture read below is the one shown at setup, before any frame
		// can move the slideshow on.
		ShadowChoreographer.setPaused(true);
		// The class is loaded by the name in the intent, so the test starts whatever the manifest
		// declares rather than a class it names itself.
		Class<? extends Activity> launcher =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

		int shown = shadowOf(((ImageView) activity.findViewById(R.id.shoes)).getBackground())
				.getCreatedFromResId();
		String name = activity.getResources().getResourceEntryName(shown);
		// The pattern accepts exactly s1 to s9 and s10 to s15, and the name doubles as the failure
		// message.
		assertTrue(name, name.matches("s([1-9]|1[0-5])"));
	}
}
