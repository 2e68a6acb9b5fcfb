package app.animation3

/**
 * Each caseIndex links anchors of the k2.g_2 state to startRef or endRef with margin 0. Several
 * indices share identical bodies (0, 2, 8; 1, 3, 5, 6, 9; 4 and else), so editing one case leaves
 * its twins unchanged.
 */
class ConstraintBlock(val startRef: k2.h_2, val endRef: k2.h_2, val caseIndex: Int) :
    (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val state = p as k2.g_2
                H.g_2.A(state.d, startRef.d, 0.0F, 6)
                H.g_2.A(state.f, endRef.b, 0.0F, 6)
            }
            1 -> {
                val state = p as k2.g_2
                H.g_2.A(state.d, startRef.b, 0.0F, 6)
                val d = startRef.d
                H.g_2.A(state.f, d, 0.0F, 6)
                G.n_2.M(state.g, endRef.c)
            }
            2 -> {
                val state = p as k2.g_2
                H.g_2.A(state.d, startRef.d, 0.0F, 6)
                H.g_2.A(state.f, endRef.b, 0.0F, 6)
            }
            3 -> {
                val state = p as k2.g_2
                H.g_2.A(state.d, startRef.b, 0.0F, 6)
                val d = startRef.d
                H.g_2.A(state.f, d, 0.0F, 6)
                G.n_2.M(state.g, endRef.c)
            }
            4 -> {
                val state = p as k2.g_2
                H.g_2.A(state.d, startRef.d, 0.0F, 6)
                H.g_2.A(state.f, endRef.b, 0.0F, 6)
                val c = startRef.c
                G.n_2.M(state.e, c)
                val e = startRef.e
                G.n_2.M(state.g, e)
                state.c(k2.t_2(k2.s_2.e))
            }
            5 -> {
                val state = p as k2.g_2
                H.g_2.A(state.d, startRef.b, 0.0F, 6)
                val d = startRef.d
                H.g_2.A(state.f, d, 0.0F, 6)
                G.n_2.M(state.g, endRef.c)
            }
            6 -> {
                val state = p as k2.g_2
                H.g_2.A(state.d, startRef.b, 0.0F, 6)
                val d = startRef.d
                H.g_2.A(state.f, d, 0.0F, 6)
                G.n_2.M(state.g, endRef.c)
            }
            7 -> {
                val state = p as k2.g_2
                // Unlike the other cases, this one anchors d to the state's own c.b rather than to
                // startRef.
                val b = state.c.b
                H.g_2.A(state.d, b, 0.0F, 6)
                H.g_2.A(state.f, startRef.b, 0.0F, 6)
                G.n_2.M(state.e, endRef.e)
                state.c(k2.t_2(k2.s_2.e))
            }
            8 -> {
                val state = p as k2.g_2
                H.g_2.A(state.d, startRef.d, 0.0F, 6)
                H.g_2.A(state.f, endRef.b, 0.0F, 6)
            }
            9 -> {
                val state = p as k2.g_2
                H.g_2.A(state.d, startRef.b, 0.0F, 6)
                val d = startRef.d
                H.g_2.A(state.f, d, 0.0F, 6)
                G.n_2.M(state.g, endRef.c)
            }
            else -> {
                val state = p as k2.g_2
                H.g_2.A(state.d, startRef.d, 0.0F, 6)
                H.g_2.A(state.f, endRef.b, 0.0F, 6)
                val c = startRef.c
                G.n_2.M(state.e, c)
                val e = startRef.e
                G.n_2.M(state.g, e)
                state.c(k2.t_2(k2.s_2.e))
            }
        }
        // Returns Unit for every caseIndex.
        return Unit
    }
}
