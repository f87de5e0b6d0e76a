// Small replacement for the com.mhm library (not available): texts of one language, looked up
// by their English key in line-aligned raw lists.
package com.mhm.arbactivity;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ArbLang {
    public enum TConvertType { EngToArb }

    private final Context context;
    private final HashMap<String, String> texts = new HashMap<>();

    public ArbLang(Context context) {
        this.context = context;
    }

    /** Line i of langId is the text of line i of enId; extraId -1 adds no list. */
    public void load(int enId, int langId, int extraId, TConvertType type) throws IOException {
        texts.clear();
        List<String> keys = readList(context, enId);
        List<String> lines = readList(context, langId);
        for (int i = 0; i < keys.size() && i < lines.size(); i++) {
            texts.put(keys.get(i), lines.get(i));
        }
    }

    public String getLang(String key) {
        String text = texts.get(key);
        return text == null ? key : text;
    }

    /** The non-blank lines of a raw list, trimmed, without the marker U+FEFF that starts it. */
    public static List<String> readList(Context context, int rawId) throws IOException {
        List<String> list = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(rawId), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                line = line.replace("\uFEFF", "").trim();
                if (!line.isEmpty()) {
                    list.add(line);
                }
            }
        }
        return list;
    }
}
