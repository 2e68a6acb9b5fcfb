/*
 * Reacts to focus changes for several unrelated screens, with type choosing both how target is
 * cast and the reaction; a type paired with the wrong target throws ClassCastException. Type 0
 * scrolls the edit-mode feedback form to the bottom of view h. Type 3 opens a paywall and drops
 * focus for non-premium users. Type 4 and the default clear an input when it gains focus, type 5
 * swaps an input's background, and types 1 and 2 call members of c_2 and h_2.
 */
package app.ui.fragments

import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import app.exercises.ExerciseEditSheet
import app.planner.ui.ActivityResultForwarder
import app.planner.ui.MealTypeAdapter
import app.ui.actions2.ViewUtils
import app.ui.background.BackgroundFragment
import app.ui.meals.CalculateSizeBottomSheet
import com.dalrivo.technologies.Draleto.R
import Na.c_2
import Na.h_2

class FeedbackFocusListener(private val target: Any, private val type: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (type) {
            0 -> {
                val fragment = target as SavePlanContinuation
                if (hasFocus) {
                    val button = fragment.binding!!.q as AppCompatButton
                    // bottom is only printed; the scroll uses h's bottom instead, and only in edit
                    // mode.
                    val bottom = button.bottom

                    println("isFocusss $bottom")

                    if (fragment.isEditMode()) {
                        (fragment.binding!!.p as NestedScrollView).smoothScrollTo(0, fragment.binding!!.h.bottom)
                    }
                }
            }
            1 -> {
                val field = target as c_2
                // This runs on both gaining and losing focus and passes u() into t().
                field.t(field.u())
            }
            2 -> {
                val fragment = target as h_2
                // l takes the new focus state before q() runs; on focus loss, t(false) is called
                // and then m is reset, in that order.
                fragment.l = hasFocus
                fragment.q()
                if (!hasFocus) {
                    fragment.t(false)
                    fragment.m = false
                }
            }
            3 -> {
                val adapter = target as MealTypeAdapter
                // Premium users keep focus and can edit; for the others the paywall is requested
                // first and focus is dropped afterwards.
                if (!adapter.user.isPremium && hasFocus) {
                    ViewUtils.showPaywall(
                        adapter.mealsFragment,
                        null,
                        ActivityResultForwarder(adapter, 2),
                        "NUMBER_OF_MEALS",
                        3
                    )
                    // Dropping focus means the next time the field gains focus, this listener
                    // fires again and shows the paywall again.
                    view.clearFocus()
                }
            }
            4 -> {
                val sheet = target as ExerciseEditSheet
                if (hasFocus) {
                    (sheet.binding!!.i as EditText).text.clear()
                }
            }
            5 -> {
                val fragment = target as BackgroundFragment
                // Gaining focus sets selection_item and losing focus sets
                // edittext_bottom_line_focused; a new drawable is fetched on every change.
                if (hasFocus) {
                    val context: Context = fragment.requireContext()
                    val drawable = ContextCompat.getDrawable(context, R.drawable.selection_item)
                    (fragment.binding!!.b as EditText).background = drawable
                } else {
                    val context: Context = fragment.requireContext()
                    val drawable = ContextCompat.getDrawable(context, R.drawable.edittext_bottom_line_focused)
                    (fragment.binding!!.b as EditText).background = drawable
                }
            }
            else -> {
                // Any type outside 0 to 5 lands here, so an unexpected type is treated as a
                // CalculateSizeBottomSheet target.
                val sheet = target as CalculateSizeBottomSheet
                if (hasFocus) {
                    (sheet.binding!!.sizeInput as AppCompatEditText).text?.clear()
                }
            }
        }
    }
}
