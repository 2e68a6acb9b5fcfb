/*
 * Builds the onboarding foods step in code rather than from a layout, and keeps typed references
 * to the views it creates. The constructor is private, so the companion's inflate is the only way
 * to get an instance. inflate builds a vertical LinearLayout and adds the header bar, header view,
 * progress bar, list, loading frame, continue button and cancel text. Their order down the column
 * is the order of the addView calls.
 */
package databinding

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalrivo.technologies.Draleto.R

/**
 * The views of the onboarding's foods step (also shown as a bottom sheet to edit the foods), built
 * in code from top to bottom: the sheet's drag handle, the onboarding header and its progress bar,
 * the foods list, the loading layout shown instead of the list while the foods load, the continue
 * button and the cancel text (the sheet's way out).
 */
class FoodItemBinding private constructor(
    val root: LinearLayout,
    val bottomSheetHeader: SheetHeader,
    val onboardingHeaderView: View,
    val onboardingProgressView: ProgressBar,
    val foodsRecyclerView: RecyclerView,
    val loadingLayout: FrameLayout,
    val continueButton: AppCompatButton,
    val cancelButton: TextView,
) {
    /** The bottom sheet's header: a bar holding the drag handle. */
    class SheetHeader(val root: FrameLayout, val dragHandle: View)

    companion object {
        /** Builds the step's views; with [attachToParent] the root is added to [parent]. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FoodItemBinding {
            val context = inflater.context
            val density = context.resources.displayMetrics.density
            // Converts dp to pixels and truncates. At density 2.625, dp(16) is 42, and dp(4) is 10
            // because 10.5 is cut down.
            fun dp(value: Int) = (value * density).toInt()
            // A lambda rather than a shared object, so each view gets its own LayoutParams. The
            // continue button sets its own topMargin, which would otherwise move every view
            // sharing the instance.
            val matchWrap = { LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }

            val root = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setPadding(dp(16), 0, dp(16), dp(16))
            }

            val handle = View(context).apply {
                background = GradientDrawable().apply {
                    cornerRadius = dp(2).toFloat()
                    setColor(ContextCompat.getColor(context, R.color.divider))
                }
                // A 40 by 4 dp bar centered in the 24 dp header. Its 2 dp corner radius is half
                // its height, so both short ends are fully rounded.
                layoutParams = FrameLayout.LayoutParams(dp(40), dp(4), Gravity.CENTER)
            }
            val headerBar = FrameLayout(context).apply {
                addView(handle)
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(24))
            }
            root.addView(headerBar)

            val onboardingHeader = View(context).apply {
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48))
            }
            root.addView(onboardingHeader)

            // The style attribute makes this a horizontal bar, and its progress runs from 0 to
            // 100.
            val progress = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
                max = 100
                layoutParams = matchWrap()
            }
            root.addView(progress)

            // Height 0 with weight 1, so the list takes whatever height the fixed rows leave.
            val list = RecyclerView(context).apply {
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
            }
            root.addView(list)

            val loading = FrameLayout(context).apply {
                addView(ProgressBar(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
                    )
                })
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
                // The loading frame has the same weight as the list. While it is GONE it takes no
                // space and the list gets all the leftover height; when both are visible, they
                // split it evenly.
                visibility = View.GONE
            }
            root.addView(loading)

            val continueButton = AppCompatButton(context).apply {
                text = context.getString(R.string.generic_continue)
                layoutParams = matchWrap().apply { topMargin = dp(8) }
            }
            root.addView(continueButton)

            val cancel = TextView(context).apply {
                text = context.getString(R.string.cancel)
                gravity = Gravity.CENTER
                setPadding(0, dp(12), 0, dp(4))
                layoutParams = matchWrap()
            }
            root.addView(cancel)

            // The safe call skips a null parent, so attachToParent true with no parent leaves the
            // root detached.
            if (attachToParent) parent?.addView(root)
            return FoodItemBinding(
                root, SheetHeader(headerBar, handle), onboardingHeader, progress, list, loading, continueButton, cancel
            )
        }
    }
}
