/*
 * Screen that steps through sentences read from a raw resource, showing each one in two languages
 * with a counter and optional speech. onCreate reads the title, file id and part from the intent,
 * finds the views, loads every non-blank line through FillWord and starts a one-second
 * elapsed-time counter. Arrow, play and speak taps share one click listener that dispatches on
 * each view's tag. An auto-play mode advances one sentence every five seconds. Index and rowCount
 * are shared by loading, navigation, auto-play and StateArraw, and both timer loops stop once
 * their flags are cleared on back press or destroy.
 */
package com.dalvirio.multilanguage;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mhm.arbadmob.ArbBaseAdmob;
import com.mhm.arblearn.ArbSpeechSetting;
import com.mhm.arbstandard.ArbDateTime;
import com.mhm.arbstandard.ArbGlobal;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Timer;
import java.util.TimerTask;

public class Conversation extends ArbBaseAdmob 
{				
	private final int leftID = 0;
	private final int rightID = 1;
	private final int speakWordID = 2;
	private final int speakSentenceID = 3;
	private final int playID = 4;
		
	public int Index = 0;
	public int rowCount = 0;
	public AppClass.Word[] row;
	
	private TextView textLatinSentence, textTimer;
	private TextView textSentence;
	private TextView textNumber;
	private ImageView imageArrowLeft;
	private ImageView imageArrowRight;	
	private ImageView imagePlay;
	
	@Override
    public void onCreate(Bundle savedInstanceState) 
    {
		super.onCreate(savedInstanceState);
		
		
	
		this.setContentView(R.layout.conversations);
		
		startAdmob(TypeApp.adsID, R.id.layoutADS, true);
		startAdmobInterstitial(TypeApp.adsInterstitialID, false, true);
		
		// Up to 1000 sentences fit here; FillWord fills the array from slot 0.
		row = new AppClass.Word[1000];
    	
    	Bundle extras = this.getIntent().getExtras();
    	String title  = extras.getString("Title");
    	// fileID must be read before FillWord runs, because FillWord returns early with a toast
    	// when it is 0.
    	fileID  = extras.getInt("FileID");
    	part  = extras.getString("Part");
    	
    	TextView textTitle = findViewById(R.id.textTitle);
		textTitle.setText(title);
		
		ImageView imageClose = findViewById(R.id.imageClose);
		imageClose.setOnClickListener(new ads_close());
		
		textSentence = findViewById(R.id.textSentence);
		
		ImageView imageSentence = findViewById(R.id.imageSentence);
		imageSentence.setTag(speakWordID);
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
				
		textNumber = findViewById(R.id.textNumber);
		textTimer = findViewById(R.id.textTimer);
		textTimer.setText("");
				

		textSentence.setTextAppearance(this, ArbGlobal.getSizeText(ArbSpeechSetting.indexSize));	
		textLatinSentence.setTextAppearance(this, ArbGlobal.getSizeText(ArbSpeechSetting.indexSize));	
		        
        // FillWord calls ShowWord, which uses the text views and arrows found above, so this call
        // must come after them.
        FillWord();  
        
        isEnableTimer = true;
        startTimerShow();
        
    }
	
	public void ShowWord()
	{
		textSentence.setText(row[Index].name);			
		textLatinSentence.setText(row[Index].latin);
		
		// When auto-speak is on, every change of sentence is spoken, including the first one shown
		// after loading.
		if (ArbSpeechSetting.isAutoSpeak) 
			Global.act.speakOut(row[Index].name);	
		
		StateArraw();
	}
	
	private int timer = 0;
	/**
	 * Each tick schedules a single one-second task, and a Handler created on the calling thread
	 * posts the work back to that thread. The task increments the count, shows it as a time, and
	 * schedules the next tick only while isEnableTimer is set.
	 */
	private void startTimerShow()
	{
		final Handler handlerShow = new Handler();
		new Timer().schedule(new TimerTask() 
		{
			@Override
			public void run() 
			{
				handlerShow.post(new Runnable() 
				{
					public void run() 
					{				
						timer++;
						textTimer.setText(ArbDateTime.intToTime(timer));
						if (isEnableTimer) startTimerShow();
					}
				});
			}
		}, 1000);
	}
	
	
	
	private boolean isEnablePlay = false;
	private int playRun = 0;
	/**
	 * Advances to and shows the next sentence. At the last sentence it turns auto-play off,
	 * restores the play image and returns false, so the loop stops.
	 */
	private boolean nextPlay()
	{
		if (Index < rowCount - 1)
		{
			Index++;
			ShowWord();
			return true;
		}	
		else
		{
			imagePlay.setImageResource(R.drawable.play);
			isEnablePlay = false;
			return false;
		}
		
	}
	
	/**
	 * Moves on every 5 seconds while isEnablePlay stays set; pausing takes effect at the next tick
	 * rather than at once, and each new start ends the loop started before it.
	 */
	private void startTimerPlay()
	{
		// Each start takes a new number, and a pending tick whose captured number no longer
		// matches playRun does nothing.
		final int run = ++playRun;
		final Handler handlerPlay = new Handler();
		new Timer().schedule(new TimerTask() 
		{
			@Override
			public void run() 
			{
				handlerPlay.post(new Runnable() 
				{
					public void run() 
					{			
						if (isEnablePlay && run == playRun)
						{
							if (nextPlay())
								startTimerPlay();
						}
					}
				});
			}
		}, 5000);
	}
	
	/**
	 * With rowCount 5 and Index 0, the left arrow is hidden, the right arrow is shown and the
	 * counter reads 1/5. At Index 4 the right arrow hides and the counter reads 5/5.
	 */
	public void StateArraw()
	{
		// Left
		if (Index != 0) 
		{
			imageArrowLeft.setVisibility(View.VISIBLE);
		}	
		else
		{
			imageArrowLeft.setVisibility(View.INVISIBLE);
		}
				
		// Right
		if (rowCount > Index + 1)
		{					
			imageArrowRight.setVisibility(View.VISIBLE);
		}
		else
		{
			imageArrowRight.setVisibility(View.INVISIBLE);
		}
		
		textNumber.setText(Integer.toString(Index+1) + "/" + Integer.toString(rowCount));
	}
	
	private boolean isEnableTimer = true;
	private int fileID = 0;
	private String part = "";
	public void FillWord()
	{
		// With no file id nothing is loaded, rowCount stays 0 and no sentence is shown.
		if (fileID == 0)
		{
			Toast.makeText(Global.act, "Error: " + Integer.toString(fileID), Toast.LENGTH_SHORT).show();
			return;
		}
				
		int index = -1;
		InputStream is = getResources().openRawResource(fileID);		
		BufferedReader br = new BufferedReader(new InputStreamReader(is));
				
		try 
		{
			String strLine;
		    while ((strLine = br.readLine()) != null)
		    {
		    	strLine = strLine.trim();
		    	if (!strLine.equals(""))
		    	{
		    		index++;
		    		// drop the leading marker character of the first line
		    		if (index == 0)
		    		{		    			
		    			strLine = strLine.substring(1, strLine.length());
		    		}
		    		
		    		row[index] = new AppClass.Word();
		    		// Each line serves as a lookup key: the main text comes from lang0 and the
		    		// second text from lang1.
		    		row[index].name = Global.textToName(Global.lang0.getLang(strLine));
		    		row[index].latin = Global.textToName(Global.lang1.getLang(strLine));
		    	}
		    }	
		    br.close();
			
			rowCount = index +1;
			// Every load restarts at the first sentence.
			Index = 0;
			ShowWord();	
		} 
		catch (Exception e) 
		{	
			Toast.makeText(Global.act, "Error00: " + e.getMessage(), Toast.LENGTH_SHORT).show();
			e.printStackTrace(); 		
		}		
	}	
	
	
	@Override
	public void onBackPressed()
	{
		// Clearing both flags makes any pending timer or play tick stop without scheduling
		// another.
		isEnableTimer = false;
		isEnablePlay = false;
		super.onBackPressed();	
	}	
	
	@Override
	protected void onDestroy()
	{
		isEnableTimer = false;
		isEnablePlay = false;
		super.onDestroy();
	}
	
	

	
	
	private class menu_click implements View.OnClickListener 
    {
        public void onClick(View v) 
        {
        	// Every clickable view carries one of the private ids as its tag, so this single
        	// listener serves them all.
        	int id = (Integer) v.getTag();		 
        	if (id == leftID)
    	    {    	    		    	    		
    	    	// The bounds checks keep Index within 0 to rowCount-1, so a tap at either end does
    	    	// nothing.
    	    	if (Index > 0) 
    	    	{
    	    		Index--;     	    		
    	    		ShowWord();
    	    	}
    	    }			
    	    else if (id == rightID)
    	    {
    	    	if (Index < rowCount - 1) 
    	    	{
    	    		Index++;        	    		
    	    		ShowWord();
    	    	}
    	    }			
    	    else if (id == playID)
        	    {
    	    	if (isEnablePlay)
    	    	{
        	    	isEnablePlay = false;
    	    		imagePlay.setImageResource(R.drawable.play);
    	    	}
    	    	else
    	    	{
        	    	isEnablePlay = true;
        	    	// Play moves forward at once, then starts the 5-second loop; at the last
        	    	// sentence nextPlay turns play off again and sets the play image back.
        	    	imagePlay.setImageResource(R.drawable.pause);
        	    	nextPlay();
        	    	startTimerPlay();
        	    }
    	    }			
	    	
    	    else if (id == speakWordID)
    	    {
    	    	// Speaks the current main text whatever the auto-speak setting is.
    	    	Global.act.speakOut(row[Index].name);	
    	    }
        }
    }
}
