package com.rallafen.pantomima;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView drawn in the app's font, the asset db/times.ttf.
 */
public class MyTextView extends TextView {

	//read once, shared by every view
	static Typeface font;

	public MyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (font == null)
			font = Typeface.createFromAsset(context.getAssets(), "db/times.ttf");
		setTypeface(font);
	}
}
