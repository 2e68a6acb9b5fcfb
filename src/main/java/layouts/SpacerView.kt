package layouts

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable

/**
 * A [heightDp] high spacer as the last child of a layout the compiled caller builds by hand; with
 * [endNode] it then closes that layout's node on [node] (the caller's composer).
 */
fun SpacerView(modifier: Modifier, heightDp: Int, composer: Composer, node: Composer, endNode: Boolean) {
    runComposable(composer, 0) { Spacer(modifier.height(heightDp.dp)) }
    if (endNode) node.endNode()
}
