/*
 * An empty class in the adapter package with no members.
 */
package bahamas.serietv4.adapter;

public class FilmAdapter {
}
