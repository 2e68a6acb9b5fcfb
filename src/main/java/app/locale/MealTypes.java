package app.locale;

/**
 * Holds the one MealTypeParser that MealTypeParser.parseMealType reads before it parses (the parser keeps no
 * state, so one shared instance serves every call).
 */
public final class MealTypes {
    public static final MealTypeParser parser = new MealTypeParser();

    private MealTypes() {
    }
}
