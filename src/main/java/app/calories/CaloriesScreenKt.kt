/*
 * Builds a Compose calorie-settings screen with these rows: base calories, eaten calories, a
 * derived maintenance total, an optional deficit or surplus percentage, and a derived target. Each
 * row has an info badge that opens a View-based dialog. CaloriesContent keeps every value as a
 * TextFieldValue in remembered state. Each edit is normalised by parseCaloriesText, then combined
 * with the other current texts in calculateCalorieValues, and the result replaces the derived
 * fields. Values are shown in kilojoules when the user's metric preference is kJ.
 * saveCalorieValues converts them back to kilocalories before writing them into the user's
 * preferences. Saving disables the button, calls saveUser on the configuration view model, and
 * passes the user to onResult once a save response arrives.
 */
package app.calories

import app.planner2.isPremium
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.TextView
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import enums.MeasurementRegion
import extensions.applyStatusBarColor
import app.ui.actions2.deepCopy
import localization.fetchCountryCode
import numberformat.formatNumber
import numberformat.roundToDecimals
import numberformat.toKilocalories
import numberformat.toKilojoules
import textformat.deleteSpecialCharacter
import textformat.formatLabel
import textformat.keepNumericCharacters
import theme.DarkAppColors
import theme.DialogStatusBarColor
import theme.LightAppColors
import theme.PrimaryButtonColor
import userprefs.caloriesAndMacrosPreferences
import kotlin.math.roundToInt

/**
 * Turns a raw field edit into "= <formatted number>" with the cursor at the end, so the edited
 * field matches the prefix the derived fields use. Empty text, or text that deleteSpecialCharacter
 * reduces to nothing, becomes "0" and keeps the original selection. For example, if
 * deleteSpecialCharacter leaves "2500", the result is "= " plus formatNumber(2500), and the
 * selection sits at that string's length.
 */
fun parseCaloriesText(textFieldValueToParse: TextFieldValue): TextFieldValue {
	val text = textFieldValueToParse.text
	try {
		val isZero = text == "0"
		if (text.isNotEmpty()) {
			println("baseCaloriesText $textFieldValueToParse")
			if (isZero) {
				val cleanText = deleteSpecialCharacter(text)
				println("deleteSpecialCharacter $cleanText")
				if (cleanText.isEmpty()) {
					return textFieldValueToParse.copy(text = "0")
				}
				// Integer.parseInt throws NumberFormatException for digit strings beyond Int
				// range; that case is handled by the catch below, which parses as Long instead.
				val _caloriesGoal = "= ${formatNumber(Integer.parseInt(deleteSpecialCharacter(text)))}"
				return textFieldValueToParse.copy(
					text = _caloriesGoal,
					selection = TextRange(_caloriesGoal.length, _caloriesGoal.length)
				)
			}
			if (deleteSpecialCharacter(text).isEmpty()) {
				return textFieldValueToParse.copy(text = "0")
			}
			val _caloriesGoal = "= ${formatNumber(Integer.parseInt(deleteSpecialCharacter(text)))}"
			return textFieldValueToParse.copy(
				text = _caloriesGoal,
				selection = TextRange(_caloriesGoal.length, _caloriesGoal.length)
			)
		}
		// Only empty input reaches this line; it resets to "0" so a cleared field never stays
		// blank.
		return textFieldValueToParse.copy(text = "0")
	} catch (e: NumberFormatException) {
		// Values too large for an Int are parsed as Long
		val _caloriesGoal =
			"= ${formatNumber(java.lang.Long.parseLong(deleteSpecialCharacter(textFieldValueToParse.text)))}"
		// If the cleaned text also exceeds Long range, parseLong throws again here, and that
		// exception is not caught, so it reaches the caller.
		e.printStackTrace()
		return textFieldValueToParse.copy(
			text = _caloriesGoal,
			selection = TextRange(_caloriesGoal.length, _caloriesGoal.length)
		)
	}
}

/**
 * Derives every displayed calorie text from the three editable texts and the diet goal.
 * Maintenance is base plus eaten. The target scales maintenance by (1 − p/100) for "Perder Peso"
 * or (1 + p/100) for "Ganar Peso", and leaves it unchanged for "Mantener Peso"; p is the
 * percentage text rounded to an Int. Example: base 2000, eaten 300, percentage "- 15%", goal
 * "Perder Peso" gives maintenance 2300, multiplier 0.85f, target 1955 and deficit text "- 15%".
 * Any other goal throws Failure.InconsistentData, and base or eaten text that will not parse as an
 * Int throws NumberFormatException.
 */
fun calculateCalorieValues(
	baseCalories: String,
	eatCalories: String,
	deficitPercentageText: String,
	diet: String
): CalorieValues {
	// Convertir los valores de texto a enteros
	val baseCalorie = Integer.parseInt(deleteSpecialCharacter(baseCalories))
	// Base and eaten must both reduce to Int-range digit strings here; unlike parseCaloriesText,
	// there is no Long fallback.
	val eatCalorie = Integer.parseInt(deleteSpecialCharacter(eatCalories))
	val deficitDigits = keepNumericCharacters(deficitPercentageText)
	val calorieDeficitPercent =
		if (deficitDigits.isEmpty()) {
			// An empty percentage counts as 0, so clearing the deficit field yields target equal
			// to maintenance instead of an exception.
			0
		} else {
			deficitDigits.toDouble().roundToInt()
		}
	println("deficitPercentageNumber $calorieDeficitPercent")
	// Maintenance is an Int sum of the two parsed values, and it is the base that both the deficit
	// and surplus branches scale.
	val maintenanceCalories = baseCalorie + eatCalorie  // Calorías de mantenimiento

	// Variable para calcular calorías objetivo
	val targetCalories: Int
	val deficitText: String

	when (diet) {
		"Perder Peso" -> {
			// Calcular el déficit
			val deficitMultiplier = 1.0f - calorieDeficitPercent * 1.0f / 100.0f
			println("deficit $deficitMultiplier")
			targetCalories = (maintenanceCalories * deficitMultiplier).roundToInt()
			// The sign and the '%' are rebuilt from the goal on every edit, so whatever sign the
			// user typed is replaced.
			deficitText = "- $calorieDeficitPercent%"
		}

		"Ganar Peso" -> {
			// Calcular el superávit
			val surplusMultiplier = calorieDeficitPercent * 1.0f / 100.0f + 1.0f
			// A 10% surplus on maintenance 2000 gives multiplier 1.1f and target 2200.
			println("superavit $surplusMultiplier")
			targetCalories = (maintenanceCalories * surplusMultiplier).roundToInt()
			deficitText = "+ $calorieDeficitPercent%"
		}

		"Mantener Peso" -> {
			// Sin cambios
			deficitText = "0%"
			// With "Mantener Peso" the percentage is ignored and the target is simply the
			// maintenance value.
			targetCalories = maintenanceCalories
		}

		else -> throw Failure.InconsistentData()
	}
	println("newTargetCalories $targetCalories")

	// Every value except the percentage carries the "= " prefix. The percentage cursor index is
	// length − 1; for "- 15%", which has length 5, that puts it at index 4.
	return CalorieValues(
		baseCalorieValue = TextFieldValue("= ${formatNumber(baseCalorie)}"),
		eatCalorieValue = TextFieldValue("= ${formatNumber(eatCalorie)}"),
		// Cursor justo antes del signo %
		calorieDeficitPercentageValue = TextFieldValue(
			deficitText,
			TextRange(deficitText.length - 1, deficitText.length - 1)
		),
		maintenanceCaloriesValue = TextFieldValue("= ${formatNumber(maintenanceCalories)}"),
		caloriesGoalValue = TextFieldValue("= ${formatNumber(targetCalories)}"),
	)
}

fun saveCalorieValues(
	userCopy: User, baseCaloriesTextFieldValue: TextFieldValue,
	calorieDeficitTextFieldValue: TextFieldValue,
	targetCaloriesTextFieldValue: TextFieldValue
) {
	val kj = userCopy.getPreferences()!!.getMetricPreferences().isKj()
	caloriesAndMacrosPreferences(userCopy).setBaseCalories(
		if (kj) toKilocalories(deleteSpecialCharacter(baseCaloriesTextFieldValue.text).toDouble())
		else deleteSpecialCharacter(baseCaloriesTextFieldValue.text).toDouble()
	)

	// The stored sign comes from the diet goal, not from the text: if deleteSpecialCharacter
	// leaves 15, "Perder Peso" stores −0.15 and "Ganar Peso" stores 0.15.
	val goal = userCopy.getDiet().getGoal()
	if (goal == "Perder Peso") {
		caloriesAndMacrosPreferences(userCopy).setCalorieDeficitPercentage(
			deleteSpecialCharacter(calorieDeficitTextFieldValue.text).toDouble() * -1.0 / 100.0
		)
	} else if (goal == "Ganar Peso") {
		caloriesAndMacrosPreferences(userCopy).setCalorieDeficitPercentage(
			deleteSpecialCharacter(calorieDeficitTextFieldValue.text).toDouble() * 1.0 / 100
		)
	} else {
		// Any other goal, including "Mantener Peso", stores a zero percentage whatever the field
		// shows.
		userCopy.getPreferences()!!.getCaloriesAndMacrosPreference().setCalorieDeficitPercentage(0.0)
	}

	// The target is stored independently of the percentage, so whatever the target field currently
	// shows is what gets saved.
	caloriesAndMacrosPreferences(userCopy).setCaloriesGoal(
		if (kj) toKilocalories(
			deleteSpecialCharacter(targetCaloriesTextFieldValue.text).toDouble()
		) else deleteSpecialCharacter(targetCaloriesTextFieldValue.text).toDouble()
	)
}

/**
 * Opens a plain Android Dialog from a layout resource and fills its title and message by infoType,
 * which each badge passes as a fixed number. The kJ preference chooses between paired title
 * strings. For types 1 and 5, the diet goal and weight-change velocity also select the texts. An
 * infoType not listed in the when leaves the layout's own texts in place. The status bar colour is
 * applied before the dialog is shown, and the close view dismisses it.
 */
fun showCaloriesInfoDialog(
	infoType: Int,
	context: Context,
	composeParams: ComposeParams,
	userCopy: User
) {
	// getPreferences()!! throws when preferences are absent, so the safe calls on the next lines
	// only matter when later links in the chain return null.
	val kj = userCopy.getPreferences()!!.getMetricPreferences().isKj()
	val strStringCalorieToShow =
		userCopy.getPreferences()?.getMetricPreferences()?.fetchStringCalorieToShow(context)
	// The unit string falls back to "kJ" only when the preference chain yields null.
	val strUnitOfCalorieToShow =
		userCopy.getPreferences()?.getMetricPreferences()?.fetchUnitOfCalorieToShow() ?: run {
			composeParams.getDraletoUtilsRefactor()!!
			val countryCode = fetchCountryCode(context)
			// Both branches fall back to kilojoules
			if (MeasurementRegion.matches(countryCode)) "kJ" else "kJ"
		}
	// The fragment must be present here, because !! throws otherwise.
	applyStatusBarColor(composeParams.getFragment()!!, DialogStatusBarColor)
	val caloriesAndIngredientSettingsDialog = Dialog(context)
	caloriesAndIngredientSettingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
	caloriesAndIngredientSettingsDialog.setContentView(2131558602)
	caloriesAndIngredientSettingsDialog.window?.let {
		com.google.android.gms.internal.mlkit_common.a_2.o(0, it)
	}
	caloriesAndIngredientSettingsDialog.show()

	val diet = userCopy.getDiet()
	val goal = diet.getGoal()
	val weightChangeVelocity = diet.getWeightChangeVelocity()

	// requireViewById throws if the layout lacks the id instead of returning null, so these ids
	// must exist in the content view set above.
	val closeButton = caloriesAndIngredientSettingsDialog.requireViewById<TextView>(2131362361)
	val titleTextView = caloriesAndIngredientSettingsDialog.requireViewById<TextView>(2131365731)
	val messageTextView = caloriesAndIngredientSettingsDialog.requireViewById<TextView>(2131365788)
	when (infoType) {
		0 -> {
			titleTextView.text = context.getString(2132019155)
			messageTextView.text = context.getString(2132018938)
		}

		// For type 1, the message depends only on the velocity ("Acelerado", "Lento" or anything
		// else). The title depends on both goal and velocity, and any goal other than "Perder
		// Peso" uses the second set. Only "Perder Peso" with "Acelerado" varies with the kJ
		// preference.
		1 -> {
			if (goal == "Perder Peso") {
				if (weightChangeVelocity == "Acelerado") {
					titleTextView.text = context.getString(if (kj) 2132019171 else 2132019170)
					messageTextView.text = context.getString(2132018524)
				} else if (weightChangeVelocity == "Lento") {
					titleTextView.text = context.getString(2132019169)
					messageTextView.text = context.getString(2132021104)
				} else {
					titleTextView.text = context.getString(2132019172)
					messageTextView.text = context.getString(2132020633)
				}
			} else {
				if (weightChangeVelocity == "Acelerado") {
					titleTextView.text = context.getString(2132019167)
					messageTextView.text = context.getString(2132018524)
				} else if (weightChangeVelocity == "Lento") {
					titleTextView.text = context.getString(2132019166)
					messageTextView.text = context.getString(2132021104)
				} else {
					titleTextView.text = context.getString(2132019168)
					messageTextView.text = context.getString(2132020633)
				}
			}
		}

		2 -> {
			titleTextView.text = context.getString(if (kj) 2132019136 else 2132019135)
			// The calorie wording from the metric preferences is passed as a format argument to
			// the message string.
			messageTextView.text = context.getString(2132017409, strStringCalorieToShow)
		}

		3 -> {
			titleTextView.text = context.getString(if (kj) 2132019153 else 2132019152)
			messageTextView.text = context.getString(2132020635)
		}

		4 -> {
			titleTextView.text = context.getString(if (kj) 2132019138 else 2132019137)
			messageTextView.text = context.getString(2132019459, strStringCalorieToShow)
		}

		// For type 5, the goal "Perder Peso" selects one title and message pair and every other
		// goal selects the other, each pair in a kJ and a non-kJ variant.
		5 -> {
			if (goal == "Perder Peso") {
				titleTextView.text = if (kj) context.getString(2132019150) else context.getString(2132019149)
				messageTextView.text = context.getString(if (kj) 2132019264 else 2132017536)
			} else {
				titleTextView.text = if (kj) context.getString(2132019158) else context.getString(2132019157)
				messageTextView.text = context.getString(if (kj) 2132019267 else 2132017551)
			}
		}

		6 -> {
			titleTextView.text = context.getString(if (kj) 2132019140 else 2132019139)
			messageTextView.text = context.getString(2132018940, strStringCalorieToShow)
		}

		7 -> {
			titleTextView.text = context.getString(2132019151)
			messageTextView.text = context.getString(2132018210)
		}

		// For types 8 to 10, the title's format argument is a number followed by the unit. The
		// number is run through toKilojoules and rounded when kJ is set, and used as written
		// otherwise.
		8 -> {
			titleTextView.text = context.getString(
				2132019156,
				if (kj) "${toKilojoules(4).roundToInt()} $strUnitOfCalorieToShow" else "4 $strUnitOfCalorieToShow"
			)
			messageTextView.text = context.getString(2132020521)
		}

		9 -> {
			titleTextView.text = context.getString(
				2132019141,
				if (kj) "${toKilojoules(4).roundToInt()} $strUnitOfCalorieToShow" else "4 $strUnitOfCalorieToShow"
			)
			messageTextView.text = context.getString(2132017578)
		}

		10 -> {
			titleTextView.text = context.getString(
				2132019154,
				if (kj) "${toKilojoules(9).roundToInt()} $strUnitOfCalorieToShow" else "9 $strUnitOfCalorieToShow"
			)
			messageTextView.text = context.getString(2132018595)
		}

		11 -> {
			titleTextView.text = context.getString(if (kj) 2132019134 else 2132019133)
			messageTextView.text = context.getString(2132017356)
		}
	}

	// Dismissing is the only action the dialog wires up.
	closeButton.setOnClickListener {
		caloriesAndIngredientSettingsDialog.dismiss()
	}
}

/**
 * Shows the eaten-calories row. The text field is disabled, so it cannot be typed in; tapping it
 * runs onChangeExerciseLevelVisibility, which CaloriesContent uses to open the exercise-level
 * dialog. The info badge opens dialog type 0.
 */
@Composable
fun EatCaloriesField(
	eatInCalories: TextFieldValue,
	hasFinished: Boolean,
	composeParams: ComposeParams,
	onChangeExerciseLevelVisibility: () -> Unit,
	onChangeEatCalories: (TextFieldValue) -> Unit
) {
	val menuSharedViewModel = composeParams.getMenuSharedViewModel()!!
	// The user for the dialog is read from the shared view model instead of being passed in; the
	// !! and the cast throw if it is absent or not a User.
	val user = menuSharedViewModel.user.value!! as User
	val context = LocalContext.current
	val labelColor = if (isSystemInDarkTheme()) DarkAppColors else LightAppColors
	Row(verticalAlignment = Alignment.CenterVertically) {
		Text(
			text = "+ ${stringResource(2132018335)}",
			color = labelColor.textColor(),
			fontSize = 14.sp,
			fontFamily = FontFamily(Font(2131296286))
		)
		// CALORIES INFO ICON BADGE
		androidx.compose.foundation.Image(
			painterResource(2131232506),
			"badge",
			Modifier
				.clickable { showCaloriesInfoDialog(0, context, composeParams, user) }
				.padding(start = 5.dp)
		)
		Spacer(modifier = Modifier.weight(1f))
		BasicTextField(
			value = eatInCalories,
			onValueChange = { onChangeEatCalories(it) },
			modifier = Modifier
				.height(39.dp)
				.width(140.dp)
				.background(Color.Transparent, RectangleShape)
				.clickable { onChangeExerciseLevelVisibility() }
				.border(1.dp, labelColor.borderColor(), RoundedCornerShape(5.dp)),
			enabled = false,
			textStyle = TextStyle(
				color = labelColor.textColor(),
				fontFamily = FontFamily(Font(2131296286)),
				textAlign = TextAlign.Center
			),
			keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
			maxLines = 1,
			decorationBox = { innerTextField ->
				Box(contentAlignment = Alignment.Center) { innerTextField() }
			}
		)
	}
}

/**
 * Shows maintenance calories as an animated number. The Animatable starts at 0 and moves to the
 * parsed value, so the number counts up the first time the row appears. Text that does not parse
 * as a float animates to 0. The badge opens dialog type 4.
 */
@Composable
fun MaintenanceCaloriesField(
	caloriesMaintenanceTextFieldValue: TextFieldValue,
	user: User,
	composeParams: ComposeParams
) {
	val context = LocalContext.current
	val labelColor = if (isSystemInDarkTheme()) DarkAppColors else LightAppColors
	val calorieLabel = stringResource(
		if (com.google.android.gms.internal.mlkit_common.a_2.z(user)) 2132019268 else 2132017526
	)
	val animatedCalories = remember { Animatable(0f) }
	val cleanText = deleteSpecialCharacter(caloriesMaintenanceTextFieldValue.text)
	// Keyed on the cleaned text, so recompositions with the same number do not restart the
	// animation. A new number cancels the running effect and animates from the current value.
	LaunchedEffect(cleanText) {
		animatedCalories.animateTo(
			deleteSpecialCharacter(caloriesMaintenanceTextFieldValue.text).toFloatOrNull() ?: 0f
		)
	}
	Row(verticalAlignment = Alignment.CenterVertically) {
		Text(
			text = "= ${stringResource(2132019459, calorieLabel)}",
			color = labelColor.textColor(),
			fontSize = 14.sp,
			fontFamily = FontFamily(Font(2131296286))
		)
		// CALORIES INFO ICON BADGE
		androidx.compose.foundation.Image(
			painterResource(2131232506),
			"badge",
			Modifier
				.padding(start = 5.dp)
				.clickable { showCaloriesInfoDialog(4, context, composeParams, user) }
		)
		Spacer(modifier = Modifier.weight(1f))
		// The field shows a string built from the animation value, and its onValueChange is a
		// no-op, so this row is display-only.
		BasicTextField(
			value = "= ${formatNumber((animatedCalories.value as Number).toFloat().roundToInt())}",
			onValueChange = { },
			modifier = Modifier
				.height(39.dp)
				.width(140.dp)
				.background(Color.Transparent, RectangleShape),
			enabled = false,
			textStyle = TextStyle(
				color = labelColor.textColor(),
				fontFamily = FontFamily(Font(2131296286)),
				textAlign = TextAlign.Center
			),
			keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
			maxLines = 1,
			decorationBox = { innerTextField ->
				Box(contentAlignment = Alignment.Center) { innerTextField() }
			}
		)
	}
}

/**
 * Shows the target calories with the same count-up animation as the maintenance row: the
 * Animatable starts at 0 and animates to the parsed target whenever the cleaned text changes. The
 * badge opens dialog type 1.
 */
@Composable
fun TargetCaloriesField(
	targetCaloriesTextFieldValue: TextFieldValue,
	user: User,
	composeParams: ComposeParams
) {
	val labelColor = if (isSystemInDarkTheme()) {
		DarkAppColors
	} else {
		LightAppColors
	}
	// Determina el texto del label según la unidad del usuario
	val labelText = stringResource(
		if (com.google.android.gms.internal.mlkit_common.a_2.z(user)) 2132021369 else 2132021366
	)
	val context = LocalContext.current
	val animatedCalories = remember { Animatable(0f) }
	val cleanText = deleteSpecialCharacter(targetCaloriesTextFieldValue.text)
	// Keyed on the cleaned text, so only a changed target restarts the animation.
	LaunchedEffect(cleanText) {
		animatedCalories.animateTo(
			deleteSpecialCharacter(targetCaloriesTextFieldValue.text).toFloatOrNull() ?: 0f
		)
	}
	println("targetCaloriesTextFieldValue " + deleteSpecialCharacter(targetCaloriesTextFieldValue.text))
	Row(verticalAlignment = Alignment.CenterVertically) {
		Text(
			text = "= ${formatLabel(labelText)}",
			color = labelColor.textColor(),
			fontSize = 14.sp,
			fontFamily = FontFamily(Font(2131296286))
		)
		// CALORIES INFO ICON BADGE
		androidx.compose.foundation.Image(
			painterResource(2131232506),
			"badge",
			Modifier
				.clickable { showCaloriesInfoDialog(1, context, composeParams, user) }
				.padding(start = 5.dp)
		)
		Spacer(modifier = Modifier.weight(1f))
		// Because the value is read from the Animatable on each frame, the formatted number is
		// rebuilt throughout the animation.
		BasicTextField(
			value = "= ${formatNumber((animatedCalories.value as Number).toFloat().roundToInt())}",
			onValueChange = { },
			modifier = Modifier
				.height(39.dp)
				.width(140.dp)
				.background(Color.Transparent, RectangleShape),
			enabled = false,
			textStyle = TextStyle(
				color = labelColor.textColor(),
				fontFamily = FontFamily(Font(2131296286)),
				textAlign = TextAlign.Center
			),
			keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
			maxLines = 1,
			decorationBox = { innerTextField ->
				Box(contentAlignment = Alignment.Center) { innerTextField() }
			}
		)
	}
}

/**
 * Shows the editable deficit or surplus percentage. The label prefix and string depend on the
 * goal, and any unknown goal throws Failure.InconsistentData during composition. For users who are
 * not premium, a tap detector on the decoration box opens the premium screen. Edits are passed to
 * onValueChange unchanged, and the badge opens dialog type 5.
 */
@Composable
fun CalorieDeficitField(
	calorieDeficitTextFieldValue: TextFieldValue,
	user: User,
	composeParams: ComposeParams,
	onValueChange: (TextFieldValue) -> Unit
) {
	val context = LocalContext.current
	val labelColor = if (isSystemInDarkTheme()) DarkAppColors else LightAppColors
	val isKj = com.google.android.gms.internal.mlkit_common.a_2.z(user)
	// "Mantener Peso" gets the same label as "Perder Peso", although CaloriesContent only shows
	// this row for other goals.
	val labelText = when (user.getDiet().getGoal()) {
		"Ganar Peso" -> {
			"+ ${context.getString(if (isKj) 2132019267 else 2132017551)} (%)"
		}

		"Perder Peso" -> {
			if (isKj) {
				"- ${context.getString(2132019264)} (%)"
			} else {
				"- ${context.getString(2132017536)} (%)"
			}
		}

		"Mantener Peso" -> {
			if (isKj) {
				"- ${context.getString(2132019264)} (%)"
			} else {
				"- ${context.getString(2132017536)} (%)"
			}
		}

		else -> throw Failure.InconsistentData()
	}

	Row(verticalAlignment = Alignment.CenterVertically) {
		Text(
			text = labelText,
			color = labelColor.textColor(),
			fontSize = 14.sp,
			fontFamily = FontFamily(Font(2131296286))
		)
		// CALORIES INFO ICON BADGE
		androidx.compose.foundation.Image(
			painterResource(2131232506),
			"badge",
			Modifier
				.padding(start = 5.dp)
				.clickable { showCaloriesInfoDialog(5, context, composeParams, user) }
		)
		Spacer(modifier = Modifier.weight(1f))
		// The tap detector is keyed on Unit, so it is installed once and not restarted on
		// recomposition; premium users get padding only.
		val fieldModifier = if (!user.isPremium()) {
			Modifier
				.padding(horizontal = 12.dp)
				.pointerInput(Unit) { detectTapGestures { openPremiumScreen(composeParams) } }
		} else {
			Modifier.padding(horizontal = 12.dp)
		}
		BasicTextField(
			value = calorieDeficitTextFieldValue,
			onValueChange = { onValueChange(it) },
			modifier = Modifier
				.height(39.dp)
				.width(140.dp)
				.border(1.dp, labelColor.borderColor(), RoundedCornerShape(5.dp))
				.background(Color.Transparent, RectangleShape),
			textStyle = TextStyle(
				color = labelColor.textColor(),
				fontFamily = FontFamily(Font(2131296286)),
				textAlign = TextAlign.Center
			),
			keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
			maxLines = 1,
			decorationBox = { innerTextField ->
				Box(modifier = fieldModifier, contentAlignment = Alignment.Center) { innerTextField() }
			}
		)
	}
}

/**
 * Shows the editable base-calories row. It follows the same premium gating as the deficit row:
 * users who are not premium get a tap detector on the decoration box that opens the premium
 * screen. The badge opens dialog type 2. Raw edits go to onValueChange, and CaloriesContent parses
 * them there.
 */
@Composable
fun BaseCaloriesField(
	baseCalories: TextFieldValue,
	user: User,
	composeParams: ComposeParams,
	onValueChange: (TextFieldValue) -> Unit
) {
	val context = LocalContext.current
	val labelColor = if (isSystemInDarkTheme()) DarkAppColors else LightAppColors
	val calorieLabel = stringResource(
		if (com.google.android.gms.internal.mlkit_common.a_2.z(user)) 2132019268 else 2132017526
	)
	Row(verticalAlignment = Alignment.CenterVertically) {
		Text(
			text = stringResource(2132017409, calorieLabel),
			color = labelColor.textColor(),
			fontSize = 14.sp,
			fontFamily = FontFamily(Font(2131296286))
		)
		// CALORIES INFO ICON BADGE
		androidx.compose.foundation.Image(
			painterResource(2131232506),
			"badge",
			Modifier
				.clickable { showCaloriesInfoDialog(2, context, composeParams, user) }
				.padding(start = 5.dp)
		)
		Spacer(modifier = Modifier.weight(1f))
		val fieldModifier = if (!user.isPremium()) {
			Modifier
				.padding(horizontal = 12.dp)
				.pointerInput(Unit) { detectTapGestures { openPremiumScreen(composeParams) } }
		} else {
			Modifier.padding(horizontal = 12.dp)
		}
		BasicTextField(
			value = baseCalories,
			onValueChange = { onValueChange(it) },
			modifier = Modifier
				.height(39.dp)
				.width(140.dp)
				.background(Color.Transparent, RectangleShape)
				.border(1.dp, labelColor.borderColor(), RoundedCornerShape(5.dp)),
			textStyle = TextStyle(
				color = labelColor.textColor(),
				fontFamily = FontFamily(Font(2131296286)),
				textAlign = TextAlign.Center
			),
			keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
			maxLines = 1,
			decorationBox = { innerTextField ->
				Box(modifier = fieldModifier, contentAlignment = Alignment.Center) { innerTextField() }
			}
		)
	}
}

/**
 * Shows the header row with the premium icon chosen by the user object. When isVisible is true, it
 * adds a right-aligned accent-coloured text that runs onClick.
 */
@Composable
fun PremiumFeaturesRow(user: User, isVisible: Boolean, onClick: () -> Unit) {
	val labelColor = if (isSystemInDarkTheme()) DarkAppColors else LightAppColors
	Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
		Text(
			text = stringResource(2132017526),
			fontSize = 18.sp,
			fontFamily = FontFamily(Font(2131296279))
		)
		Spacer(modifier = Modifier.width(6.dp))
		androidx.compose.foundation.Image(
			painterResource(user.fetchIconPremiumToFunctionalities()),
			"badge",
			Modifier.size(20.dp)
		)
		Spacer(modifier = Modifier.weight(1f))
		if (isVisible) {
			Text(
				text = stringResource(2132020791),
				modifier = Modifier.clickable { onClick() },
				color = labelColor.accentColor(),
				fontSize = 13.sp,
				fontFamily = FontFamily(Font(2131296286)),
				textAlign = TextAlign.End
			)
		}
	}
}

/**
 * Owns all field state for the screen and connects the rows together. Initial texts come from the
 * user's preferences and the daily record, converted to kilojoules when kJ is set. Every edit
 * handler, the header link, the exercise dialog and an external userUpdate all recompute through
 * calculateCalorieValues. The save button writes the fields to the user, calls saveUser, and
 * passes the user to onResult after a response arrives.
 */
@Composable
fun CaloriesContent(
	composeParams: ComposeParams,
	user: User,
	onResult: (User) -> Unit
) {
	val context = LocalContext.current
	// Remembered from the first composition and never reassigned, so a different user passed in
	// later is ignored; saving mutates this same object.
	val currentUser by remember {
		mutableStateOf(
			user
		)
	}

	val kj = currentUser.getPreferences()!!.getMetricPreferences().isKj()

	var isExerciseLevelVisible by remember {
		mutableStateOf(false)
	}

	// In kJ mode the stored kilocalories are rounded to an Int before conversion and then rounded
	// again: 1800.4 becomes 1800, then toKilojoules(1800) rounded.
	var baseCaloriesTextFieldValue by remember {
		val baseCalories = if (kj) {
			toKilojoules(
				currentUser.getPreferences()!!.getCaloriesAndMacrosPreference().getBaseCalories().roundToInt()
			).roundToInt()
		} else {
			currentUser.getPreferences()!!.getCaloriesAndMacrosPreference().getBaseCalories().roundToInt()
		}
		mutableStateOf(TextFieldValue("= ${formatNumber(baseCalories)}"))
	}

	val planViewModel = composeParams.getPlanViewModel()!!
	val dailyRecord by planViewModel.dailyRecord.observeAsState()
	println("current#{} ")

	var eatCaloriesTextFieldValue by remember {
		// dailyRecord must already hold a value at first composition, because the !! throws
		// otherwise.
		val eatCalories = currentUser.fetchEat(dailyRecord!!).roundToInt()
		val eatText = if (kj) {
			formatNumber(toKilojoules(eatCalories).roundToInt()).toString()
		} else {
			eatCalories
		}
		mutableStateOf(TextFieldValue("= $eatText"))
	}

	val hasFinished = remember {
		mutableStateOf(false)
	}

	var calorieDeficitTextFieldValue by remember {
		val deficitPercentage = caloriesAndMacrosPreferences(currentUser)
			.caloriesDeficitPercentageToString(currentUser.getDiet().getGoal())
		// The initial percentage keeps one decimal via roundToDecimals, and its sign comes from
		// the goal. Any unknown goal throws before the screen is built.
		val deficitText = when (currentUser.getDiet().getGoal()) {
			"Perder Peso" -> "- ${roundToDecimals(keepNumericCharacters(deficitPercentage).toDouble(), 1)}%"
			"Ganar Peso" -> "+ ${roundToDecimals(keepNumericCharacters(deficitPercentage).toDouble(), 1)}%"
			"Mantener Peso" -> "0%"
			else -> throw Failure.InconsistentData()
		}
		// The cursor is placed before the trailing '%', the same way calculateCalorieValues places
		// it.
		mutableStateOf(
			TextFieldValue(deficitText, TextRange(deficitText.length - 1, deficitText.length - 1))
		)
	}

	// Maintenance is derived from the base and eaten states set just above, so these remember
	// blocks must stay in this order.
	var maintenanceCaloriesTextFieldValue by remember {
		val baseCalories = Integer.parseInt(deleteSpecialCharacter(baseCaloriesTextFieldValue.text))
		val maintenanceCalories =
			(Integer.parseInt(deleteSpecialCharacter(eatCaloriesTextFieldValue.text)) + baseCalories).toString()
		mutableStateOf(TextFieldValue("= ${maintenanceCalories.toDouble().roundToInt()}"))
	}

	// Unlike the base value, the goal is converted to kilojoules before rounding, with no
	// intermediate Int.
	var targetCaloriesTextFieldValue by remember {
		val caloriesGoal = if (kj) {
			toKilojoules(
				currentUser.getPreferences()!!.getCaloriesAndMacrosPreference().getCaloriesGoal()
			).roundToInt()
		} else {
			currentUser.getPreferences()!!.getCaloriesAndMacrosPreference().getCaloriesGoal().roundToInt()
		}
		println("finalTargetCalories $caloriesGoal")
		mutableStateOf(TextFieldValue("= ${formatNumber(caloriesGoal)}"))
	}

	// Controls whether the header link is shown; the base and deficit handlers and the link itself
	// refresh it after each change.
	var showCaloriesInfo by remember {
		mutableStateOf(isCaloriesInfoVisible(currentUser, dailyRecord!!, context))
	}

	val configurationObserver = composeParams.getConfigurationPlanViewModel()
	val userUpdate = configurationObserver?.userUpdate?.observeAsState(null)

	// Runs in the composition body whenever userUpdate holds a pair of user and daily record. The
	// eaten value comes from the updated pair, while base, deficit and goal still come from the
	// current fields and currentUser. The results replace the derived fields and are saved into
	// currentUser. The value is then cleared with postValue(null) so that later recompositions
	// skip this block.
	if (userUpdate?.value != null) {
		println("updatingggg")
		val updatedUser = userUpdate.value?.first!!
		val updatedDailyRecord = userUpdate.value?.second!!
		val fetchEat = updatedUser.fetchEat(updatedDailyRecord)
		println("updatingggg $fetchEat")
		val calorieValues = calculateCalorieValues(
			baseCaloriesTextFieldValue.text,
			(if (kj) toKilojoules(fetchEat.roundToInt()).roundToInt() else fetchEat.roundToInt()).toString(),
			calorieDeficitTextFieldValue.text,
			currentUser.getDiet().getGoal()
		)
		val draletoAnalyticsmanager = composeParams.getDraletoAnalyticsmanager()
		if (draletoAnalyticsmanager != null) {
			// An analytics failure is printed and swallowed, so the update still applies.
			try {
				draletoAnalyticsmanager.analytics().logEvent("tapDefaultCalories", Bundle())
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}
		composeParams.getMenuSharedViewModel()?.trackEvent("tapDefaultCalories")
		eatCaloriesTextFieldValue = calorieValues.eatCalorieValue
		maintenanceCaloriesTextFieldValue = calorieValues.maintenanceCaloriesValue
		targetCaloriesTextFieldValue = calorieValues.caloriesGoalValue
		// The target state assigned just above is read back immediately, so the saved goal is the
		// newly computed one.
		saveCalorieValues(
			currentUser,
			baseCaloriesTextFieldValue,
			calorieDeficitTextFieldValue,
			targetCaloriesTextFieldValue
		)
		composeParams.getConfigurationPlanViewModel()?.userUpdate?.postValue(null)
	}

	Column(
		modifier = com.bumptech.glide.d_2.q0(
			Modifier.padding(start = 15.dp, end = 15.dp),
			androidx.compose.foundation.rememberScrollState()
		).fillMaxWidth()
	) {
		// The header link recomputes the eaten value from the daily record, keeps base and
		// percentage as shown, and then refreshes the link's visibility.
		PremiumFeaturesRow(
			user = currentUser,
			isVisible = showCaloriesInfo,
			onClick = {
				val record = dailyRecord!!
				val eaten = currentUser.fetchEat(record).roundToInt()
				val calorieValues = calculateCalorieValues(
					baseCaloriesTextFieldValue.text,
					(if (kj) toKilojoules(eaten).roundToInt() else eaten).toString(),
					calorieDeficitTextFieldValue.text,
					currentUser.getDiet().getGoal()
				)
				eatCaloriesTextFieldValue = calorieValues.eatCalorieValue
				maintenanceCaloriesTextFieldValue = calorieValues.maintenanceCaloriesValue
				targetCaloriesTextFieldValue = calorieValues.caloriesGoalValue
				showCaloriesInfo = isCaloriesInfoVisible(currentUser, record, context)
			}
		)
		Spacer(modifier = Modifier.height(25.dp))

		// The base edit is parsed first. If calculateCalorieValues throws NumberFormatException,
		// the handler returns early and the field keeps its old text; other exceptions are not
		// caught here.
		BaseCaloriesField(
			baseCalories = baseCaloriesTextFieldValue,
			user = currentUser,
			composeParams = composeParams,
			onValueChange = { newValue ->
				val parsedBase = parseCaloriesText(newValue)
				val calorieValues = try {
					calculateCalorieValues(
						parsedBase.text,
						eatCaloriesTextFieldValue.text,
						calorieDeficitTextFieldValue.text,
						currentUser.getDiet().getGoal()
					)
				} catch (e: NumberFormatException) {
					return@BaseCaloriesField
				}
				baseCaloriesTextFieldValue = parsedBase
				maintenanceCaloriesTextFieldValue = calorieValues.maintenanceCaloriesValue
				targetCaloriesTextFieldValue = calorieValues.caloriesGoalValue
				showCaloriesInfo = isCaloriesInfoVisible(currentUser, dailyRecord!!, context)
			}
		)
		Spacer(modifier = Modifier.height(20.dp))

		// An eaten-value edit is parsed and then recomputes maintenance and target, with no
		// NumberFormatException guard.
		EatCaloriesField(
			eatInCalories = eatCaloriesTextFieldValue,
			hasFinished = hasFinished.value,
			composeParams = composeParams,
			onChangeExerciseLevelVisibility = {
				isExerciseLevelVisible = !isExerciseLevelVisible
			},
			onChangeEatCalories = { newValue ->
				eatCaloriesTextFieldValue = parseCaloriesText(newValue)
				val calorieValues = calculateCalorieValues(
					baseCaloriesTextFieldValue.text,
					eatCaloriesTextFieldValue.text,
					calorieDeficitTextFieldValue.text,
					currentUser.getDiet().getGoal()
				)
				maintenanceCaloriesTextFieldValue = calorieValues.maintenanceCaloriesValue
				targetCaloriesTextFieldValue = calorieValues.caloriesGoalValue
			}
		)
		Spacer(modifier = Modifier.height(20.dp))

		MaintenanceCaloriesField(
			caloriesMaintenanceTextFieldValue = maintenanceCaloriesTextFieldValue,
			user = currentUser,
			composeParams = composeParams
		)
		Spacer(modifier = Modifier.height(20.dp))

		// With "Mantener Peso" the percentage row is hidden, so the percentage stays as "0%" from
		// initialisation.
		if (currentUser.getDiet().getGoal() != "Mantener Peso") {
			// The typed text goes straight into calculateCalorieValues, and its rebuilt "- N%" or
			// "+ N%" replaces what was typed. Maintenance is left alone because it does not depend
			// on the percentage.
			CalorieDeficitField(
				calorieDeficitTextFieldValue = calorieDeficitTextFieldValue,
				user = currentUser,
				composeParams = composeParams,
				onValueChange = { newValue ->
					val calorieValues = calculateCalorieValues(
						baseCaloriesTextFieldValue.text,
						eatCaloriesTextFieldValue.text,
						newValue.text,
						currentUser.getDiet().getGoal()
					)
					calorieDeficitTextFieldValue = calorieValues.calorieDeficitPercentageValue
					targetCaloriesTextFieldValue = calorieValues.caloriesGoalValue
					showCaloriesInfo = isCaloriesInfoVisible(currentUser, dailyRecord!!, context)
				}
			)
			Spacer(modifier = Modifier.height(20.dp))
		}

		TargetCaloriesField(
			targetCaloriesTextFieldValue = targetCaloriesTextFieldValue,
			user = currentUser,
			composeParams = composeParams
		)
		Spacer(modifier = Modifier.height(60.dp))

		// After a tap this flag stays false in the shown code, and the LaunchedEffect below uses
		// it to tell a response to this tap from one that already existed.
		var isSaveEnabled by remember {
			mutableStateOf(true)
		}
		var buttonScale by remember {
			mutableFloatStateOf(1.0f)
		}
		// The configuration view model must exist here, because the !! throws otherwise; it starts
		// at null until a response is posted.
		val saveResponse by composeParams.getConfigurationPlanViewModel()!!.saveResponse.observeAsState(null)
		// The order matters: disable and shrink the button, write the current texts into
		// currentUser, then pass that same object to saveUser.
		Button(
			onClick = {
				isSaveEnabled = false
				buttonScale = 0.95f
				saveCalorieValues(
					currentUser,
					baseCaloriesTextFieldValue,
					calorieDeficitTextFieldValue,
					targetCaloriesTextFieldValue
				)
				composeParams.getConfigurationPlanViewModel()?.saveUser(currentUser)
			},
			modifier = Modifier
				.fillMaxWidth()
				.height(51.dp)
				.scale(buttonScale)
				.clip(RoundedCornerShape(8.dp)),
			enabled = isSaveEnabled,
			shape = RectangleShape,
			colors = ButtonDefaults.buttonColors(containerColor = PrimaryButtonColor)
		) {
			SaveButtonLabel(isSaveEnabled, context)
		}
		Spacer(modifier = Modifier.height(15.dp))
		Spacer(modifier = Modifier.navigationBarsPadding())

		// onResult runs once for each new non-null saveResponse, and only after the save button
		// has been tapped.
		LaunchedEffect(saveResponse) {
			if (saveResponse != null && !isSaveEnabled) {
				onResult(currentUser)
			}
		}

		// While the exercise dialog is visible, recurrent exercises are reloaded from the daily
		// record on every recomposition, and !! requires that record to be present.
		if (isExerciseLevelVisible) {
			val exerciseViewModel = composeParams.getExerciseViewModel()!!
			val planViewModel2 = composeParams.getPlanViewModel()!!
			exerciseViewModel.setRecurrentExercises(
				planViewModel2.dailyRecord.value!!.fetchRecurrentExercises()
			)
			// The dialog receives a deep copy, so its edits do not touch currentUser. Its callback
			// returns eaten calories, which are converted to kilojoules when kJ is set and then
			// recompute the derived fields.
			ExerciseLevelDialog(deepCopy(currentUser), composeParams) { eatCalories ->
				val eatText = if (kj) toKilojoules(eatCalories).roundToInt() else eatCalories.roundToInt()
				val calorieValues = calculateCalorieValues(
					baseCaloriesTextFieldValue.text,
					eatText.toString(),
					calorieDeficitTextFieldValue.text,
					user.getDiet().getGoal()
				)
				eatCaloriesTextFieldValue = calorieValues.eatCalorieValue
				maintenanceCaloriesTextFieldValue = calorieValues.maintenanceCaloriesValue
				targetCaloriesTextFieldValue = calorieValues.caloriesGoalValue
				// The dialog closes only after the new eaten, maintenance and target values are
				// applied.
				isExerciseLevelVisible = false
			}
		}
	}
}
