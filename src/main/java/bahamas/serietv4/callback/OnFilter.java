/*
 * Callback that passes a picked filter type, as a string, to its listener.
 */
package bahamas.serietv4.callback;

public interface OnFilter {
    void onFilterClick(String type);
}
