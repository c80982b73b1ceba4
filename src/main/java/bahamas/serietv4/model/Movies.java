/*
 * Gson target for TMDB list items, and also a plain holder built by the second constructor. The
 * SerializedName alternates let one class read movie fields (title, release_date) and show fields
 * (name, first_air_date) alike.
 */
package bahamas.serietv4.model;

import com.google.gson.annotations.SerializedName;

/**
 * A movie or a show as TMDB lists them; type is 0 for a movie and 1 for a show.
 */
public class Movies {
    private String id;
    @SerializedName(value = "title", alternate = {"name"})
    private String title;
    @SerializedName(value = "release_date", alternate = {"first_air_date"})
    private String releaseDate;
    private String poster_path;
    private String backdrop_path;
    /**
     * Gson fills this only from a "type" key in the JSON. Items parsed without that key keep 0.
     */
    private int type;

    public Movies() {
    }

    public Movies(String id, String title, String year, int type, String poster_path, String backdrop_path) {
        this.id = id;
        this.title = title;
        // The year argument is stored as releaseDate, so getYear still takes its first four
        // characters.
        this.releaseDate = year;
        this.type = type;
        this.poster_path = poster_path;
        this.backdrop_path = backdrop_path;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The year part of the release date, or "" when TMDB gives none.
     */
    public String getYear() {
        // A value of the form four digits, then "-MM-DD", yields those four digits. A value
        // shorter than four characters yields "" instead of making substring throw.
        return releaseDate == null || releaseDate.length() < 4 ? "" : releaseDate.substring(0, 4);
    }

    public String getPoster_path() {
        return poster_path;
    }

    public String getBackdrop_path() {
        return backdrop_path;
    }

    public int getType() {
        return type;
    }
}
