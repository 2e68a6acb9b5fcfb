/*
 * Builds a screen where the user types foods as bullet lists, with one editor per meal, and then
 * passes them on to be parsed and logged to the day or to a recipe. onViewCreated loads the user
 * and the daily record, then calls setupObservers, setupViews and setupListeners in that order.
 * setupViews rebuilds every meal block from stored drafts and records the editors in foodEditors
 * and hintEditors, which focusMealEditor, onKeyboardHeightChanged and onDestroyView later find by
 * meal id and view tag. A bullet is the "•\t " prefix, drawn as a CircleSpan by
 * buildBulletSpannable, and text set by code is wrapped in the R.id.setTextflag tag. logFoods
 * checks quota and empty input, writes drafts into the daily record, and then either parses in
 * place in voice mode or opens the results fragment; onDestroyView saves any remaining drafts
 * while the sheet is marked active.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.MealType
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.BottomNavigationBarStatus
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.CircleSpan
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.EditTextToLogFood
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.MealLog
import app.locale.AppConfig
import app.util2.HelperFunctions
import common.LanguageHelper
import app.database.DatabaseViewModel
import databinding.SenkuLogItemsBinding
import app.pushnotification.sheet.HomeViewModel
import keyboard.KeyboardHeightCallback
import app.analytics.flags.KeyboardHeightProvider
import tallaria.LogFoodMealSelector
import tallaria.MealTextWatcher
import tallaria.TallariaBaseSheet
import app.tallaria.TallariaViewModel
import app.dialogs2.SpinnerFragment
import state.setDefault
import app.dialog.ShareAsTemplateViewModel
import app.ui.actions2.ControlCharFilter
import app.ui.actions2.dpToPx
import utils.dpToPxInt
import utils.hasConnection
import utils.hideKeyboard
import utils.isSafe
import utils.setDebouncedClick
import utils.setLoading
import app.ui.actions2.setVisible
import utils.showPurchaseDialog
import utils.toastModern
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Implements KeyboardHeightCallback so that it can be set as keyboardHeightProvider's observer,
 * which onResume does and onStop undoes.
 */
class TallariaLogItemsBottomSheet : TallariaBaseSheet(), KeyboardHeightCallback {

    /**
     * Assigned in onCreateView and dereferenced with !! almost everywhere, so any method that
     * touches views must run only after the view has been created.
     */
    var binding: SenkuLogItemsBinding? = null

    /**
     * Assigned in onViewCreated, and only when the user LiveData already holds a value; hintTexts
     * and setupViews read it, so they must not run before that assignment.
     */
    lateinit var user: User

    /**
     * Built in onCreate from the hosting activity. onResume attaches this sheet as its observer,
     * onStop detaches it, and onDestroy releases its popup and dismisses it.
     */
    lateinit var keyboardHeightProvider: KeyboardHeightProvider

    /**
     * Read in onViewCreated from the activity intent extra ARGS_MEAL_SELECTED (-1 when the extra
     * is absent) and passed to resolveMealLogs. setupViews uses it once to pick meaLogSelect and
     * then sets it to null, so later getMealLogs calls resolve without it.
     */
    var selectedMealId: Int? = null

    /**
     * Guards the keyboard observer registration in onResume; onViewCreated sets it to false.
     */
    var needsKeyboardSetup: Boolean = false

    /**
     * Pairs each meal id with its food editor, in the order setupViews adds meal blocks. Each
     * editor is tagged "et<id>", and setupViews clears the list before it rebuilds, so no id
     * appears twice.
     */
    val foodEditors = ArrayList<Pair<Int, EditTextToLogFood>>()

    /**
     * Holds the overlaid hint editors in the same form as foodEditors, tagged "etHint<id>". Code
     * searches this list by tag, not by index.
     */
    val hintEditors = ArrayList<Pair<Int, EditTextToLogFood>>()

    /**
     * All four view models are scoped to the hosting activity, so the same instances and their
     * state are shared with the other fragments of that activity.
     */
    val tallariaLogViewModel: TallariaViewModel by activityViewModels()
    private val userViewModel: HomeViewModel by activityViewModels()
    val tallariaInputViewModel: DatabaseViewModel by activityViewModels()
    private val templateViewModel: ShareAsTemplateViewModel by activityViewModels()

    /**
     * These argument flags are read once, on first access; a missing bundle or key gives false.
     * logFoods copies them into the results fragment's arguments.
     */
    private val isTutorialPlanner: Boolean by lazy {
        arguments?.getBoolean(ARGS_IS_TUTORIAL_PLANNER) ?: false
    }

    private val isFromPlanFragment: Boolean by lazy {
        arguments?.getBoolean(ARGS_IS_FROM_PLAN_FRAGMENT) ?: false
    }

    /**
     * In recipe mode only the current meal's block is built, onDestroyView writes back to
     * currentMeal instead of saving a record, and temporal ingredients alone are enough to enable
     * logging.
     */
    val addToRecipe: Boolean by lazy {
        arguments?.getBoolean(ARGS_IS_ADD_TO_RECIPE) ?: false
    }

    /**
     * Read with the literal key "ARGS_CURRENT_MEAL". A missing value, or one that is not a Meal,
     * gives null, and then the recipe branch of setupViews builds no meal block.
     */
    val currentMeal: Meal? by lazy {
        arguments?.getSerializable("ARGS_CURRENT_MEAL") as? Meal
    }

    /**
     * Chooses the root background and which screen name is stored in preferences, and is passed on
     * to the results fragment.
     */
    val fragmentMode: Boolean by lazy {
        arguments?.getBoolean(ARGS_IS_FRAGMENT) ?: false
    }

    /**
     * When true, setupViews takes its meals from the template's daily record and logFoods does not
     * write the drafts into the day.
     */
    private val isTemplateShare: Boolean by lazy {
        arguments?.getBoolean("IS_TEMPLATE") ?: false
    }

    /**
     * In voice mode drafts are not loaded into the editors, onDestroyView appends the typed text
     * to the saved draft, logFoods parses in place, and the view model's meal logs are emptied
     * when the view is destroyed.
     */
    val voiceMode: Boolean by lazy {
        arguments?.getBoolean(ARGS_IS_FROM_TALLARIA_VOICE) ?: false
    }

    /**
     * Uses requireContext, so the first access must happen while the fragment is attached.
     */
    val appContext: Context by lazy {
        requireContext()
    }

    /**
     * Built once, on first access, which must come after user is assigned. Keys 0 to 4 take the
     * meal name from MealType and 998 takes the localized default name, each after the "•\t "
     * prefix so buildBulletSpannable has a bullet to draw. Any other id has no entry, so a lookup
     * gives null.
     */
    private val hintTexts: HashMap<Int, String> by lazy {
        val hints = HashMap<Int, String>()
        for (mealId in 0..4) {
            hints[mealId] = "•\t " + MealType.fetchMealNameWithSelectedLanguage(requireContext(), user, mealId)
        }
        hints[998] = "•\t " + HelperFunctions.getLocalizedDefaultName(requireContext())
        hints
    }

    private val bulletRadius: Float = 11f // Dimensiones del círculo

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Keeps every global layout listener added in setupViews so that the next setupViews run can
     * remove them before it adds new ones.
     */
    private val layoutListeners = ArrayList<ViewTreeObserver.OnGlobalLayoutListener>()

    private val logTag = "OntextChangedebyg"

    /**
     * When the reported height is 50 or less, every meal block returns to its resting look. Empty
     * editors show their hint again with a gray bullet, filled editors get the selected bullet
     * colour, alpha returns to 1, headers get the card colour, focus is cleared and each Clear
     * label is hidden. Larger heights change nothing.
     */
    override fun onKeyboardHeightChanged(height: Int) {

        val heightText = "onKeyboardHeightChanged $height"
        println(heightText)

        if (height <= 50) {
            foodEditors.forEachIndexed { index, mealLabel ->
                val mealID = mealLabel.first
                // Views are found by the tags setupViews gave them, so a tag change there has to
                // be made here as well. A tag that is not found gives null, which the safe calls
                // allow for.
                val textViewEdit = binding!!.llContainerMeals.findViewWithTag<TextView>("tvClear$mealID")

                if (index != -1) {

                    val textViewHeaderMeal = binding!!.llContainerMeals.findViewWithTag<TextView>("tvHeader$mealID")
                    val currentHintEditor = hintEditors.firstOrNull { it.second.tag == "etHint$mealID" }
                    val hintEditText = currentHintEditor?.second

                    val editTextMealLabel = mealLabel.second
                    // Stripping the prefix makes an editor that holds only "•\t " count as empty;
                    // for example "•\t egg" becomes "egg", which is not empty.
                    val cleanFoodItems =
                        editTextMealLabel.text.toString().replace("•\t ", "")

                    // The hint is rebuilt only for empty meals; filled meals keep their hint
                    // editor as it is.
                    if (cleanFoodItems.length == 0 && hintEditText != null) {
                        hintEditText.hint = buildBulletSpannable(
                            R.color.bubble_hintInputEditext_bg, hintTexts[mealID])
                    }
                    var colorCircle = R.color.bubble_hintInputEditext_bg
                    if (cleanFoodItems.isNotEmpty()) {
                        colorCircle = R.color.bubble_inputSelected_bg
                    }
                    // The flag is set before these setText calls and cleared after them, so it
                    // marks them as changes made by code rather than by typing.
                    editTextMealLabel.setTag(R.id.setTextflag, true)

                    // An empty editor is cleared, and buildBulletSpannable then receives that
                    // empty text, which has no bullet to draw; the hint editor is shown over it in
                    // its place.
                    if (cleanFoodItems.isEmpty()) {
                        editTextMealLabel.setText("")
                        editTextMealLabel.setText(buildBulletSpannable(
                            colorCircle, editTextMealLabel.text.toString()))
                        hintEditText?.setVisible(true)

                    } else editTextMealLabel.setText(
                        buildBulletSpannable(
                            colorCircle,
                            editTextMealLabel.text.toString()
                        )
                    )

                    // Alpha returns to 1 because focusMealEditor dims every unfocused editor to
                    // 0.4.
                    editTextMealLabel.alpha = 1f
                    textViewHeaderMeal?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.card_background
                        )
                    )
                    editTextMealLabel.setTag(R.id.setTextflag, false)
                    editTextMealLabel.clearFocus()
                    textViewEdit?.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorButton))
                }
                textViewEdit?.setVisible(false)
            }
        }
    }

    /**
     * Returns content as a SpannableString, with a CircleSpan of bulletRadius in the given colour
     * over each '•' character; the characters themselves are not changed. colorRes is a colour
     * resource id that ContextCompat resolves for every bullet. Text with no '•' comes back with
     * no span.
     */
    fun buildBulletSpannable(colorRes: Int, content: String?): SpannableString {
        val spannable = SpannableString(content)

        // 1. Eliminar spans previos
        spannable.getSpans(0, spannable.length, Any::class.java).forEach {
            spannable.removeSpan(it)
        }
        Log.d("afertSnappable", spannable.toString())

        // 2. Insertar el círculo sin tocar el texto original
        var spanStart = 0
        // spanStart grows with the loop, so it always equals i. For "•\t egg\n•\t rice" spans are
        // placed over index 0 and index 7.
        for (i in spannable.indices) {
            val char = spannable[i]
            if (char == '•') {
                val color = ContextCompat.getColor(requireContext(), colorRes)
                val span = CircleSpan(bulletRadius, color)
                spannable.setSpan(
                    span,
                    spanStart,
                    spanStart + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            spanStart++
        }

        return spannable
    }

    /**
     * The keyboard provider needs the activity, so it is created here, before the later callbacks
     * that use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        keyboardHeightProvider = KeyboardHeightProvider(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates from requireContext's inflater instead of the one passed in, and does not
        // attach the view to container.
        binding = SenkuLogItemsBinding.inflate(LayoutInflater.from(requireContext()))
        return binding!!.root
    }

    /**
     * The observer is removed first, so no keyboard callback reaches a sheet that is being
     * destroyed. The popup window is then hidden and released, and the provider is dismissed.
     */
    override fun onDestroy() {
        super.onDestroy()

        keyboardHeightProvider.keyboardHeightObserver = null

        keyboardHeightProvider.popupWindow?.setVisible(false)
        keyboardHeightProvider.popupWindow = null
        keyboardHeightProvider.dismiss() // Dismiss to avoid leaks
    }

    /**
     * While isSheetActive is true, turns the text of each food editor into a MealLog and stores
     * it. In recipe mode the log goes to currentMeal and the view model; otherwise the logs go to
     * saveReocrdTallaria. The view model's mealLogs is emptied afterwards.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        println("ondestroyed view")

        if (tallariaLogViewModel.isSheetActive.value) {
            if (mUserViewModel != null) {
                val listOfMealLog = ArrayList<MealLog>()
                if (addToRecipe) {
                    foodEditors.forEach {
                        // The meal id is the editor tag without its two-letter "et" prefix, so
                        // "et998" gives 998. In recipe mode only the 998 editor feeds the meal.
                        val mealID = it.second.tag.toString().substring(2, it.second.tag.toString().length).toInt()

                        if (mealID == 998) {
                            val meal = currentMeal
                            if (meal != null) {
                                if (voiceMode) {
                                    // In voice mode the editor text is added after a newline to
                                    // the draft already held for this meal, so earlier text is
                                    // kept. When no saved log matches, the editor text is used
                                    // alone.
                                    val currentMealLogInTotalMealLogSaved =
                                        tallariaLogViewModel.buildMealLogs(
                                            requireContext(),
                                            selectedMealId,
                                            addToRecipe,
                                            voiceMode
                                        )
                                            .firstOrNull { log -> log.id == meal.mealTypeModel.id }
                                    val mealLog = MealLog(
                                        meal.mealTypeModel.id,
                                        meal.mealTypeModel.fetchMealNameWithSelectedLanguage(
                                            requireContext(), mUserViewModel!!
                                        ),
                                        true,
                                        draftItemWithBulletFormat = if (currentMealLogInTotalMealLogSaved == null) {
                                            it.second.text.toString()
                                        } else currentMealLogInTotalMealLogSaved.draftItemWithBulletFormat + "\n" + it.second.text,
                                        draftMealItems = meal.draftItems ?: emptyList()
                                    )
                                    // The conversion fills draftMealItemsProcesed, which is then
                                    // copied onto currentMeal, while the view model keeps this
                                    // single log.
                                    mealLog.convertBulletFormatToProcessedFormat()
                                    tallariaLogViewModel.mealLogs = arrayListOf(mealLog)
                                    currentMeal?.draftItems = mealLog.draftMealItemsProcesed
                                } else {
                                    val mealLog = MealLog(
                                        meal.mealTypeModel.id,
                                        meal.mealTypeModel.fetchMealNameWithSelectedLanguage(
                                            requireContext(), mUserViewModel!!
                                        ),
                                        true,
                                        draftItemWithBulletFormat = it.second.text.toString(),
                                        draftMealItems = meal.draftItems ?: emptyList()
                                    )
                                    mealLog.convertBulletFormatToProcessedFormat()
                                    tallariaLogViewModel.mealLogs = arrayListOf(mealLog)
                                    currentMeal?.draftItems = mealLog.draftMealItemsProcesed
                                }
                            }
                        }
                    }
                    // currentMeal becomes the only selected meal even when no 998 editor was
                    // found.
                    val meal = currentMeal
                    if (meal != null) {
                        tallariaLogViewModel.selectedMeals = arrayListOf(meal)
                    }
                } else {
                    foodEditors.forEach { lmLabel ->
                        val mealLog: MealLog? = if (mPlanViewmodel.dailyRecordLiveData.value != null) {
                            val mealID: Int = lmLabel.second.tag.toString().substring(2, lmLabel.second.tag.toString().length).toInt()
                            val meal = mPlanViewmodel.dailyRecordLiveData.value!!.mealProgress.meals.find {
                                it.mealTypeModel.id == mealID
                            }
                            if (meal != null) {
                                if (voiceMode) {
                                    val currentMealLogInTotalMealLogSaved =
                                        tallariaLogViewModel.buildMealLogs(
                                            requireContext(),
                                            meal.mealTypeModel.id,
                                            addToRecipe,
                                            voiceMode
                                        )
                                            .firstOrNull { it.id == meal.mealTypeModel.id }
                                    val mealLog = MealLog(
                                        meal.mealTypeModel.id,
                                        meal.mealTypeModel.fetchMealNameWithSelectedLanguage(
                                            requireContext(), mUserViewModel!!
                                        ),
                                        true,
                                        draftItemWithBulletFormat = if (currentMealLogInTotalMealLogSaved == null) {
                                            lmLabel.second.text.toString()
                                        } else currentMealLogInTotalMealLogSaved.draftItemWithBulletFormat + "\n" + lmLabel.second.text,
                                        draftMealItems = meal.draftItems ?: emptyList()
                                    )
                                    mealLog.convertBulletFormatToProcessedFormat()
                                    println("log to save ${mealLog.draftItemWithBulletFormat}")
                                    mealLog
                                } else {
                                    val mealLog = MealLog(
                                        meal.mealTypeModel.id,
                                        meal.mealTypeModel.fetchMealNameWithSelectedLanguage(
                                            requireContext(), mUserViewModel!!
                                        ),
                                        true,
                                        draftItemWithBulletFormat = lmLabel.second.text.toString(),
                                        draftMealItems = meal.draftItems ?: emptyList()
                                    )
                                    mealLog.convertBulletFormatToProcessedFormat()
                                    println("log to save ${mealLog.draftItemWithBulletFormat}")
                                    mealLog
                                }
                            } else null
                        } else null
                        if (mealLog != null) {
                            listOfMealLog.add(mealLog)
                        }
                    }
                    // The list may be empty when no editor matched a meal.
                    tallariaLogViewModel.saveReocrdTallaria(listOfMealLog)
                }
            }

            // Emptied after every active save, so the logs do not carry over to the next time the
            // sheet opens.
            tallariaLogViewModel.mealLogs = emptyList()

        }
        // Voice mode empties the logs even when the sheet is no longer marked active.
        if (voiceMode) {
            tallariaLogViewModel.mealLogs = emptyList()
        }
    }

    /**
     * The cast requires an AppCompatActivity host; the support action bar is hidden each time the
     * sheet resumes.
     */
    override fun onResume() {
        super.onResume()

        if (needsKeyboardSetup) {
            keyboardHeightProvider.verifyAndRequestOverlayPermission()
            keyboardHeightProvider.keyboardHeightObserver = this
        }
        (activity as AppCompatActivity).supportActionBar?.hide()
    }

    /**
     * Detached so no keyboard callback arrives while stopped; onResume attaches it again only when
     * needsKeyboardSetup is true.
     */
    override fun onStop() {
        super.onStop()
        keyboardHeightProvider.keyboardHeightObserver = null
    }

    /**
     * Needs both the user and the plan's daily record to be loaded. With them it fills state and
     * builds the screen; without them it goes to SplashActivity. The loading state is set to true
     * first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setLoading(true)
        println("asdasdasdasd")

        if (userViewModel.userLiveData.value != null && mPlanViewmodel.dailyRecordLiveData.value != null) {
            user = userViewModel.userLiveData.value!!
            val dailyRecordSenkuyLog =
                tallariaLogViewModel.dailyRecord ?: mPlanViewmodel.dailyRecordLiveData.value!!
            val logText = "dailyRecordSenkuyLog $dailyRecordSenkuyLog"
            println(logText)

            needsKeyboardSetup = false
            selectedMealId =
                if (activity != null && requireActivity().intent != null) requireActivity().intent.getIntExtra(
                    "ARGS_MEAL_SELECTED",
                    -1
                ) else null
            // Stored back so that setupViews, logFoods and onDestroyView all work on the same
            // record object.
            tallariaLogViewModel.dailyRecord = dailyRecordSenkuyLog
            val meal = currentMeal
            if (meal != null) {
                tallariaLogViewModel.selectedMeals = arrayListOf(meal)
            }

            // setupListeners adds focus listeners to the editors that setupViews creates, so it
            // has to run after setupViews.
            setupObservers()
            setupViews()
            setupListeners()
            // The same "log_foods" name is stored as the current fragment screen or as the current
            // bottom sheet screen, depending on fragmentMode.
            if (fragmentMode) mSharedPreferences.setCurrentFragmentScreen("log_foods")
            else mSharedPreferences.setCurrentBottomSheetScreen("log_foods")

        } else {
            // If userLiveData or the daily record is still null, redirect to SplashActivity
            startActivity(
                Intent(
                    requireContext(),
                    SplashActivity::class.java
                )
            )
        }
    }

    /**
     * Starts collectors tied to the fragment lifecycle, so they stop when the fragment is
     * destroyed.
     */
    override fun setupObservers() {
        lifecycleScope.launch { tallariaLogViewModel.isSheetActive.collect { } }
        lifecycleScope.launch { tallariaLogViewModel.isLogEnabled.collect { } }
        lifecycleScope.launch { tallariaInputViewModel.focusedMealId.asFlow().collect { } }
        lifecycleScope.launch { tallariaLogViewModel.navigateToFragment.asFlow().collect { } }
        // The search answer (stateFlowE) ends the loading and is cleared once handled.
        lifecycleScope.launch { app.tallaria.observeTallariaState(this@TallariaLogItemsBottomSheet) }
        // The log sheet's action button (clickTrigger) logs the text written.
        lifecycleScope.launch {
            // Resetting the trigger to false before logging means each true is handled once, and a
            // later true is a new change that the collector sees.
            tallariaLogViewModel.clickTrigger.collect { clicked ->
                if (!clicked) return@collect
                tallariaLogViewModel.clickTrigger.value = false
                logFoods(false)
            }
        }
    }

    /**
     * Marks the sheet as active and shown, sets the search-language labels, then removes the old
     * meal blocks and builds one block per meal from its draft: a header with the meal name and a
     * Clear label, and a food editor with an overlaid hint editor. It ends by updating the log
     * button and setting the Compose meal selector. It runs again on every "ARGS_CALLBACK" result.
     */
    override fun setupViews() {

        if (fragmentMode) {
            // Only fragment mode replaces the root background.
            binding!!.root.background = ContextCompat.getDrawable(requireContext(), R.color.fragmetable_bg)
        }
        mMenuSharedViewModels.bottomNavigationBarStatus.value = BottomNavigationBarStatus.VISIBLE
        tallariaLogViewModel.isSheetActive.value = true
        // Evaluates as (listed country and database language not "ES") or (unlisted country and
        // language not "EN"). An unlisted country with "EN" gives false, and a listed country with
        // "EN" gives true.
        val mBoolGlobalSearchIsOnto =
            (AppConfig.esCountries.contains(user.country) && user.databaseLanguage != "ES") ||
                    (!AppConfig.esCountries.contains(user.country)) && user.databaseLanguage != "EN"
        tallariaLogViewModel.setSheetShown(true)
        tallariaInputViewModel.setTextInputActive(true)

        // Both labels are shown only when that check is true and isDefaultOnType is false.
        binding!!.tvSearchingFrom.setVisible(mBoolGlobalSearchIsOnto && !mSharedPreferences.isDefaultOnType())
        binding!!.tvLanguage.setVisible(mBoolGlobalSearchIsOnto && !mSharedPreferences.isDefaultOnType())

        updateSearchingFromText()
        // Until the preference IS_NEW_FEATURE_TEXT_TO_FOOD_SHOWN is true, isProcessingText is
        // forced to true here.
        if (!mSharedPreferences.prefs.getBoolean("IS_NEW_FEATURE_TEXT_TO_FOOD_SHOWN", false) && !tallariaLogViewModel.isProcessingText) {
            tallariaLogViewModel.isProcessingText = true
        }

        // foodEditors, hintEditors, the layout listeners and the container are cleared because
        // setupViews runs again on the "ARGS_CALLBACK" result. Without this, every editor would be
        // added twice.
        foodEditors.clear()
        hintEditors.clear()
        layoutListeners.forEach { binding!!.root.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        layoutListeners.clear()
        binding!!.llContainerMeals.removeAllViews()
        Log.d("constraintCLContainerMeals", binding!!.llContainerMeals.toString())
        Log.d("constraintCLContainerMeals", user.diet.toString())

        // Takes the log marked isSelected, or else the last log; last() throws if resolveMealLogs
        // returns an empty list. It is computed while selectedMealId still holds the intent value,
        // which is cleared on the next line.
        val meaLogSelect = getMealLogs().firstOrNull { it.isSelected } ?: getMealLogs().last()
        selectedMealId = null
        // Meals come from the shared template, from the plan's daily record, or in recipe mode
        // from currentMeal alone. The first two are sorted with MealType.comparatorMealsOrder, and
        // the !! throws if the template has no meals.
        val meals: List<Meal> = when {
            isTemplateShare -> {
                val template = templateViewModel.template.value!!.dailyrecord
                template?.mealProgress?.meals?.sortedWith(MealType.comparatorMealsOrder(appContext))
            }

            !addToRecipe -> {
                mPlanViewmodel.dailyRecordLiveData.value!!.mealProgress.meals
                    .sortedWith(MealType.comparatorMealsOrder(appContext))
            }

            else -> {
                val meal = currentMeal
                if (meal != null) arrayListOf(meal) else ArrayList()
            }
        }!!

        for ((index, meal) in meals.withIndex()) {
            val mealID = meal.mealTypeModel.id
            // Meals without a stored draft are skipped when logging into the plan
            val draftItemOfCurrentMeal: String = if (!addToRecipe) {
                // When logging to the day, a meal that is missing from the stored record, or that
                // has no draft, is skipped by continue and gets no block.
                tallariaLogViewModel.dailyRecord
                    ?.mealProgress
                    ?.fetchMealByMealID(mealID)
                    ?.fetchDraftItemsWithBulletFormat() ?: continue
            } else {
                // In recipe mode meals holds at most currentMeal, so its own draft is used.
                meals.last().fetchDraftItemsWithBulletFormat()
            }

            println("draftItemOfCurrentMeal $draftItemOfCurrentMeal")

            // The outer block is tagged "lyParent<id>" and holds the header row, then the editor
            // area, and for the last meal a spacer.
            val constraintCLContainerFood = LinearLayout(requireContext()).apply {
                tag = "lyParent$mealID"
            }

            val layoutParamsConstraintCLContainerFood = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Only the last block gets a 30dp bottom margin; index comes from the full meals
                // list, skipped meals included.
                setMargins(0, 0, 0, if (meals.size - 1 == index) dpToPx(30f) else 0) // left, top, right, bottom margins
            }

            constraintCLContainerFood.layoutParams = layoutParamsConstraintCLContainerFood

            // The log with the same id goes to MealTextWatcher; when no log matches, the last log
            // is used.
            val currentLog = getMealLogs().find { it.id == mealID } ?: getMealLogs().last()

            constraintCLContainerFood.orientation = LinearLayout.VERTICAL

            val lyHeader = LinearLayout(requireContext()).apply {
                tag = "lyHeader$mealID"
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                orientation = LinearLayout.HORIZONTAL
            }

            val constraintTxvMealHeader = meaLogSelect.id
            val mealNameTextView = TextView(requireContext()).apply {
                tag = "tvHeader$mealID"
                println("mealNameTextView ${this.tag}")
                layoutParams = LinearLayout.LayoutParams(
                    0,  // Set width to 0dp
                    LinearLayout.LayoutParams.WRAP_CONTENT,  // Set height to wrap_content
                    0.9f // Add weight of 0.9
                )
                setTextAppearance(R.style.paragraphPBold)
                setPadding(
                    0,
                    dpToPxInt(20),
                    dpToPxInt(0),
                    dpToPxInt(10)
                ) // left, top, right, bottom padding
                // Ids 0 to 4 get their name from MealType for the current user, 998 gets the
                // localized default name, and any other id gets an empty header.
                text = when (mealID) {
                    0 -> MealType.fetchMealNameWithSelectedLanguage(
                        requireContext(),
                        user,
                        0
                    )

                    1 -> MealType.fetchMealNameWithSelectedLanguage(
                        requireContext(),
                        user,
                        1
                    )

                    2 -> MealType.fetchMealNameWithSelectedLanguage(
                        requireContext(),
                        user,
                        2
                    )

                    3 -> MealType.fetchMealNameWithSelectedLanguage(
                        requireContext(),
                        user,
                        3
                    )

                    4 -> MealType.fetchMealNameWithSelectedLanguage(
                        requireContext(),
                        user,
                        4
                    )
                    998 -> HelperFunctions.getLocalizedDefaultName(requireContext())
                    else -> ""
                }

                textSize = 18f
                setTextColor(ContextCompat.getColor(requireContext(), R.color.card_background))

            }

            val tvClear = TextView(requireContext()).apply {
                tag = "tvClear$mealID"
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, // Set width to wrap_content
                    LinearLayout.LayoutParams.WRAP_CONTENT // Set height to wrap_content
                )
                text = getString(R.string.clear)
                textSize = 14f
                setTextColor(ContextCompat.getColor(requireContext(), R.color.caloriesConsumedProgress))
            }

            lyHeader.addView(mealNameTextView) // Add mealNameTextView first
            lyHeader.addView(tvClear) // Add tvClear second

            val linearLayoutFood = LinearLayout(requireContext()).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                orientation = LinearLayout.VERTICAL
            }

            // The RelativeLayout sets no layout rules, so both editors sit at its top-left and the
            // hint editor, added second, is drawn over the food editor.
            val rlFoodContainer = RelativeLayout(requireContext()).apply {
                layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
            }

            // Inflated without a parent. The "et<id>" tag is what foodEditors lookups,
            // onDestroyView's id parsing and focusMealEditor all depend on.
            val efittiaFoodLayout = (LayoutInflater.from(requireContext())
                .inflate(R.layout.edittext_log_food, null, false) as EditTextToLogFood).apply {
                tag = "et$mealID"
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                Log.d("boxHeight", this.height.toString())
                setPadding(
                    dpToPxInt(0),
                    dpToPxInt(0),
                    dpToPxInt(0),
                    0
                )
                textSize = 16f
                setAutofillHints("name")
                importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO

                isScrollbarFadingEnabled = true
                elevation = 3f
                imeOptions = EditorInfo.IME_ACTION_NONE
                setHintTextColor(
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.bubble_inputUnselected_bg))
                )
                // Each typed or pasted change goes through ControlCharFilter, which replaces any
                // filters set by the layout.
                filters = arrayOf<InputFilter>(ControlCharFilter())
            }

            // The bullet is gray only when this meal is not the focused one and has no draft.
            val colorCircle = if (
                tallariaInputViewModel.focusedMealId.value != mealID && draftItemOfCurrentMeal.isEmpty())
                R.color.bubble_hintInputEditext_bg else R.color.bubble_inputSelected_bg
            val circleSpan = CircleSpan(bulletRadius, colorCircle)
            val unselectedText = SpannableString(hintTexts[mealID])
            val lineEndIndex = unselectedText.indexOfFirst { it.toString() == "•" }
            unselectedText.setSpan(circleSpan, lineEndIndex, lineEndIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // In voice mode the editor starts empty, so on exit onDestroyView adds only the new
            // text to the saved draft.
            if (draftItemOfCurrentMeal.isNotEmpty() && !voiceMode) {
                efittiaFoodLayout.setText(draftItemOfCurrentMeal)
            }

            if (draftItemOfCurrentMeal.isEmpty()) {
                tvClear.setVisible(false)
            }

            // Each editor gets its own mutable cursor and previous-character holders, starting at
            // 0 and ' ', which its watcher keeps between calls.
            val cursorPosition = Ref.IntRef()
            val previousChar = Ref.CharRef().apply { element = ' ' }

            // The watcher gets the editor, this sheet, the meal's log and its Clear label.
            efittiaFoodLayout.addTextChangedListener(
                MealTextWatcher(
                    efittiaFoodLayout,
                    cursorPosition,
                    previousChar,
                    this@TallariaLogItemsBottomSheet,
                    currentLog,
                    tvClear
                )
            )

            // Redraws the editor after each layout pass; the listener is stored so the next
            // rebuild can remove it.
            efittiaFoodLayout.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
                efittiaFoodLayout.invalidate()
            }.also { layoutListeners.add(it) })

            val efittiaHintLayout = (LayoutInflater.from(requireContext())
                .inflate(R.layout.edittext_log_food, null, false) as EditTextToLogFood).apply {
                tag = "etHint$mealID"
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                Log.d("boxHeight", this.height.toString())
                textSize = 16f
                isEnabled = true

                setAutofillHints("name")
                importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
                isScrollbarFadingEnabled = true
                imeOptions = EditorInfo.IME_ACTION_NONE
                setHintTextColor(
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.bubble_inputUnselected_bg))
                )
                setTextColor(ContextCompat.getColor(requireContext(), R.color.bubble_hintInputEditext_bg))
                maxLines = 2
                hint = buildBulletSpannable(R.color.bubble_hintInputEditext_bg, hintTexts[mealID])
                // A touch on the hint moves focus to the food editor under it and asks for the
                // soft keyboard. Returning false lets the hint editor handle the touch as well.
                setOnTouchListener { _, _ ->
                    efittiaFoodLayout.requestFocus()
                    val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(efittiaFoodLayout, InputMethodManager.SHOW_IMPLICIT)
                    false
                }
            }

            // Registered in the same order for both lists, one pair per built meal.
            val tagFood = Pair(mealID, efittiaFoodLayout)
            foodEditors.add(tagFood)
            val tagReference = Pair(mealID, efittiaHintLayout)
            hintEditors.add(tagReference)

            rlFoodContainer.addView(efittiaFoodLayout)
            rlFoodContainer.addView(efittiaHintLayout)

            linearLayoutFood.addView(rlFoodContainer)

            // Agregar las vistas al contenedor principal
            constraintCLContainerFood.addView(lyHeader)
            constraintCLContainerFood.addView(linearLayoutFood)
            // Measured with unspecified width and height; the layout does not use the result.
            linearLayoutFood.measure(0, 0)
            Log.d("hegihttt", linearLayoutFood.height.toString())

            // Clear empties the editor with the flag set, so the change counts as made by code,
            // then focuses the meal, which puts back a lone selected bullet. Repeat taps within
            // 500ms are debounced.
            setDebouncedClick(500L, tvClear, this) {
                efittiaFoodLayout.setTag(R.id.setTextflag, true)
                efittiaFoodLayout.setText("")
                efittiaFoodLayout.setTag(R.id.setTextflag, false)
                focusMealEditor(mealID)
            }

            // Meals that are unfocused and empty get gray editor text and a gray header.
            if (tallariaInputViewModel.focusedMealId.value != mealID && draftItemOfCurrentMeal.isEmpty()) {
                efittiaFoodLayout.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.bubble_hintInputEditext_bg)))
                mealNameTextView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.bubble_hintInputEditext_bg
                    )
                )
            }

            efittiaFoodLayout.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
                Log.d("boxHeight", "${meal.mealTypeModel.id} ${efittiaFoodLayout.height}")
            }.also { layoutListeners.add(it) })

            // The hint editor is made INVISIBLE rather than removed, so the overlay keeps its
            // size.
            val textEditForMealToLog = efittiaFoodLayout.text.toString()

            if (textEditForMealToLog.isNotEmpty()) {
                println("empettyyyyyyyyyyy")
                efittiaHintLayout.visibility = View.INVISIBLE // Hide placeholder if there's draft text
            }

            // A 150dp spacer after the last block adds empty room below the last editor.
            if (index == meals.size - 1) {
                val emptyView = View(requireContext()).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, // Full width
                        dpToPx(150f) // Height of 150dp
                    )
                }
                constraintCLContainerFood.addView(emptyView)
            }

            binding!!.llContainerMeals.addView(constraintCLContainerFood)
        }

        // Runs after all editors exist, since it checks their text.
        updateLogButtonState()

        binding!!.root.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            binding?.root?.invalidate()
        }.also { layoutListeners.add(it) })
        tallariaLogViewModel.senkyInputlogTappedEvent(tallariaInputViewModel.fragmentSource)

        setDefault(mSharedPreferences.isDefaultOnType(), tallariaLogViewModel.defaultStateFlow, null)

        // The meal selector is Compose content that reads both activity-scoped view models.
        binding!!.composeView.setContent {
            LogFoodMealSelector(tallariaInputViewModel, tallariaLogViewModel)
        }
    }

    /**
     * Resolves the logs each time with the current selectedMealId, addToRecipe and voiceMode, so
     * its result depends on when it is called.
     */
    fun getMealLogs(): List<MealLog> {
        return tallariaLogViewModel.resolveMealLogs(requireContext(), selectedMealId, addToRecipe, voiceMode)
    }

    /**
     * Does nothing unless binding exists and isSafe(this) is true. The language label refreshes
     * its text and the searching-from label starts logging, each debounced for 1000ms.
     */
    override fun setupListeners() {
        if (binding != null && isSafe(this)) {
            setDebouncedClick(1000L, binding!!.tvSearchingFrom, viewLifecycleOwner) { logFoods(false) }
            setDebouncedClick(1000L, binding!!.tvLanguage, viewLifecycleOwner) { updateSearchingFromText() }

            setFragmentResultListener("ARGS_CALLBACK_DISMISS") { _, _ ->
                updateLogButtonState()
            }

            if (isSafe(this)) {
                // setupViews creates new editors, so their focus listeners must be added again
                // after each rebuild.
                setFragmentResultListener("ARGS_CALLBACK") { _, _ ->
                    setupViews()
                    foodEditors.forEach { foodEditor ->
                        foodEditor.second.setOnFocusChangeListener { _, hasFocus ->
                            if (hasFocus) focusMealEditor(foodEditor.first)
                        }
                    }
                }
                setFragmentResultListener("ARGS_CALLBACK_LANGUAGE") { _, _ ->
                    updateSearchingFromText()
                }
            }

            // Focusing any editor runs focusMealEditor for its meal id.
            foodEditors.forEach { foodEditor ->
                foodEditor.second.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) focusMealEditor(foodEditor.first)
                }
            }
        }
    }

    /**
     * Reads the user from the LiveData with !!, so it needs a loaded user.
     */
    fun updateSearchingFromText() {
        val countryLanguage = LanguageHelper.getLanguageNameResId(
            requireContext(), userViewModel.userLiveData.value!!.databaseLanguage
        )

        // Locale.ROOT keeps the lowercasing the same whatever the device locale is.
        binding!!.tvSearchingFrom.text = getString(R.string.searching_from, getString(countryLanguage).lowercase(Locale.ROOT))
    }

    /**
     * Makes one meal the active one. It tells the view model, focuses the editor, shows a selected
     * bullet or the meal's text, and highlights the header; every other editor is dimmed. An id
     * with no "et<id>" editor changes nothing.
     */
    fun focusMealEditor(mealId: Int) {
        val index = foodEditors.indexOfFirst { it.second.tag == "et${mealId}" }
        if (index != -1) {
            tallariaLogViewModel.setCurrentFocusMeal(mealId)

            val editText = foodEditors[index].second
            editText.requestFocus()
            editText.setTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.card_background
                    )
                )
            )
            val hintEditor = hintEditors.firstOrNull { it.second.tag == "etHint${mealId}" }?.second
            val cleanText = editText.text.toString().replace("•\t ", "")
            if (cleanText.isEmpty()) {
                editText.setTag(R.id.setTextflag, true)  // Marcar como 'programático'
                // An empty editor receives a lone "•\t " bullet in the selected colour, so typing
                // starts after it.
                editText.setText(buildBulletSpannable(R.color.bubble_inputSelected_bg, "•\t " + cleanText))
                if (hintEditor != null) {
                    // Only the first line of the hint text is used; a missing hint gives an empty
                    // string.
                    hintEditor.hint = buildBulletSpannable(R.color.bubble_hintInputEditext_bg, hintTexts[mealId]?.substringBefore('\n') ?: "")
                    hintEditor.setVisible(true)
                }
                editText.setTag(R.id.setTextflag, false)
            } else {
                hintEditor?.visibility = View.INVISIBLE
                editText.setTag(R.id.setTextflag, true)  // Marcar como 'programático'
                editText.setText(buildBulletSpannable(R.color.bubble_inputSelected_bg, editText.text.toString()))
                editText.setTag(R.id.setTextflag, false)
            }
            editText.alpha = 1f
            highlightHeader(mealId, editText)
            val clearText = binding!!.llContainerMeals.findViewWithTag<TextView>("tvClear${mealId}")
            // The Clear label is recoloured in every case, but it is shown only when the meal has
            // text.
            clearText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.desactiveconfirm))
            if (cleanText.isNotEmpty() && clearText != null) {
                clearText.setVisible(true)
            }

            // Every other editor is dimmed to 0.4, gets a gray bullet when empty or a selected
            // bullet when filled, gets the title colour on its header, and has its Clear label
            // hidden.
            foodEditors.forEachIndexed { relatioIndex, mealLabel ->
                if (relatioIndex != index) {

                    val cleanFoodItems =
                        mealLabel.second.text.toString().replace("•\t ", "")

                    if (cleanFoodItems.isEmpty()) {
                        hintTexts[mealLabel.first]
                    }
                    val colormealNameTextViewSoftLight = if (cleanFoodItems.isEmpty()) {
                        R.color.bubble_hintInputEditext_bg
                    } else {
                        R.color.bubble_inputSelected_bg
                    }
                    if (cleanFoodItems.isEmpty()) {
                        println("DISALBED EMPTY")
                        mealLabel.second.setTag(R.id.setTextflag, true)  // Marcar como 'programático'
                        mealLabel.second.setText(buildBulletSpannable(
                            colormealNameTextViewSoftLight, "•\t "
                        ))
                    } else {
                        mealLabel.second.setTag(R.id.setTextflag, true)
                        mealLabel.second.setText(buildBulletSpannable(
                            colormealNameTextViewSoftLight,
                            mealLabel.second.text.toString()
                        ))
                    }

                    mealLabel.second.setTag(R.id.setTextflag, false)
                    mealLabel.second.alpha = 0.4f

                    val textViewHeaderMeal = binding!!.llContainerMeals.findViewWithTag<TextView>("tvHeader${mealLabel.first}")
                    val textViewEdit = binding!!.llContainerMeals.findViewWithTag<TextView>("tvClear${mealLabel.first}")

                    textViewHeaderMeal?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.textColorTitles
                        )
                    )
                    textViewEdit?.setVisible(false)
                }
            }
        }
    }

    /**
     * index is the meal id used in the "tvHeader<id>" and "tvClear<id>" tags. It resets alpha and
     * gives the header the selected colour.
     */
    private fun highlightHeader(index: Int, editText: EditTextToLogFood) {
        val mealNameTextView = binding!!.llContainerMeals.findViewWithTag<TextView>("tvHeader${index}")
        val tvClear = binding!!.llContainerMeals.findViewWithTag<TextView>("tvClear${index}")
        mealNameTextView.alpha = 1f
        tvClear.alpha = 1f
        editText.alpha = 1f
        mealNameTextView.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.bubble_headerSelected_text
            )
        )
    }

    /**
     * Enables logging when any editor has text; in recipe mode temporal ingredients alone are also
     * enough.
     */
    fun updateLogButtonState() {
        val hasText = foodEditors.any { it.second.text.toString().isNotEmpty() }

        if (!addToRecipe) {
            tallariaLogViewModel.isLogEnabled.value = hasText
        } else {
            tallariaLogViewModel.isLogEnabled.value =
                hasText || tallariaInputViewModel.temporalIngredients.isNotEmpty()
        }
    }

    /** Checks the typed foods in to the day (TallariaClickListener's log button), as the searching-from label's tap does. */
    fun launchCheckIn() = logFoods(false)

    /**
     * Stops at the purchase dialog when no consultations remain for a user who is not premium, and
     * stops with a toast when nothing has been typed. Otherwise it converts the drafts, writes
     * them into the daily record when logging to the day, and then parses them in voice mode or
     * opens TallariaResultsFragment.
     */
    fun logFoods(purchaseType: Boolean) {
        if (mSharedPreferences.getNumberOfConsultationsAvailable() <= 0 &&
            !mUserViewModel!!.isPremium
        ) {
            showPurchaseDialog(null, null, "TALLARIA_TEXT")
            return
        }

        // Emptiness is checked after stripBulletPrefix, so editors that hold only bullets count as
        // empty.
        if (!addToRecipe) {
            // MODE 1: Log food to tracking (not adding to recipe)
            val hasAnyFoodText = getMealLogs().any { entry ->
                stripBulletPrefix(entry.draftItemWithBulletFormat).isNotEmpty()
            }

            if (!hasAnyFoodText) {
                toastModern(getString(R.string.text_to_search_empty))
                return
            }
        } else {
            // MODE 2: Adding to recipe
            val hasRecipeText = getMealLogs().any { entry ->
                stripBulletPrefix(entry.draftItemWithBulletFormat).isNotEmpty()
            }

            // In recipe mode, temporal ingredients without any typed text still let logging go on.
            if (!hasRecipeText && tallariaInputViewModel.temporalIngredients.isEmpty()) {
                toastModern(getString(R.string.text_to_search_empty))
                return
            }
        }

        // Converting draftItemWithBulletFormat to draftItems
        if (!purchaseType) {
            // When purchaseType is true this pass is skipped; logs with an empty draft are never
            // converted.
            getMealLogs().forEach { mealLog ->
                Log.d("bulletContentBefore", mealLog.draftItemWithBulletFormat)
                if (mealLog.draftItemWithBulletFormat.isNotEmpty()) {
                    mealLog.convertBulletFormatToProcessedFormat()
                }
            }
        }

        setLoading(true)
        setLoading(false)

        // Drafts are written into the stored daily record only when logging to the day, outside
        // voice and template modes.
        if (!addToRecipe && !voiceMode && !isTemplateShare) {
            val currentMealLogs = getMealLogs()
            val dailyRecord = tallariaLogViewModel.dailyRecord!!
            currentMealLogs.applyLogsToDailyRecord(dailyRecord)
        }

        when {
            voiceMode -> {
                val loadingDialog = SpinnerFragment.newInstance()
                loadingDialog.show(parentFragmentManager, "")

                if (hasConnection()) {
                    val mealLogsAfterParsing = tallariaLogViewModel.liveMealLogs(
                        fragmentSource = tallariaInputViewModel.fragmentSource,
                        templateViewModel = templateViewModel
                    )
                    // The spinner is dismissed on each value that the parsing LiveData emits.
                    mealLogsAfterParsing.observe(viewLifecycleOwner) {
                        loadingDialog.dismiss()
                    }
                } else {
                    // Without a connection nothing is parsed; the spinner closes and an error
                    // toast is shown.
                    loadingDialog.dismiss()
                    toastModern(getString(R.string.error_processing_food))
                }
            }

            else -> {
                hideKeyboard()
                val isFragment = fragmentMode
                val isTutorialPlanner = isTutorialPlanner
                val isFromPlanFragment = isFromPlanFragment
                val isAddToRecipe = addToRecipe
                // The results fragment receives this sheet's flags, with voice mode always set to
                // false.
                val args = Bundle().apply {
                    putBoolean(ARGS_IS_TUTORIAL_PLANNER, isTutorialPlanner)
                    putBoolean(ARGS_IS_FROM_PLAN_FRAGMENT, isFromPlanFragment)
                    putBoolean(ARGS_IS_ADD_TO_RECIPE, isAddToRecipe)
                    putBoolean(ARGS_IS_FROM_TALLARIA_VOICE, false)
                    putBoolean(ARGS_IS_FRAGMENT, isFragment)
                }
                // Handing the fragment to navigateToFragment leaves the navigation to whatever
                // observes that value.
                tallariaLogViewModel.navigateToFragment.value = TallariaResultsFragment().apply {
                    arguments = args
                }
            }
        }
    }

    companion object {
        private const val ARGS_IS_TUTORIAL_PLANNER = "ARGS_IS_TUTORIAL_PLANNER"

        private const val ARGS_IS_FROM_PLAN_FRAGMENT = "ARGS_IS_FROM_PLAN_FRAGMENT"

        private const val ARGS_IS_ADD_TO_RECIPE = "ADD_FOOD_TO_RECIPE"

        private const val ARGS_IS_FRAGMENT = "IS_FRAGMENT"

        private const val ARGS_IS_FROM_TALLARIA_VOICE = "ARGS_IS_FROM_TALLARIA_VOICE"

        /**
         * Removes every "•\t " prefix, so "•\t egg\n•\t rice" becomes "egg\nrice".
         */
        fun stripBulletPrefix(text: String): String {
            return text.replace("•\t ", "")
        }

        /**
         * Converts each log, then copies its processed items onto the record meal with the same
         * id. Logs with no matching meal are ignored, and when two logs share an id the later one
         * wins.
         */
        fun List<MealLog>.applyLogsToDailyRecord(dailyRecord: DailyRecord) {
            Log.d("mealLog", this.toString())
            for (log in this) {
                log.convertBulletFormatToProcessedFormat()
                val meal = dailyRecord.mealProgress.meals.find { it.mealTypeModel.id == log.id }
                meal?.draftItems = log.draftMealItemsProcesed
            }
        }

        fun setViewVisibleIfNotEmpty(view: TextView, content: String) {
            view.setVisible(content.isNotEmpty())
        }
    }

    /**
     * Puts buttonData into the editor as bulleted text without running the watcher, updates the
     * log's draft to match, shows Clear only for non-empty data, and moves the cursor to the end.
     */
    fun setTextWithoutListener(
        buttonData: String,
        editTextFoodInput: EditTextToLogFood,
        textWatcher: MealTextWatcher,
        tvClear: TextView,
        log: MealLog
    ) {

        val textLog = "----- setTextWithoutListener $buttonData ----------------"
        Log.d(logTag, textLog)
        val colormealNameTextViewSoftLight = R.color.bubble_inputSelected_bg
        val newText =
            buildBulletSpannable(
                colormealNameTextViewSoftLight,
                buttonData
            )
        // Removing the watcher around setText stops the replacement from being handled as typed
        // input; it is added back right after.
        editTextFoodInput.removeTextChangedListener(textWatcher)
        editTextFoodInput.setText(newText)
        editTextFoodInput.addTextChangedListener(textWatcher)
        // The draft is copied from the editor after setText, so it holds the exact text the editor
        // now shows.
        log.draftItemWithBulletFormat = editTextFoodInput.text.toString()
        Log.d(logTag, "----- boxTallariaInput ${editTextFoodInput.text} ----------------")
        setViewVisibleIfNotEmpty(tvClear, buttonData)
        val newTextUpdated = editTextFoodInput.text.toString()
        // The selection is placed at the new text's length, which keeps the cursor after the last
        // character.
        editTextFoodInput.setSelection(newTextUpdated.length)
    }
}
