/*
 * Robolectric tests of the saved ringtones screen. Before each test, two empty mp3 files go into
 * the app folder and are registered with ShadowMediaPlayer as one-second clips so the list's
 * players can play them; then the screen is opened from home. choose reaches a row's options by
 * long-pressing the row and clicking an option by its label. The tests then check the file system,
 * the screen's ringtones list and adapter, the started intents, the content resolver's writes and
 * the toasts. MediaProvider takes the media store's place so that set-as-ringtone has somewhere to
 * insert and gets back a row URI.
 */
package jim.mynamerington.mynameringtons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.PhoneLookup;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class RingtoneListTest {

    private Startactivity home;
    private Myringtonelist list;
    /**
     * The app folder under external storage, shared by the setup and the file checks.
     */
    private File folder;

    @Before
    public void openListWithTwoFiles() throws Exception {
        home = Screens.home();
        folder = Screens.appFolder(home);
        folder.mkdirs();
        for (String name : new String[] {"Alex.mp3", "Sam.mp3"}) {
            File file = new File(folder, name);
            file.createNewFile();
            // MediaInfo gives a 1000 ms length and no preparation delay; without it the shadow
            // player has no media for this path.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        Screens.tap(home, R.id.btnringlist);
        list = Screens.next(home, Myringtonelist.class);
        Screens.idleFor(0);
    }

    @Test
    public void rowsPreviewTheirFileAndSwapPlayForStop() {
        // Compared as sets because the folder listing comes in no fixed order.
        assertEquals(new HashSet<>(Arrays.asList("Alex.mp3", "Sam.mp3")), new HashSet<>(list.ringtones));
        View row = list.ringtoneList.getChildAt(1);
        // The second row shows the second entry of ringtones, so rows follow that list's order.
        assertEquals(list.ringtones.get(1), ((TextView) row.findViewById(R.id.textView1)).getText().toString());
        View play = row.findViewById(R.id.btnplay);
        View stop = row.findViewById(R.id.btnpush);

        play.performClick();
        // The adapter keeps one player per row in players, indexed like the rows.
        assertTrue(list.adapter.players[1].isPlaying());
        assertEquals(View.GONE, play.getVisibility());
        assertEquals(View.VISIBLE, stop.getVisibility());
        stop.performClick();
        // Stopping shows a toast, and the play button comes back only later.
        assertEquals("Please Wait", ShadowToast.getTextOfLatestToast());

        // The play and stop buttons swap back only after main-looper time has moved on one second.
        Screens.idleFor(1000);
        assertEquals(View.VISIBLE, play.getVisibility());
        assertEquals(View.GONE, stop.getVisibility());
    }

    @Test
    public void aFileThePlayerCannotReadIsListedWithTheOthers() throws Exception {
        new File(folder, "Broken.mp3").createNewFile();
        // EMULATE makes each new player react to invalid calls as a real player would instead of
        // ignoring them, and Broken.mp3 has no media info, yet it must still be one of the three
        // listed files.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(InvalidStateBehavior.EMULATE));
        Screens.tap(home, R.id.btnringlist);
        assertEquals(3, Screens.next(home, Myringtonelist.class).ringtones.size());
    }

    @Test
    public void shareOffersTheLongPressedFile() {
        choose(0, "Share");
        Intent chooser = shadowOf(list).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(new File(folder, name(0))), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertFalse(list.optionsDialog.isShowing());
    }

    @Test
    public void renameMovesTheFileAndItsRowOrRefusesTheSameName() {
        String old = name(0);
        choose(0, "Rename");
        // The rename field is prefilled with the current name, so submitting it unchanged is
        // refused and the file stays.
        assertEquals(old, list.renameInput.getText().toString());
        tapRename(R.id.button1);
        assertEquals("Plz Give Another Name", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(folder, old).exists());

        // Spaces around the new name are trimmed, so the file becomes exactly Mine.mp3.
        list.renameInput.setText(" Mine.mp3 ");
        tapRename(R.id.button1);
        assertFalse(new File(folder, old).exists());
        assertTrue(new File(folder, "Mine.mp3").exists());
        // The renamed file keeps its place at position 0 in ringtones.
        assertEquals("Mine.mp3", name(0));
        assertFalse(list.renameDialog.isShowing());

        choose(0, "Rename");
        // Cancel closes the rename dialog without touching the file or the list.
        tapRename(R.id.btncancel);
        assertFalse(list.renameDialog.isShowing());
        assertEquals("Mine.mp3", name(0));
    }

    @Test
    public void renameOntoAnExistingNameAsksToOverwrite() {
        String old = name(0);
        String other = name(1);
        choose(0, "Rename");
        list.renameInput.setText(other);
        tapRename(R.id.button1);
        // Declining the overwrite keeps both files and both entries in their order.
        Screens.answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(new File(folder, old).exists());
        assertEquals(Arrays.asList(old, other), list.ringtones);

        choose(0, "Rename");
        list.renameInput.setText(other);
        tapRename(R.id.button1);
        // Accepting replaces the other file, so one file and one entry remain, and the list view's
        // adapter must shrink along with the list behind it.
        Screens.answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(folder, old).exists());
        assertTrue(new File(folder, other).exists());
        assertEquals(Arrays.asList(other), list.ringtones);
        assertEquals(1, list.ringtoneList.getAdapter().getCount());
    }

    @Test
    public void deleteAsksThenRemovesTheFileAndRow() {
        String gone = name(0);
        choose(0, "Delete");
        assertEquals("Are you sure to delete This File?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Answering no to the delete prompt keeps the file and both rows.
        Screens.answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(new File(folder, gone).exists());
        assertEquals(2, list.ringtones.size());

        choose(0, "Delete");
        Screens.answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(folder, gone).exists());
        assertEquals(1, list.ringtones.size());
        assertFalse(list.ringtones.contains(gone));
        // After the delete, player 0 must point at the file now in row 0, so the players follow
        // the remaining rows.
        assertEquals(DataSource.toDataSource(new File(folder, name(0)).getPath()),
                shadowOf(list.adapter.players[0]).getDataSource());
        assertFalse(list.optionsDialog.isShowing());
    }

    @Test
    public void setAsRingtoneAddsAMediaRowAndMakesItTheDefault() {
        // Registering the provider under the media store authority routes the screen's insert to
        // it.
        MediaProvider media = Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        choose(1, "Set As RingTone");
        // The inserted values carry the file's absolute path and the ringtone flag.
        assertEquals(new File(folder, name(1)).getAbsolutePath(), media.inserted.getAsString(MediaStore.MediaColumns.DATA));
        assertTrue(media.inserted.getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
        String ringtone = Settings.System.getString(list.getContentResolver(), Settings.System.RINGTONE);
        // The system ringtone setting must name the row the insert returned; the two are compared
        // by path only.
        assertEquals(media.row.getPath(), Uri.parse(ringtone).getPath());
        // The file name is appended to the toast text with no space.
        assertEquals("Successfuly set as ringtone" + name(1), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setContactRingtoneGivesThePickedContactTheFile() {
        // Two canned cursors chain the lookups: the picked data row gives a number, and the phone
        // lookup for that number gives id 7 and lookup key key7.
        Uri picked = Uri.parse("content://com.android.contacts/data/5");
        ShadowContentResolver contacts = shadowOf(list.getContentResolver());
        contacts.setCursor(picked, cursor(new String[] {Phone.NUMBER}, "5550100"));
        contacts.setCursor(Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, "5550100"),
                cursor(new String[] {PhoneLookup._ID, PhoneLookup.LOOKUP_KEY}, 7L, "key7"));

        choose(1, "Set Contact To Ringtone");
        // The screen asks for a contact's phone number with a pick for result, using request code
        // 1.
        ShadowActivity.IntentForResult pick = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(1, pick.requestCode);
        assertEquals(Phone.CONTENT_ITEM_TYPE, pick.intent.getType());
        // Sending the result back with the picked data URI drives the rest of the flow.
        shadowOf(list).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        ShadowContentResolver.UpdateStatement update = contacts.getUpdateStatements().get(0);
        // The custom ringtone goes to the contact's lookup URI built from id 7 and key7, as a file
        // URI string.
        assertEquals(Contacts.getLookupUri(7L, "key7"), update.getUri());
        assertEquals(Uri.fromFile(new File(folder, name(1))).toString(),
                update.getContentValues().getAsString(Contacts.CUSTOM_RINGTONE));
        assertEquals("succesfully set as Ringtone to Contact Number5550100", ShadowToast.getTextOfLatestToast());
    }

    private String name(int row) {
        // The cast is needed because ringtones does not hold typed Strings.
        return (String) list.ringtones.get(row);
    }

    /** Long-presses a row and taps one entry of its options dialog. */
    private void choose(int row, String option) {
        list.ringtoneList.getChildAt(row).performLongClick();
        Screens.idleFor(0);
        assertTrue(list.optionsDialog.isShowing());
        assertEquals(name(row), list.optionsTitle.getText().toString());
        // The option's index in the optionLabels array is the position clicked, so the label must
        // match option exactly.
        int which = Arrays.asList(list.optionLabels).indexOf(option);
        list.optionsList.performItemClick(null, which, which);
        Screens.idleFor(0);
    }

    private void tapRename(int button) {
        list.renameDialog.findViewById(button).performClick();
        Screens.idleFor(0);
    }

    /**
     * Builds a one-row cursor whose values follow the column names in order.
     */
    private static RoboCursor cursor(String[] columns, Object... row) {
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Arrays.asList(columns));
        cursor.setResults(new Object[][] {row});
        return cursor;
    }

    /** Stands in for the device's media store: keeps the last inserted row. */
    public static class MediaProvider extends ContentProvider {
        ContentValues inserted;
        Uri row;

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            inserted = values;
            // Every insert returns row id 1 appended to the given URI, and the test expects that
            // row in the ringtone setting.
            row = ContentUris.withAppendedId(uri, 1);
            return row;
        }

        @Override
        public String getType(Uri uri) {
            return "audio/mpeg";
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }
    }
}
