// Members the minifier renamed on Compose UI and androidx.collection classes, as the copy of Compose's
// content-capture translation (AndroidContentCaptureManager.onVirtualViewTranslationResponses, in
// com.facebook.appevents.AppUtils) reads them: an IntObjectMap's b(key) is get(key), a SemanticsNode's d
// its unmerged configuration, a SemanticsConfiguration's d its property map, whose g(key) is get(key),
// and an AccessibilityAction's b its action. The unmerged configuration and the property map are
// internal to Compose UI, so this file suppresses the visibility check, as the M0 stubs do. Every member
// hands on to the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package contentcapture

import androidx.collection.IntObjectMap
import androidx.collection.MutableScatterMap
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyKey

/** IntObjectMap.get(key) */
fun <V> IntObjectMap<V>.b(key: Int): V? = get(key)

/** SemanticsNode.unmergedConfig */
val SemanticsNode.d: SemanticsConfiguration get() = unmergedConfig

/** SemanticsConfiguration.props */
val SemanticsConfiguration.d: MutableScatterMap<SemanticsPropertyKey<*>, Any?> get() = props

/** MutableScatterMap.get(key), for the semantics property map */
fun MutableScatterMap<SemanticsPropertyKey<*>, Any?>.g(key: SemanticsPropertyKey<*>): Any? = get(key)

/** AccessibilityAction.action */
val AccessibilityAction<*>.b: Function<*>? get() = action
