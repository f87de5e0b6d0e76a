// Stand-in for the hangman game (a game would outgrow its callers): it lists the word pairs
// handed over for the chosen language pair.
package com.mhm.arblearn;

import java.util.List;

public class ArbHangmanGame extends ArbSentenceTests {

    @Override
    protected List<String[]> pairs() {
        return ArbWordGlobal.words;
    }
}
