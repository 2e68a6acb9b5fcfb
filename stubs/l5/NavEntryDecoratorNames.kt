// Names the minifier left for navigation3's entry decoration (package l5), as compiled code of
// DecorateNavEntry uses them: j_2(entry, decorator) is the entry that shows entry through the
// decorator, built with NavEntry's public
// (entry, content) constructor as the library's own decorateEntry builds it.
@file:Suppress("UNCHECKED_CAST")

package l5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavEntryDecorator

/** NavEntry(entry) { decorator.decorate(entry) } */
fun j_2(entry: NavEntry<*>, decorator: NavEntryDecorator<*>): NavEntry<*> {
    val decorate = DecoratorAccess.decorate(decorator) as (Any?, Composer, Int) -> Unit
    val content: @Composable (Any) -> Unit = { _ -> decorate(entry, currentComposer, 0) }
    return NavEntry(entry as NavEntry<Any>, content)
}
