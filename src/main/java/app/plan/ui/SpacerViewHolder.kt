/*
 * Spacer row holder. Binding fixes the spacer view's height at 50 dp, converted to pixels by
 * ViewUtils.dpToPx, and sets the root background from a color resource through the owner's
 * context.
 */
package app.plan.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.SpacerBinding
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R

class SpacerViewHolder(private val owner: PlanAdapter, val binding: SpacerBinding): RecyclerView.ViewHolder(binding.root) {
    fun bindSpacer() {
        binding.apply {
            // Sets the spacer height to a fixed 50dp
            val viewSpacerParams =
                binding.viewSpacer.layoutParams as ConstraintLayout.LayoutParams
            val heightInDp = 50f // The desired height in density-independent pixels
            viewSpacerParams.height = ViewUtils.dpToPx(heightInDp)
            // The params are assigned back so the view requests a new layout. Changing the height
            // field alone does not trigger one.
            binding.viewSpacer.layoutParams = viewSpacerParams
            // Loading a color resource as a drawable gives a solid color background.
            binding.root.background = ContextCompat.getDrawable(owner.context, R.color.gray_white_dark_black)
        }
    }

}
