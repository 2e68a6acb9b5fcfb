// Stand-in for Compose foundation's ColumnScopeInstance as the minifier left it (p0.u_2): a is the column
// scope the compiled Column content receives.
package p0;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

public final class u_2 {
    private u_2() {
    }

    /** ColumnScopeInstance */
    public static final ColumnScope a = ColumnScopeInstance.INSTANCE;
}
