/*
 * Drives the game through its screens with Robolectric as a player would. start sets spinner
 * positions on the start screen and presses start; next takes the intent Robolectric recorded
 * instead of launching and builds that screen with it; turn walks prompt, ready and play screens
 * and either presses a result button or advances the main looper past the turn time. Game state is
 * read back through Model.m() after each step rather than only from the screens.
 */
package com.rallafen.pantomima;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Each job as a user runs it, from the start screen through the screens that it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/** Picks the choices at these positions on the start screen, presses start and opens TeamPrompt. */
	static Activity start(int teams, int rounds, int times) throws Exception {
		// setup() runs the screen up to resumed, so onCreate has filled the spinners before they
		// are set.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.teams.setSelection(teams);
		main.rounds.setSelection(rounds);
		main.times.setSelection(times);
		main.findViewById(R.id.start).performClick();
		return next(main);
	}

	/** Opens the screen that the activity started, with the intent that it started it with. */
	static Activity next(Activity from) throws Exception {
		// This removes the recorded intent, so asking again returns null unless another screen was
		// started.
		Intent intent = shadowOf(from).getNextStartedActivity();
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// Passing the started intent lets the new screen read any extras it was given.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Plays one turn from TeamPrompt: presses the button, or lets the time run out for 0. */
	static Activity turn(Activity prompt, int button) throws Exception {
		prompt.findViewById(R.id.imageView2).performClick();
		Activity ready = next(prompt);
		ready.findViewById(R.id.go).performClick();
		Activity play = next(ready);
		// For a 1-minute turn the looper runs 62 seconds, letting delayed callbacks due by the end
		// of the turn fire.
		if (button == 0)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Model.m().getTimeOfRound() * 60 + 2));
		else
			play.findViewById(button).performClick();
		// The play screen has by now started either the next prompt or the finish screen.
		return next(play);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void startSetsUpAGameAndKeepsTheChoices() throws Exception {
		// Positions 1, 0, 0 are expected to give 3 teams, 15 max rounds and 1 minute, as checked
		// below.
		Activity prompt = start(1, 0, 0);
		Model m = Model.m();
		assertTrue(prompt instanceof TeamPrompt);
		assertEquals(3, m.getTeams().size());
		for (int i = 0; i < 3; i++) {
			assertEquals("Team " + (char) ('A' + i), m.getTeams().get(i).getName());
			assertEquals(0, m.getTeams().get(i).getScore());
		}
		assertSame(m.getTeams().get(0), m.getCurrentTeam());
		assertEquals(0, m.getCurrentRound());
		assertEquals(15, m.getMaxRounds());
		assertEquals(1, m.getTimeOfRound());

		// A rebuilt start screen shows the positions saved when start was pressed.
		MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(1, again.teams.getSelectedItemPosition());
		assertEquals(0, again.rounds.getSelectedItemPosition());
		assertEquals(0, again.times.getSelectedItemPosition());
	}

	@Test
	public void teamPromptShowsTeamOnTurnAndScores() throws Exception {
		Activity prompt = turn(start(0, 0, 0), R.id.yes);
		assertEquals("Team B", text(prompt, R.id.teamName));
		GridView grid = (GridView) prompt.findViewById(R.id.scoreGrid);
		assertEquals(2, grid.getNumColumns());
		String[] scores = {"1", "0"};
		for (int i = 0; i < 2; i++) {
			// Cells come straight from the adapter, so the check does not depend on the grid
			// laying out children.
			android.view.View cell = grid.getAdapter().getView(i, null, grid);
			assertEquals("Team " + (char) ('A' + i), ((TextView) cell.findViewById(R.id.teamName)).getText());
			assertEquals(scores[i], ((TextView) cell.findViewById(R.id.pointsText)).getText().toString());
		}
		prompt.findViewById(R.id.imageView2).performClick();
		assertTrue(next(prompt) instanceof ReadyActivity);
	}

	@Test
	public void readyShowsAFilmAndGoPlaysIt() throws Exception {
		Activity prompt = start(0, 0, 0);
		prompt.findViewById(R.id.imageView2).performClick();
		Activity ready = next(prompt);
		// The ready screen keeps the film it shows in this static field.
		Item film = ReadyActivity.current;
		assertEquals(film.getName(), text(ready, R.id.title));
		assertTrue(ready.findViewById(R.id.country) instanceof MyTextView);
		// stored markup is shown styled, not as tags
		assertTrue(text(ready, R.id.year).matches("Year: \\d{4}"));

		ready.findViewById(R.id.go).performClick();
		Activity play = next(ready);
		assertTrue(play instanceof PlayActivity);
		// Go hands the model the same Item object, not a copy.
		assertSame(film, Model.m().getCurrentItem());
		assertEquals(film.getName(), text(play, R.id.title));
	}

	@Test
	public void everyIndexGivesADistinctFilm() throws Exception {
		List<String> lines = new ArrayList<String>();
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				RuntimeEnvironment.getApplication().getAssets().open("db/films.txt"), "UTF-8"));
		for (String line; (line = reader.readLine()) != null;)
			lines.add(line);
		// The first read of a new Database runs onCreate, which fills the table from the asset
		// read above.
		Database db = new Database(RuntimeEnvironment.getApplication());
		assertEquals(lines.size(), db.getItemsCount());
		HashSet<String> names = new HashSet<String>();
		for (int i = 0; i < db.getItemsCount(); i++) {
			Item item = db.getItem(i);
			assertNotNull(item.getType());
			names.add(item.getName());
		}
		// As many distinct names as lines means each index 0 to n-1 reaches a different row.
		assertEquals(lines.size(), names.size());
	}

	@Test
	public void turnsScoreTheTeamOnTurnAndPassItOn() throws Exception {
		Activity prompt = start(0, 0, 0);
		List<Team> teams = Model.m().getTeams();

		prompt = turn(prompt, R.id.yes);
		assertEquals(1, teams.get(0).getScore());
		assertEquals("Team B", text(prompt, R.id.teamName));

		prompt = turn(prompt, R.id.no);
		assertEquals(0, teams.get(1).getScore());
		assertEquals("Team A", text(prompt, R.id.teamName));

		// A timed-out turn leaves Team A's score at 1 and still passes the turn on.
		prompt = turn(prompt, 0);
		assertTrue(prompt instanceof TeamPrompt);
		assertEquals(1, teams.get(0).getScore());
		assertEquals("Team B", text(prompt, R.id.teamName));

		// a turn rotated keeps its round and one timer; a turn left with back starts nothing later
		prompt.findViewById(R.id.imageView2).performClick();
		Activity ready = next(prompt);
		ready.findViewById(R.id.go).performClick();
		// recreate rebuilds the play screen as after a rotation; the round count must stay 4
		// rather than advance again.
		ActivityController<PlayActivity> play = Robolectric.buildActivity(PlayActivity.class,
				shadowOf(ready).getNextStartedActivity()).setup().recreate();
		assertEquals(4, Model.m().getCurrentRound());
		play.get().onBackPressed();
		play.pause().stop().destroy();
		// 62 seconds covers the whole 1-minute turn, so any timer left running would have fired by
		// now.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
		assertEquals("Team B", Model.m().getCurrentTeam().getName());
		assertNull(shadowOf(ready).getNextStartedActivity());
	}

	/** Plays a whole game of 2 teams and 5 rounds with these answers, the rest no. */
	static Activity game(int... answers) throws Exception {
		Activity screen = start(0, 0, 0);
		for (int i = 0; i < 10; i++)
			screen = turn(screen, i < answers.length ? answers[i] : R.id.no);
		return screen;
	}

	@Test
	public void lastTurnFinishesWithTheWinnerOrADraw() throws Exception {
		// No then yes leaves A at 0 and B at 1, so B wins; yes then yes below ties at 1 each.
		Activity finish = game(R.id.no, R.id.yes);
		assertTrue(finish instanceof FinishActivity);
		assertEquals("Team A: 0\nTeam B: 1\n", text(finish, R.id.scores));
		assertEquals("Team B wins!", text(finish, R.id.winner));

		finish = game(R.id.yes, R.id.yes);
		assertEquals("It's a draw!", text(finish, R.id.winner));
	}
}
