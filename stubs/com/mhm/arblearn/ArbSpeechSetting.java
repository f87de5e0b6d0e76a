// Small replacement for the com.mhm library (not available): the settings kept in
// SharedPreferences, and the settings screen (text size and auto speak, saved as they change).
package com.mhm.arblearn;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.mhm.arbstandard.ArbGlobal;

public class ArbSpeechSetting extends Activity {
    public static int indexLang = 0;
    public static int indexSize = 1;
    public static boolean isAutoSpeak = false;
    public static int indexMoreApp = 0;
    private static SharedPreferences reg;

    public static void reload(Context context, int defaultSize) {
        reg = context.getSharedPreferences("ArbSpeechSetting", Context.MODE_PRIVATE);
        indexLang = reg.getInt("indexLang", 0);
        indexSize = reg.getInt("indexSize", defaultSize);
        isAutoSpeak = reg.getBoolean("isAutoSpeak", false);
        indexMoreApp = reg.getInt("indexMoreApp", 0);
    }

    public static void saveRegistry() {
        reg.edit().putInt("indexLang", indexLang).putInt("indexSize", indexSize)
                .putBoolean("isAutoSpeak", isAutoSpeak).putInt("indexMoreApp", indexMoreApp).apply();
    }

    public static void startApp() {
        indexMoreApp++;
        saveRegistry();
    }

    public static int getSizePart() {
        return ArbGlobal.getSizeText(indexSize);
    }

    public static void setSizeText(Activity act, int viewId) {
        ((TextView) act.findViewById(viewId)).setTextAppearance(getSizePart());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RadioGroup sizes = new RadioGroup(this);
        String[] names = {"Small", "Medium", "Large"};
        for (int i = 0; i < names.length; i++) {
            RadioButton size = new RadioButton(this);
            size.setId(i + 1);
            size.setText(names[i]);
            sizes.addView(size);
        }
        sizes.check(indexSize + 1);
        sizes.setOnCheckedChangeListener((group, id) -> {
            indexSize = id - 1;
            saveRegistry();
        });

        CheckBox autoSpeak = new CheckBox(this);
        autoSpeak.setText("Auto speak");
        autoSpeak.setChecked(isAutoSpeak);
        autoSpeak.setOnCheckedChangeListener((view, checked) -> {
            isAutoSpeak = checked;
            saveRegistry();
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(sizes);
        root.addView(autoSpeak);
        setContentView(root);
    }
}
