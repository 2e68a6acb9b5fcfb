// Stand-in for the ViewCompat static the minifier left in androidx.core.view as V_2: a is
// ViewCompat's map of views to their property animators (weak keys).
package androidx.core.view;

import java.util.WeakHashMap;

public final class V_2 {
    private V_2() {
    }

    public static final WeakHashMap a = new WeakHashMap();
}
