package com.rallafen.pantomima;

import android.content.Context;

import java.util.ArrayList;

/**
 * Single shared instance holding settings, teams and turn state for all screens; reach it through
 * m().
 */
public class Model {

	//static model variable
	private static Model model = new Model();
	
	//context for extras
	Context context;
	
	//local containers
	ArrayList<Team> teams = new ArrayList<Team>();
	

	//default game info
	int teamNumber = 2;
	int roundNumber = 10;
	/**
	 * Minutes per turn; PlayActivity multiplies it by 60000 for the timer.
	 */
	int timeOfRound = 2;
	boolean requireHelp = true;
		
	//currentRound
	int currentRound = 0;
	
	//current team
	Team currentTeam = new Team();
	
	//interface indexes
	int teamIndex = 0;
	int timeIndex = 1;
	public Item getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(Item currentItem) {
		this.currentItem = currentItem;
	}

	//current item
	Item currentItem = new Item();
	
	public int getMaxRounds() {
		// Total turns in a game: each team plays roundNumber times, so 10 rounds with 2 teams
		// gives 20 turns. PlayActivity ends the game when currentRound reaches this.
		return roundNumber*teamNumber;
	}

	public int getRoundIndex() {
		return roundIndex;
	}

	public void setRoundIndex(int roundIndex) {
		this.roundIndex = roundIndex;
	}

	int roundIndex = 1; 
	
	public int getTimeIndex() {
		return timeIndex;
	}

	public void setTimeIndex(int timeIndex) {
		this.timeIndex = timeIndex;
	}

	public int getTeamIndex() {
		return teamIndex;
	}

	public void setTeamIndex(int teamIndex) {
		this.teamIndex = teamIndex;
	}

	ArrayList<Integer> timeNoVariants = new ArrayList<Integer>();
	ArrayList<Integer> roundNoVariants = new ArrayList<Integer>();
	ArrayList<Integer> teamNoVariants = new ArrayList<Integer>();
	
	
	
	public ArrayList<Integer> getRoundNoVariants() {
		return roundNoVariants;
	}
	
	public ArrayList<Integer> getTimeNoVariants() {
		return timeNoVariants;
	}

	public ArrayList<Integer> getTeamNoVariants() {
		return teamNoVariants;
	}
	
	public Context getContext() {
		return context;
	}

	/*
	 * INITVARIANTS
	 * sets local arrays with default values of the settings
	 */
	public void initVariants() {
		//add round no options
		roundNoVariants.clear();
		roundNoVariants.add(5);
		roundNoVariants.add(10);
		roundNoVariants.add(15);
		
		//add time options
		timeNoVariants.clear();
		timeNoVariants.add(1);
		timeNoVariants.add(2);
		timeNoVariants.add(3);
		timeNoVariants.add(4);
		timeNoVariants.add(5);
		
		//add team options
		teamNoVariants.clear();
		teamNoVariants.add(2);
		teamNoVariants.add(3);
		teamNoVariants.add(4);
	}

	public void setContext(Context context) {
		this.context = context;
	}
	
	/*
	 * M
	 * Model class in order to have access to all objects when needed
	 */
	public static Model m(){
		return(model);
	}
	
	/*
	 * GETTEAMS
	 * return local teams array
	 */
	public ArrayList<Team> getTeams(){
		return teams;
	}
	
	/*
	 * SETTEAMNAMES
	 * initiates the local models parameters with default names
	 */
	public void setTeamNames(){
		// Needs setContext first, since names come from string resources. Ids match list
		// positions, which updateCurrent relies on. Only ids 0 to 3 get a name, matching the
		// largest team option of 4. Team 0 becomes the current team.
		teams.clear();
		for( int i=0; i< teamNumber; i++){
			Team team = new Team();
			team.setId(i);
			if ( i == 0){
				setCurrentTeam(team);
				team.setName(context.getResources().getString(R.string.teamA));
			} else if ( i == 1 ){
				team.setName(context.getResources().getString(R.string.teamB));
			} else if ( i == 2 ){
				team.setName(context.getResources().getString(R.string.teamC));
			} else if ( i == 3 ){
				team.setName(context.getResources().getString(R.string.teamD));
			}
			team.setScore(0);
			teams.add(team);
		}
		
	}
	
	/*
	 * UPDATECURRENT
	 * moves on to the next team, wrapping around to the first
	 */
	public void updateCurrent(){
		// Uses the current team's id as its list index; after the last team it wraps to the first,
		// e.g. with 3 teams 0, 1, 2, 0.
		int current = getCurrentTeam().getId();
		
		if ( current < teams.size()-1 ) {
			setCurrentTeam(teams.get(current+1));		
		} else {
			setCurrentTeam(teams.get(0));
		}
	}

	public int getTeamNumber() {
		return teamNumber;
	}

	public void setTeamNumber(int number_of_teams) {
		this.teamNumber = number_of_teams;
	}

	public int getTimeOfRound() {
		return timeOfRound;
	}

	public void setTimeOfRound(int time_of_round) {
		this.timeOfRound = time_of_round;
	}

	public int getRoundNumber() {
		return roundNumber;
	}

	public void setRoundNumber(int round_number) {
		this.roundNumber = round_number;
	}
	
	public int getCurrentRound() {
		return currentRound;
	}

	public void nextRound() {
		// PlayActivity calls it once per turn.
		this.currentRound ++;
	}
	
	public void initCurrentRound() {
		// Teams must be filled first; on an empty list get(0) throws IndexOutOfBoundsException.
		this.setCurrentTeam(teams.get(0));
		this.currentRound = 0;
	}
	

	public Team getCurrentTeam() {
		return currentTeam;
	}

	public void setCurrentTeam(Team currentTeam) {
		this.currentTeam = currentTeam;
	}


	public boolean isRequireHelp() {
		return requireHelp;
	}

	public void setRequireHelp(boolean require_help) {
		this.requireHelp = require_help;
	}
}
