/*
 * Builds a list of parts from a raw text resource that holds one word per non-blank line, and
 * shows each part as a row with a translated name and an image. Each word is joined to the prefix
 * to look up a raw resource and a drawable of the same name. When no such drawable exists, the row
 * uses the image id passed in. All rows are read once in the constructor into a fixed 100-slot
 * array, and getCount reports only the lines actually read.
 */
package com.dalvirio.multilanguage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mhm.arblearn.ArbSpeechSetting;
import com.mhm.arbstandard.ArbFile;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AdapterParts extends BaseAdapter 
{
	private Main act; 
	public AppClass.Part[] row; 
	private int rowCount = 0;
	
	public AdapterParts(Main main, int rawID, int imageID, String prefix)
	{
		row = new AppClass.Part[100];
		act = main;
		
		InputStream is = act.getResources().openRawResource(rawID);
		BufferedReader br = new BufferedReader(new InputStreamReader(is));
		int index = -1;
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
		    		
		    		row[index] = new AppClass.Part();
		    		
		    		// For prefix p and word w, both lookups use the name p_w.
		    		row[index].fileID = ArbFile.getRawID(Global.act, prefix + "_" + strLine);
		    		row[index].imageID = ArbFile.getDrawableID(act, prefix + "_" + strLine);
		    		// A result of zero or less means the drawable lookup found nothing, so the
		    		// default imageID is used instead.
		    		if (row[index].imageID <= 0)
		    		{		    			
		    			row[index].imageID = imageID;
		    		}
		    		
		    		row[index].name = Global.textToName(Global.lang1.getLang(strLine));
		    		row[index].word = strLine;
		    	}
		    }	
		    br.close();
		
			// index starts at -1, so three non-blank lines leave index at 2 and rowCount at 3. An
			// error while reading skips this line, leaving rowCount at 0.
			rowCount = index +1;
		} 
		catch (Exception e) {	e.printStackTrace(); }
	}

	@Override
	public int getCount() 
	{
    	return rowCount;
    }

	@Override
	public Object getItem(int position) 
	{
		return position;
	}

	@Override
    public View getView(int position, View convertView, ViewGroup parent) 
	{
		WordView view = null;
		LayoutInflater vi = act.getLayoutInflater();
		if (convertView == null) 
		{
			view = new WordView();						
			convertView = vi.inflate(R.layout.box_parts, null);
			
			view.textName = convertView.findViewById(R.id.textName);
			view.imageView = convertView.findViewById(R.id.imageView);		
			
			view.textName.setTextAppearance(act, ArbSpeechSetting.getSizePart());
			
			convertView.setTag(view);
		} 
		else
		{
			view = (WordView) convertView.getTag();
		}
		 
		if (row[position]!= null)
		{
			view.textName.setText(row[position].name);
			if (row[position].imageID != 0)
				view.imageView.setImageResource(row[position].imageID);
		}
		else
			view.textName.setText("");
		
	    return convertView;
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}
	
	private class WordView
	{		
		TextView textName;
		ImageView imageView;
	}
}
