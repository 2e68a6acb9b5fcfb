package app.dashboard

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.planner2.UiCallback
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PopupMenuItem
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import kotlin.math.roundToInt

/**
 * Page 1 of the plan tab's dashboard pager (DailyPagerAdapter): the selected day's calories and
 * macros (proteins, carbs, fats), each as consumed of target. Touches on the page go to UiCallback
 * kind 23, which opens the page's menu (showPopupMenu) anchored to the compose view on release.
 */
class DailyNutritionFragment : BaseFragment() {

    var binding: FragmentDailyNutritionBinding? = null

    /** The main screen that holds the plan tab. */
    fun hostActivity(): MenuActivity = requireActivity() as MenuActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = FragmentDailyNutritionBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun setupViews() {
        binding!!.composeView.setContent {
            val record by mPlanViewmodel.selectedRecordHolder.collectAsState()
            NutritionContent(record)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupListeners() {
        val touch = UiCallback(target = this, kind = 23)
        binding!!.composeView.setOnTouchListener { _, event -> touch(event) as Boolean }
    }

    // The compose content collects the selected record itself.
    override fun setupObservers() = Unit

    /** Logs where the page's menu was opened from. */
    fun trackOrigin(origin: String?) {
        draletoAnalyticsManager.logEvent(Bundle().apply { putString("origin", origin) }, "dashboardNutritionMenu")
    }

    /** Shows [items] in a popup at [anchor]; a tap on an enabled item runs its action. */
    fun showPopupMenu(context: Context, items: List<PopupMenuItem>, anchor: View) {
        val popup = PopupMenu(context, anchor)
        items.forEachIndexed { index, item ->
            popup.menu.add(0, index, index, item.title).isEnabled = item.isEnabled
        }
        popup.setOnMenuItemClickListener { menuItem ->
            val item = items[menuItem.itemId]
            if (item.isEnabled) item.onClickListener()
            true
        }
        popup.show()
    }

    @Composable
    private fun NutritionContent(record: DailyRecord?) {
        val progress = record?.mealProgress ?: return
        val energyUnit = if (mMenuSharedViewModels.userLiveData.value?.preferences?.metricPreferences?.isKj() == true) "kJ" else "kcal"
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            NutrientRow(energyUnit, progress.progressCalories, progress.targetCalories, energyUnit)
            NutrientRow(getString(R.string.proteins), progress.progressProteins, progress.targetProteins, "g")
            NutrientRow(getString(R.string.carbs), progress.progressCarbs, progress.targetCarbs, "g")
            NutrientRow(getString(R.string.fats), progress.progressFats, progress.targetFats, "g")
        }
    }

    @Composable
    private fun NutrientRow(label: String, consumed: Double, target: Double, unit: String) {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(text = label, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            LinearProgressIndicator(
                progress = { if (target > 0) (consumed / target).toFloat().coerceIn(0f, 1f) else 0f },
                modifier = Modifier.fillMaxWidth(),
            )
            Text(text = "${consumed.roundToInt()} / ${target.roundToInt()} $unit", fontSize = 13.sp)
        }
    }
}
