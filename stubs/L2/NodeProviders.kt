// Names the minified code left for AndroidX's accessibility node provider (package L2): NodeInfo is
// AccessibilityNodeInfoCompat; NodeProviderHost is what a virtual view hierarchy answers, and
// NodeProvider hands the framework's questions to it through AccessibilityNodeProviderCompat.
package L2

import android.os.Bundle
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat

/** androidx.core.view.accessibility.AccessibilityNodeInfoCompat */
typealias NodeInfo = AccessibilityNodeInfoCompat

/** A host of virtual accessibility nodes. */
interface NodeProviderHost {
    /** The node of the virtual view [virtualId], or null when there is none. */
    fun createNodeInfo(virtualId: Int): NodeInfo?

    /** The node that holds the focus of [focus] type, or null. */
    fun findFocusedNode(focus: Int): NodeInfo?

    /** Runs [action] on the virtual view [virtualId]; true when it was handled. */
    fun onCommand(virtualId: Int, action: Int, extras: Bundle?): Boolean
}

/** The node provider of a [NodeProviderHost]. */
class NodeProvider(private val host: NodeProviderHost) : AccessibilityNodeProviderCompat() {

    override fun createAccessibilityNodeInfo(virtualViewId: Int): AccessibilityNodeInfoCompat? =
        host.createNodeInfo(virtualViewId)

    override fun findFocus(focus: Int): AccessibilityNodeInfoCompat? = host.findFocusedNode(focus)

    override fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean =
        host.onCommand(virtualViewId, action, arguments)
}
