/*
 * Maps a screen object to a string according to classId. Id 0 rejects its input with an
 * IllegalStateException whose message joins the object with "Unknown screen ", and every other id
 * returns the object's toString().
 */
package app.importdata.ui;

import app.helpers.AppHelpers;

public final class ScreenNameMapper implements kotlin.jvm.functions.Function1 {
    /**
     * Six shared instances cover ids 0 to 5, and ids 1 to 5 behave the same.
     */
    public static final ScreenNameMapper UnknownScreen = new ScreenNameMapper(0);
    public static final ScreenNameMapper ScreenLabel = new ScreenNameMapper(1);
    public static final ScreenNameMapper ScreenName2 = new ScreenNameMapper(2);
    public static final ScreenNameMapper ScreenTitle = new ScreenNameMapper(3);
    public static final ScreenNameMapper ScreenCaption = new ScreenNameMapper(4);
    public static final ScreenNameMapper ScreenSummary = new ScreenNameMapper(5);
    // Selects which mapping this instance applies.
    public final int classId;

    public ScreenNameMapper(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                // This branch never returns normally, so use this instance only as a fallback for
                // screens that have no mapping.
                throw new IllegalStateException(AppHelpers.concatObject(obj, "Unknown screen "));
            case 1:
                // A null argument throws NullPointerException here, because toString is called on
                // it directly.
                return obj.toString();
            case 2:
                return obj.toString();
            case 3:
                return obj.toString();
            case 4:
                return obj.toString();
            default:
                return obj.toString();
        }
    }
}
