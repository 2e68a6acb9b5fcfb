package app.dispatch2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import app.ui.compose.ComposeContentLambda2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The Draleto coach's sheet: its content is ComposeContentLambda2 kind 6, which shows the coach's
 * sheet while [isVisibleState] holds true; its close action ([CoachSheetAction] kind 1) hides it and
 * dismisses the sheet.
 */
class DraletoCoachBottomSheet : BottomSheetDialogFragment() {

    /** Whether the sheet's content shows. */
    val isVisibleState = mutableStateOf<Any?>(true)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { ComposeContentLambda2(this@DraletoCoachBottomSheet, 6).invoke(currentComposer, 0) }
        }
}
