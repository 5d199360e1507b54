/*
 * Timing tests of the splash screen on the paused main looper: the dots advance every 300 ms, home
 * starts at exactly 5000 ms, destroying the splash stops the dots, and pressing back before the
 * delay cancels the launch.
 */
package jim.mynamerington.mynameringtons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void splashShowsDotsThenOpensHomeAfterFiveSeconds() {
        ActivityController<Splashactivity> controller = Robolectric.buildActivity(Splashactivity.class).setup();
        Splashactivity splash = controller.get();
        // Takes the dots as the second child of the layout's root, so reordering the splash layout
        // breaks this cast.
        ViewGroup screen = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        DotsProgressBar dots = (DotsProgressBar) screen.getChildAt(1);
        int dot = dots.activeIndex;
        Screens.idleFor(300);
        // One step per 300 ms: the active index moves by exactly one.
        assertEquals(dot + 1, dots.activeIndex);
        // At 4900 ms nothing has started; the next 100 ms reaches 5000, starts home and finishes
        // the splash.
        Screens.idleFor(4600);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        Screens.idleFor(100);
        assertNotNull(Screens.next(splash, Startactivity.class));
        assertTrue(splash.isFinishing());
        controller.destroy();
        dot = dots.activeIndex;
        Screens.idleFor(300);
        // After destroy the index stays the same, so the dots' repeating updates must stop with
        // the activity.
        assertEquals(dot, dots.activeIndex);
    }

    @Test
    public void backOnSplashCancelsTheLaunch() {
        Splashactivity splash = Robolectric.buildActivity(Splashactivity.class).setup().get();
        splash.onBackPressed();
        // Even well past the delay, nothing starts once back has been pressed.
        Screens.idleFor(6000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
