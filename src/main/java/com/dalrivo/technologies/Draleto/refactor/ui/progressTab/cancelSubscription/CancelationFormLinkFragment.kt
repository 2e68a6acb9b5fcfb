/*
 * Shows a picker-style layout after the cancellation form and reads the chosen reason and comment
 * from the arguments on first access. Its AccountViewModel is scoped to this fragment, so it is a
 * separate instance from the activity-scoped one used by the password screen.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.cancelSubscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.X
import androidx.fragment.app.viewModels
import dialogs.DialogPickerBinding
import com.dalrivo.technologies.Draleto.R
import account.AccountViewModel
import app.cancelform.ui.GetAllWeightsContinuation
import app.cancelform.ui.ArgumentTextProvider

class CancelationFormLinkFragment : GetAllWeightsContinuation() {

    private var binding: DialogPickerBinding? = null

    /** The reason picked on the form, passed on under "ARGS_ANSWER" ("" when missing). */
    val answerState = lazy(ArgumentTextProvider(this, 0))

    /** The comment written on the form, passed on under "ARGS_COMENTARY" ("" when missing). */
    val commentState = lazy(ArgumentTextProvider(this, 1))

    private val signInApple = lazy { requireContext().getDrawable(R.drawable.apple_icon_white) }

    private val signInGoogle = lazy { requireContext().getDrawable(R.drawable.ic_google_logo) }

    val accountViewModel: AccountViewModel by viewModels<AccountViewModel>()

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment is started; the result callback does nothing.
     */
    private val resultLauncher =
        registerForActivityResult(X(8)) {
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent, so the container passed to onCreateView is not used.
        return DialogPickerBinding.inflate(LayoutInflater.from(requireContext())) .also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun setupObservers() {

    }

    override fun setupViews() {
        binding!!.skipFormInclude.container.setOnClickListener {
        }
        binding!!.linkText.setOnClickListener {
        }
        binding!!.primaryButton.setOnClickListener {
        }
        binding!!.secondaryButton.setOnClickListener {
        }
    }

    override fun setupListeners() {

    }
}
