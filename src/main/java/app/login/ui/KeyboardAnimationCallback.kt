/*
 * Slides a button along with the soft keyboard while an IME inset animation runs. onPrepare
 * records the button's bottom in the old layout and onStart records it in the new layout, so the
 * two shared refs must be filled in that order before onProgress uses them. Each progress frame
 * offsets the button by their difference scaled by the fraction still to go, so it starts where it
 * was drawn and eases into its new place. Each frame also posts a scroll request for the button to
 * the fragment's scroll view.
 */
package app.login.ui

import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.views.LoginEmailFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.views.LoginPasswordFragment
import kotlin.jvm.internal.Ref

/**
 * Moves [button] along with the keyboard while the IME animation runs.
 * Mode 0 serves [LoginEmailFragment], any other mode [LoginPasswordFragment].
 */
class KeyboardAnimationCallback(
    val startBottom: Ref.FloatRef,
    val button: AppCompatButton,
    val endBottom: Ref.FloatRef,
    val fragment: BaseFragment,
    val mode: Int
) : WindowInsetsAnimationCompat.Callback(0) {

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        when (mode) {
            0 -> {
                // onPrepare runs before the layout pass for the new insets, so this is the bottom
                // at the starting position.
                startBottom.element = button.bottom.toFloat()
                println("startBottom ${startBottom.element}")
            }
            else -> {
                startBottom.element = button.bottom.toFloat()
                println("startBottom ${startBottom.element}")
            }
        }
    }

    override fun onStart(
        animation: WindowInsetsAnimationCompat,
        bounds: WindowInsetsAnimationCompat.BoundsCompat
    ): WindowInsetsAnimationCompat.BoundsCompat {
        when (mode) {
            0 -> {
                // onStart runs after the new layout, so this is the bottom at the final position.
                endBottom.element = button.bottom.toFloat()
                println("endBottom ${endBottom.element}")
                return bounds
            }
            else -> {
                endBottom.element = button.bottom.toFloat()
                println("endBottom ${endBottom.element}")
                return bounds
            }
        }
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: List<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        when (mode) {
            0 -> {
                // first running animation that affects the IME insets
                val params = runningAnimations.find {
                    it.typeMask and WindowInsetsCompat.Type.ime() != 0
                }
                if (params != null) {
                    println("diff ${startBottom.element - endBottom.element}")
                    val diference = startBottom.element - endBottom.element
                    // For example, with a start of 1800 and an end of 1200 the difference is 600:
                    // translationY is 600 at fraction 0, 300 at 0.5 and 0 at 1, so the button ends
                    // at its laid-out place.
                    button.translationY = diference * (1 - params.interpolatedFraction)
                    println("endBottom ${button.translationY}")
                    // Mode 0 must only be used with a LoginEmailFragment, or the cast throws;
                    // binding!! throws if the binding is null.
                    val scrollView = (fragment as LoginEmailFragment).binding!!.scrollView as ScrollView
                    // Posted rather than run at once, so it executes on a later pass of the view's
                    // message queue.
                    scrollView.post(ScrollToViewRunnable(scrollView, button, 0))
                }
                // Insets are returned unchanged so child views still receive them.
                return insets
            }
            else -> {
                // first running animation that affects the IME insets
                val params = runningAnimations.find {
                    it.typeMask and WindowInsetsCompat.Type.ime() != 0
                }
                if (params != null) {
                    println("diff ${startBottom.element - endBottom.element}")
                    val diference = startBottom.element - endBottom.element
                    button.translationY = diference * (1 - params.interpolatedFraction)
                    println("endBottom ${button.translationY}")
                    val scrollView = (fragment as LoginPasswordFragment).binding!!.scrollView as ScrollView
                    // Same steps as mode 0, but against LoginPasswordFragment's scroll view and
                    // with mode 1 passed on.
                    scrollView.post(ScrollToViewRunnable(scrollView, button, 1))
                }
                return insets
            }
        }
    }
}
