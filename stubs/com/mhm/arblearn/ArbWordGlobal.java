// Small replacement for the com.mhm library (not available): the word pairs for the hangman.
package com.mhm.arblearn;

import android.content.Context;

import com.mhm.arbactivity.ArbLang;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ArbWordGlobal {
    public static List<String[]> words = new ArrayList<>();

    public static void setWord(Context context, ArbLang a, ArbLang b, int rawId) throws IOException {
        words = ArbSentenceGlobal.pairs(context, a, b, rawId);
    }
}
