/*
 * Robolectric tests of the language screen. It shows seven rows with one radio checked, stores the
 * checked position as an int under position in the MyPrefs preferences, and puts the chosen locale
 * in AppState.language. The first test follows a choice through to the creator's next play. The
 * second stores a position before opening the screen and then clicks a radio button itself, not
 * its row. assertChecked checks the visible radios and the stored position together, so both must
 * change on every pick.
 */
package jim.mynamerington.mynameringtons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.ListView;
import android.widget.RadioButton;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Test
    public void pickedLanguageIsSpokenByTheCreatorsNextPlay() {
        Startactivity home = Screens.home();
        Languagelist languages = openLanguages(home);
        // With nothing stored, the default position 0 is checked.
        assertChecked(languages, 0);
        languages.languageList.getChildAt(2).performClick();
        Screens.idleFor(0);
        assertChecked(languages, 2);
        Screens.tap(languages, R.id.btnback);
        assertTrue(languages.isFinishing());

        Screens.tap(home, R.id.btncreatenew);
        Mynameringtone creator = Screens.next(home, Mynameringtone.class);
        creator.nameInput.setText("Alex");
        creator.prefixText.setText("Hey");
        creator.postfixText.setText("Please Receive your call");
        Screens.tap(creator, R.id.btnplay);
        // Row 2 is expected to map to the Canadian locale, which the creator's speech engine must
        // use on play.
        assertEquals(Locale.CANADA, shadowOf(creator.tts).getCurrentLanguage());
    }

    @Test
    public void checkedRowFollowsTheSavedPositionAndTheRadioButton() {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                .edit().putInt("position", 4).commit();
        Languagelist languages = openLanguages(Screens.home());
        assertChecked(languages, 4);

        languages.languageList.getChildAt(1).findViewById(R.id.radioButton1).performClick();
        Screens.idleFor(0);
        assertChecked(languages, 1);
        // Row 1 maps to Japanese, and a click on the radio itself must update the shared language
        // just as a row click does.
        assertEquals(Locale.JAPAN, AppState.language);
    }

    private static Languagelist openLanguages(Startactivity home) {
        Screens.tap(home, R.id.btnlanguage);
        Languagelist languages = Screens.next(home, Languagelist.class);
        // Drains pending main-looper work so the rows exist before the tests read them.
        Screens.idleFor(0);
        return languages;
    }

    private static void assertChecked(Languagelist languages, int position) {
        ListView rows = languages.languageList;
        assertEquals(7, rows.getAdapter().getCount());
        // Only rows that are laid out are children, so the loop checks the visible radios while
        // the count check covers all seven.
        for (int i = 0; i < rows.getChildCount(); i++) {
            RadioButton radio = rows.getChildAt(i).findViewById(R.id.radioButton1);
            assertEquals("row " + i, i == position, radio.isChecked());
        }
        assertEquals(position, RuntimeEnvironment.getApplication()
                .getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getInt("position", 0));
    }
}
