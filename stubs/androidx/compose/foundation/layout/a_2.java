// Stand-in for Compose foundation's BoxScopeInstance as the minifier left it
// (androidx.compose.foundation.layout.a_2): a is the box scope the compiled Box content receives, and its
// renamed members a(modifier, alignment) and b(modifier) are BoxScope.align and matchParentSize. Every call hands on to BoxScopeInstance.
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class a_2 implements BoxScope {
    /** The box scope (BoxScopeInstance) */
    public static final a_2 a = new a_2();

    private a_2() {
    }

    /** modifier.align(alignment) */
    public Modifier a(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }

    /** modifier.matchParentSize() */
    public Modifier b(Modifier modifier) {
        return BoxScopeInstance.INSTANCE.matchParentSize(modifier);
    }

    @Override
    public Modifier align(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }

    @Override
    public Modifier matchParentSize(Modifier modifier) {
        return BoxScopeInstance.INSTANCE.matchParentSize(modifier);
    }
}
