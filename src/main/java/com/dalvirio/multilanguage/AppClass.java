/*
 * Plain data holders filled by the adapters and the conversation screen. Part and Word start with
 * empty strings and zero ids.
 */
package com.dalvirio.multilanguage;

public class AppClass 
{
	public static class Part
	{
		public String name;
		public String word;
		public int imageID;
		public int fileID;
		public Part()
		{
			this.name = "";
			this.word = "";
			this.imageID = 0;
			this.fileID = 0;
		}
	}
	
	public static class Word
	{
		public String name;
		public String latin;
		public String image;
		public int imageID;		
		public Word()
		{
			this.name = "";
			this.latin = "";
			this.image = "";
			this.imageID = 0;			
		}
	}
	
	public static class LanguageApp
	{
		/**
		 * A string resource id, passed straight to TextView.setText.
		 */
		public int name;
		public String lang0;
		public String lang1;
		/**
		 * These drawable ids stay 0 unless they are set elsewhere.
		 */
		public int image0;
		public int image1;
		
		public LanguageApp(int name, String lang0, String lang1)
		{
			this.name = name;
			this.lang0 = lang0;
			this.lang1 = lang1;			
			
			this.image0 = 0;
			this.image1 = 0;		
		}
	}
}
