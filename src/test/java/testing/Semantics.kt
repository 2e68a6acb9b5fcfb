package testing

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/**
 * The semantics nodes of the Compose roots under [view], each root's tree in order, node before its children
 * (the merged tree with [merged], else the unmerged one). Each root is laid out first, as Compose's test rule
 * does: a lazy list composes its items as it is measured.
 */
fun semanticsNodes(view: View, merged: Boolean = false): List<SemanticsNode> {
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
    if (view is RootForTest) {
        view.measureAndLayoutForTest()
        return all(if (merged) view.semanticsOwner.rootSemanticsNode else view.semanticsOwner.unmergedRootSemanticsNode)
    }
    return if (view is ViewGroup) (0 until view.childCount).flatMap { semanticsNodes(view.getChildAt(it), merged) } else emptyList()
}

/** The texts of [semanticsNodes], one entry per text. */
fun semanticsTexts(view: View, merged: Boolean = false): List<String> =
    semanticsNodes(view, merged).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** The texts of [node] and its descendants, in tree order. */
fun semanticsTexts(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { semanticsTexts(it) }

/** The node's own texts joined by a space ("" when it has none). */
fun SemanticsNode.texts(): String = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ")

/**
 * Runs the main looper task by task until [done] (30 s at most): once a sheet is open its frames come at the
 * same instant, so idle() would not return.
 */
fun awaitTasks(what: String, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "never: $what" }
        repeat(50) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).runOneTask() }
        Thread.sleep(20)
    }
}

/** Taps the custom paywall's close button (the toolbar's only button, which holds no text) shown in [host]. */
fun tapCustomPaywallClose(host: androidx.navigation.fragment.NavHostFragment) {
    fun close() = semanticsNodes(host.childFragmentManager.fragments.last().requireView())
        .singleOrNull { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && semanticsTexts(it).isEmpty() }
    await("the custom paywall's close button") { close() != null }
    close()!!.config[SemanticsActions.OnClick].action!!.invoke()
}
