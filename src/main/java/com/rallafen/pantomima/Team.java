package com.rallafen.pantomima;

/**
 * A team of players: its id is its position in Model's teams list.
 */
public class Team {

	int id;
	String name;
	int score;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}
}
