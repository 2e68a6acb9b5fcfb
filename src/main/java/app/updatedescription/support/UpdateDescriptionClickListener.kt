package app.updatedescription.support

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.dalrivo.technologies.Draleto.refactor.ui.activities.updateDescription.UpdateDescriptionFragment

// kind 1 moves the pager to the next page; every other kind closes the activity.
class UpdateDescriptionClickListener(
    private val fragment: UpdateDescriptionFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.activity?.finish()
            // Advances exactly one page. binding is forced non-null, so this listener must only
            // fire while the fragment's view exists.
            1 -> (fragment.binding!!.pager as ViewPager2).let { pager ->
                pager.currentItem = pager.currentItem + 1
            }
            else -> fragment.activity?.finish()
        }
    }
}
