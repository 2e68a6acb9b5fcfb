package app.locale;

import com.dalrivo.technologies.Draleto.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The apps whose data can be imported: the key the import screens use for each (its
 * packageName, as the source rows label them), its logo and its name. Lose It has no logo of
 * its own and shows the app's.
 */
public enum ImportSource {
    HEALTH_CONNECT("healthConnect", R.drawable.health_connect, R.string.health_connect),
    MY_FITNESS_PAL("myFitnessPal", R.drawable.mfp, R.string.my_fitness_pal),
    MACRO_FACTOR("macrofactor", R.drawable.macro_factor, R.string.macro_factor),
    CRONOMETER("cronometer", R.drawable.cronometer, R.string.cronometer),
    LOSE_IT("loseIt", R.drawable.logo_thin, R.string.lose_it);

    public static final Companion Companion = new Companion();

    /** Every source, in declaration order. */
    public static final List<ImportSource> entries = Collections.unmodifiableList(Arrays.asList(values()));

    public final String packageName;
    public final int logoRes;
    public final int nameRes;

    ImportSource(String packageName, int logoRes, int nameRes) {
        this.packageName = packageName;
        this.logoRes = logoRes;
        this.nameRes = nameRes;
    }

    /** The source with this key, or null for a null or unknown one. */
    public static ImportSource find(String name) {
        if (name == null) return null;
        for (ImportSource source : entries) {
            if (source.packageName.equals(name)) return source;
        }
        return null;
    }

    /**
     * The key of a source whose data comes as a file (every source but Health Connect), or null
     * for any other name.
     */
    public static String normalizeAppName(String name) {
        ImportSource source = find(name);
        return source == null || source == HEALTH_CONNECT ? null : source.packageName;
    }

    public static final class Companion {
        private Companion() {
        }

        public ImportSource find(String name) {
            return ImportSource.find(name);
        }
    }
}
