// Stand-in for Compose UI's Modifier.Companion as the minifier left it (h1.o_2): d is the empty
// Modifier that modifier chains start from.
package h1;

import androidx.compose.ui.Modifier;

public final class o_2 {
    private o_2() {
    }

    /** Modifier (the companion, an empty modifier) */
    public static final Modifier.Companion d = Modifier.Companion;
}
