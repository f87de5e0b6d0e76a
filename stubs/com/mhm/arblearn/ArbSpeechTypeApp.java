// Small replacement for the com.mhm library (not available): the app's ad unit ids.
package com.mhm.arblearn;

public class ArbSpeechTypeApp {
    public static String adsID = "";
    public static String adsInterstitialID = "";
}
