// Compose UI's Modifier.semantics under the name and compiled form the decompiled content lambdas
// (ComposeContentLambda2 kind 11) call it by: the properties block is a plain function of the semantics
// receiver.
package app.semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

object SemanticsModifiers {
    /** modifier.semantics(mergeDescendants, properties) */
    @JvmStatic
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: (Any?) -> Unit): Modifier =
        modifier.semantics(mergeDescendants) { properties(this) }
}
