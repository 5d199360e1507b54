/*
 * Every test moves through the app with these helpers. home builds the splash and moves the looper
 * past its delay. next consumes the last started intent and builds the matching activity. tap,
 * answer and idleFor each end by advancing Robolectric's paused main looper, so posted work runs
 * on simulated time, not wall time.
 */
package jim.mynamerington.mynameringtons;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import java.io.File;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Drives the app as a user does: from the splash, through the screens that each tap opens. */
final class Screens {

    static Startactivity home() {
        Splashactivity splash = Robolectric.buildActivity(Splashactivity.class).setup().get();
        // 5000 ms is exactly the splash delay that SplashTest pins down; any less leaves no intent
        // for next.
        idleFor(5000);
        return next(splash, Startactivity.class);
    }

    /** Opens the screen that the last tap on the given screen started. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A wrong target fails here rather than building the wrong screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // idleFor(0) runs the tasks already due without moving the clock.
        idleFor(0);
    }

    /** Answers the latest prompt with one of its buttons, such as DialogInterface.BUTTON_POSITIVE. */
    static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idleFor(0);
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static File appFolder(Activity screen) {
        // The app folder is named by the app_name string under external storage.
        return new File(Environment.getExternalStorageDirectory(), screen.getString(R.string.app_name));
    }
}
