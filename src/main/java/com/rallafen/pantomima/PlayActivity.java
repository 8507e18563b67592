/*
 * Runs one guessing turn: it advances Model's shared round counter, shows the current item's name
 * and counts down the configured minutes. The turn ends on timeout, on no, or on yes, which first
 * adds a point to the current team. Each ending checks whether the counter has reached
 * getMaxRounds, rounds times teams, and opens FinishActivity if so. Otherwise it passes the turn
 * to the next team with updateCurrent and opens TeamPrompt. Every ending finishes this screen.
 */
package com.rallafen.pantomima;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PlayActivity extends ActionBarActivity {

	TextView time;
	Button yes,no;
	MyTextView title;
	/**
	 * Created in onCreate and shared by both buttons and onDestroy, which cancel it so onFinish
	 * cannot navigate after the turn is over.
	 */
	CountDownTimer Count;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play);
		getSupportActionBar().hide();
		
		//advance round, once a turn and not again when the screen is recreated
		if (savedInstanceState == null)
			Model.m().nextRound();
		
		//advert
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest.Builder builder = new AdRequest.Builder().addTestDevice(
				"YOUR_TEST_DEVICE_ID");
		AdRequest adRequest = builder.build();
		mAdView.loadAd(adRequest);
		
		//get up view items
		time = (TextView) findViewById(R.id.time);
		yes = (Button) findViewById(R.id.yes);
		no = (Button) findViewById(R.id.no);
		title = (MyTextView) findViewById(R.id.title);
		title.setText(Model.m().getCurrentItem().getName());
		
		//initiate counter
		Count =  new CountDownTimer(Model.m().getTimeOfRound()*60000+1000, 1000) {
		    // Duration is the round minutes times 60000 plus 1000 ms, e.g. 2 minutes gives 121000;
		    // onTick divides the remaining ms by 1000, so the display shows whole seconds rounded
		    // down.
		    public void onTick(long millisUntilFinished) {
		    	time.setText("" + millisUntilFinished / 1000);
		    }

		    public void onFinish() {
		    	// currentRound was raised once in onCreate, so with 10 rounds and 2 teams the 20th
		    	// turn matches 20 and ends the game.
		    	if( Model.m().getCurrentRound() == Model.m().getMaxRounds()){
		    		Intent intent = new Intent(PlayActivity.this, FinishActivity.class);
					startActivity(intent);
					finish();
		    	} else {
		    		// Only a continuing game moves to the next team, wrapping from the last team
		    		// id back to index 0.
		    		Model.m().updateCurrent();
		    		Intent intent = new Intent(PlayActivity.this, TeamPrompt.class);
					startActivity(intent);
					finish();
		    	}
		    }
		 };
		 
		 Count.start();
		 
		 no.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					//stop counter
					Count.cancel();
					
					if( Model.m().getCurrentRound() == Model.m().getMaxRounds()){
			    		Intent intent = new Intent(PlayActivity.this, FinishActivity.class);
						startActivity(intent);
						finish();
			    	} else {
			    		Model.m().updateCurrent();
			    		Intent intent = new Intent(PlayActivity.this, TeamPrompt.class);
						startActivity(intent);
						finish();
			    	}
				}
		 });
		 
		 yes.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					//stop counter
					Count.cancel();
					
					// Same end-of-game test as onFinish; the point is added in both branches
					// before leaving, so FinishActivity and TeamPrompt show it.
					if( Model.m().getCurrentRound() == Model.m().getMaxRounds()){
						//update score
			    		Team team = Model.m().getCurrentTeam();
			    		team.setScore(team.getScore()+1);
						
			    		Intent intent = new Intent(PlayActivity.this, FinishActivity.class);
						startActivity(intent);
						finish();
			    	} else {
			    		//update score
			    		Team team = Model.m().getCurrentTeam();
			    		team.setScore(team.getScore()+1);
						
			    		// Scoring comes first because updateCurrent replaces the current team.
			    		Model.m().updateCurrent();
			    		
			    		Intent intent = new Intent(PlayActivity.this, TeamPrompt.class);
						startActivity(intent);
						finish();
			    	}
				}
		 });
	}

	@Override
	protected void onDestroy() {
		//stop counter, so a screen left with back opens no other
		Count.cancel();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_play, menu);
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
