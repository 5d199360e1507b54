/*
 * Robolectric tests of the ringtone creator screen, which openCreator reaches through the home
 * screen's create button before every test. Each test fills the name, prefix and postfix fields
 * through fill or pick, taps a button through Screens, and then checks what came out: the text the
 * shadow TextToSpeech spoke, the file written into the app folder, the toast, the share chooser or
 * whether the screen is finishing. AsyncTasks run inline by default, so saves finish within the
 * tap. The share test swaps in a real thread so it can see the file before the task's wait ends.
 */
package jim.mynamerington.mynameringtons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityThread;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;
import android.widget.SeekBar;
import java.io.File;
import java.nio.file.Files;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CreatorTest {

    private Mynameringtone creator;

    @Before
    public void openCreator() {
        // Runs every AsyncTask on the calling thread, so a save started by a tap has finished by
        // the time Screens.tap returns; the share test replaces this executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Startactivity home = Screens.home();
        Screens.tap(home, R.id.btncreatenew);
        creator = Screens.next(home, Mynameringtone.class);
    }

    @Test
    public void pickersPutTheTappedRowInTheirField() {
        pick(R.id.btnaddprefix, 4);
        // Rows are counted from zero, so these checks pin the order of the entries in each
        // picker's list.
        assertEquals("Doctor", creator.prefixText.getText().toString());
        pick(R.id.btnaddpostfix, 3);
        assertEquals("Please Pick Up The Phone", creator.postfixText.getText().toString());
        // One dialog field serves both pickers, and a row tap must also dismiss it.
        assertFalse(creator.dialog.isShowing());
    }

    @Test
    public void playSpeaksPrefixNamePostfixInTheChosenLanguage() {
        // AppState.language is set directly on the class, so the creator uses this locale without
        // going through the language screen.
        AppState.language = Locale.FRANCE;
        fill("Alex");
        Screens.tap(creator, R.id.btnplay);
        ShadowTextToSpeech tts = shadowOf(creator.tts);
        // The spoken text joins prefix, name and postfix with single spaces: Hey + Alex + Your
        // Phone is Ringing.
        assertEquals("Hey Alex Your Phone is Ringing", tts.getLastSpokenText());
        assertEquals(Locale.FRANCE, tts.getCurrentLanguage());
    }

    @Test
    public void anEmptyFieldToastsAndDoesNothing() {
        fill("");
        // Each of the three actions must check the name itself, and the toast is reset before each
        // tap so a toast left by the previous button cannot pass the check.
        for (int button : new int[] {R.id.btnplay, R.id.btnsave, R.id.btnshare}) {
            ShadowToast.reset();
            Screens.tap(creator, button);
            assertEquals("Please Enter Your Name!", ShadowToast.getTextOfLatestToast());
        }
        // After all three taps nothing may have been spoken, started or closed.
        assertNull(shadowOf(creator.tts).getLastSpokenText());
        assertNull(shadowOf(creator).getNextStartedActivity());
        assertFalse(creator.isFinishing());
    }

    @Test
    public void saveWritesTheNamedFileAndCloses() throws Exception {
        fill("Alex");
        Screens.tap(creator, R.id.btnsave);
        // The file takes the name field plus .mp3 and sits in the app folder, and it is expected
        // to hold the spoken text; read trims it before the comparison.
        assertEquals("Hey Alex Your Phone is Ringing", read(new File(Screens.appFolder(creator), "Alex.mp3")));
        assertTrue(creator.isFinishing());
    }

    @Test
    public void saveOverAnExistingFileAsksFirst() throws Exception {
        File saved = new File(Screens.appFolder(creator), "Alex.mp3");
        // Creates the folder so the old file exists before the screen saves.
        saved.getParentFile().mkdirs();
        Files.write(saved.toPath(), "old".getBytes());
        fill("Alex");

        Screens.tap(creator, R.id.btnsave);
        // Declining the prompt must leave the old bytes and keep the screen open.
        Screens.answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("old", read(saved));
        assertFalse(creator.isFinishing());

        // A second save asks again, and accepting overwrites the file and closes the screen.
        Screens.tap(creator, R.id.btnsave);
        assertEquals("Are you want to Overwrite This File?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        Screens.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Hey Alex Your Phone is Ringing", read(saved));
        assertTrue(creator.isFinishing());
    }

    @Test
    public void shareWritesTheShareFileBeforeItsWaitAndOffersIt() throws Exception {
        // Runs the share task on its own thread so the test can look at the file while the task is
        // still waiting.
        ShadowPausedAsyncTask.overrideExecutor(command -> new Thread(command).start());
        fill("Alex");
        Screens.tap(creator, R.id.btnshare);
        // The chooser must not have started yet, which holds only while the task's wait outlasts
        // this one-second sleep.
        Thread.sleep(1000);
        File shared = new File(Environment.getExternalStorageDirectory(), "shareMyringtone/Myringtone.mp3");
        assertEquals("Hey Alex Your Phone is Ringing", read(shared));
        assertNull(shadowOf(creator).getNextStartedActivity());
        // get blocks until the background work is done, and idling the main looper then runs the
        // posted completion that starts the chooser.
        creator.shareTask.get();
        Screens.idleFor(0);
        Intent chooser = shadowOf(creator).getNextStartedActivity();
        assertEquals("Share Sound File", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The send intent streams a file URI for the same share file.
        assertEquals(Uri.fromFile(shared), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void volumeBarSetsTheMusicVolumeAndShowsIt() {
        AudioManager audio = creator.getSystemService(AudioManager.class);
        SeekBar bar = creator.findViewById(R.id.seekBar1);
        // The bar's range is the music stream's maximum, so each step of progress is one volume
        // step.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());
        bar.setProgress(3);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The label is progress as an integer percent of the maximum: with a maximum of 15, 3 *
        // 100 / 15 gives 20%.
        assertEquals(3 * 100 / bar.getMax() + "%", creator.volumeText.getText().toString());
    }

    @Test
    public void backButtonClosesTheCreatorAndItsSpeechEngine() {
        Screens.tap(creator, R.id.btnback);
        assertTrue(creator.isFinishing());
        // isFinishing only marks the close, so the screen is destroyed by hand to run the teardown
        // where the speech engine has to shut down.
        ActivityThread.currentActivityThread().getInstrumentation().callActivityOnDestroy(creator);
        assertTrue(shadowOf(creator.tts).isShutdown());
    }

    /**
     * Opens a picker and clicks one row; performItemClick needs no view, and the row index doubles
     * as the item id.
     */
    private void pick(int button, int row) {
        Screens.tap(creator, button);
        assertTrue(creator.dialog.isShowing());
        ListView list = creator.dialog.findViewById(R.id.listView1);
        list.performItemClick(null, row, row);
    }

    /**
     * Sets the fields directly and bypasses the pickers, so each test controls the exact prefix
     * and postfix.
     */
    private void fill(String name) {
        creator.nameInput.setText(name);
        creator.prefixText.setText("Hey");
        creator.postfixText.setText("Your Phone is Ringing");
    }

    /**
     * Trims so a trailing newline or spaces in the file do not affect the comparisons.
     */
    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath())).trim();
    }
}
