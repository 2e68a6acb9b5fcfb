package app.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.ui.actions2.ViewUtils
import app.ui.listeners.ClickHandler
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The plain sheets whose only known action is their close button (ClickHandler [closeKind]):
 * the title and text they were given in their arguments ([ARG_TITLE], [ARG_TEXT]) and the button.
 * Built in code.
 */
abstract class TextBottomSheet : BottomSheetDialogFragment() {

    /** The ClickHandler kind that closes this sheet. */
    abstract val closeKind: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = ViewUtils.dpToPx(20)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        arguments?.getString(ARG_TITLE)?.let { title ->
            root.addView(TextView(context).apply {
                text = title
                textSize = 20f
            })
        }
        arguments?.getString(ARG_TEXT)?.let { body ->
            root.addView(TextView(context).apply {
                text = body
                textSize = 16f
                setPadding(0, padding / 2, 0, padding)
            })
        }
        root.addView(AppCompatButton(context).apply {
            setText(android.R.string.ok)
            setOnClickListener(ClickHandler(this@TextBottomSheet, closeKind))
        })
        return root
    }

    companion object {
        const val ARG_TITLE = "title"
        const val ARG_TEXT = "text"
    }
}
