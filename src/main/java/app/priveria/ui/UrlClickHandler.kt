package app.priveria.ui

class UrlClickHandler(
    val annotatedString: R1.g_2,
    val uriHandler: H1.a0_2,
    val kind: Int,
) : ck.k_2 {
    override fun invoke(it: Any?): Any? {
        val offset = it as Int
        // Both kinds behave the same way.
        when (kind) {
            0 -> {
                // Looks up the "URL" annotations at the clicked offset, and nothing opens when
                // none is found there.
                val link = Qj.o_2.F0(
                    annotatedString.b(
                        offset,
                        offset,
                        "URL"
                    )
                ) as R1.e_2?
                if (link != null) {
                    // The annotation's value must be a String for this cast to succeed.
                    uriHandler.a(link.a as String)
                }
                return Pj.D_2.a
            }
            else -> {
                val link = Qj.o_2.F0(
                    annotatedString.b(
                        offset,
                        offset,
                        "URL"
                    )
                ) as R1.e_2?
                if (link != null) {
                    uriHandler.a(link.a as String)
                }
                return Pj.D_2.a
            }
        }
    }
}
