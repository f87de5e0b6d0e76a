/*
 * Shows a vocabulary part one word at a time, with its word in the first language, its form in the
 * second language and a picture. onCreate reads the part from the intent extras and finds the
 * views. FillWord then reads the part's raw file into row. downloadImage fetches missing pictures
 * on a background thread and, once done, calls ShowWord on the UI thread. Index and rowCount are
 * shared by the arrow buttons, the play chain and StateArraw. Two self-rescheduling timer chains,
 * an elapsed-time counter and a five-second auto-advance, run only while isEnableTimer and
 * isEnablePlay are set.
 */
package com.dalvirio.multilanguage;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mhm.arbadmob.ArbBaseAdmob;
import com.mhm.arblearn.ArbSpeechSetting;
import com.mhm.arbstandard.ArbDateTime;
import com.mhm.arbstandard.ArbDirctory;
import com.mhm.arbstandard.ArbFile;
import com.mhm.arbstandard.ArbGlobal;
import com.mhm.arbstandard.ArbImage;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

public class Words extends ArbBaseAdmob {
    /**
     * Zero-based position of the shown word; the arrow and play handlers keep it within
     * 0..rowCount-1.
     */
    public int Index = 0;
    public int rowCount = 0;
    /**
     * FillWord fills slots 0..rowCount-1 in file order, so a part file must not have more than
     * 1000 non-empty lines.
     */
    public AppClass.Word[] row = new AppClass.Word[1000];

    /**
     * Tags that menu_click compares to choose an action; the values only need to be distinct.
     */
    private final int leftID = 0;
    private final int rightID = 1;
    private final int speakWordID = 2;
    private final int speakSentenceID = 3;
    private final int playID = 4;

    private TextView textSentence, textLatinSentence;
    private ImageView imageArrowLeft, imageArrowRight, imageLearn, imagePlay;
    private TextView textNumber, textTimer;
    /**
     * Elapsed seconds on this screen, shown in textTimer.
     */
    private int timer = 0;
    private int fileID = 0, partID = 0;
    private String part = "";
    private boolean isEnablePlay = false;
    /**
     * Generation counter: only the play task scheduled last acts, so tasks left from earlier play
     * presses do nothing.
     */
    private int playRun = 0;
    private boolean isEnableTimer = true;
    /**
     * Relative to the external storage root; downloads are saved and looked up under the same
     * path, so cached pictures are found again.
     */
    private final String pathSD = "//AppVendor//Learn Multilanguage//";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.words);

        startAdmob(TypeApp.adsID, R.id.layoutADS, true);
        startAdmobInterstitial(TypeApp.adsInterstitialID, false, true);

        try {
            // Extras as put by the photo list in Main.
            String title = getIntent().getExtras().getString("Title");
            part = getIntent().getExtras().getString("Part");
            fileID = getIntent().getExtras().getInt("FileID");
            partID = getIntent().getExtras().getInt("PartID");

            ((TextView) findViewById(R.id.textTitle)).setText(title);
            findViewById(R.id.imageClose).setOnClickListener(new ads_close());

            textSentence = findViewById(R.id.textSentence);
            ImageView imageSentence = findViewById(R.id.imageSentence);
            imageSentence.setTag(speakSentenceID);
            imageSentence.setOnClickListener(new menu_click());

            textLatinSentence = findViewById(R.id.textLatinSentence);

            imageArrowLeft = findViewById(R.id.imageArrowLeft);
            imageArrowLeft.setTag(leftID);
            imageArrowLeft.setOnClickListener(new menu_click());

            imageArrowRight = findViewById(R.id.imageArrowRight);
            imageArrowRight.setTag(rightID);
            imageArrowRight.setOnClickListener(new menu_click());

            imagePlay = findViewById(R.id.imagePlay);
            imagePlay.setTag(playID);
            imagePlay.setOnClickListener(new menu_click());

            imageLearn = findViewById(R.id.imageLearn);
            imageLearn.setTag(speakSentenceID);

            textNumber = findViewById(R.id.textNumber);
            textTimer = findViewById(R.id.textTimer);
            textTimer.setText("");

            textSentence.setTextAppearance(this, ArbGlobal.getSizeText(ArbSpeechSetting.indexSize));
            textLatinSentence.setTextAppearance(this, ArbGlobal.getSizeText(ArbSpeechSetting.indexSize));
            textLatinSentence.setVisibility(View.INVISIBLE);

            // The part's own image shows until the first word is displayed.
            imageLearn.setImageResource(partID);
            // Must run after the views are found, because it ends in ShowWord.
            FillWord();

            isEnableTimer = true;
            startTimerShow();

        } catch (Exception e) {
            Global.addMes(Mes.Mes003 + ": " + e.getMessage());
        }
    }

    public void ShowWord() {
        try {
            // name comes from the first-language dictionary and latin from the second.
            textSentence.setText(row[Index].name);
            textLatinSentence.setText(row[Index].latin);

            if (ArbSpeechSetting.isAutoSpeak) {
                // Speech goes through the main activity's engine, so Global.act must be set.
                Global.act.speakOut(row[Index].name);
            }

            // Picture order: a bundled drawable, then a cached download, then the arb_cart
            // placeholder.
            if (row[Index].imageID > 0) {
                imageLearn.setImageResource(row[Index].imageID);
            } else if (!loadImageOffline(imageLearn, row[Index].image)) {
                imageLearn.setImageResource(R.drawable.arb_cart);
            }

            StateArraw();

        } catch (Exception e) {
            Global.addMes(Mes.Mes003 + ": " + e.getMessage());
        }
    }

    private void startTimerShow() {
        // The Handler belongs to the thread that calls this method, here the UI thread, so the
        // posted work can update views.
        final Handler handler = new Handler();
        Timer timer = new Timer();
        TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        Words.this.timer++;
                        textTimer.setText(ArbDateTime.intToTime(Words.this.timer));
                        if (isEnableTimer) {
                            startTimerShow();
                        }
                    }
                });
            }
        };
        // Fires once after one second; each tick schedules the next through a new Timer, and the
        // chain ends at the first tick that finds isEnableTimer false. For example, after 65 ticks
        // textTimer shows intToTime(65).
        timer.schedule(doAsynchronousTask, 1000);
    }

    /**
     * Returns false and resets the play button at the last word, which ends the play chain.
     */
    private boolean nextPlay() {
        if (Index < rowCount - 1) {
            Index += 1;
            ShowWord();
            return true;
        } else {
            imagePlay.setImageResource(R.drawable.play);
            isEnablePlay = false;
            return false;
        }
    }

    private void startTimerPlay() {
        // Example: play (run 1), pause, then play again (run 2) within five seconds; when task 1
        // fires it sees 1 != 2 and does nothing.
        final int run = ++playRun;
        final Handler handler = new Handler();
        Timer timer = new Timer();
        TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        if (isEnablePlay && run == playRun) {
                            if (nextPlay()) {
                                startTimerPlay();
                            }
                        }
                    }
                });
            }
        };
        // Advances one word every five seconds while playing.
        timer.schedule(doAsynchronousTask, 5000);
    }

    public void StateArraw() {
        try {
            if (Index != 0) {
                imageArrowLeft.setVisibility(View.VISIBLE);
            } else {
                imageArrowLeft.setVisibility(View.INVISIBLE);
            }

            // With rowCount 12, the right arrow hides only when Index is 11.
            if (rowCount > Index + 1) {
                imageArrowRight.setVisibility(View.VISIBLE);
            } else {
                imageArrowRight.setVisibility(View.INVISIBLE);
            }

            // One-based, e.g. Index 2 of 12 words shows "3/12".
            textNumber.setText(Integer.toString(Index + 1) + "/" + Integer.toString(rowCount));
        } catch (Exception e) {
            Global.addMes(Mes.Mes003 + ": " + e.getMessage());
        }
    }

    public String getImageName(String name) {
        // For example "fruit_Red-Apple" becomes "fruit_red_apple".
        return name.replace("-", "_").replace(" ", "_").trim().toLowerCase();
    }

    public void FillWord() {
        // 0 means the intent carried no file; a toast is shown and the list stays empty.
        if (fileID == 0) {
            Toast.makeText(Global.act, "Error: " + Integer.toString(fileID), Toast.LENGTH_SHORT).show();
            return;
        }

        InputStream inputStream = getResources().openRawResource(fileID);
        BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
        String line;
        // Starts at -1 so it equals the zero-based slot of the latest non-empty line; blank lines
        // take no slot.
        int i = -1;
        try {
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (!line.equals("")) {
                    i += 1;
                    // the first line starts with a leading marker character
                    if (i == 0) {
                        line = line.substring(1, line.length());
                    }
                    row[i] = new AppClass.Word();
                    // Each line is a lookup key; both dictionaries translate the same key.
                    row[i].name = Global.textToName(Global.lang0.getLang(line));
                    row[i].latin = Global.textToName(Global.lang1.getLang(line));
                    // The picture name joins the part and the key; the drawable lookup below uses
                    // the same text before it is lowercased.
                    row[i].image = getImageName(part + "_" + line);
                    row[i].imageID = ArbFile.getDrawableID(this, part + "_" + line);
                }
            }
            in.close();

            // An empty file leaves i at -1, so rowCount becomes 0.
            rowCount = i + 1;
            Index = 0;
            downloadImage();

        } catch (Exception e) {
            Global.addMes(Mes.Mes003 + ": " + e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // Clearing both flags ends both timer chains; a task still pending fires once more but
        // schedules nothing.
        isEnableTimer = false;
        isEnablePlay = false;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        isEnableTimer = false;
        isEnablePlay = false;
        super.onDestroy();
    }

    public void downloadImage() {
        // The dialog stays up until the background loop below finishes.
        final ProgressDialog dialog = ProgressDialog.show(this, "", getString(R.string.please_wait_upload_photos), true);
        Thread th = new Thread() {
            public void run() {
                try {
                    for (int i = 0; i < rowCount; i++) {
                        // Only words with no bundled drawable and no usable cached file are
                        // downloaded.
                        if (row[i].imageID <= 0) {
                            if (!loadImageOffline(null, row[i].image)) {
                                // A failed download is logged inside that method and the loop
                                // moves on to the next word.
                                downloadImage(row[i].image);
                            }
                        }
                    }

                    // ShowWord changes views, so it is posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            ShowWord();
                        }
                    });

                    sleep(1);
                    dialog.cancel();
                } catch (Exception e) {
                    Global.addMes(Mes.Mes003 + ": " + e.getMessage());
                }
            }
        };
        th.start();
    }

    private void downloadImage(String imageName) {
        try {
            // The URL is the normalised picture name plus ".jpg".
            String urlText = "http://images.example/learn/" + imageName + ".jpg";
            URL url = new URL(urlText);
            InputStream input = url.openConnection().getInputStream();

            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            input.close();

            ArbDirctory.createDir(pathSD);
            // Uses the same pathSD and imageName pair that loadImageOffline builds its path from.
            ArbImage.saveBitmap(myBitmap, pathSD + imageName, "");

        } catch (Exception e) {
            Global.addMes(Mes.Mes003 + ": " + e.getMessage());
        }
    }

    public boolean loadImageOffline(ImageView image, String imageName) {
        try {
            String root = Environment.getExternalStorageDirectory().getAbsolutePath();
            // The file name is the picture name with no extension added.
            String sd = root + pathSD + imageName;
            File imgFile = new File(sd);
            if (imgFile.exists()) {
                // files this small are treated as failed downloads
                if (imgFile.length() < 1000) {
                    return false;
                }

                // With a null view the method only checks that a usable cached file exists; the
                // download loop calls it this way.
                if (image != null) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(sd);
                    image.setImageBitmap(myBitmap);
                }
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            Global.addMes(Mes.Mes003 + ": " + e.getMessage());
        }
        return false;
    }

    private class menu_click implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = (int) v.getTag();
            if (id == leftID) {
                if (Index > 0) {
                    Index -= 1;
                    ShowWord();
                }
            } else if (id == rightID) {
                if (Index < rowCount - 1) {
                    Index += 1;
                    ShowWord();
                }
            } else if (id == playID) {
                // Toggles playback; the button shows the action the next tap will take.
                if (isEnablePlay) {
                    isEnablePlay = false;
                    imagePlay.setImageResource(R.drawable.play);
                } else {
                    isEnablePlay = true;
                    imagePlay.setImageResource(R.drawable.pause);
                    // Moves to the next word at once, then schedules the next move in five
                    // seconds; at the last word nextPlay stops playback.
                    nextPlay();
                    startTimerPlay();
                }
            } else if (id == speakWordID) {
                Global.act.speakOut(row[Index].name);
            } else if (id == speakSentenceID) {
                Global.act.speakOut(row[Index].latin);
            }
        }
    }
}
