/*
 * Holds plain public fields describing a labelled list of selectable entries.
 */
package app.state;

public class ListOptions {
    public String label;
    public int itemCount;
    public CharSequence[] entries;
    public int colorIndex;
    public int selectedIndex;
}
