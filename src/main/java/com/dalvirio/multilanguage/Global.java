package com.dalvirio.multilanguage;

import android.util.Log;

import com.mhm.arbactivity.ArbLang;

/**
 * State shared by the screens: the running Main and the two loaded languages of the chosen pair.
 */
public class Global {
    public static Main act;
    public static ArbLang lang0, lang1;

    public static void addMes(String mes) {
        Log.i("multilanguage", mes);
    }

    /**
     * Example: " fruits_apple " gives "Fruits apple"; only the first letter is raised, and blank
     * text gives "".
     */
    public static String textToName(String text) {
        String name = text.trim().replace("_", " ");
        if (name.isEmpty()) {
            return name;
        }
        return name.substring(0, 1).toUpperCase() + name.substring(1);
    }
}
