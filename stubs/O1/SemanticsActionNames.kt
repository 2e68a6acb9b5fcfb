// Names the minifier left for Compose UI's semantics keys and actions (package O1), for the Kotlin files
// that still use them: t_2 is SemanticsProperties, j_2 SemanticsActions (each with only the keys the
// code reads), v_2 SemanticsPropertiesKt in compiled form (the label parameters it left at their null
// default are gone), a_2 AccessibilityAction and w_2 SemanticsPropertyKey. The keys the code only
// writes through their delegate (`receiver.stateDescription = value`) come as KeyDelegate, whose a is
// SemanticsPropertyKey.setValue(receiver, value) with its property parameter dropped.
package O1

import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.setProgress
import androidx.compose.ui.text.AnnotatedString

/** androidx.compose.ui.semantics.SemanticsProperties */
object t_2 {
    /** SemanticsProperties.StateDescription, as the delegate of stateDescription */
    val b: KeyDelegate<String> get() = KeyDelegate(SemanticsProperties.StateDescription)

    /** SemanticsProperties.SelectableGroup */
    val e: SemanticsPropertyKey<Unit> get() = SemanticsProperties.SelectableGroup

    /** SemanticsProperties.CollectionInfo */
    val f: SemanticsPropertyKey<CollectionInfo> get() = SemanticsProperties.CollectionInfo

    /** SemanticsProperties.CollectionItemInfo */
    val g: SemanticsPropertyKey<CollectionItemInfo> get() = SemanticsProperties.CollectionItemInfo

    /** SemanticsProperties.TraversalIndex, as the delegate of traversalIndex */
    val s: KeyDelegate<Float> get() = KeyDelegate(SemanticsProperties.TraversalIndex)

    /** SemanticsProperties.Selected */
    val H: SemanticsPropertyKey<Boolean> get() = SemanticsProperties.Selected
}

/** androidx.compose.ui.semantics.SemanticsPropertyKey (as a type, read without its value's type) */
typealias w_2 = SemanticsPropertyKey<*>

/** androidx.compose.ui.semantics.SemanticsActions */
object j_2 {
    /** SemanticsActions.OnClick */
    val b: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>> get() = SemanticsActions.OnClick

    /** SemanticsActions.SetTextSubstitution */
    val k: SemanticsPropertyKey<AccessibilityAction<(AnnotatedString) -> Boolean>>
        get() = SemanticsActions.SetTextSubstitution

    /** SemanticsActions.PageUp */
    val x: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>> get() = SemanticsActions.PageUp

    /** SemanticsActions.PageLeft */
    val y: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>> get() = SemanticsActions.PageLeft

    /** SemanticsActions.PageDown */
    val z: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>> get() = SemanticsActions.PageDown

    /** SemanticsActions.PageRight */
    val A: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>> get() = SemanticsActions.PageRight
}

/** androidx.compose.ui.semantics.SemanticsPropertiesKt, as the minified code calls it */
object v_2 {
    /** SemanticsPropertyReceiver.disabled() */
    fun a(receiver: SemanticsPropertyReceiver) {
        receiver.disabled()
    }

    /** SemanticsPropertyReceiver.contentDescription = value */
    fun e(receiver: SemanticsPropertyReceiver, value: String) {
        receiver.contentDescription = value
    }

    /** SemanticsPropertyReceiver.setProgress(label = null, action) */
    fun h(receiver: SemanticsPropertyReceiver, action: ((Float) -> Boolean)?) {
        receiver.setProgress(null, action)
    }
}

/** androidx.compose.ui.semantics.AccessibilityAction (as a type, read without its action's type) */
typealias a_2 = AccessibilityAction<*>

/** AccessibilityAction(label, action) */
fun <T : Function<Boolean>> a_2(label: String?, action: T?): AccessibilityAction<T> = AccessibilityAction(label, action)

/** A semantics key used as the delegate of a receiver property. */
class KeyDelegate<T>(private val key: SemanticsPropertyKey<T>) {
    /** SemanticsPropertyKey.setValue(receiver, property, value): receiver[key] = value */
    fun a(receiver: SemanticsPropertyReceiver, value: T) {
        receiver.set(key, value)
    }
}
