/*
 * Fills the menu with six entries, each pairing a private id with a string resource. clickMenu
 * dispatches on that same id to open settings, rate or share the app, show more apps or the about
 * screen, or close the app through Global.act.
 */
package com.dalvirio.multilanguage;

import android.app.Activity;
import android.content.Intent;

import com.mhm.arbabout.ArgAbout;
import com.mhm.arblearn.ArbSpeechSetting;
import com.mhm.arbstandard.ArbInternet;
import com.mhm.arbstandard.ArbMenu;
import com.mhm.arbstandard.ArbMoreOnline;

public class AppMenu extends ArbMenu 
{
	/**
	 * These ids only need to be distinct and to match between startMenu and clickMenu.
	 */
	private final int moreAppID = 1;
	private final int aboutID = 3;
	private final int exitID = 4;
	private final int settingID = 5;
	private final int ratingAppID = 6;
	private final int shareAppID = 8;
		
	public AppMenu(Activity act)
	{
		super(act);
	}
	
	@Override
	public void startMenu()
	{
		addRow(moreAppID, R.string.arb_more_apps);
		addRow(settingID, R.string.arb_setting);
		addRow(ratingAppID, R.string.arb_rating_app);
		
		addRow(shareAppID, R.string.arb_share_app);
		addRow(aboutID, R.string.arb_about);
		addRow(exitID, R.string.arb_exit);
	}
	
	@Override
	public void clickMenu(int id)
	{
		// An id that matches no branch does nothing.
		if (id == settingID)
		{
			Intent it = new Intent(Global.act, ArbSpeechSetting.class);
			Global.act.startActivity(it);
		}
		else if (id == ratingAppID)
		{		
			ArbInternet.reatingApp(Global.act);
		}
		else if (id == moreAppID)
		{
			new ArbMoreOnline(Global.act, "ideas");
		}
		else if (id == shareAppID)
		{
			ArbInternet.shareApp(Global.act);
		}
		else if (id == aboutID)
		{
			new ArgAbout(Global.act);
		}
		else if (id == exitID)
		{
			Global.act.closeAll();
		}
	}
}
