/*
 * Shows a randomly chosen item from Database with its details before a turn. onCreate puts the
 * pick into the static field current and fills the views from it. Tapping the go image stores it
 * in Model as the current item, which PlayActivity then displays, and opens PlayActivity while
 * finishing this screen.
 */
package com.rallafen.pantomima;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class ReadyActivity extends ActionBarActivity {

	ImageView go;
	/**
	 * This screen's own views, which setStaticText fills.
	 */
	MyTextView title,country,genre,year,star,type;
	/**
	 * Static so the click listener reads it through the class; every onCreate, including one after
	 * the screen is recreated, replaces it with a new random pick.
	 */
	static Item current;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ready);
		getSupportActionBar().hide();
		go = (ImageView) findViewById(R.id.go);
		
		Typeface.createFromAsset(getAssets(), "db/times.ttf");
		
		title = (MyTextView) findViewById(R.id.title);
	    country = (MyTextView) findViewById(R.id.country);
	    genre = (MyTextView) findViewById(R.id.genre);
	    year = (MyTextView) findViewById(R.id.year);
	    star = (MyTextView) findViewById(R.id.star);
	    type = (MyTextView) findViewById(R.id.type);
	    
		go.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				//set current item
				Model.m().setCurrentItem(ReadyActivity.current);
				
				//play
				Intent intent = new Intent(ReadyActivity.this, PlayActivity.class);
				startActivity(intent);
				finish();
			}
		});
		
		//get static info
		 Database db = new Database(this);
	 
		 // pick a random item
		 int max = db.getItemsCount();
		 Random generator = new Random();
		 // nextInt gives an index from 0 to max-1 and throws IllegalArgumentException when max is
		 // 0, so the database needs at least one item.
		 int i = generator.nextInt(max);
		 current = db.getItem(i);
		 setStaticText();
		 
		 AdView mAdView = (AdView) findViewById(R.id.adView);
			AdRequest.Builder builder = new AdRequest.Builder().addTestDevice(
					"YOUR_TEST_DEVICE_ID");
			AdRequest adRequest = builder.build();
			mAdView.loadAd(adRequest);
	}
	
	/**
	 * Needs current and the views from onCreate; the name is set as plain text while the other
	 * fields are parsed as HTML into spannable text.
	 */
	public void setStaticText(){
		
		title.setText(current.getName());
		country.setText(Html.fromHtml(current.getCountry()), TextView.BufferType.SPANNABLE);
		genre.setText(Html.fromHtml(current.getGenre()), TextView.BufferType.SPANNABLE);
		year.setText(Html.fromHtml(current.getYear()), TextView.BufferType.SPANNABLE);
		star.setText(Html.fromHtml(current.getStar()), TextView.BufferType.SPANNABLE);
		type.setText(Html.fromHtml(current.getType()), TextView.BufferType.SPANNABLE);
		Log.i("", "instart"+current.getCountry());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_ready, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		if (id == R.id.action_settings)
			return true;
		
		return super.onOptionsItemSelected(item);
	}
}
