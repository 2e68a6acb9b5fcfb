/*
 * Builds the macro-goal editing sheet: a scrolling column with a user summary, a distribution-type
 * selector, grams and percent inputs for protein, carbs and fats, a live total-percent readout and
 * a save button. Every editable value lives in remembered state seeded once from the user's
 * calorie and macro preferences. The same state objects are handed to
 * DistributionTypeChangeHandler, MacroValueChangeHandler, MacroRowActionHandler and
 * SaveMacrosClickHandler, so changes they make are read back on the next recomposition. After a
 * save, the sheet observes the configuration view model's updated user; when one arrives it is
 * pushed to the plan view model, the source is cleared and UserUpdatedEffect is launched.
 */
package app.calories

import android.content.Context
import android.util.Log
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.checks.Requirements
import app.coroutines.LaunchScope
import app.feature.common.AlphaModifiers
import app.fonts.Fonts
import app.format.SharedOutlines
import app.graphics.Palette
import app.graphics.Shapes
import app.intstate.IntStates
import app.join.TextJoin
import app.lambdas.ComposableLambdas
import app.layout.Arrangements
import app.layout.ColumnPolicies
import app.layout.LayoutHelpers
import app.layout.RowPolicies
import app.layout.SheetScope
import app.livedata.UiStateUtils
import app.macros.MacroSections
import app.material.AppButtons
import app.material.ButtonStyles
import app.material.ModalSheetState
import app.material.TextViews
import kotlin.math.roundToInt
import app.node.NodeSetters
import app.outline.GroupOutlines
import strings.StringResources
import app.scroll.ScrollModifiers
import app.shapes.CornerShapes
import app.sheet.SheetElements
import app.state.MutableFloatValue
import app.state.MutableIntValue
import app.state.MutableValue
import app.state.RuntimeHelpers
import app.state.SlotMarkers
import androidx.compose.runtime.Composer as UiComposer
import androidx.compose.runtime.Composer as UiComposerImpl
import app.strings.StringConcat
import app.text.InputValue
import app.textlayout.TextRanges
import theme.AppColors
import app.theme.DarkColors
import app.theme.LightColors
import app.typography.FontFamilies
import app.ui.Alignments
import app.ui.ModifierMaterializer
import app.uiutils.UiExtensions
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.CaloriesAndMacrosPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlin.jvm.internal.Ref

/**
 * Composable body of the sheet, invoked with the sheet scope, the composer and the changed flags.
 * bottomPadding becomes the column's bottom padding in dp. user seeds the remembered user state
 * and is also passed to recalculateMacros and the row action handlers. When forceHundredState is
 * true, the shown total is set to 100 for one pass and the flag is cleared. scope goes to both the
 * save handler and the update effect, while navigator and onSaveCallback are handed only to
 * UserUpdatedEffect.
 */
class MacrosBottomSheetContent(
    val bottomPadding: Double,
    val user: User,
    val composeParams: ComposeParams,
    val forceHundredState: MutableValue,
    val scope: LaunchScope,
    val navigator: ModalSheetState,
    val onSaveCallback: (String) -> Unit,
) : Function3<SheetScope, UiComposer, Int, Unit> {
    /**
     * Remembered slots are read by position, so the order of every remember step and group below
     * must stay identical between compositions; adding, removing or reordering one shifts all
     * later values.
     */
    override fun invoke(sheetScope: SheetScope, composer: UiComposer, changed: Int) {
        // When the changed flags pass this test and the composer reports it may skip, nothing is
        // re-emitted and the previous content stays in place.
        if ((changed and 0x51) == 16) {
            val skippingComposer = composer as UiComposerImpl
            if (skippingComposer.isSkipping()) {
                skippingComposer.skipToGroupEnd()
                return
            }
        }
        // The drag handle is emitted before, and outside, the scrolling column.
        SheetElements.sheetHandle(0.0f, 0.0f, null, composer, 0, 7)
        val localContext = LocalContext
        val composerImpl = composer as UiComposerImpl
        // The Android context comes from the composition locals and is passed to recalculateMacros
        // and to the distribution, save and button-content handlers.
        val context = composerImpl.consume(localContext) as Context
        composerImpl.startReplaceGroup(-1369155286)
        // On first composition a state wrapping the constructor's user is stored; later
        // compositions get the same state back, so a different user passed to a new instance does
        // not replace it.
        var userSlot = composerImpl.rememberedValue()
        val empty = SlotMarkers.empty
        if (userSlot === empty) {
            userSlot = RuntimeHelpers.stateOf(user)
            composerImpl.updateRememberedValue(userSlot)
        }
        val userState = userSlot as MutableValue
        composerImpl.end(false)
        val colors: AppColors
        // The color set is chosen again on every composition, so switching the system theme
        // recolors the sheet.
        if (UiExtensions.isDarkTheme(composerImpl)) {
            colors = DarkColors.instance
        } else {
            colors = LightColors.instance
        }
        composerImpl.startReplaceGroup(-1369150385)
        var distributionSlot = composerImpl.rememberedValue()
        if (distributionSlot === empty) {
            // Precondition: the remembered user must have non-null preferences, because this read
            // and every later one force-unwraps them.
            val preferences = (userState.value as User).preferences!!
            distributionSlot = RuntimeHelpers.stateOf(preferences.caloriesAndMacrosPreference.macrosDistributionType)
            composerImpl.updateRememberedValue(distributionSlot)
        }
        val macrosDistributionType = distributionSlot as MutableValue
        var goalSlot = GroupOutlines.switchGroup(composerImpl, false, -1369146007)
        if (goalSlot === empty) {
            val preferences = (userState.value as User).preferences!!
            // The calorie goal is rounded once to a whole number, so 2149.6 is held as 2150.
            goalSlot = IntStates.remember(
                preferences.caloriesAndMacrosPreference.caloriesGoal.roundToInt(), composerImpl
            )
        }
        val goalCaloriesValue = goalSlot as MutableIntValue
        composerImpl.end(false)
        val goalLog = StringConcat.concat(goalCaloriesValue.getIntValue(), "goalCaloriesValue ")
        println(goalLog)
        composerImpl.startReplaceGroup(-1369138707)
        var proteinGramsSlot = composerImpl.rememberedValue()
        if (proteinGramsSlot === empty) {
            val preferences = (userState.value as User).preferences!!
            val proteinRounded: Int
            // A stored protein goal of exactly 0.0 counts as unset and is replaced by the first
            // value of recalculateMacros for the constructor's user; any other goal is rounded as
            // stored.
            if (preferences.caloriesAndMacrosPreference.proteinsGoal == 0.0) {
                proteinRounded = (CaloriesAndMacrosPreferences.recalculateMacros(user, context = context).first as Number).toDouble().roundToInt()
            } else {
                val currentPreferences = (userState.value as User).preferences!!
                proteinRounded = currentPreferences.caloriesAndMacrosPreference.proteinsGoal.roundToInt()
            }
            val proteinLog = StringConcat.concat(proteinRounded, "proteinRounded ")
            println(proteinLog)
            val proteinText = "$proteinRounded g"
            // Cursor is placed right before the " g" unit
            val cursor = proteinText.length - 2
            // For 120 g the text is "120 g" (length 5), so the collapsed selection sits at index
            // 3, between the digits and the unit.
            val selection = TextRanges.of(cursor, cursor)
            proteinGramsSlot = RuntimeHelpers.stateOf(InputValue(proteinText, selection, 4))
            composerImpl.updateRememberedValue(proteinGramsSlot)
        }
        val gramsProteinValue = proteinGramsSlot as MutableValue
        var proteinPercentSlot = GroupOutlines.switchGroup(composerImpl, false, -1369118274)
        if (proteinPercentSlot === empty) {
            val preferences = (userState.value as User).preferences!!
            // Percent fields start from the stored percentage, rounded and given a " %" suffix,
            // with a plain 0L selection instead of a range built by TextRanges as the grams fields
            // use.
            val percentText = SharedOutlines.withSuffix(
                preferences.caloriesAndMacrosPreference.proteinPercentage.roundToInt(), " %"
            )
            proteinPercentSlot = RuntimeHelpers.stateOf(InputValue(percentText, 0L, 6))
            composerImpl.updateRememberedValue(proteinPercentSlot)
        }
        val percentProteinValue = proteinPercentSlot as MutableValue
        var carbsGramsSlot = GroupOutlines.switchGroup(composerImpl, false, -1369110238)
        if (carbsGramsSlot === empty) {
            val preferences = (userState.value as User).preferences!!
            val carbsRounded: Int
            // The carbs field follows the same rule as protein: a 0.0 goal falls back to the
            // second value of recalculateMacros.
            if (preferences.caloriesAndMacrosPreference.carbsGoal == 0.0) {
                carbsRounded = (CaloriesAndMacrosPreferences.recalculateMacros(user, context = context).second as Number).toDouble().roundToInt()
            } else {
                val currentPreferences = (userState.value as User).preferences!!
                carbsRounded = currentPreferences.caloriesAndMacrosPreference.carbsGoal.roundToInt()
            }
            val carbsText = SharedOutlines.withSuffix(carbsRounded, " g")
            // The cursor is again placed two characters before the end, just ahead of the suffix.
            val cursor = carbsText.length - 2
            val selection = TextRanges.of(cursor, cursor)
            val carbsState = RuntimeHelpers.stateOf(InputValue(carbsText, selection, 4))
            composerImpl.updateRememberedValue(carbsState)
            carbsGramsSlot = carbsState
        }
        val gramsCarbsValue = carbsGramsSlot as MutableValue
        var carbsPercentSlot = GroupOutlines.switchGroup(composerImpl, false, -1369092166)
        if (carbsPercentSlot === empty) {
            val preferences = (userState.value as User).preferences!!
            val percentText = SharedOutlines.withSuffix(
                preferences.caloriesAndMacrosPreference.carbsPercentage.roundToInt(), " %"
            )
            carbsPercentSlot = RuntimeHelpers.stateOf(InputValue(percentText, 0L, 6))
            composerImpl.updateRememberedValue(carbsPercentSlot)
        }
        val percentCarbsValue = carbsPercentSlot as MutableValue
        var fatsGramsSlot = GroupOutlines.switchGroup(composerImpl, false, -1369084329)
        if (fatsGramsSlot === empty) {
            val preferences = (userState.value as User).preferences!!
            val fatsRounded: Int
            // Fats use the third value of recalculateMacros when their stored goal is 0.0.
            if (preferences.caloriesAndMacrosPreference.fatsGoal == 0.0) {
                fatsRounded = (CaloriesAndMacrosPreferences.recalculateMacros(user, context = context).third as Number).toDouble().roundToInt()
            } else {
                val currentPreferences = (userState.value as User).preferences!!
                fatsRounded = currentPreferences.caloriesAndMacrosPreference.fatsGoal.roundToInt()
            }
            val fatsText = SharedOutlines.withSuffix(fatsRounded, " g")
            val cursor = fatsText.length - 2
            val selection = TextRanges.of(cursor, cursor)
            val fatsState = RuntimeHelpers.stateOf(InputValue(fatsText, selection, 4))
            composerImpl.updateRememberedValue(fatsState)
            fatsGramsSlot = fatsState
        }
        val gramsFatsValue = fatsGramsSlot as MutableValue
        var fatsPercentSlot = GroupOutlines.switchGroup(composerImpl, false, -1369066667)
        if (fatsPercentSlot === empty) {
            val preferences = (userState.value as User).preferences!!
            val percentText = SharedOutlines.withSuffix(
                preferences.caloriesAndMacrosPreference.fatsPercentage.roundToInt(), " %"
            )
            fatsPercentSlot = RuntimeHelpers.stateOf(InputValue(percentText, 0L, 6))
            composerImpl.updateRememberedValue(fatsPercentSlot)
        }
        val percentFatsValue = fatsPercentSlot as MutableValue
        var autoSlidingSlot = GroupOutlines.switchGroup(composerImpl, false, -1369059413)
        if (autoSlidingSlot === empty) {
            // Auto-sliding starts false and is shared by the three macro rows and the save
            // handler.
            autoSlidingSlot = RuntimeHelpers.stateOf(false)
            composerImpl.updateRememberedValue(autoSlidingSlot)
        }
        val isAutoSlidingEnabled = autoSlidingSlot as MutableValue
        composerImpl.end(false)
        val modifier = Modifier
        // Padding is applied after the scroll modifier, so it lies inside the scrolled content and
        // the bottom padding scrolls along with it.
        val scrollModifier = ScrollModifiers.verticalScroll(modifier, ScrollModifiers.rememberScrollState(composerImpl))
        val horizontalPadding = 15f
        val paddedModifier = scrollModifier.padding(
            start = horizontalPadding.dp,
            end = horizontalPadding.dp,
            bottom = bottomPadding.toFloat().dp
        )
        // The column layout node is emitted by hand. On first insertion a node is created from the
        // factory, otherwise the existing one is reused. The measure policy, composition locals,
        // key hash and modifier are then written to it.
        val columnPolicy = ColumnPolicies.create(Arrangements.vertical, Alignments.columnHorizontal, composerImpl, 0)
        val keyHash = composerImpl.compoundKeyHash.hashCode()
        val locals = composerImpl.currentLocals()
        val columnModifier = ModifierMaterializer.materialize(composerImpl, paddedModifier)
        val nodeFactory = NodeSetters.nodeFactory
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        RuntimeHelpers.setNodeProperty(composerImpl, setMeasurePolicy, columnPolicy)
        val setLocalsMap = NodeSetters.setLocalsMap
        RuntimeHelpers.setNodeProperty(composerImpl, setLocalsMap, locals)
        val setKeyHash = NodeSetters.setKeyHash
        // The key hash is written only when inserting or when the stored hash differs, which
        // avoids a node update on every recomposition.
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            SharedOutlines.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
        }
        val setModifier = NodeSetters.setModifier
        RuntimeHelpers.setNodeProperty(composerImpl, setModifier, columnModifier)
        // The summary reads the remembered user state rather than the constructor's user, so it
        // reflects whatever user that state currently holds.
        MacroSections.userSummary(userState.value as User, composerImpl, 8)
        val sectionSpacing = 30f
        val distributionType = GroupOutlines.spacedValue(modifier, sectionSpacing, composerImpl, macrosDistributionType) as String
        val forceHundred = forceHundredState
        // The type-change handler receives all six field states, the calorie goal, the user state
        // and the force-hundred flag, so a type change can reach every field and the total
        // override.
        MacroSections.distributionTypeSelector(
            distributionType,
            DistributionTypeChangeHandler(
                context, macrosDistributionType, userState, gramsProteinValue, gramsCarbsValue, gramsFatsValue,
                goalCaloriesValue, percentProteinValue, percentCarbsValue, percentFatsValue, forceHundred
            ),
            composerImpl,
            0
        )
        val autoSliding = GroupOutlines.spacedValue(modifier, sectionSpacing, composerImpl, isAutoSlidingEnabled) as Boolean
        val proteinGrams = gramsProteinValue.value as InputValue
        val proteinPercent = percentProteinValue.value as InputValue
        composerImpl.startReplaceGroup(777985595)
        // Change handlers are remembered, so each keeps the state objects captured at first
        // composition. This holds only because those states are themselves remembered and never
        // replaced.
        var proteinGramsHandlerSlot = composerImpl.rememberedValue()
        if (proteinGramsHandlerSlot === empty) {
            // Grams handlers get even indices 0, 2 and 4. Each takes the edited grams state, then
            // the other two grams states, then the goal, then all three percent states.
            proteinGramsHandlerSlot = MacroValueChangeHandler(
                macrosDistributionType, userState, gramsProteinValue, gramsCarbsValue, gramsFatsValue,
                goalCaloriesValue, percentProteinValue, percentCarbsValue, percentFatsValue, 0
            )
            composerImpl.updateRememberedValue(proteinGramsHandlerSlot)
        }
        val onProteinGramsChange = proteinGramsHandlerSlot as (Any?) -> Any?
        var proteinPercentHandlerSlot = GroupOutlines.switchGroup(composerImpl, false, 778027217)
        if (proteinPercentHandlerSlot === empty) {
            // Percent handlers get odd indices 1, 3 and 5. Each takes the edited percent state,
            // then the goal, then its own grams state, then the other two grams states, then the
            // other two percent states.
            proteinPercentHandlerSlot = MacroValueChangeHandler(
                macrosDistributionType, userState, percentProteinValue, goalCaloriesValue, gramsProteinValue,
                gramsCarbsValue, gramsFatsValue, percentCarbsValue, percentFatsValue, 1
            )
            composerImpl.updateRememberedValue(proteinPercentHandlerSlot)
        }
        val onProteinPercentChange = proteinPercentHandlerSlot as (Any?) -> Any?
        composerImpl.end(false)
        val planUser = user
        val params = composeParams
        // Unlike the change handlers, the row action handler is built anew on every composition.
        // It takes the row's percent state, the goal and the row's grams state, with a trailing
        // number of 1 for protein, 2 for carbs and 0 for fats.
        MacroSections.proteinRow(
            autoSliding, params, proteinGrams, proteinPercent, onProteinGramsChange, onProteinPercentChange,
            MacroRowActionHandler(planUser, params, macrosDistributionType, userState, percentProteinValue, goalCaloriesValue, gramsProteinValue, 1),
            composerImpl, 221248
        )
        // The carbs row reads auto-sliding straight from its state and is the only row that also
        // receives the current distribution type.
        val carbsAutoSliding = isAutoSlidingEnabled.value as Boolean
        val carbsGrams = gramsCarbsValue.value as InputValue
        val carbsPercent = percentCarbsValue.value as InputValue
        val currentDistributionType = macrosDistributionType.value as String
        composerImpl.startReplaceGroup(778124485)
        var carbsGramsHandlerSlot = composerImpl.rememberedValue()
        if (carbsGramsHandlerSlot === empty) {
            carbsGramsHandlerSlot = MacroValueChangeHandler(
                macrosDistributionType, userState, gramsCarbsValue, gramsProteinValue, gramsFatsValue,
                goalCaloriesValue, percentProteinValue, percentCarbsValue, percentFatsValue, 2
            )
            composerImpl.updateRememberedValue(carbsGramsHandlerSlot)
        }
        val onCarbsGramsChange = carbsGramsHandlerSlot as (Any?) -> Any?
        var carbsPercentHandlerSlot = GroupOutlines.switchGroup(composerImpl, false, 778162847)
        if (carbsPercentHandlerSlot === empty) {
            carbsPercentHandlerSlot = MacroValueChangeHandler(
                macrosDistributionType, userState, percentCarbsValue, goalCaloriesValue, gramsCarbsValue,
                gramsProteinValue, gramsFatsValue, percentProteinValue, percentFatsValue, 3
            )
            composerImpl.updateRememberedValue(carbsPercentHandlerSlot)
        }
        val onCarbsPercentChange = carbsPercentHandlerSlot as (Any?) -> Any?
        composerImpl.end(false)
        MacroSections.carbsRow(
            carbsAutoSliding, params, carbsGrams, carbsPercent, currentDistributionType, onCarbsGramsChange, onCarbsPercentChange,
            MacroRowActionHandler(planUser, params, macrosDistributionType, userState, percentCarbsValue, goalCaloriesValue, gramsCarbsValue, 2),
            composerImpl, 1769536
        )
        val fatsAutoSliding = isAutoSlidingEnabled.value as Boolean
        val fatsGrams = gramsFatsValue.value as InputValue
        val fatsPercent = percentFatsValue.value as InputValue
        composerImpl.startReplaceGroup(778259974)
        var fatsGramsHandlerSlot = composerImpl.rememberedValue()
        if (fatsGramsHandlerSlot === empty) {
            fatsGramsHandlerSlot = MacroValueChangeHandler(
                macrosDistributionType, userState, gramsFatsValue, gramsCarbsValue, gramsProteinValue,
                goalCaloriesValue, percentProteinValue, percentCarbsValue, percentFatsValue, 4
            )
            composerImpl.updateRememberedValue(fatsGramsHandlerSlot)
        }
        val onFatsGramsChange = fatsGramsHandlerSlot as (Any?) -> Any?
        var fatsPercentHandlerSlot = GroupOutlines.switchGroup(composerImpl, false, 778300335)
        if (fatsPercentHandlerSlot === empty) {
            fatsPercentHandlerSlot = MacroValueChangeHandler(
                macrosDistributionType, userState, percentFatsValue, goalCaloriesValue, gramsFatsValue,
                gramsProteinValue, gramsCarbsValue, percentProteinValue, percentCarbsValue, 5
            )
            composerImpl.updateRememberedValue(fatsPercentHandlerSlot)
        }
        val onFatsPercentChange = fatsPercentHandlerSlot as (Any?) -> Any?
        composerImpl.end(false)
        MacroSections.fatsRow(
            fatsAutoSliding, params, fatsGrams, fatsPercent, onFatsGramsChange, onFatsPercentChange,
            MacroRowActionHandler(planUser, params, macrosDistributionType, userState, percentFatsValue, goalCaloriesValue, gramsFatsValue, 0),
            composerImpl, 221248
        )
        composerImpl.startReplaceGroup(778394377)
        var saveAllowedSlot = composerImpl.rememberedValue()
        if (saveAllowedSlot === empty) {
            // Save permission starts true, the saving flag starts false and the button alpha
            // starts at 1.0. All three are handed to the save handler, and the button content
            // reads isSaving.
            saveAllowedSlot = RuntimeHelpers.stateOf(true)
            composerImpl.updateRememberedValue(saveAllowedSlot)
        }
        val saveAllowed = saveAllowedSlot as MutableValue
        var savingSlot = GroupOutlines.switchGroup(composerImpl, false, 778396394)
        if (savingSlot === empty) {
            savingSlot = RuntimeHelpers.stateOf(false)
            composerImpl.updateRememberedValue(savingSlot)
        }
        val isSaving = savingSlot as MutableValue
        val alphaSlot = GroupOutlines.switchGroup(composerImpl, false, 778398316)
        val buttonAlpha = (if (alphaSlot === empty) GroupOutlines.rememberFloat(1.0f, composerImpl) else alphaSlot) as MutableFloatValue
        composerImpl.end(false)
        // totalPercent is a mutable holder, so the total computed further down is also seen by the
        // SaveMacrosClickHandler created in this same composition.
        val totalPercent = Ref.IntRef()
        LayoutHelpers.spacer(composerImpl, Modifier.height(20.dp))
        // The total row node is emitted the same way as the column: created on insert, reused
        // otherwise, and the key hash is written only on change.
        val rowPolicy = RowPolicies.create(Arrangements.horizontal, Alignments.rowVertical, composerImpl, 0)
        val rowKeyHash = composerImpl.compoundKeyHash.hashCode()
        val rowLocals = composerImpl.currentLocals()
        val rowModifier = ModifierMaterializer.materialize(composerImpl, modifier)
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        RuntimeHelpers.setNodeProperty(composerImpl, setMeasurePolicy, rowPolicy)
        RuntimeHelpers.setNodeProperty(composerImpl, setLocalsMap, rowLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
            SharedOutlines.updateKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        RuntimeHelpers.setNodeProperty(composerImpl, setModifier, rowModifier)
        TextViews.text(
            StringResources.get(composerImpl, 2132021568), null, colors.textColor(), 0L, null, null, 0L, null, null, 0L,
            0, false, 0, 0, null, null, composerImpl, 0, 0, 262138
        )
        if (!(1.0f > 0.0)) {
            Requirements.fail("invalid weight; must be greater than zero")
        }
        // The weighted spacer takes all remaining width, which pushes the percentage text to the
        // row's trailing edge after the label.
        LayoutHelpers.spacer(composerImpl, LayoutWeightElement(1.0f, true))
        val finalProteinValue: Int
        if (UiStateUtils.extractNumber((gramsProteinValue.value as InputValue).content.text).length == 0) {
            finalProteinValue = 0
        } else {
            finalProteinValue = UiStateUtils.extractNumber((gramsProteinValue.value as InputValue).content.text).toDouble().roundToInt()
        }
        val finalCarbsValue: Int
        if (UiStateUtils.extractNumber((gramsCarbsValue.value as InputValue).content.text).length == 0) {
            finalCarbsValue = 0
        } else {
            finalCarbsValue = UiStateUtils.extractNumber((gramsCarbsValue.value as InputValue).content.text).toDouble().roundToInt()
        }
        val finalFatsValue: Int
        if (UiStateUtils.extractNumber((gramsFatsValue.value as InputValue).content.text).length == 0) {
            finalFatsValue = 0
        } else {
            finalFatsValue = UiStateUtils.extractNumber((gramsFatsValue.value as InputValue).content.text).toDouble().roundToInt()
        }
        // Share of the calorie goal covered by each macro (4 kcal/g protein and carbs, 9 kcal/g fat)
        val proteinCalories = (finalProteinValue * 4).toDouble()
        val preferences = (userState.value as User).preferences!!
        // Shares are fractions of the calorie goal. With a 2000 kcal goal, 150 g protein (600
        // kcal), 200 g carbs (800 kcal) and 60 g fat (540 kcal) give 0.30 + 0.40 + 0.27, which
        // shows as 97 %.
        val proteinShare = proteinCalories / preferences.caloriesAndMacrosPreference.caloriesGoal
        val carbsPreferences = (userState.value as User).preferences!!
        // finalCarbsValue * 4 is an Int, but dividing it by the Double goal makes the share a
        // floating-point value; the fats share works the same way.
        val carbsShare = finalCarbsValue * 4 / carbsPreferences.caloriesAndMacrosPreference.caloriesGoal
        val fatsPreferences = (userState.value as User).preferences!!
        val fatsShare = finalFatsValue * 9 / fatsPreferences.caloriesAndMacrosPreference.caloriesGoal
        Log.d("finalProteinValue", finalProteinValue.toString())
        Log.d("finalCarbsValue", finalCarbsValue.toString())
        Log.d("finalFatsValue", finalFatsValue.toString())
        totalPercent.element = ((proteinShare + carbsShare + fatsShare) * 100).roundToInt()
        // While the flag is set, the total and the holder read by the save handler both become 100
        // whatever the grams say. Clearing the flag here means the next recomposition shows the
        // computed sum again.
        if (forceHundred.value as Boolean) {
            println("forcinggggggggg")
            totalPercent.element = 100
            forceHundred.value = false
        }
        // Any total other than exactly 100 is drawn in the off-target color.
        val percentColor = if (totalPercent.element != 100) Palette.offTargetColor else colors.textColor()
        val percentText = SharedOutlines.withSuffix(totalPercent.element, " %")
        val percentFont = FontFamilies.of(Fonts.font(2131296286))
        TextViews.text(
            percentText, null, percentColor, SheetElements.textSize(16), null, percentFont, 0L, null, null, 0L,
            0, false, 0, 0, null, null, composerImpl, 24576, 0, 261994
        )
        // Closes the total row node; the column node stays open for the button and the trailing
        // spacers.
        composerImpl.end(true)
        LayoutHelpers.spacer(composerImpl, Modifier.height(50.dp))
        // Precondition: composeParams must carry a configuration plan view model. Its updatedUser
        // is observed as state, so a newly posted user causes a recomposition.
        val configurationPlanViewModel = params.configurationPlanViewModel!!
        val updatedUserState = UiStateUtils.observeAsState(configurationPlanViewModel.updatedUser, composerImpl)
        val buttonPadding = ButtonStyles.defaultPadding
        val buttonColors = ButtonStyles.colors(LightColors.brandColor, 0L, 0L, composerImpl, 14)
        val buttonShape = Shapes.buttonShape
        // The button is full width and 51 dp high. Its alpha comes from the remembered
        // buttonAlpha, and it is clipped to the rounded(8) corner shape.
        val buttonModifier = UiExtensions.clip(
            AlphaModifiers.withAlpha(Modifier.fillMaxWidth(1.0f).height(51.dp), buttonAlpha.getFloatValue()),
            CornerShapes.rounded(8)
        )
        val taskScope = scope
        // The click handler receives totalPercent, the three grams states, the user and
        // distribution states, auto-sliding and the save-control states, so it acts on the values
        // shown in this composition.
        AppButtons.button(
            SaveMacrosClickHandler(
                totalPercent, context, taskScope, params, isAutoSlidingEnabled, gramsProteinValue, userState,
                saveAllowed, buttonAlpha, isSaving, gramsFatsValue, gramsCarbsValue, macrosDistributionType
            ),
            buttonModifier, true, buttonShape, buttonColors, null, null, null,
            ComposableLambdas.create(-504170611, SheetButtonContent(1, isSaving, context), composerImpl),
            composerImpl, 805309824, 480
        )
        composerImpl.startReplaceGroup(778601840)
        // The branch runs only while an updated user is present. LiveData's postValue delivers the
        // cleared null on a later main-thread pass, after which this branch leaves composition.
        if ((updatedUserState.value as User?) != null) {
            val updatedUser = (updatedUserState.value as User?)!!
            val updatedPreferences = updatedUser.preferences!!
            val distributionLog = TextJoin.join(
                "macrossDistribution ",
                updatedPreferences.caloriesAndMacrosPreference.macrosDistributionType
            )
            println(distributionLog)
            val planViewModel = params.planViewModel!!
            val latestUser = updatedUserState.value as User?
            planViewModel.currentUser.update(latestUser)
            val configurationViewModel = params.configurationPlanViewModel!!
            configurationViewModel.mutableUpdatedUser.postValue(null)
            val saveCallback = onSaveCallback
            val sheetState = navigator
            // Keyed on Unit, the effect starts when this branch enters composition and is not
            // restarted by recompositions that keep the branch. It receives the task scope, sheet
            // state, params, save callback and updated-user state.
            RuntimeHelpers.launchEffect(
                composerImpl,
                UserUpdatedEffect(taskScope, sheetState, params, saveCallback, updatedUserState, null),
                Unit
            )
        }
        composerImpl.end(false)
        // A final spacer sized by the insets padding closes the content, and then the column node
        // is ended.
        LayoutHelpers.spacer(composerImpl, LayoutHelpers.insetsPadding(modifier))
        composerImpl.end(true)
    }
}
