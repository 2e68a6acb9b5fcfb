// Stand-in for Compose UI's Modifier.Companion as the minifier left it (h1.o_2): the companion class is
// itself a Modifier (the empty one), so the compiled code types modifier parameters with it; this object
// hands every Modifier member on to Modifier.Companion. d is the empty Modifier that chains start from.
package h1

import androidx.compose.ui.Modifier

object o_2 : Modifier by Modifier {
    /** Modifier (the companion, an empty modifier) */
    @JvmField
    val d: Modifier.Companion = Modifier
}
