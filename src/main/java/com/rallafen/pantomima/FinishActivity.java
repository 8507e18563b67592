package com.rallafen.pantomima;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.TextView;

/**
 * The game is over: shows every team's final score and the winner, or a draw.
 */
public class FinishActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_finish);
		getSupportActionBar().hide();

		// A draw when more than one team has the top score.
		String scores = "";
		Team best = null;
		boolean draw = false;
		for (Team team : Model.m().getTeams()) {
			scores += team.getName() + ": " + team.getScore() + "\n";
			if (best == null || team.getScore() > best.getScore()) {
				best = team;
				draw = false;
			} else if (team.getScore() == best.getScore()) {
				draw = true;
			}
		}
		((TextView) findViewById(R.id.scores)).setText(scores);
		((TextView) findViewById(R.id.winner)).setText(draw ? getString(R.string.draw)
				: getString(R.string.winner, best.getName()));
	}
}
