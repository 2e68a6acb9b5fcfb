package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import app.animation2.ComposeContentLambda
import app.pushnotification.sheet.HomeViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The template of a shared link (MenuActivity.openTemplateLink), opened fully over the main screen:
 * the share-as-template screen (ComposeContentLambda kind 3). Closing the template's card closes
 * it; its add bar opens the sheet that adds the template to days.
 */
class TemplateLinkSheet : BottomSheetDialogFragment() {
    private val shareAsTemplateViewModel: ShareAsTemplateViewModel by activityViewModels()
    private val menuSharedViewModel: HomeViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            val analytics = (requireActivity() as MenuActivity).userRepository
            setContent(composableLambdaInstance(-1531127590, true,
                ComposeContentLambda(shareAsTemplateViewModel, menuSharedViewModel, this@TemplateLinkSheet, analytics, { dismiss() }, 0, 3)))
        }

    override fun onStart() {
        super.onStart()
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
