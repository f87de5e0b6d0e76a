/*
 * Runs the app's start screen: once showProgram runs, it swaps the splash view for a four-tab main
 * view and wires the exam, hangman and menu buttons. reoadLanguage builds the list of twenty
 * language pairs and restores the saved one through selectLanguage. selectLanguage sets the speech
 * language and restarts text-to-speech, reloads the two shared dictionaries in Global.lang0 and
 * Global.lang1, saves the choice, then rebuilds the photo and conversation lists and the global
 * sentence and word stores from those dictionaries. State is shared through Global and
 * ArbSpeechSetting, and the image views must be found in showProgram before reoadLanguage runs,
 * because selectLanguage sets their pictures.
 */
package com.dalvirio.multilanguage;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;

import com.mhm.arbactivity.ArbLang;
import com.mhm.arbactivity.ArbSpeechActivity;
import com.mhm.arblearn.ArbHangmanGame;
import com.mhm.arblearn.ArbSentenceGlobal;
import com.mhm.arblearn.ArbSentenceSpace;
import com.mhm.arblearn.ArbSentenceTests;
import com.mhm.arblearn.ArbSpeechSetting;
import com.mhm.arblearn.ArbWordGlobal;
import com.mhm.arbstandard.ArbFile;
import com.mhm.arbstandard.ArbMoreOnline;

public class Main extends ArbSpeechActivity {

    /**
     * Filled by reoadLanguage; ArbSpeechSetting.indexLang is a saved index into this array.
     */
    private AppClass.LanguageApp[] langApp;
    private ImageView imageLang0, imageLang1;

    /**
     * Tags that main_click reads back to tell the three launch buttons apart; they only need to
     * differ from one another.
     */
    private final int exams1ID = 1;
    private final int exams2ID = 2;
    private final int hangmanID = 7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the inherited field holds no language until selectLanguage
        // picks one.
        typeLang1 = TLanguage.None;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        TypeApp.startTypeApp(this);
        // Words uses Global.act for speech and toasts, so this must be set before any Words screen
        // opens.
        Global.act = this;
        startTimer();
    }

    @Override
    public void startSetting() {
        super.startSetting();
        try {
            // A failed settings reload is logged under the Mes003 code and does not stop startup.
            ArbSpeechSetting.reload(this, 1);
        } catch (Exception e) {
            Global.addMes(Mes.Mes003 + ": " + e.getMessage());
        }
    }

    @Override
    public void reloadLanguageReg() {
        super.reloadLanguageReg();
    }

    @Override
    public void showProgram() {
        try {
            isDoubleClose = true;
            findViewById(R.id.include_splash).setVisibility(View.GONE);
            findViewById(R.id.include_main).setVisibility(View.VISIBLE);
            imageLang0 = findViewById(R.id.imageLang0);
            imageLang1 = findViewById(R.id.imageLang1);

            ImageView imageExams01 = findViewById(R.id.imageExams01);
            // The tag is the ID that main_click compares to pick which screen to open.
            imageExams01.setTag(exams1ID);
            imageExams01.setOnClickListener(new main_click());

            ImageView imageExams02 = findViewById(R.id.imageExams02);
            imageExams02.setTag(exams2ID);
            imageExams02.setOnClickListener(new main_click());

            ImageView imageHangman = findViewById(R.id.imageHangman);
            imageHangman.setTag(hangmanID);
            imageHangman.setOnClickListener(new main_click());

            ImageView imageMenu = findViewById(R.id.imageMenu);
            imageMenu.setOnClickListener(new menu_click());

            // The tabs must exist before reoadLanguage fills the lists inside them.
            setTab();
            // Must come after imageLang0 and imageLang1 are assigned above, because selectLanguage
            // sets their images.
            reoadLanguage();
            permissionWRITE_EXTERNAL_STORAGE();
            ArbSpeechSetting.startApp();
            Global.addMes("IndexMoreApp: " + Integer.toString(ArbSpeechSetting.indexMoreApp));

            if (ArbMoreOnline.isShowAds(ArbSpeechSetting.indexMoreApp)) {
                new ArbMoreOnline(this, "ideas");
            }

            ArbSpeechSetting.setSizeText(this, R.id.textHangman);
            ArbSpeechSetting.setSizeText(this, R.id.textExams01);
            ArbSpeechSetting.setSizeText(this, R.id.textExams02);

        } catch (Exception e) {
            Global.addMes(Mes.Mes003 + ": " + e.getMessage());
        }
    }

    /**
     * Adds the language, photo, conversation and test tabs, each showing a content view from the
     * main layout.
     */
    private void setTab() {
        try {
            TabHost tabHost = findViewById(R.id.tab_host);
            // A TabHost found by ID must be set up before tabs can be added to it.
            tabHost.setup();

            TabHost.TabSpec tabLanguage = tabHost.newTabSpec("tabLanguage");
            tabLanguage.setIndicator(getString(R.string.arb_language));
            tabLanguage.setContent(R.id.tabLanguage);
            tabHost.addTab(tabLanguage);

            TabHost.TabSpec tabPhoto = tabHost.newTabSpec("tabPhoto");
            tabPhoto.setIndicator(getString(R.string.photo));
            tabPhoto.setContent(R.id.tabPhoto);
            tabHost.addTab(tabPhoto);

            TabHost.TabSpec tabConversation = tabHost.newTabSpec("tabConversation");
            tabConversation.setIndicator(getString(R.string.conversation));
            tabConversation.setContent(R.id.tabConversation);
            tabHost.addTab(tabConversation);

            TabHost.TabSpec tabTest = tabHost.newTabSpec("tabTest");
            tabTest.setIndicator(getString(R.string.test));
            tabTest.setContent(R.id.tabTest);
            tabHost.addTab(tabTest);

        } catch (Exception e) {
            Global.addMes(Mes.Mes003 + ": " + e.getMessage());
        }
    }

    /**
     * Called from selectLanguage after the dictionaries are replaced, so the photo list is rebuilt
     * on every language change.
     */
    public void reoadPhoto() {
        try {
            final ListView listPhoto = findViewById(R.id.listPhoto);
            // The adapter is final so the click listener can read its rows by position.
            final AdapterParts adapter = new AdapterParts(this, R.raw.parts_photo, R.drawable.ico, "photo");
            listPhoto.setAdapter(adapter);

            listPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(Main.this, Words.class);
                    // Words reads these four extras; PartID carries the part's image ID, which
                    // Words shows until the first word loads.
                    intent.putExtra("Title", adapter.row[position].name);
                    intent.putExtra("Part", adapter.row[position].word);
                    intent.putExtra("FileID", adapter.row[position].fileID);
                    intent.putExtra("PartID", adapter.row[position].imageID);
                    startActivity(intent);
                }
            });

        } catch (Exception e) {
            Global.addMes(Mes.Mes003 + ": " + e.getMessage());
        }
    }

    /**
     * Rebuilt on every language change like the photo list; each row opens Conversation with only
     * its title and file ID.
     */
    public void reoadConversation() {
        try {
            final ListView listConversation = findViewById(R.id.listConversation);
            final AdapterParts adapter = new AdapterParts(this, R.raw.parts_conversation, R.drawable.conversation, "conversation");
            listConversation.setAdapter(adapter);

            listConversation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(Main.this, Conversation.class);
                    intent.putExtra("Title", adapter.row[position].name);
                    intent.putExtra("FileID", adapter.row[position].fileID);
                    startActivity(intent);
                }
            });

        } catch (Exception e) {
            Global.addMes(Mes.Mes003 + ": " + e.getMessage());
        }
    }

    public void reoadLanguage() {
        try {
            // The array length must match the number of entries, because the loop below uses every
            // slot. Each of five languages is paired with the other four, grouped by source
            // language. The saved index refers to a position here, so reordering these entries
            // changes which pair a saved index selects.
            langApp = new AppClass.LanguageApp[20];
            langApp[0] = new AppClass.LanguageApp(R.string.en_ar, "en", "ar");
            langApp[1] = new AppClass.LanguageApp(R.string.en_fr, "en", "fr");
            langApp[2] = new AppClass.LanguageApp(R.string.en_de, "en", "de");
            langApp[3] = new AppClass.LanguageApp(R.string.en_tr, "en", "tr");
            langApp[4] = new AppClass.LanguageApp(R.string.fr_ar, "fr", "ar");
            langApp[5] = new AppClass.LanguageApp(R.string.fr_en, "fr", "en");
            langApp[6] = new AppClass.LanguageApp(R.string.fr_de, "fr", "de");
            langApp[7] = new AppClass.LanguageApp(R.string.fr_tr, "fr", "tr");
            langApp[8] = new AppClass.LanguageApp(R.string.de_ar, "de", "ar");
            langApp[9] = new AppClass.LanguageApp(R.string.de_en, "de", "en");
            langApp[10] = new AppClass.LanguageApp(R.string.de_fr, "de", "fr");
            langApp[11] = new AppClass.LanguageApp(R.string.de_tr, "de", "tr");
            langApp[12] = new AppClass.LanguageApp(R.string.tr_ar, "tr", "ar");
            langApp[13] = new AppClass.LanguageApp(R.string.tr_en, "tr", "en");
            langApp[14] = new AppClass.LanguageApp(R.string.tr_fr, "tr", "fr");
            langApp[15] = new AppClass.LanguageApp(R.string.tr_de, "tr", "de");
            langApp[16] = new AppClass.LanguageApp(R.string.ar_en, "ar", "en");
            langApp[17] = new AppClass.LanguageApp(R.string.ar_fr, "ar", "fr");
            langApp[18] = new AppClass.LanguageApp(R.string.ar_de, "ar", "de");
            langApp[19] = new AppClass.LanguageApp(R.string.ar_tr, "ar", "tr");

            for (int i = 0; i < langApp.length; i++) {
                // Flag images are looked up as drawables named by language code, such as "fr".
                langApp[i].image0 = ArbFile.getDrawableID(this, langApp[i].lang0);
                langApp[i].image1 = ArbFile.getDrawableID(this, langApp[i].lang1);
            }

            final ListView listLanguage = findViewById(R.id.listLanguage);
            listLanguage.setAdapter(new AdapterLanguage(this, listLanguage, langApp));

            // Restores the saved pair; the saved index must lie in 0..19.
            selectLanguage(ArbSpeechSetting.indexLang);

        } catch (Exception e) {
            Global.addMes(Mes.Mes003 + ": " + e.getMessage());
        }
    }

    /**
     * For example, index 12 ("tr" to "ar") gives Turkish speech. Any source code not matched
     * below, including "en", falls back to English.
     */
    public void selectLanguage(int index) {
        try {
            if (langApp[index].lang0.equals("fr")) {
                typeLang1 = TLanguage.French;
            } else if (langApp[index].lang0.equals("de")) {
                typeLang1 = TLanguage.German;
            } else if (langApp[index].lang0.equals("tr")) {
                typeLang1 = TLanguage.Turkish;
            } else if (langApp[index].lang0.equals("ar")) {
                typeLang1 = TLanguage.Arabic;
            } else {
                typeLang1 = TLanguage.English;
            }

            if (tts1 != null) {
                // The old engine is shut down before a new one replaces it, so only one engine is
                // kept.
                tts1.shutdown();
            }
            tts1 = new TextToSpeech(this, this);

            // Each dictionary loads lang_en plus the file for its language; for the pair "fr","de"
            // the raw files are lang_en with lang_fr, and lang_en with lang_de.
            Global.lang0 = new ArbLang(this);
            Global.lang1 = new ArbLang(this);
            int id_en = ArbFile.getRawID(this, "lang_en");
            int id0 = ArbFile.getRawID(this, "lang_" + langApp[index].lang0);
            int id1 = ArbFile.getRawID(this, "lang_" + langApp[index].lang1);
            Global.lang0.load(id_en, id0, -1, ArbLang.TConvertType.EngToArb);
            Global.lang1.load(id_en, id1, -1, ArbLang.TConvertType.EngToArb);

            // Saves only when the pair changes, so restoring the saved pair at startup writes
            // nothing.
            if (ArbSpeechSetting.indexLang != index) {
                ArbSpeechSetting.indexLang = index;
                ArbSpeechSetting.saveRegistry();
            }

            imageLang0.setImageResource(langApp[index].image0);
            imageLang1.setImageResource(langApp[index].image1);

            // The lists are rebuilt only after both dictionaries are loaded above.
            reoadPhoto();
            reoadConversation();

            int id_sentence_all = ArbFile.getRawID(this, "sentence_all");
            // Both global stores receive lang1 before lang0.
            ArbSentenceGlobal.setSentence(this, Global.lang1, Global.lang0, id_sentence_all);

            int id_word_all = ArbFile.getRawID(this, "words_all");
            ArbWordGlobal.setWord(this, Global.lang1, Global.lang0, id_word_all);


        } catch (Exception e) {
            Global.addMes(Mes.Mes003 + ": " + e.getMessage());
        }
    }

    /**
     * Opens the screen matching the clicked view's tag; any other tag does nothing.
     */
    private class main_click implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = (int) v.getTag();
            Intent intent;
            if (id == exams1ID) {
                intent = new Intent(Main.this, ArbSentenceTests.class);
                startActivity(intent);
            } else if (id == exams2ID) {
                intent = new Intent(Main.this, ArbSentenceSpace.class);
                startActivity(intent);
            } else if (id == hangmanID) {
                intent = new Intent(Main.this, ArbHangmanGame.class);
                // Hangman is opened with pictures turned off.
                intent.putExtra("isViewImage", false);
                startActivity(intent);
            }
        }
    }

    /**
     * Opens a new AppMenu on each tap.
     */
    private class menu_click implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            new AppMenu(Main.this);
        }
    }

}
