package app.login.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.views.LoginEmailFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The e-mail log-in step shown as a sheet over the sign-in options: it holds a [LoginEmailFragment]
 * and hands it its own arguments ("ARGS_CUSTOM_PROVIDER": whether the sheet was opened for the
 * provider saved from the last sign-in).
 */
class LoginEmailBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val content = FragmentContainerView(requireContext())
        content.id = R.id.loginEmailSheetContent
        return content
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            val emailStep = LoginEmailFragment()
            emailStep.arguments = Bundle(arguments ?: Bundle())
            childFragmentManager.beginTransaction()
                .replace(R.id.loginEmailSheetContent, emailStep)
                .commit()
        }
    }
}
