// Compose UI's modifier node that reads modifier locals (BackwardsCompatNode) in the shape the minifier
// left it (app.node.CompatNode): it keeps the keys it read and is refreshed when one changes.
package app.node

import app.locals.LocalKey
import app.modifier.ElementNode

open class CompatNode : ElementNode() {
    val readKeys = HashSet<LocalKey>()
    var refreshCount = 0
        private set

    open fun refresh() {
        refreshCount++
    }
}

