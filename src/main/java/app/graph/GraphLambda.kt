@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.graph

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavKey

/**
 * The entry provider a NavDisplay is handed (the compose paywall's, kind 9): the entries registered
 * on [scope], built once on first use (EntryProviderScope.build, which Navigation 3 keeps
 * internal for its entryProvider builder: the file suppresses the visibility check). [kind] is kept
 * as given.
 */
class GraphLambda(
    private val scope: EntryProviderScope<NavKey>,
    private val kind: Int,
) : (NavKey) -> NavEntry<NavKey> {
    private val provider: (NavKey) -> NavEntry<NavKey> by lazy { scope.build() }

    override fun invoke(key: NavKey): NavEntry<NavKey> = provider(key)
}
