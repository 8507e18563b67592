package com.rallafen.pantomima;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;

/**
 * Start screen: picks the number of teams, rounds and minutes per turn, then starts a game.
 */
public class MainActivity extends ActionBarActivity {

	Spinner teams, rounds, times;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		getSupportActionBar().hide();

		//setting options, showing the last picked
		final Model m = Model.m();
		m.initVariants();
		teams = choice(R.id.teams, m.getTeamNoVariants(), m.getTeamIndex());
		rounds = choice(R.id.rounds, m.getRoundNoVariants(), m.getRoundIndex());
		times = choice(R.id.times, m.getTimeNoVariants(), m.getTimeIndex());

		// This screen stays in the back stack, so back from the finish screen returns here.
		findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				m.setTeamIndex(teams.getSelectedItemPosition());
				m.setRoundIndex(rounds.getSelectedItemPosition());
				m.setTimeIndex(times.getSelectedItemPosition());
				m.setTeamNumber(m.getTeamNoVariants().get(m.getTeamIndex()));
				m.setRoundNumber(m.getRoundNoVariants().get(m.getRoundIndex()));
				m.setTimeOfRound(m.getTimeNoVariants().get(m.getTimeIndex()));

				//new game
				m.setContext(getApplicationContext());
				m.setTeamNames();
				m.initCurrentRound();

				startActivity(new Intent(MainActivity.this, TeamPrompt.class));
			}
		});
	}

	private Spinner choice(int id, ArrayList<Integer> variants, int index) {
		Spinner spinner = (Spinner) findViewById(id);
		spinner.setAdapter(new ArrayAdapter<Integer>(this,
				android.R.layout.simple_spinner_dropdown_item, variants));
		spinner.setSelection(index);
		return spinner;
	}
}
