package shortcut

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.delay
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import actions.ActionListener
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import app.compose.compiled.runComposable

/**
 * The plan's shortcut rows (app.plan.ui.PlanAdapterComposable): [showBasic] the shortcuts row (case
 * 10: search a food, log a meal) and [show] the premium shortcuts row (case 8: the meal plan chat,
 * the premium plan). Each shortcut asks the plan page (the params' fragment, an ActionListener).
 */
object ShortcutsSection {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun show(composeParams: ComposeParams, user: User, composer: Composer, changed: Int) {
        runComposable(composer, changed and 1) {
            val page = composeParams.fragment as? ActionListener
            Shortcuts(
                composeParams,
                R.string.shortcut_meal_plan_chat to { page?.openMealPlanChat() },
                R.string.shortcut_premium_plan to { page?.onPremiumPlanClick() },
            )
        }
    }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showBasic(composeParams: ComposeParams, user: User, composer: Composer, changed: Int) {
        runComposable(composer, changed and 1) {
            val page = composeParams.fragment as? ActionListener
            Shortcuts(
                composeParams,
                R.string.shortcut_search_food to { page?.openSearchSheet(true) },
                R.string.shortcut_log_meal to { page?.showLogMealSheet() },
            )
        }
    }

    @Composable
    private fun Shortcuts(composeParams: ComposeParams, vararg shortcuts: Pair<Int, () -> Unit>) {
        // The plan's open view "shortcuts" asks the row for attention (shortcutsRequest): it is
        // outlined for a moment, then the request is consumed.
        val request = composeParams.planViewModel?.shortcutsRequest ?: MutableLiveData(false)
        val requested by request.observeAsState(false)
        if (requested) {
            LaunchedEffect(request) {
                delay(1500)
                request.value = false
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp)
                .then(if (requested) Modifier.border(2.dp, colorResource(2131099898), RoundedCornerShape(10.dp)) else Modifier),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            for ((label, onClick) in shortcuts) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .background(colorResource(2131099746), RoundedCornerShape(10.dp))
                        .clickable(onClick = onClick)
                        .padding(vertical = 12.dp, horizontal = 8.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = stringResource(label),
                        color = colorResource(2131099898),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}
