package com.rallafen.pantomima;

/**
 * A film or series to mime; the details may hold simple HTML markup.
 */
public class Item {

	String name, country, genre, year, star, type;

	public Item() {
	}

	public Item(String name, String country, String genre, String year, String star, String type) {
		this.name = name;
		this.country = country;
		this.genre = genre;
		this.year = year;
		this.star = star;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public String getCountry() {
		return country;
	}

	public String getGenre() {
		return genre;
	}

	public String getYear() {
		return year;
	}

	public String getStar() {
		return star;
	}

	public String getType() {
		return type;
	}
}
