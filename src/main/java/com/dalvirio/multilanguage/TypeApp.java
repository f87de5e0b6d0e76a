/*
 * Sets the inherited ad unit IDs that Words passes to its banner and interstitial setup.
 */
package com.dalvirio.multilanguage;

import com.mhm.arblearn.ArbSpeechTypeApp;

public class TypeApp extends ArbSpeechTypeApp {

     public static void startTypeApp(Main act) {
          adsID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
          adsInterstitialID = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
     }
}
