/*
 * Checks Main, the launcher screen, under Robolectric and holds the helpers the other screen tests
 * share. start launches Main as the launcher would and lets looper time pass the splash; tap
 * clicks a list row and lets its posted work run; started takes the intent an activity sent and
 * builds the screen it names; image gives the resource a picture was loaded from. The tests cover
 * the first screen, choosing a pair, the test tab's exercises, the menu rows and settings that a
 * new Main picks up.
 */
package com.dalvirio.multilanguage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.mhm.arblearn.ArbHangmanGame;
import com.mhm.arblearn.ArbSentenceSpace;
import com.mhm.arblearn.ArbSentenceTests;
import com.mhm.arblearn.ArbSpeechSetting;

import java.time.Duration;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /** Starts Main as the launcher does and lets the splash pass. */
    static Main start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Main main = Robolectric.buildActivity(Main.class, launch).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.include_splash).getVisibility());
        // Posted work runs only when the test idles the main looper, so 2000 ms of its time lets
        // the splash's delayed step run.
        idle(2000);
        return main;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static int image(View view) {
        // getCreatedFromResId gives the R.drawable id a drawable was loaded from, so icons are
        // compared by resource id.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /** The activity that the given one started last, built and shown. */
    static <T extends Activity> T started(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the queue, so a later call no longer sees
        // it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // A new screen is built from that intent, so its extras reach it as on a device; setup
        // runs it through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void tap(ListView list, int position) {
        // getView with no old view builds a fresh row to pass as the clicked view; the id passed
        // is the position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // 100 ms of looper time lets the work the click posted run.
        idle(100);
    }

    private static String row(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.textName)).getText().toString();
    }

    @Test
    public void startShowsTheMainScreenForTheSavedPair() {
        Main main = start();
        assertEquals(View.GONE, main.findViewById(R.id.include_splash).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.include_main).getVisibility());
        // With nothing saved yet, the pair of row 0, English - Arabic, is shown.
        assertEquals(R.drawable.en, image(main.findViewById(R.id.imageLang0)));
        assertEquals(R.drawable.ar, image(main.findViewById(R.id.imageLang1)));
        assertEquals(4, ((TabHost) main.findViewById(R.id.tab_host)).getTabWidget().getTabCount());

        ListView languages = main.findViewById(R.id.listLanguage);
        assertEquals(20, languages.getAdapter().getCount());
        assertEquals("English - Arabic", row(languages, 0));
        // Part names are shown in the second language of the pair, Arabic here.
        assertEquals("فواكه", row(main.findViewById(R.id.listPhoto), 0));
        assertEquals("سفر", row(main.findViewById(R.id.listConversation), 1));

        // No looper time passes between the two Backs: the first only arms closing, the second
        // finishes Main.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void choosingAPairChangesFlagsListsSpeechAndIsKept() {
        Main main = start();
        ListView languages = main.findViewById(R.id.listLanguage);
        // Row 6 is the French - German pair, as the flags below show.
        tap(languages, 6);

        assertEquals(R.drawable.fr, image(main.findViewById(R.id.imageLang0)));
        assertEquals(R.drawable.de, image(main.findViewById(R.id.imageLang1)));
        assertEquals("Obst", row(main.findViewById(R.id.listPhoto), 0));
        // A device's speech engine reports its start through onInit; Robolectric's does not.
        shadowOf(main.tts1).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Once the engine reports ready, tts1 takes the locale of the pair's first language,
        // French.
        assertEquals(Locale.FRENCH, shadowOf(main.tts1).getCurrentLanguage());
        // The chosen row shows select_1 and the others select_0; rows 6 and 0 are checked.
        assertEquals(R.drawable.select_1, image(languages.getAdapter().getView(6, null, languages).findViewById(R.id.imageSelect)));
        assertEquals(R.drawable.select_0, image(languages.getAdapter().getView(0, null, languages).findViewById(R.id.imageSelect)));

        // A second Main in the same test reads back the pair saved when row 6 was tapped.
        Main next = start();
        assertEquals(R.drawable.fr, image(next.findViewById(R.id.imageLang0)));
        assertEquals("Begrüßungen", row(next.findViewById(R.id.listConversation), 0));
    }

    private static String firstItem(Activity screen) {
        // The exercise screens show one ListView as the first child of the content frame.
        ListView list = (ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        return list.getAdapter().getItem(0).toString();
    }

    @Test
    public void testTabStartsTheExercisesWithThePairsItems() {
        Main main = start();
        main.findViewById(R.id.imageExams01).performClick();
        // Each item joins the two texts of one sentence, Arabic first for the English - Arabic
        // pair.
        assertEquals("مرحبا - Hello", firstItem(started(main, ArbSentenceTests.class)));
        main.findViewById(R.id.imageExams02).performClick();
        assertEquals("مرحبا - Hello", firstItem(started(main, ArbSentenceSpace.class)));

        tap(main.findViewById(R.id.listLanguage), 9);
        main.findViewById(R.id.imageHangman).performClick();
        // peekNextStartedActivity leaves the intent queued, so started below still gets it.
        Intent hangman = shadowOf(main).peekNextStartedActivity();
        // The default true makes the check fail when the extra is absent.
        assertFalse(hangman.getBooleanExtra("isViewImage", true));
        assertEquals("apple - Apfel", firstItem(started(main, ArbHangmanGame.class)));
    }

    private static AlertDialog menu(Main main, int row) {
        main.findViewById(R.id.imageMenu).performClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(menu).clickOnItem(row);
        idle(100);
        return menu;
    }

    @Test
    public void menuRowsRunTheirActions() {
        Main main = start();
        // Clicking row 0 also runs More apps, whose store search is checked after the row labels.
        AlertDialog dialog = menu(main, 0);
        String[] rows = {"More apps", "Setting", "Rate app", "Share app", "About", "Exit"};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i], shadowOf(dialog).getItems()[i].toString());
        }
        assertEquals("market://search?q=ideas", shadowOf(main).getNextStartedActivity().getDataString());

        menu(main, 2);
        assertEquals("market://details?id=com.dalvirio.multilanguage", shadowOf(main).getNextStartedActivity().getDataString());

        menu(main, 3);
        // Sharing starts a chooser; the ACTION_SEND intent it wraps sits in EXTRA_INTENT.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("market://details?id=com.dalvirio.multilanguage"));

        menu(main, 4);
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Learn Multilanguage", shadowOf(about).getTitle().toString());
        assertEquals("Version 1.0", shadowOf(about).getMessage().toString());

        menu(main, 5);
        assertTrue(main.isFinishing());
    }

    @Test
    public void settingsAreSavedAndReachTheWordsScreen() throws Exception {
        Main main = start();
        menu(main, 1);
        // The settings root holds the size group, then the auto speak box; button 2 is the third
        // size, Large.
        ViewGroup root = (ViewGroup) ((ViewGroup) started(main, ArbSpeechSetting.class)
                .findViewById(android.R.id.content)).getChildAt(0);
        ((RadioGroup) root.getChildAt(0)).getChildAt(2).performClick();
        ((CheckBox) root.getChildAt(1)).performClick();

        // A new Main reloads the settings and applies them to its views.
        main = start();
        assertEquals(2, ArbSpeechSetting.indexSize);
        assertTrue(ArbSpeechSetting.isAutoSpeak);
        // A TextView set to the platform's Large appearance gives the text size to expect.
        TextView large = new TextView(main);
        large.setTextAppearance(android.R.style.TextAppearance_Large);
        assertEquals(large.getTextSize(), ((TextView) main.findViewById(R.id.textHangman)).getTextSize(), 0.01);
        Words words = WordsTest.open(main, 0);
        assertEquals(large.getTextSize(), ((TextView) words.findViewById(R.id.textSentence)).getTextSize(), 0.01);
        // With auto speak on, opening the Words screen speaks its first word.
        assertEquals("Apple", shadowOf(main.tts1).getLastSpokenText());
    }
}
