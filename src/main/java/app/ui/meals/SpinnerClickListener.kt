/*
 * On click, clears the shared firstTime flag so the next ServingSelectionTask invocation applies
 * the selection, then opens the holder's spinner. Both branches behave the same.
 */
package app.ui.meals

import android.view.View
import android.widget.Spinner

import kotlin.jvm.internal.Ref

class SpinnerClickListener(
    val firstTime: Ref.BooleanRef,
    val owner: CompareFoodViewHolder,
    val branch: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (branch) {
            0 -> { firstTime.element = false; (owner.binding.servingsSpinnercfv as Spinner).performClick() }
            else -> { firstTime.element = false; (owner.binding.servingsSpinnercfv as Spinner).performClick() }
        }
    }
}
