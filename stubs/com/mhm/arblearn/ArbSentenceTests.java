// Stand-in for the sentence quiz (a quiz would outgrow its callers): it lists the sentence pairs
// handed over for the chosen language pair. ArbSentenceSpace and ArbHangmanGame show the same way.
package com.mhm.arblearn;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class ArbSentenceTests extends Activity {

    protected List<String[]> pairs() {
        return ArbSentenceGlobal.sentences;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> items = new ArrayList<>();
        for (String[] pair : pairs()) {
            items.add(pair[0] + " - " + pair[1]);
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
        setContentView(list);
    }
}
