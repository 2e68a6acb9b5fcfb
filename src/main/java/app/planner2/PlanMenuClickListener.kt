/*
 * Handles two clicks on the plan screen, chosen by clickType. Type 0 builds four popup entries
 * (dashboard style, energy unit, metric preferences, reminders), each wired to a
 * ComposeSetupLambda. It shows them in a PopupWindow anchored under the clicked view, with one
 * horizontal row per entry. Any other type undoes one pending removal, checking the day first,
 * then the meal, then the meal item. It restores the copy through the plan view model and hides
 * the undo banner.
 */
package app.planner2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.analytics.flags.UserSession
import app.binding.CompareFoodBinding
import app.categories.SwitchingClickListener
import app.data.preferences.AppPreferences
import app.tasks.TypefaceLoader
import app.ui.actions2.SerializationUtils
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PopupMenuItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import kotlin.math.roundToInt

class PlanMenuClickListener(
	private val planFragment: PlanFragment,
	private val clickType: Int,
) : View.OnClickListener {

	override fun onClick(view: View) {
		when (clickType) {
			0 -> {
				// Shows the plan options popup menu
				val fragment = planFragment
				val context: Context = fragment.requireContext()
				val userViewModel: User = fragment.mUserViewModel!!
				val preferences = userViewModel.preferences!!
				// The label reads from the user's stored metric preference and is built fresh on
				// each click, so it reflects the current unit; a null user or null preferences
				// throws.
				val energyUnitTitle = fragment.getString(if (preferences.metricPreferences.isKj()) R.string.title_unit_energy_kj else R.string.title_unit_energy_kcal)
				val sharedPreferencesDraleto: AppPreferences = fragment.composeParams.sharedPreferencesDraleto!!
				// The entry title flips with isShowOldDashboard, so the row always names the
				// dashboard style not in use.
				val dashboardTitle = if (sharedPreferencesDraleto.isShowOldDashboard()) fragment.getString(R.string.change_for_new_dashboard) else fragment.getString(R.string.change_for_old_dashboard)

				val items = arrayOfNulls<PopupMenuItem>(4)
				items[0] = PopupMenuItem(0, dashboardTitle, -1, ComposeSetupLambda(fragment, 1), true, false, false, false, null, null)
				items[1] = PopupMenuItem(0, energyUnitTitle, -1, ComposeSetupLambda(fragment, 2), true, false, false, false, null, null)
				val metricPreferencesTitle = fragment.getString(R.string.metric_preferences)
				items[2] = PopupMenuItem(0, metricPreferencesTitle, -1, ComposeSetupLambda(fragment, 3), true, false, false, false, null, null)
				val remindersTitle = fragment.getString(R.string.plan_reminders)
				items[3] = PopupMenuItem(0, remindersTitle, -1, ComposeSetupLambda(fragment, 4), true, false, false, false, null, null)
				// filterNotNull turns the array into a non-null list; all four slots are filled
				// just above.
				val list = items.filterNotNull()

				ViewUtils.updateUserSession(fragment, UserSession.DEFAULT)
				// Only the menuList container of the inflated binding becomes the popup content;
				// its old children are cleared before rows are added.
				val menuBinding = CompareFoodBinding.inflate(LayoutInflater.from(context), null)
				val window = PopupWindow(context)
				// Outside-touchable plus focusable lets a tap outside or Back dismiss the popup.
				window.isOutsideTouchable = true
				window.isFocusable = true
				val container = menuBinding.menuList as LinearLayout
				window.contentView = container
				window.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_popup_menu))
				val binding = fragment.binding!!
				val offsetX = (binding.headerLayout.width * 0.4).roundToInt()
				val binding1 = fragment.binding!!
				// The offsets scale with the header, e.g. a 250 px wide, 120 px tall header gives
				// x = 100 and y = -36, so the popup sits right of and slightly over the anchor.
				window.showAsDropDown(view, offsetX, -(binding1.headerLayout.height * 0.3).toInt())
				container.removeAllViews()
				for (item in list) {
					val layout = LinearLayout(context)
					// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row spans the popup
					// width and wraps its height.
					val params = LinearLayout.LayoutParams(-1, -2)
					layout.setPadding(
						ViewUtils.dpToPx(16), ViewUtils.dpToPx(10), ViewUtils.dpToPx(12), ViewUtils.dpToPx(10)
					)
					layout.layoutParams = params
					// 0 is LinearLayout.HORIZONTAL and 2 is SHOW_DIVIDER_MIDDLE.
					layout.orientation = 0
					layout.showDividers = 2
					val titleView = TextView(context)
					titleView.layoutParams = LinearLayout.LayoutParams(-2, -2)
					titleView.text = item.title
					titleView.textSize = 16.0f
					// 16 is Gravity.CENTER_VERTICAL, centring the label in its row.
					titleView.gravity = 16
					titleView.typeface = TypefaceLoader.load(R.font.roboto_medium, context)
					layout.addView(titleView)
					// The listener receives the window so choosing an entry can also close the
					// popup.
					layout.setOnClickListener(SwitchingClickListener(item, fragment, window, 9))
					container.addView(layout)
				}
			}
			else -> {
				// Undoes the last dismissed day, meal or meal item
				val fragment = planFragment
				println("UNDO BANNER")
				// The else-if chain makes the day undo take priority, so one click restores at
				// most one kind of removal.
				if (fragment.planViewModel.undoDailyRecord.value != null) {
					println("UNDO DAY")
					val value = fragment.planViewModel.undoDailyRecord.value as DailyRecord?
					if (value != null) {
						// Working on a deep copy leaves the stored undo object untouched while the
						// copy is edited and saved.
						val record = SerializationUtils.deepCopy(value) as DailyRecord
						// Resetting the dismissal flag makes the restored day show its
						// adjust-servings view again.
						record.didDimissAdjustServingsView = false
						fragment.planViewModel.restoreDailyRecord(record)
						fragment.planViewModel.saveDailyRecord(record)
						fragment.planViewModel.editedDailyRecord.value = record
						val binding = fragment.binding!!
						ViewUtils.setVisible(binding.undoBanner, false)
					}
					// Both undo slots are cleared, so a pending meal undo is dropped along with
					// the day undo.
					fragment.planViewModel.undoMeal.postValue(null)
					fragment.planViewModel.undoDailyRecord.postValue(null)
				} else if (fragment.planViewModel.undoMeal.value != null) {
					println("UNDO MEAL")
					val value = fragment.planViewModel.undoMeal.value as Meal?
					if (value != null) {
						// The restored meal is a copy with its copy-view flag reset, attached to
						// the fragment's current updated daily record, which must not be null.
						val meal = SerializationUtils.deepCopy(value) as Meal
						meal.didDismissCopyView = false
						val planViewModel = fragment.planViewModel
						val mCurrentDailyRecordViewModelUpdated: DailyRecord = fragment.mCurrentDailyRecordViewModelUpdated!!
						planViewModel.restoreMeal(meal, mCurrentDailyRecordViewModelUpdated)
						fragment.planViewModel.editedMeal.value = meal
						fragment.planViewModel.undoMeal.postValue(null)
						val binding = fragment.binding!!
						ViewUtils.setVisible(binding.undoBanner, false)
					}
					fragment.planViewModel.undoMeal.postValue(null)
					fragment.planViewModel.undoDailyRecord.postValue(null)
				} else if (fragment.planViewModel.undoMealItem.value != null) {
					println("UNDO MEAL ITEM")
					// The pair holds the removed MealItem first and its Meal second.
					val value = fragment.planViewModel.undoMealItem.value as Pair<*, *>?
					if (value != null) {
						val meal = value.second as Meal
						val mealItem = value.first as MealItem
						println("UNDO MEAL ITEM 2")
						meal.addMealItems(com.bumptech.glide.c_2.N(mealItem))
						fragment.planViewModel.restoreMealItem(mealItem, meal)
						val binding = fragment.binding!!
						ViewUtils.setVisible(binding.undoBanner, false)
						// Only the meal-item slot is cleared here, and only when a pair was
						// present.
						fragment.planViewModel.undoMealItem.postValue(null)
					}
				}
			}
		}
	}
}
