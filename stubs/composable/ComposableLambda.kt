// Stands in for Compose's ComposableLambdaImpl under the name the decompiler gave it
// (composable.ComposableLambda): as a type it is Compose's ComposableLambda; built as
// ComposableLambda(key, block, tracked) it hands the block to a real ComposableLambdaImpl
// (composableLambdaInstance) and gives it back as the composable content a ComposeView takes.
package composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

/** The content [block] (a compiled composable taking the composer and its change flags) under [key]. */
fun ComposableLambda(key: Int, block: Any, tracked: Boolean): @Composable () -> Unit {
    val lambda = composableLambdaInstance(key, tracked, block)
    return { lambda(currentComposer, 0) }
}
