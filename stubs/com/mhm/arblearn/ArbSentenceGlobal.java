// Small replacement for the com.mhm library (not available): the sentence pairs for the exercises.
package com.mhm.arblearn;

import android.content.Context;

import com.mhm.arbactivity.ArbLang;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ArbSentenceGlobal {
    public static List<String[]> sentences = new ArrayList<>();

    public static void setSentence(Context context, ArbLang a, ArbLang b, int rawId) throws IOException {
        sentences = pairs(context, a, b, rawId);
    }

    /** (a's text, b's text) for each key of the raw list. */
    static List<String[]> pairs(Context context, ArbLang a, ArbLang b, int rawId) throws IOException {
        List<String[]> pairs = new ArrayList<>();
        for (String key : ArbLang.readList(context, rawId)) {
            pairs.add(new String[]{a.getLang(key), b.getLang(key)});
        }
        return pairs;
    }
}
