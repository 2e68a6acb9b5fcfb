// The content lambda navigation3's entry decorators wrap an entry's content in (package l5, m_2(entry, kind)), as
// ui4/PointLayoutContent.kt kind 3 hands it to its lifecycle owner: kind 2 shows the entry's content
// (NavEntry.Content()), the only kind a caller builds.
package l5

import androidx.compose.runtime.Composer
import androidx.navigation3.runtime.NavEntry

class m_2(private val entry: NavEntry<*>, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        entry.a(composer)
    }
}
