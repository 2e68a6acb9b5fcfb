/*
 * Feeds a ViewPager2 through FragmentStateAdapter. Position 0 builds a DailyRecordFragment for the
 * given DailyRecord, position 1 builds a nutrition page, and every other position gets a
 * PlaceholderFragment with empty arguments.
 */
package app.plan.ui

import androidx.viewpager2.adapter.FragmentStateAdapter as g_2
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager as g0_2
import androidx.lifecycle.Lifecycle
import app.dashboard.DailyNutritionFragment
import app.dashboard.DailyRecordFragment
import app.dashboard.PlaceholderFragment
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

class DailyPagerAdapter(
    fragmentManager: g0_2,
    private val itemCount: Int,
    private val dailyRecord: DailyRecord,
    lifecycle: Lifecycle
) : g_2(fragmentManager, lifecycle) {

    /**
     * The count comes from the caller and is independent of the when branches, so a count of 5
     * gives positions 2, 3 and 4 as placeholders.
     */
    override fun getItemCount(): Int = itemCount

    override fun createFragment(position: Int): Fragment {
        val r = dailyRecord

        return when (position) {
            0 -> DailyRecordFragment().apply {
                arguments = Bundle().apply {
                    // Only the record's ID is put in the bundle, under ARGS_DAILYRECORD, so the
                    // page must look the record up from that ID.
                    putString("ARGS_DAILYRECORD", r.dailyRecordID)
                }
            }

            1 -> DailyNutritionFragment()

            else -> PlaceholderFragment().apply {
                arguments = Bundle().apply {
                }
            }
        }
    }
}
