/*
 * Shows, between turns, the name of the team about to play and a grid with one cell per team
 * giving its name and score, all read from Model. Tapping the play image opens ReadyActivity and
 * finishes this screen; ReadyActivity in turn leads to PlayActivity, which returns here after each
 * turn until the game ends.
 */
package com.rallafen.pantomima;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class TeamPrompt extends ActionBarActivity {

	TextView teamName, timeTxt;
	GridView scoreGrid;
	int time = 7;
	
	@Override  
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_team_prompt);
		getSupportActionBar().hide();
		
		teamName = (TextView) findViewById(R.id.teamName);
		teamName.setText(Model.m().getCurrentTeam().getName());
		scoreGrid =  (GridView) findViewById(R.id.scoreGrid);
		timeTxt = (TextView) findViewById(R.id.time);
		
		// One column per team, e.g. 3 teams give 3 columns, so all scores sit in a single row;
		// this matches the list setTeamNames builds from teamNumber.
		scoreGrid.setNumColumns(Model.m().getTeamNumber());
		
		setupList();
		
		ImageView play = (ImageView) findViewById(R.id.imageView2);
		play.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				//play
				Intent intent = new Intent(TeamPrompt.this, ReadyActivity.class);
				startActivity(intent);
				finish();
			}
		});
		
		//advert
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest.Builder builder = new AdRequest.Builder().addTestDevice(
				"YOUR_TEST_DEVICE_ID");
		AdRequest adRequest = builder.build();
		mAdView.loadAd(adRequest);
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.v("MyApp", "onDestroy");
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_team_prompt, menu);
		return true;
	}
	
	private void setupList() {
		// Backed directly by Model's team list, so each cell shows the names and scores as they
		// are when the grid draws it.
		ArrayAdapter<Team> listAdapter = new ArrayAdapter<Team>(this,
				R.layout.team_cell, Model.m().getTeams()) { 
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View cellView = convertView;
				TagHolder tag;
				// Only a new cell is inflated and has its two text views looked up and cached in a
				// TagHolder; a recycled cell reuses its tag.
				if (cellView == null) {
					LayoutInflater inflater = (LayoutInflater) getContext()
							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					cellView = inflater.inflate(R.layout.team_cell, null);
					tag = new TagHolder();
					tag.name = (TextView) cellView.findViewById(R.id.teamName);
					tag.score = (TextView) cellView.findViewById(R.id.pointsText);
					cellView.setTag(tag);
				} else {
					tag = (TagHolder) cellView.getTag();
				}
				
				try {
					Team team = getItem(position);
					tag.name.setText(team.getName());
					// Appending an empty string turns the score into text, since setText with an
					// int would look it up as a string resource id.
					tag.score.setText(team.getScore()+"");
				} catch (Exception e) {
					e.printStackTrace();
				}
				return cellView;
			}
		};
		scoreGrid.setAdapter(listAdapter);
	}
	
	/**
	 * Per-cell cache of the name and score views, kept as the cell's tag.
	 */
	class TagHolder {
		public TextView name;
		public TextView score;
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
