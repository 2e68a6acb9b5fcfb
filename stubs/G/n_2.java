// Stand-in for a class the minifier merged from several Kotlin runtime helpers (G.n_2).
// Y(result) is kotlin.ResultKt.throwOnFailure: compiled coroutines call it on each resumed value.
package G;

import kotlin.ResultKt;

public final class n_2 {
    private n_2() {
    }

    /** Throws the failure a resumed coroutine result carries (kotlin.ResultKt.throwOnFailure). */
    public static void Y(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
