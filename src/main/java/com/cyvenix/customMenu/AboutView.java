/*
 * Builds an about screen in code: a black full-size layout around a ScrollView that holds a
 * vertical column of logo image, description text, a "Contact Us" label and a contact image.
 * Tapping the contact image opens a chooser for a plain-text send intent to a fixed address with
 * empty subject and body. Both image views start empty; callers fill them through the public iv
 * and ivContactUs fields after construction, and setbackground replaces the black colour with a
 * drawable.
 */
package com.cyvenix.customMenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class AboutView extends LinearLayout {

	public Activity activity = null;
	public LinearLayout l = null;
	public ImageView iv = null;
	public ImageView ivContactUs = null;
	public int background = 0;
	public TextView tv = null;
	public ScrollView sv = null;
	
	public AboutView(Context context) {
		super(context);
		// The context must be an Activity, otherwise this cast throws; the activity is kept to
		// start the mail chooser later.
		activity = (Activity)context;

		LinearLayout.LayoutParams paramsl = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		this.setLayoutParams(paramsl);
		this.setBackgroundColor(Color.BLACK);
		
		sv = new ScrollView(context);
		LinearLayout.LayoutParams paramssv = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		sv.setLayoutParams(paramssv);
        
		l = new LinearLayout(context);
		LinearLayout.LayoutParams paramsf = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		l.setLayoutParams(paramsf);
		l.setOrientation(LinearLayout.VERTICAL);
		// Centers the scroll view inside this layout, while l centers its own children
		// horizontally.
		this.setGravity(Gravity.CENTER);
		l.setGravity(Gravity.CENTER_HORIZONTAL);

		iv = new ImageView(context);
		LinearLayout.LayoutParams paramsiv = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// A raw int, so the margin is in pixels and not density-scaled.
		paramsiv.topMargin = 10;
		iv.setLayoutParams(paramsiv);
		
		tv = new TextView(context);
		LinearLayout.LayoutParams paramstv = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		tv.setLayoutParams(paramstv);
		tv.setTextColor(Color.WHITE);
		// The int overload of setTextSize takes scaled pixels (sp).
		tv.setTextSize(20);
		tv.setPadding(5, 20, 5, 13);
		tv.setGravity(Gravity.CENTER);
		tv.setText("Sampleapps.example is an innovative mobile application company. we are confident you will find an app from our inventory that you will love. Our applications expand from fantastic puzzles,widgets,sports,education,ringtones and wallpaper.");
		
		ivContactUs = new ImageView(context);
		LinearLayout.LayoutParams paramsivContactUs = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		paramsivContactUs.bottomMargin = 10;
		ivContactUs.setLayoutParams(paramsivContactUs);
		
		ivContactUs.setOnClickListener(new OnClickListener()
		{
		      @Override
		      public void onClick(View view) 
		      {
		  		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				emailIntent.setType("text/plain");
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {
					"contact@sampleapps.example"});

				// The chooser asks the user to pick the mail app each time instead of using a
				// default.
				activity.startActivity(
						Intent.createChooser(emailIntent, "Send mail"));
		      }
		  });
			
		TextView tvContactUs = new TextView(context);
		tvContactUs.setGravity(Gravity.CENTER);
		tvContactUs.setText("Contact Us");
		// The order of these addView calls sets the top-to-bottom order; all items go into l
		// because a ScrollView takes only one direct child.
		l.addView(iv);
		l.addView(tv);
		l.addView(tvContactUs);
		l.addView(ivContactUs);
		sv.addView(l);
		this.addView(sv);
	}
	
	public void setbackground(int background_id)
	{
		// Replaces the black colour set in the constructor with the given drawable.
		this.setBackgroundResource(background_id);
	}
}
