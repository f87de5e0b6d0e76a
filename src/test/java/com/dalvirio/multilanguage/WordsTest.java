/*
 * Checks the Words screen, opened from a part of Main's photo list, under Robolectric with native
 * graphics so bitmaps hold real pixels. open taps the part, builds the screen from Main's intent
 * and waits until its counter shows, since loading needs real time as well as looper time. The
 * tests step, play, speak, time and close one part, play again after a pause, and show a word's
 * stored picture when no drawable fits it; assertPlayAgainStepsOncePerTick is shared with
 * ConversationTest.
 */
package com.dalvirio.multilanguage;

import static com.dalvirio.multilanguage.MainTest.idle;
import static com.dalvirio.multilanguage.MainTest.image;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WordsTest {

    /** Taps a part in the Photo tab and opens the Words screen that it sends, its words loaded. */
    static Words open(Main main, int position) throws InterruptedException {
        MainTest.tap(main.findViewById(R.id.listPhoto), position);
        Words words = MainTest.started(main, Words.class);
        // Thread.sleep lets real time pass for work outside the main looper and idle runs what is
        // due on it; after 250 rounds, about 5 s of sleep, the screen is returned as it is.
        for (int i = 0; i < 250 && text(words, R.id.textNumber).isEmpty(); i++) {
            Thread.sleep(20);
            idle(10);
        }
        return words;
    }

    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void wordsStepPlaySpeakAndClose() throws Exception {
        Main main = MainTest.start();
        Words words = open(main, 0);
        assertEquals("فواكه", text(words, R.id.textTitle));
        assertEquals("Apple", text(words, R.id.textSentence));
        // Words keep the line under the sentence hidden, unlike Conversation.
        assertEquals(View.INVISIBLE, words.findViewById(R.id.textLatinSentence).getVisibility());
        assertEquals("1/4", text(words, R.id.textNumber));
        assertEquals(R.drawable.fruits_apple, image(words.findViewById(R.id.imageLearn)));
        assertEquals(View.INVISIBLE, words.findViewById(R.id.imageArrowLeft).getVisibility());
        assertEquals(View.VISIBLE, words.findViewById(R.id.imageArrowRight).getVisibility());

        words.findViewById(R.id.imageArrowRight).performClick();
        assertEquals("Banana", text(words, R.id.textSentence));
        assertEquals(View.VISIBLE, words.findViewById(R.id.imageArrowLeft).getVisibility());
        words.findViewById(R.id.imageArrowLeft).performClick();
        assertEquals("1/4", text(words, R.id.textNumber));

        words.findViewById(R.id.imagePlay).performClick();
        // Play steps at once, 1/4 to 2/4, and shows the pause icon.
        assertEquals("2/4", text(words, R.id.textNumber));
        assertEquals(R.drawable.pause, image(words.findViewById(R.id.imagePlay)));
        words.findViewById(R.id.imageSentence).performClick();
        // Tapping the sentence speaks the current word in the pair's second language, Arabic for
        // Banana.
        assertEquals("موزة", shadowOf(main.tts1).getLastSpokenText());

        // The timer follows real time, so the test sleeps 1.2 s; 00:01 to 00:03 allows for slow
        // runs.
        Thread.sleep(1200);
        idle(10);
        assertTrue(text(words, R.id.textTimer).matches("00:0[1-3]"));

        words.findViewById(R.id.imageClose).performClick();
        assertTrue(words.isFinishing());
    }

    /** Plays, pauses, steps back and plays again: one 5-second tick must then step only once. */
    static void assertPlayAgainStepsOncePerTick(android.app.Activity screen) throws InterruptedException {
        View play = screen.findViewById(R.id.imagePlay);
        play.performClick();
        play.performClick();
        screen.findViewById(R.id.imageArrowLeft).performClick();
        play.performClick();
        // Play, pause, back and play again end on 2/4: 1 to 2 on the first play, back to 1, then 2
        // again.
        assertEquals("2/4", text(screen, R.id.textNumber));
        Thread.sleep(5600);
        idle(10);
        // One 5 s tick within 5.6 s gives 3/4; a timer left from the first play would add a second
        // step, to 4/4.
        assertEquals("3/4", text(screen, R.id.textNumber));
    }

    @Test
    public void playAgainAfterPauseStepsOncePerTick() throws Exception {
        assertPlayAgainStepsOncePerTick(open(MainTest.start(), 0));
    }

    @Test
    public void wordWithoutDrawableShowsTheStoredPictureElseTheCart() throws Exception {
        Main main = MainTest.start();
        Words words = open(main, 1);
        for (int i = 0; i < 3; i++) {
            words.findViewById(R.id.imageArrowRight).performClick();
        }
        // Part 1's fourth word, Bird, has no drawable, so the cart picture shows.
        assertEquals("Bird", text(words, R.id.textSentence));
        assertEquals(R.drawable.arb_cart, image(words.findViewById(R.id.imageLearn)));

        // The screen looks for a stored picture in this folder, named part_word with no extension.
        File dir = new File(Environment.getExternalStorageDirectory(), "AppVendor/Learn Multilanguage");
        dir.mkdirs();
        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // A fixed seed gives the same pixels on each run.
        Random random = new Random(1);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 40; y++) {
                picture.setPixel(x, y, random.nextInt());
            }
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, "animals_bird"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        words = open(main, 1);
        for (int i = 0; i < 3; i++) {
            words.findViewById(R.id.imageArrowRight).performClick();
        }
        Drawable shown = ((ImageView) words.findViewById(R.id.imageLearn)).getDrawable();
        // A 40 pixel wide bitmap shows the stored picture is used, not the cart.
        assertEquals(40, ((BitmapDrawable) shown).getBitmap().getWidth());
    }
}
