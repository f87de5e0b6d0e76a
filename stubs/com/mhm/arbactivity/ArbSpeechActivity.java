// Small replacement for the com.mhm library (not available): the base screen with the splash
// timer, text to speech and a double Back to close.
package com.mhm.arbactivity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

public class ArbSpeechActivity extends Activity implements TextToSpeech.OnInitListener {
    public enum TLanguage { None, English, French, German, Turkish, Arabic }

    private static final Locale[] locales = {null, Locale.ENGLISH, Locale.FRENCH, Locale.GERMAN,
            new Locale("tr"), new Locale("ar")};

    public TLanguage typeLang1 = TLanguage.None;
    public TextToSpeech tts1;
    public boolean isDoubleClose = false;
    private long backTime = 0;

    /** Keeps the splash a moment, then runs the hooks that build the program. */
    public void startTimer() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startSetting();
            reloadLanguageReg();
            showProgram();
        }, 1500);
    }

    public void startSetting() {
    }

    public void reloadLanguageReg() {
    }

    public void showProgram() {
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS && typeLang1 != TLanguage.None) {
            tts1.setLanguage(locales[typeLang1.ordinal()]);
        }
    }

    public void speakOut(String text) {
        tts1.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
    }

    public void permissionWRITE_EXTERNAL_STORAGE() {
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    public void closeAll() {
        finishAffinity();
    }

    @Override
    public void onBackPressed() {
        long now = SystemClock.uptimeMillis();
        if (isDoubleClose && (backTime == 0 || now - backTime > 2000)) {
            backTime = now;
            return;
        }
        super.onBackPressed();
    }
}
