package app.helpers

import androidx.compose.runtime.Composer

// The group brackets compiled composable code opens and closes on its Composer, under the names the
// minified code calls them by: begin is startReplaceGroup and end closes the group (a node group when
// isNode is set).

internal fun Composer.begin(key: Int) = startReplaceGroup(key)

internal fun Composer.end(isNode: Boolean) {
    if (isNode) endNode() else endReplaceGroup()
}
