package app.locale;

import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure;

// Maps a meal type key to its slot index; any other key is InconsistentData.
public final class MealTypeParser {

    // Both "midmorning" and "midMorning" map to the same slot.
    public static int parseMealType(String mealType) throws Failure.InconsistentData {
        MealTypeParser parser = MealTypes.parser;
        // Matching is case-sensitive except for the two mid-morning spellings. Slots run from 0 to
        // 4.
        if (mealType.equals("breakfast")) {
            return 0;
        } else if (mealType.equals("midmorning") || mealType.equals("midMorning")) {
            return 1;
        } else if (mealType.equals("lunch")) {
            return 2;
        } else if (mealType.equals("midAfternoon")) {
            return 3;
        } else if (mealType.equals("dinner")) {
            return 4;
        }
        // A null mealType fails earlier with NullPointerException, not with InconsistentData.
        throw new Failure.InconsistentData();
    }

    /**
     * Holds the one MealTypeParser that parseMealType reads before it parses (the parser keeps no state, so one
     * shared instance serves every call).
     */
    public static final class MealTypes {
        public static final MealTypeParser parser = new MealTypeParser();

        private MealTypes() {
        }
    }
}
