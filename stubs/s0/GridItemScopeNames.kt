// Compose foundation's lazy-grid item scope under the name the minifier left (s0.i_2, package s0 being
// androidx.compose.foundation.lazy.grid): the receiver of a grid item's content, as the plan pager's
// item content (app.ui.compose2.PageContentRenderer, its last kind) hands it on.
package s0

import androidx.compose.foundation.lazy.grid.LazyGridItemScope

/** androidx.compose.foundation.lazy.grid.LazyGridItemScope */
typealias i_2 = LazyGridItemScope
