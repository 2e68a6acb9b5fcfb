/*
 * Moves keyboard or directional focus between a hosted view and the surrounding compose focus
 * system. With kind 0 it pushes focus into the host view unless that view already holds it, and
 * marks the change handled when the move fails. With any other kind it acts only while the host
 * view holds focus: it searches for the next focus target inside the view, and otherwise hands
 * focus back to the setup view. The focus owner, setup view and rectangle come from helper lookups
 * on the host, and a refused fallback request throws IllegalStateException.
 */
package focus

import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import focusing.FocusChange
import focusing.FocusTransfer
import kotlin.jvm.internal.Lambda
import layout.ComposeSetupLambda
import platform.ComposeRootView

/** Moves focus into (kind 0) or out of (any other kind) the view hosted by [host]. */
class FocusHandler(
    @JvmField val host: PayWallLauncher,
    @JvmField val kind: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val change = arg as FocusChange
                val hostView = PageTransformer.hostView(host)
                // If the host view is focused or contains the focused view, nothing is moved.
                if (hostView.isFocused || hostView.hasFocus()) return
                val owner = (ComposeSetupLambda.findOwner(host) as ComposeRootView).focusOwner
                val setupView = ComposeSetupLambda.findView(host)
                val rect = PageTransformer.focusRect(owner, setupView, hostView)
                val direction = FocusTransfer.direction(change.source)
                // The change is marked handled only when moving focus into the view fails.
                if (!FocusTransfer.moveFocus(hostView, direction, rect)) change.handled = true
            }
            else -> {
                val change = arg as FocusChange
                val hostView = PageTransformer.hostView(host)
                if (!hostView.hasFocus()) return
                val owner = (ComposeSetupLambda.findOwner(host) as ComposeRootView).focusOwner
                val setupView = ComposeSetupLambda.findView(host)
                // A plain view has no children to search, so focus goes straight back to the setup
                // view.
                if (hostView !is ViewGroup) {
                    if (!setupView.requestFocus()) {
                        throw IllegalStateException("host view did not take focus")
                    }
                } else {
                    val rect = PageTransformer.focusRect(owner, setupView, hostView)
                    // When the source gives no direction, the search goes downward.
                    val direction = FocusTransfer.direction(change.source) ?: View.FOCUS_DOWN
                    val finder = FocusFinder.getInstance()
                    val focusedChild = host.focusedChild
                    // The search starts from the host's focused child when there is one, otherwise
                    // from the focus rectangle.
                    val next = if (focusedChild != null) {
                        finder.findNextFocus(setupView as ViewGroup, focusedChild, direction)
                    } else {
                        finder.findNextFocusFromRect(setupView as ViewGroup, rect, direction)
                    }
                    // A candidate outside the host view is ignored, and focus then falls back to
                    // the setup view.
                    if (next != null && PageTransformer.containsDescendant(hostView, next)) {
                        next.requestFocus(direction, rect)
                        change.handled = true
                    } else if (!setupView.requestFocus()) {
                        throw IllegalStateException("host view did not take focus")
                    }
                }
            }
        }
    }
}
