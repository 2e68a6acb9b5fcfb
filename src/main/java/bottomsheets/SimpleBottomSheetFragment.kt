package bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A plain sheet as ActionDispatcher kind 1 uses it (it closes it); no file tells its content, so it
 * shows the text it was given ("ARGS_TEXT").
 */
class SimpleBottomSheetFragment : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val padding = (24 * inflater.context.resources.displayMetrics.density).toInt()
        return TextView(inflater.context).apply {
            setPadding(padding, padding, padding, padding)
            text = arguments?.getString("ARGS_TEXT") ?: ""
        }
    }
}
