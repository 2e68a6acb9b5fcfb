package app.priveria.ui

/** Links the baseline, top and bottom anchors of a constrained reference to those of the scope's reference. */
class ConstraintAnchorLambda(@JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * All three kinds link the anchors identically, so kind only tells the shared instances apart.
     */
    override fun invoke(p1: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val scope = p1 as k2.g_2
                val reference = scope.c
                val baseline = reference.e
                // The baseline is linked through G.n_2.M. Top and bottom go through H.g_2.A with a
                // 0 margin.
                G.n_2.M(scope.g, baseline)
                val top = reference.b
                H.g_2.A(scope.d, top, 0.0f, 6)
                val bottom = reference.d
                H.g_2.A(scope.f, bottom, 0.0f, 6)
                Unit
            }
            1 -> {
                val scope = p1 as k2.g_2
                val reference = scope.c
                val baseline = reference.e
                G.n_2.M(scope.g, baseline)
                val top = reference.b
                H.g_2.A(scope.d, top, 0.0f, 6)
                val bottom = reference.d
                H.g_2.A(scope.f, bottom, 0.0f, 6)
                Unit
            }
            else -> {
                val scope = p1 as k2.g_2
                val reference = scope.c
                val baseline = reference.e
                G.n_2.M(scope.g, baseline)
                val top = reference.b
                H.g_2.A(scope.d, top, 0.0f, 6)
                val bottom = reference.d
                H.g_2.A(scope.f, bottom, 0.0f, 6)
                Unit
            }
        }
    }

    /**
     * There is one shared instance per kind, and each behaves the same when invoked.
     */
    companion object {
        @JvmField
        val primary = ConstraintAnchorLambda(0)

        @JvmField
        val secondary = ConstraintAnchorLambda(1)

        @JvmField
        val tertiary = ConstraintAnchorLambda(2)
    }
}
