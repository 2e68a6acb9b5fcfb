// Names the minifier left for Compose material3's bottom-sheet state (package P0), for the Kotlin files
// that still use them: h3_2 is androidx.compose.material3.SheetState. The renamed
// suspend members hand on to the real ones: b() shows the sheet, c() hides it, f() expands it (call
// sites: an offer opens with b() and closes with c(); dismiss callbacks run after c()).
package P0

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/** androidx.compose.material3.SheetState */
@OptIn(ExperimentalMaterial3Api::class)
typealias h3_2 = SheetState

/** SheetState.show() */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun SheetState.b() = show()

/** SheetState.hide() */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun SheetState.c() = hide()

/** SheetState.expand() */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun SheetState.f() = expand()
