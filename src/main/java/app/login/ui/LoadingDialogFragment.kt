/*
 * Displays a loading dialog whose texts depend on the tag it was shown with and whose spinner is
 * driven by a repeating animator. onCreateView binds the layout. onViewCreated sets the gradient
 * background and calls setupViews, which fills in the texts and starts the animator. onDestroyView
 * cancels the animator, since nothing else ever stops it.
 */
package app.login.ui

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.animation.DispatchingAnimatorUpdateListener as RotationUpdateListener
import app.ui.actions2.ViewUtils
import dialogs.DialogPickerBinding
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseDialogFragment

class LoadingDialogFragment : BaseDialogFragment() {

    /**
     * Assigned in onCreateView and read with !!, so any access before then throws.
     */
    var binding : DialogPickerBinding? = null

    private var rotationAnimator: ValueAnimator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogPickerBinding.bind(inflater.inflate(R.layout.dialog_picker, container, false))
        return binding!!.root
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /** A new LoadingDialogFragment without arguments; the caller shows and dismisses it. */
        @JvmStatic
        fun newInstance(): LoadingDialogFragment = LoadingDialogFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_drawable_gradient_1)
        setupViews()
    }

    override fun setupViews() {
        // tag is the one passed to show(). "signUp" sets both texts, "syncPlan" hides the title
        // and sets only the message, and any other tag or a null tag keeps the layout's own texts.
        when(tag) {
            "signUp" -> {
                binding!!.titleText.text = getString(R.string.initializing)
                binding!!.messageText.text = getString(R.string.setting_up_your_new_account)
            }
            "syncPlan" -> {
                ViewUtils.setVisible(binding!!.titleText, false)
                binding!!.messageText.text = getString(R.string.verifying_your_email)

            }
        }
        // Runs for every tag, including tags that match neither case.
        animateLoader()
    }

    private fun animateLoader() {
        // Emits values from 0 to 360 over each 500 ms cycle and restarts without end; each frame's
        // value goes to the listener built from this fragment.
        rotationAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
            duration = 500
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener(RotationUpdateListener(this@LoadingDialogFragment, 3))
        }
        rotationAnimator?.start()
    }

    override fun setupObservers() {}

    override fun onDestroyView() {
        // An infinite animator never stops on its own, so it is cancelled here and cleared,
        // letting a recreated view start a fresh one.
        rotationAnimator?.cancel()
        rotationAnimator = null
        super.onDestroyView()
    }

    override fun setupListeners() {}
}
