/*
 * Robolectric tests of the home screen reached through the splash. Its buttons open the creator,
 * language and saved ringtones screens, and the rows of its More popup start a share chooser, a
 * store page or the privacy page. moreRow is the shared path: it opens the popup, clicks one row
 * by id, checks that the popup closed and peeks at the intent that row started without consuming
 * it. The privacy tests follow that intent into the privacy page and check which page its web view
 * loaded with and without an active network.
 */
package jim.mynamerington.mynameringtons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void createAndLanguageOpenTheirScreens() {
        Startactivity home = Screens.home();
        Screens.tap(home, R.id.btncreatenew);
        Screens.next(home, Mynameringtone.class);
        Screens.tap(home, R.id.btnlanguage);
        Screens.next(home, Languagelist.class);
    }

    @Test
    public void savedRingtonesOpenOnlyWhenTheAppFolderExists() {
        Startactivity home = Screens.home();
        Screens.tap(home, R.id.btnringlist);
        // With no app folder on external storage, the saved list button only shows a toast and
        // starts nothing.
        assertEquals("No saved Ringtones", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        // mkdirs returns true only when it creates the folder, so this also shows that the folder
        // did not exist before.
        assertTrue(Screens.appFolder(home).mkdirs());
        Screens.tap(home, R.id.btnringlist);
        Screens.next(home, Myringtonelist.class);
    }

    @Test
    public void moreMenuRowsShareRateMoreAndPrivacy() {
        Startactivity home = Screens.home();
        String pkg = home.getPackageName();

        Intent chooser = moreRow(home, R.id.llSetting);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the share_message string with the package name appended directly,
        // with no separator.
        assertEquals(home.getString(R.string.share_message) + pkg, share.getStringExtra(Intent.EXTRA_TEXT));

        // Rate first tries the store app's own scheme with the package id.
        assertEquals(Uri.parse("market://details?id=" + pkg), moreRow(home, R.id.llRate).getData());
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio",
                moreRow(home, R.id.llMore).getDataString());
        assertEquals(AnimalPrivacyPolicyActivity.class.getName(),
                moreRow(home, R.id.llprivacy).getComponent().getClassName());
    }

    @Test
    public void rateFallsBackToTheWebPageWithoutAStoreApp() {
        Startactivity home = Screens.home();
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=" + home.getPackageName());
        // Registering an activity only for the web page and turning on checkActivities makes the
        // store scheme fail as if no store app were installed, so the screen has to fall back to
        // the web page.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), new ResolveInfo());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(web, moreRow(home, R.id.llRate).getData());
    }

    @Test
    public void privacyPageLoadsOnlineAndItsBackButtonGoesBack() {
        AnimalPrivacyPolicyActivity privacy = openPrivacy();
        // With Robolectric's default active network, the online policy page loads.
        assertEquals("http://ringtone-apps.example/privacy_policy.html", shadowOf(privacy.webView).getLastLoadedUrl());
        Screens.tap(privacy, R.id.fback);
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void privacyPageOfflineLoadsTheBundledCopyAndAsksToConnect() throws Exception {
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network makes the screen treat the device as offline.
        shadowOf(network).setActiveNetworkInfo(null);
        AnimalPrivacyPolicyActivity privacy = openPrivacy();
        WebView page = privacy.webView;
        assertEquals("file:///android_asset/Privacypolicy.html", shadowOf(page).getLastLoadedUrl());
        // Opening the asset shows that the bundled page named by the file URL is really packaged;
        // close releases the stream.
        privacy.getAssets().open("Privacypolicy.html").close();
        // The toast text ends with a space, and the comparison keeps it.
        assertEquals("Please connect to internet! ", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Goes home, taps the privacy row and builds the page from the intent that row started.
     */
    private static AnimalPrivacyPolicyActivity openPrivacy() {
        Startactivity home = Screens.home();
        moreRow(home, R.id.llprivacy);
        return Screens.next(home, AnimalPrivacyPolicyActivity.class);
    }

    /** Opens the More popup, taps one of its rows and gives what that row started. */
    private static Intent moreRow(Startactivity home, int row) {
        Screens.tap(home, R.id.imagemore);
        assertTrue(home.popupWindow.isShowing());
        home.popupWindow.getContentView().findViewById(row).performClick();
        assertFalse(home.popupWindow.isShowing());
        // peek leaves the intent queued, so openPrivacy can still consume it through Screens.next.
        return shadowOf(home).peekNextStartedActivity();
    }
}
