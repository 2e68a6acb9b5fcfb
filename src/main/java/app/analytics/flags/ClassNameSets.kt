/*
 * Holds fixed string sets built by G.n_2.B and G.n_2.H from y3 classes. PermissionRequester checks
 * granted permissions against allClassNames, which also contains every entry of the other four
 * sets.
 */
package app.analytics.flags

import y3.C0_2
import y3.D0_2
import y3.F0_2
import y3.P_2
import y3.W_2
import y3.h0_2
import y3.x0_2

object ClassNameSets {

    @JvmField
    val allClassNames = setOf(
        G.n_2.B(F0_2::class),
        G.n_2.H(F0_2::class),
        G.n_2.B(y3.f_2::class),
        G.n_2.H(y3.f_2::class),
        G.n_2.H(h0_2::class),
        G.n_2.H(W_2::class),
        G.n_2.B(W_2::class),
        G.n_2.B(P_2::class),
        G.n_2.H(P_2::class),
        G.n_2.B(D0_2::class),
        G.n_2.H(D0_2::class),
        G.n_2.B(y3.a_2::class),
        G.n_2.H(y3.a_2::class),
        G.n_2.B(C0_2::class),
        G.n_2.B(x0_2::class)
    )

    /**
     * Repeated P_2 entries collapse in the set, so only five distinct expressions contribute
     * values.
     */
    @JvmField
    val plannerClassNames = setOf(
        G.n_2.B(P_2::class),
        G.n_2.H(P_2::class),
        G.n_2.B(P_2::class),
        G.n_2.H(P_2::class),
        G.n_2.B(D0_2::class),
        G.n_2.H(D0_2::class),
        G.n_2.B(y3.a_2::class)
    )

    @JvmField
    val fitnessClassNames = setOf(
        G.n_2.B(F0_2::class),
        G.n_2.H(F0_2::class)
    )

    val trackingClassNames = setOf(
        G.n_2.B(y3.f_2::class),
        G.n_2.H(y3.f_2::class)
    )

    /**
     * The union of fitnessClassNames and trackingClassNames.
     */
    val mixedClassNames = setOf(
        G.n_2.B(F0_2::class),
        G.n_2.H(F0_2::class),
        G.n_2.B(y3.f_2::class),
        G.n_2.H(y3.f_2::class)
    )
}
