/*
 * Checks the Conversation screen as reached from the main screen under Robolectric. Both tests
 * start Main past its splash, tap a row of the conversation list and build the Conversation screen
 * from the intent Main sent, using the helpers of MainTest and WordsTest. The first walks one
 * conversation through its arrows, play, speech and close; the second reuses the shared check for
 * playing again after a pause.
 */
package com.dalvirio.multilanguage;

import static com.dalvirio.multilanguage.MainTest.image;
import static com.dalvirio.multilanguage.WordsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConversationTest {

    @Test
    public void conversationStepsPlaysSpeaksAndCloses() {
        Main main = MainTest.start();
        MainTest.tap(main.findViewById(R.id.listConversation), 0);
        Conversation talk = MainTest.started(main, Conversation.class);

        assertEquals("تحيات", text(talk, R.id.textTitle));
        assertEquals("Hello", text(talk, R.id.textSentence));
        assertEquals("مرحبا", text(talk, R.id.textLatinSentence));
        // The counter reads position/count, here the first of four sentences, so the left arrow is
        // hidden.
        assertEquals("1/4", text(talk, R.id.textNumber));
        assertEquals(View.INVISIBLE, talk.findViewById(R.id.imageArrowLeft).getVisibility());

        talk.findViewById(R.id.imageArrowRight).performClick();
        assertEquals("How are you?", text(talk, R.id.textSentence));
        talk.findViewById(R.id.imagePlay).performClick();
        // Play steps at once, from 2/4 to 3/4, and turns its icon to pause.
        assertEquals("3/4", text(talk, R.id.textNumber));
        assertEquals(R.drawable.pause, image(talk.findViewById(R.id.imagePlay)));

        talk.findViewById(R.id.imageSentence).performClick();
        // The screen speaks through Main's engine tts1, so the spoken text is read off Main's
        // shadow.
        assertEquals("Thank you", shadowOf(main.tts1).getLastSpokenText());

        talk.findViewById(R.id.imageClose).performClick();
        assertTrue(talk.isFinishing());
    }

    @Test
    public void playAgainAfterPauseStepsOncePerTick() throws InterruptedException {
        Main main = MainTest.start();
        MainTest.tap(main.findViewById(R.id.listConversation), 0);
        WordsTest.assertPlayAgainStepsOncePerTick(MainTest.started(main, Conversation.class));
    }
}
