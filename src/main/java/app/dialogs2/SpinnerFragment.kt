/*
 * Shows an endlessly repeating rotation value from 0 to 360 while its view exists. The animator is
 * created in setupViews and must be cancelled in onDestroyView, because an infinite repeat count
 * never ends on its own.
 */
package app.dialogs2

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.animation.DispatchingAnimatorUpdateListener
import app.callbacks.ButtonDialogBinding
import com.google.android.gms.internal.mlkit_common.a_2

class SpinnerFragment : BaseFragment2() {

    var binding: ButtonDialogBinding? = null

    private var spinAnimator: ValueAnimator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ButtonDialogBinding.inflate(LayoutInflater.from(requireContext()), null, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        spinAnimator?.cancel()
        spinAnimator = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window step runs only when the fragment is hosted in a dialog that has a window; the
        // view's own background is then dropped.
        dialog?.window?.let { a_2.o(0, it) }
        view.background = null
        setupViews()
    }

    override fun setupViews() {
        val animator = ValueAnimator.ofFloat(0f, 360f).apply {
            // Each 0-to-360 sweep lasts 500 ms, giving two full turns per second, and each frame's
            // value goes to the update listener.
            duration = 500
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener(
                DispatchingAnimatorUpdateListener(this@SpinnerFragment, 18)
            )
        }
        animator.start()
        spinAnimator = animator
    }

    override fun setupObservers() { }

    override fun setupListeners() { }

    companion object {
        const val NO_FLAGS = 0

        /** A new SpinnerFragment without arguments; the caller shows and dismisses it. */
        @JvmStatic
        fun newInstance(): SpinnerFragment = SpinnerFragment()
    }
}
