/*
 * Maps a screen object to a string through four shared instances. Kind 0 rejects the screen with
 * an IllegalStateException whose message is built from it and "Unknown screen ". Kinds 1, 2 and
 * any other value return its toString.
 */
package app.progress.compose;

import app.helpers.AppHelpers;

import kotlin.jvm.functions.Function1;

public final
 class ScreenNameMapper implements Function1 {

    public static final ScreenNameMapper fallback = new ScreenNameMapper(1);
    public static final ScreenNameMapper named = new ScreenNameMapper(2);
    public static final ScreenNameMapper stringified = new ScreenNameMapper(3);
    public final int kind;

    public static final ScreenNameMapper unknownScreen = new ScreenNameMapper(0);

    public ScreenNameMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object screen) {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException(AppHelpers.concatObject(screen, "Unknown screen "));
            // A null screen throws NullPointerException in these branches.
            case 1: return screen.toString();
            case 2: return screen.toString();
            default: return screen.toString();
        }
    }
}
