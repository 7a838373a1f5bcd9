/*
 * Pairs a tag colour with a tag name as strings; the constructor replaces both empty-string
 * defaults with whatever it receives, null included.
 */
package com.alvobex.colortailor.vo;

public class TagList {
	public String TAG_COLOR = "";
	public String TAG_NAME = "";

	public TagList(String color, String name){
		TAG_COLOR = color;
		TAG_NAME = name;
	}

	public String getTAG_COLOR() { 
		return TAG_COLOR;
	}
	public void setTAG_COLOR(String tAG_COLOR) {
		TAG_COLOR = tAG_COLOR;
	}
	public String getTAG_NAME() {
		return TAG_NAME;
	}
	public void setTAG_NAME(String tAG_NAME) {
		TAG_NAME = tAG_NAME;
	}

}
