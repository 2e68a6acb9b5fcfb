/*
 * Builds a notice dialog in code: a title, a description and one right-aligned button. Builder
 * writes its settings into the private fields of one fragment instance, and onCreateDialog turns
 * those fields into views. onSaveInstanceState keeps the texts and the animation flag across
 * recreation, but not the button action, so a recreated dialog's button only dismisses it.
 */
package app.diary

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/**
 * A notice dialog of the plan's week view (for example "only premium users" when a free user asks
 * for a premium action): a title, a description and one button, built with [Builder]. The button
 * runs its action with the dialog (the action decides whether to dismiss it); with shouldAnimate
 * the dialog opens with the window's fade animation.
 */
class CustomDialogFragmentNotifications : DialogFragment() {

    private var title: String = ""
    private var description: String = ""
    private var primaryText: String = ""
    /**
     * When null, the button dismisses the dialog instead of running an action.
     */
    private var primaryAction: ((CustomDialogFragmentNotifications) -> Unit)? = null
    private var shouldAnimate = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // On recreation the saved values replace the fields, and each key falls back to the
        // field's current value.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title", title)
            description = savedInstanceState.getString("description", description)
            primaryText = savedInstanceState.getString("primaryText", primaryText)
            shouldAnimate = savedInstanceState.getBoolean("shouldAnimate", shouldAnimate)
        }
        // 24 dp converted to pixels, e.g. density 2.0 gives 48 px; the description uses half of it
        // above and below.
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply {
                text = title
                textSize = 18f
            })
            addView(TextView(context).apply {
                text = description
                setPadding(0, padding / 2, 0, padding / 2)
            })
            addView(Button(context).apply {
                text = primaryText
                setOnClickListener {
                    // Copied to a local val because a mutable property can't be smart-cast to
                    // non-null.
                    val action = primaryAction
                    if (action != null) action(this@CustomDialogFragmentNotifications) else dismiss()
                }
            }, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.END })
        }
        val dialog = Dialog(context)
        dialog.setContentView(content)
        if (shouldAnimate) {
            // The window is nullable, so with no window the animation is skipped.
            dialog.window?.setWindowAnimations(android.R.style.Animation_Dialog)
        }
        return dialog
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("title", title)
        outState.putString("description", description)
        outState.putString("primaryText", primaryText)
        outState.putBoolean("shouldAnimate", shouldAnimate)
    }

    class Builder {
        /**
         * The builder creates one fragment and build() returns that same instance, so a setter
         * called after build still changes it.
         */
        private val fragment = CustomDialogFragmentNotifications()

        fun setTitle(title: String) = apply { fragment.title = title }

        fun setDescription(description: String) = apply { fragment.description = description }

        fun setPrimaryButton(text: String, action: (CustomDialogFragmentNotifications) -> Unit) = apply {
            fragment.primaryText = text
            fragment.primaryAction = action
        }

        fun setShouldAnimate(shouldAnimate: Boolean) = apply { fragment.shouldAnimate = shouldAnimate }

        fun build(): CustomDialogFragmentNotifications = fragment
    }
}
