/*
 * Supplies one fragment per page of a ViewPager2, and its type decides both where the page count
 * comes from and which fragment kind is created with which arguments. The int constructor accepts
 * any type and leaves items null. The three list constructors fix type 2, 3 or 4 and differ only
 * in parameter order. getItemCount and createFragment switch on the same type, so items must hold
 * an ArrayList for types 0 to 3, and a non-null list for any other type, before the pager asks for
 * a count.
 */
package app.plan.ui

import androidx.viewpager2.adapter.FragmentStateAdapter as FragmentPageAdapter
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.planner2.PlanFragment2
import app.dashboard.PageFragment
import app.diary.MealPlanBuilderDayFragment
import app.diary.PlanWeekFragment
import app.dialogs2.CounterFragment
import app.dispatch5.StringFormatter
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.DailyRecordData

class PlannerPagerAdapter : FragmentPageAdapter {

    /**
     * What the elements hold depends on type: DailyRecordData for 1 and 2, Number for any type
     * above 3; for 0 and 3 only the size is read.
     */
    var items: List<*>? = null

    val type: Int

    constructor(fm: FragmentManager, lifecycle: Lifecycle, type: Int) : super(fm, lifecycle) {
        this.type = type
    }

    constructor(fm: FragmentManager, lifecycle: Lifecycle, list: ArrayList<*>?) : super(fm, lifecycle) {
        this.type = 2
        this.items = list
    }

    constructor(list: List<*>?, fm: FragmentManager, lifecycle: Lifecycle) : super(fm, lifecycle) {
        this.type = 4
        this.items = list
    }

    constructor(fm: FragmentManager, list: ArrayList<*>?, lifecycle: Lifecycle) : super(fm, lifecycle) {
        this.type = 3
        this.items = list
    }

    /**
     * Every branch throws when items is null, and types 0 to 2 also throw when it is not an
     * ArrayList.
     */
    override fun getItemCount(): Int {
        when (type) {
            0 -> {
                return (items as ArrayList<*>).size
            }

            1 -> {
                return (items as ArrayList<*>).size
            }

            2 -> {
                return (items as ArrayList<*>).size
            }

            3 -> {
                return (items as ArrayList<*>?)!!.size
            }

            else -> {
                return items!!.size
            }
        }
    }

    override fun createFragment(i: Int): Fragment {
        when (type) {
            0 -> {
                val fragment: Fragment = PageFragment()
                val bundle = Bundle()
                bundle.putInt("ARGS_PAGE", i)
                fragment.setArguments(bundle)
                return fragment
            }

            1 -> {
                val list = items as ArrayList<*>
                println(StringFormatter.concat("createFragmentDailyRecord ", (list.get(i) as DailyRecordData).getDailyRecordID()))
                // Type 1 passes a fresh DailyRecordData built from the element's content and ID,
                // while type 2 below passes the element itself.
                val dailyRecordData = DailyRecordData((list.get(i) as DailyRecordData).getDailyRecordContent(), (list.get(i) as DailyRecordData).getDailyRecordID())
                val fragment2 = PlanFragment2()
                val bundle2 = Bundle()
                bundle2.putSerializable("ARGS_DAILY_RECORD_DATA", dailyRecordData)
                fragment2.setArguments(bundle2)
                return fragment2
            }

            2 -> {
                val list2 = items as ArrayList<*>
                val dailyRecordData2 = list2.get(i) as DailyRecordData
                val fragment3 = MealPlanBuilderDayFragment()
                val bundle3 = Bundle()
                bundle3.putSerializable("ARGS_DAILY_RECORD_DATA", dailyRecordData2)
                fragment3.setArguments(bundle3)
                return fragment3
            }

            3 -> {
                val fragment4 = PlanWeekFragment()
                val bundle4 = Bundle()
                bundle4.putInt("ARGS_WEEK_DAILY_RECORD", i)
                fragment4.setArguments(bundle4)
                return fragment4
            }

            else -> {
                // Passes the element's value, not the page index: with items of 5 and 9, page 1
                // gets a POSITION of 9.
                val i2 = (items!!.get(i) as Number).toInt()
                val fragment5 = CounterFragment()
                val bundle5 = Bundle()
                bundle5.putInt("POSITION", i2)
                fragment5.setArguments(bundle5)
                return fragment5
            }
        }
    }
}
