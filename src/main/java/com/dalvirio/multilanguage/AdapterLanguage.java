/*
 * Shows a fixed array of LanguageApp entries as list rows, each with a name, two images and a
 * selection mark. The constructor attaches an item-click handler to the given ListView. That
 * handler passes the tapped position to Global.act.selectLanguage and then redraws the list.
 * getView marks the row whose position equals ArbSpeechSetting.indexLang, so after a redraw the
 * mark reflects the current value of that index.
 */
package com.dalvirio.multilanguage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mhm.arblearn.ArbSpeechSetting;

public class AdapterLanguage extends BaseAdapter 
{
	private Main act; 
	public AppClass.LanguageApp[] row; 
	private int rowCount = 0;
	
	public AdapterLanguage(Main main, ListView listLanguage, AppClass.LanguageApp[] data)
	{
		try 
		{
			row = data;
			act = main;
			// A null data array throws here and is reported through Global.addMes; rowCount then
			// stays 0 and no click handler is set.
			rowCount = row.length;	
			
			listLanguage.setOnItemClickListener(new AdapterView.OnItemClickListener() 
			{
		         @Override
		         public void onItemClick(AdapterView<?> parent, View view, int position ,long id ) 
		         {
		        	 Global.act.selectLanguage(position);		        	 
		        	 refresh();
		         }
			});
		} catch (Exception e) {Global.addMes(Mes.Mes003 + ": " + e.getMessage());}
	}
	
	public void refresh() 
	{
		this.notifyDataSetChanged();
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
			convertView = vi.inflate(R.layout.box_language, null);
			
			view.textName = convertView.findViewById(R.id.textName);
			view.imageLang0 = convertView.findViewById(R.id.imageLang0);		
			view.imageLang1 = convertView.findViewById(R.id.imageLang1);		
			view.imageSelect = convertView.findViewById(R.id.imageSelect);		
			
			// Text size is read from the current setting only when a row is first inflated;
			// recycled rows keep the size they were built with.
			view.textName.setTextAppearance(act, ArbSpeechSetting.getSizePart());
			
			convertView.setTag(view);
		} 
		else
		{
			view = (WordView) convertView.getTag();
		}
		 
		view.textName.setText(row[position].name);
		view.imageLang0.setImageResource(row[position].image0);
		view.imageLang1.setImageResource(row[position].image1);
		
		// With indexLang 2, the row at position 2 shows select_1 and every other row shows
		// select_0.
		if (ArbSpeechSetting.indexLang == position)
			view.imageSelect.setImageResource(R.drawable.select_1);
		else
			view.imageSelect.setImageResource(R.drawable.select_0);
		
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
		ImageView imageLang0, imageLang1, imageSelect;
	}
}
