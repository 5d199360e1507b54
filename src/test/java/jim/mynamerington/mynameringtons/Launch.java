/*
 * A printing run with no assertions. start finds the launcher activity in the manifest by class
 * name, so it does not depend on what the splash class is called. It then follows the first intent
 * the splash started into the next screen. printButtons walks the decor view tree depth first and
 * lists every view that has both an id and a click listener by its resource entry name.
 */
package jim.mynamerington.mynameringtons;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Robolectric stands in for the device. Resolves the launcher activity from the manifest,
 * starts it, lets the splash wait pass and prints the screen that then shows with its buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launcher, 0);
        Activity splash = Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
        System.out.println("Started " + splash.getLocalClassName());
        // Five seconds of looper time lets the splash delay pass; a shorter wait leaves next null,
        // and the next line then throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Splash finished: " + splash.isFinishing() + "; now showing " + screen.getLocalClassName());
        printButtons(screen.getWindow().getDecorView());
    }

    private static void printButtons(View view) {
        // Views without an id are skipped because getResourceEntryName needs a real resource id.
        if (view.hasOnClickListeners() && view.getId() != View.NO_ID) {
            System.out.println("  button " + view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
