// Small replacement for the com.mhm library (not available): time texts.
package com.mhm.arbstandard;

public class ArbDateTime {

    public static String intToTime(int seconds) {
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }
}
