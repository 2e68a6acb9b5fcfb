/*
 * Builds the sign-up name screen. onCreateView inflates the layout by hand, checks six required
 * child views in a fixed order and keeps five of them in a SignUpNameBinding, imported here as
 * CategoriesBinding. onViewCreated then runs setupViews, which restores any saved name, sets the
 * root background and wires focus and click handlers on the field. After that it runs
 * setupListeners, which attaches NameClickListener objects and the text watcher.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import app.actions.TaskRunner
import app.animation2.AnimationClickListener
import app.login.ui.FieldTextWatcher
import app.onboarding2.OnBoardingViewModel
import com.dalrivo.technologies.Draleto.R
import androidx.core.content.ContextCompat
import network.NameClickListener
import app.callbacks3.NoOpFocusChangeListener
import network.SignUpNameBaseFragment
import app.bindingutils.ViewFinder
import app.binding.SignUpNameBinding as CategoriesBinding

class SignUpNameFragment : SignUpNameBaseFragment() {

    var _binding: CategoriesBinding? = null
    val binding get() = _binding!!

    val viewModel by activityViewModels<OnBoardingViewModel>()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_sign_up_name, container, false)

        // Each required child view is checked in turn; the id being checked is reported if it is missing
        var missingId = R.id.btnBack
        val imageView = ViewFinder.findChildView(view, R.id.btnBack) as ImageView?
        if (imageView != null) {
            missingId = R.id.btnContinue
            val button = ViewFinder.findChildView(view, R.id.btnContinue) as AppCompatButton?
            if (button != null) {
                missingId = R.id.etName
                val editText = ViewFinder.findChildView(view, R.id.etName) as EditText?
                if (editText != null) {
                    missingId = R.id.ivHeader
                    // ivHeader and tvTitle are only checked for presence and are not stored in the
                    // binding.
                    if (ViewFinder.findChildView(view, R.id.ivHeader) as ImageView? != null) {
                        missingId = R.id.scrollView
                        val scrollView = ViewFinder.findChildView(view, R.id.scrollView) as ScrollView?
                        if (scrollView != null) {
                            missingId = R.id.tvTitle
                            if (ViewFinder.findChildView(view, R.id.tvTitle) as TextView? != null) {
                                // The cast throws ClassCastException if the layout root is not a
                                // CoordinatorLayout; that root is both stored in the binding and
                                // returned.
                                val root = view as CoordinatorLayout
                                _binding = CategoriesBinding(root, imageView, button, editText, scrollView)

                                // setupViews is not called here; it runs in onViewCreated once
                                // binding is set.
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. missingId then holds the first absent id, for
        // example etName when both buttons exist but the text field does not.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        setupListeners()

    }

    /**
     * Runs before setupListeners, so the restored name is set before textWatcher is attached and
     * does not reach it.
     */
    override fun setupViews(): Unit = with(binding) {
        setViewWindowInsetsListenerIme(button, 14.0f, 27.0f, scrollView)

        // Restore Name from ViewModel if available
        if (!viewModel.savedUserName.isNullOrEmpty()){ editText.setText(viewModel.savedUserName)}

        // Set background of root
        root.background = ContextCompat.getDrawable(requireContext(), R.color.background_task_dark)

        // Replaces any focus listener on the field with a NoOpFocusChangeListener.
        editText.onFocusChangeListener = NoOpFocusChangeListener()
        editText.setOnClickListener(AnimationClickListener(2))

        // A TaskRunner with code 24 runs on the main thread 250 ms after setup.
        Handler(Looper.getMainLooper()).postDelayed(TaskRunner(this@SignUpNameFragment, 24), 250)

    }

    override fun setupObservers() {

    }

    override fun setupListeners() = with(binding) {
        imageView.setOnClickListener(NameClickListener(this@SignUpNameFragment, 0))

        button.setOnClickListener(NameClickListener(this@SignUpNameFragment, 1))

        editText.addTextChangedListener(textWatcher)
    }

    /**
     * Created during construction, so it is ready before setupListeners runs.
     */
    val textWatcher = FieldTextWatcher(this, 6)

}
