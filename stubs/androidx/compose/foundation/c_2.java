// Stand-in for Compose foundation's IndicationKt as the minifier left it (androidx.compose.foundation.c_2):
// a is LocalIndication.
package androidx.compose.foundation;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class c_2 {
    private c_2() {
    }

    /** LocalIndication */
    public static final ProvidableCompositionLocal<Indication> a = IndicationKt.getLocalIndication();
}
