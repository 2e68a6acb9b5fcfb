/*
 * Holds two shared b1.c_2 values: one built from the plain drop-down item renderer and one from
 * the selected one.
 */
package app.calendar.week;

public abstract class ChartEntry {
    public static final b1.c_2 composableFirst =
            new b1.c_2(1072819042, DropDownItemRenderer.PLAIN_ITEM, false);

    public static final b1.c_2 composableSecond =
            new b1.c_2(-637108206, DropDownItemRenderer.SELECTED_ITEM, false);
}
