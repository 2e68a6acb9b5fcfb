/*
 * Builds the report dialog's view tree in code and keeps references to its views. create stacks
 * the title, a multi-line input, a clickable option container holding its label, the send button
 * and a hidden progress bar in a padded vertical LinearLayout, and returns them; the dialog sets
 * texts and listeners afterwards.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dialog

import android.content.Context
import android.text.InputType
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalrivo.technologies.Draleto.R

/**
 * The views of the report dialog, built in code: its title, the text of the report, the
 * "attach my plan data" option ([container], selected when it is on, with its label), the send
 * button and the progress shown while the report is sent.
 */
class ReportBugBinding private constructor(
    val root: LinearLayout,
    val title: TextView,
    val messageInput: EditText,
    val container: ConstraintLayout,
    val containerLabel: TextView,
    val sendButton: Button,
    val progressBar: ProgressBar,
) {
    companion object {
        fun create(context: Context): ReportBugBinding {
            // A lambda, so each child gets its own full-width, wrap-height params object, since
            // addView keeps the object it is given.
            val wide = { LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
            // 16 dp in pixels, truncated: density 2.0 gives 32, density 2.625 gives 42.
            val pad = (16 * context.resources.displayMetrics.density).toInt()
            val root = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(pad, pad, pad, pad)
            }
            val title = TextView(context).apply { textSize = 18f }
            val messageInput = EditText(context).apply {
                setHint(R.string.report_bug_hint)
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                minLines = 4
            }
            val container = ConstraintLayout(context).apply { isClickable = true }
            val containerLabel = TextView(context).apply {
                id = android.R.id.text1
                setText(R.string.report_bug_attach_data)
                setPadding(0, pad / 2, 0, pad / 2)
            }
            container.addView(containerLabel, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT))
            val sendButton = Button(context).apply { setText(R.string.report_bug_send) }
            // GONE takes no space until the dialog makes it visible while sending.
            val progressBar = ProgressBar(context).apply { visibility = android.view.View.GONE }
            // The addView order is the top-to-bottom order on screen.
            root.addView(title, wide())
            root.addView(messageInput, wide())
            root.addView(container, wide())
            root.addView(sendButton, wide())
            root.addView(progressBar, wide())
            return ReportBugBinding(root, title, messageInput, container, containerLabel, sendButton, progressBar)
        }
    }
}
