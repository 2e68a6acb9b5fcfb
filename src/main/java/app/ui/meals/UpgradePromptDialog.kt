/*
 * Bottom sheet prompting the user to upgrade, with its button handled by ClickActionListener using
 * type 2. Its launcher dismisses the sheet and finishes the host activity once a launched activity
 * returns RESULT_OK.
 */
package app.ui.meals

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.X
import app.cancelform.ui.ClickActionListener
import app.binding.UpgradePromptBinding as LiveDataHolder
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet as AppSettings

class UpgradePromptDialog : AppSettings() {
    private var _binding: LiveDataHolder? = null
    private val binding get() = _binding!!

    /**
     * Registered in a property initializer, so registration happens before the fragment is
     * created. Any result code other than RESULT_OK leaves both the sheet and the activity open.
     */
    val launcher = registerForActivityResult(X(false)) {
        if (it.resultCode == Activity.RESULT_OK) {
            dialog?.dismiss()
            activity?.finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = LiveDataHolder.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are wired only when the base class's user view model is set; setupViews and
        // setupObservers are not called here.
        if (mUserViewModel != null) {
            setupListeners()
        }
    }

    override fun setupViews() {

    }

    override fun setupObservers() {

    }

    override fun setupListeners() {
        binding.upgradeButton.setOnClickListener(ClickActionListener(this,2))

    }

}
