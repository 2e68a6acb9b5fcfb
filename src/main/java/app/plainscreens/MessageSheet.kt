package app.plainscreens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The plain sheet of a screen whose content no file tells: its title ([titleRes]) and the lines
 * [lines] gives from what the sheet was handed (its arguments), one text each.
 */
open class MessageSheet(private val titleRes: Int) : BottomSheetDialogFragment() {

    /** The texts shown under the title; none by default. */
    open fun lines(): List<String> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val pad = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        root.addView(TextView(context).apply {
            setText(titleRes)
            textSize = 18f
        })
        for (line in lines()) {
            root.addView(TextView(context).apply { text = line })
        }
        return root
    }
}
