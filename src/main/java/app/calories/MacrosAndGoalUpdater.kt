/*
 * Applies a string the user picked either as a macros distribution type or as a new health goal,
 * with the kind fixed by the constructor used. The private constructor holds loosely typed slots.
 * Each public constructor fills those slots in a fixed order, and invoke casts them back by
 * position, so slot names match their contents only for kind 0. Kind 0 stores the type and, unless
 * it is "Personalizada", recomputes gram and percent fields. Kind 1 updates the shared user copy
 * and then mirrors the goal weight, speed, calories and adjustment flag into their UI states.
 */
package app.calories

import android.content.Context
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.analytics.flags.ExerciseViewModel
import app.compose.util.ComposeNodeUpdater
import app.goals.HealthGoal
import app.helpers.AppHelpers
import app.units.WeightConverter
import app.util.AppUtils
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.CaloriesAndMacrosPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlin.math.roundToInt

/**
 * Kind 0 applies a new macros distribution type, kind 1 applies a new goal.
 * The fields are shared between both kinds and hold different states for each.
 */
class MacrosAndGoalUpdater private constructor(
	val kind: Int,
	val context: Context,
	val macrosState: MutableState<*>,
	val userState: MutableState<*>,
	val proteinState: MutableState<*>,
	val carbsState: MutableState<*>,
	val fatsState: Any,
	val goalState: MutableState<*>,
	val proteinPercentageState: Any,
	val carbsPercentageState: Any,
	val fatsPercentageState: MutableState<*>,
	val speedState: MutableState<*>,
) : (Any) -> Unit {

	/**
	 * Kind 0 constructor, where every argument lands in the slot of the same name.
	 */
	constructor(
		context: Context,
		macrosState: MutableState<String>,
		userState: MutableState<User>,
		proteinState: MutableState<TextFieldValue>,
		carbsState: MutableState<TextFieldValue>,
		fatsState: MutableState<TextFieldValue>,
		goalState: MutableIntState,
		proteinPercentageState: MutableState<TextFieldValue>,
		carbsPercentageState: MutableState<TextFieldValue>,
		fatsPercentageState: MutableState<TextFieldValue>,
		speedState: MutableState<Boolean>,
	) : this(
		0,
		context,
		macrosState,
		userState,
		proteinState,
		carbsState,
		fatsState,
		goalState,
		proteinPercentageState,
		carbsPercentageState,
		fatsPercentageState,
		speedState,
	)

	/**
	 * Kind 1 constructor. Parameter names do not match the slots they fill: record goes into
	 * fatsState, user into proteinPercentageState and analytics into carbsPercentageState. Moving
	 * any argument here or any cast in invoke breaks the other side with a ClassCastException.
	 */
	constructor(
		context: Context,
		record: DailyRecord,
		user: User,
		analytics: ExerciseViewModel,
		macrosState: MutableState<User>,
		userState: MutableState<String>,
		fatsPercentageState: MutableDoubleState,
		speedState: MutableDoubleState,
		goalState: MutableDoubleState,
		proteinState: MutableState<Boolean>,
		carbsState: MutableState<*>,
	) : this(
		1,
		context,
		macrosState,
		userState,
		proteinState,
		carbsState,
		record,
		goalState,
		user,
		analytics,
		fatsPercentageState,
		speedState,
	)

	@Suppress("UNCHECKED_CAST")
	override fun invoke(value: Any) {
		// Both kinds require a String, and any other value throws here.
		val type = value as String

		if (kind == 0) {
			val distributionType = macrosState as MutableState<String>
			val user = userState as MutableState<User>
			val proteinValue = proteinState as MutableState<TextFieldValue>
			val carbsValue = carbsState as MutableState<TextFieldValue>
			val fatsValue = fatsState as MutableState<TextFieldValue>
			val goalCaloriesValue = goalState as MutableIntState
			val proteinPercentageValue = proteinPercentageState as MutableState<TextFieldValue>
			val carbsPercentageValue = carbsPercentageState as MutableState<TextFieldValue>
			val fatsPercentageValue = fatsPercentageState as MutableState<TextFieldValue>
			val forcingOneHundred = speedState as MutableState<Boolean>

			// The type is stored in both the state and the user's preferences before the branch,
			// so "Personalizada" is saved even though no values are recomputed for it.
			distributionType.value = type
			user.value.preferences!!.caloriesAndMacrosPreference.macrosDistributionType = type
			// For "Personalizada", the user's manually entered grams and percentages are left as
			// they are.
			if (distributionType.value != "Personalizada") {
				val (proteinGrams, carbsGrams, fatsGrams) = CaloriesAndMacrosPreferences.recalculateMacros(
					user.value,
					type,
					context = context,
				)
				// Grams are rounded to the nearest integer before the unit is appended, e.g. 142.6
				// becomes 143, and the cursor sits right before the " g" unit.
				val proteinText = ComposeNodeUpdater.appendUnit(proteinGrams.roundToInt(), " g")
				proteinValue.value = TextFieldValue(proteinText, TextRange(proteinText.length - 2))
				val carbsText = ComposeNodeUpdater.appendUnit(carbsGrams.roundToInt(), " g")
				carbsValue.value = TextFieldValue(carbsText, TextRange(carbsText.length - 2))
				val fatsText = ComposeNodeUpdater.appendUnit(fatsGrams.roundToInt(), " g")
				fatsValue.value = TextFieldValue(fatsText, TextRange(fatsText.length - 2))
				// This must run after the three gram fields are written, because the percentages
				// are derived from those rounded texts and the goal calories, not from the
				// unrounded grams.
				val (proteinPercent, carbsPercent, fatsPercent) = AppUtils.calculateMacroPercentages(
					proteinValue.value,
					carbsValue.value,
					fatsValue.value,
					goalCaloriesValue.intValue,
				)
				// copy replaces only the text and keeps each percentage field's current selection,
				// unlike the gram fields, which get a new cursor.
				proteinPercentageValue.value = proteinPercentageValue.value.copy(
					text = ComposeNodeUpdater.appendUnit(proteinPercent, " %"),
				)
				carbsPercentageValue.value = carbsPercentageValue.value.copy(
					text = ComposeNodeUpdater.appendUnit(carbsPercent, " %"),
				)
				fatsPercentageValue.value = fatsPercentageValue.value.copy(
					text = ComposeNodeUpdater.appendUnit(fatsPercent, " %"),
				)
				forcingOneHundred.value = true
			}
		} else {
			// These casts mirror the slot order of the kind 1 constructor.
			val record = fatsState as DailyRecord
			val user = proteinPercentageState as User
			val analytics = carbsPercentageState as ExerciseViewModel
			val userCopy = macrosState as MutableState<User>
			val goalInSelectedLanguage = userState as MutableState<String>
			val goalWeightWithSelectedMetric = fatsPercentageState as MutableDoubleState
			val speedValueRemember = speedState as MutableDoubleState
			val targetCalories = goalState as MutableDoubleState
			val isAdjustmentActivated = proteinState as MutableState<Boolean>
			val speedValueAndColor = carbsState as MutableState<Any?>

			// All later reads in this branch go through userCopy after these writes, so the goal
			// must be set before the weight and calories preferences are refreshed.
			userCopy.value.diet.goal = HealthGoal.resolveGoal(context, type)
			userCopy.value.diet.targetWeight = userCopy.value.fetchNewGoalWeight()
			AppHelpers.extractCaloriesPreferences(userCopy.value).setDefaultCaloriesPreferencesValues(
				userCopy.value,
				record,
				context,
			)
			goalInSelectedLanguage.value = type

			// Whether to show imperial units is decided by the user passed at construction, while
			// the weight itself comes from userCopy.
			val newGoalWeight = if (user.preferences!!.metricPreferences.isImperialMassVolume()) {
				WeightConverter.toImperial(userCopy.value.fetchNewGoalWeight(), true)
			} else {
				userCopy.value.fetchNewGoalWeight()
			}

			goalWeightWithSelectedMetric.doubleValue = newGoalWeight
			// The stored fraction becomes a percentage, so 0.2 is shown as 20.0.
			speedValueRemember.doubleValue = userCopy.value.preferences!!.caloriesAndMacrosPreference.calorieDeficitPercentage * 100
			targetCalories.doubleValue = userCopy.value.preferences!!.caloriesAndMacrosPreference.caloriesGoal
			isAdjustmentActivated.value = userCopy.value.preferences!!.caloriesAndMacrosPreference.isAutomaticCaloriesAdjustmentEnabled
			// This must come after the speed assignment above, because the color and text are
			// computed from the new speed value.
			speedValueAndColor.value = CaloriesComposables.getDeficitColorAndText(
				speedValueRemember.doubleValue,
				userCopy.value,
				analytics,
				context,
			)
			println("newGoalWeight")
		}
	}
}
