package app.plainscreens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.actions2.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The plain sheet of a screen whose content no file tells: its title ([titleRes], none when 0) and
 * one text for each value it was handed ([lines]: by default the values of its arguments).
 */
open class MessageSheet(private val titleRes: Int) : BottomSheetDialogFragment() {

    /** The texts shown under the title. */
    open fun lines(): List<String> = argumentLines(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        plainScreenView(this, titleRes, lines())
}

/** The values of [fragment]'s arguments as texts, by key. */
fun argumentLines(fragment: androidx.fragment.app.Fragment): List<String> {
    val args = fragment.arguments ?: return emptyList()
    @Suppress("DEPRECATION")
    return args.keySet().sorted().mapNotNull { key -> args.get(key)?.toString() }
}

/** A padded column of [titleRes] (none when 0) and [lines], the plain screens' view. */
fun plainScreenView(fragment: androidx.fragment.app.Fragment, titleRes: Int, lines: List<String>): View {
    val context = fragment.requireContext()
    val pad = ViewUtils.dpToPx(16)
    val root = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(pad, pad, pad, pad)
    }
    if (titleRes != 0) {
        root.addView(TextView(context).apply {
            setText(titleRes)
            textSize = 18f
        })
    }
    for (line in lines) {
        root.addView(TextView(context).apply { text = line })
    }
    return root
}
