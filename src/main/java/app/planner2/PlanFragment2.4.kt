package app.planner2

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BottomSheetStateManager
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.Exercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.cameraDefault.CameraDefaultActivity
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.view.StreakAlertLiveService
import callbacks.ActionListener
import exercises.ExerciseActionListener
import records.DailyRecordActionListener
import values.LazyValue
import results.ActivityLauncher
import app.progress.CheckInViewModel
import helpers.AppUtils
import resources.ContextResources
import menuviews.MenuViewFactory
import plan.ui.models.MealItemMenuOption
import plan.ui.models.MenuDivider
import plan.ui.models.PlanModalReactivePremium
import plan.ui.models.StreakEvent
import collections.ArrayHelpers
import collections.CollectionHelpers
import collections.EmptyItemList
import mathutils.MathHelpers
import dateformat.DateFormatting
import datechecks.DateChecks
import logitem.newLogItemSheet
import im.crisp.client.ChatActivity
import im.crisp.client.Crisp
import im.crisp.client.data.SessionEvent
import java.util.Date

class PlanFragment2 : BasePlannerFragment(), ActionListener, ExerciseActionListener,
    DailyRecordActionListener {


    private lateinit var launcher: ActivityLauncher

    private lateinit var cameraLauncher: ActivityLauncher

    private var breakfastSection: ObserverAdapter? = null

    private val chatViewModel: CheckInViewModel by viewModels()

    private var mealDateHelper: LazyValue? = null


    lateinit var bottomSheetStateManager: BottomSheetStateManager

    private var itemMenuPopup: PopupWindow? = null


    override fun showMealItemMenu(
        root: ConstraintLayout,
        item: MealItem?,
        location: IntArray,
    ) {
        // Without an item, no menu is shown.
        if (item == null) return

        // 1. Buscar Meal padre
        val parentMeal = plannerViewModel.dailyRecordLive.value?.mealProgress
            ?.meals
            ?.find { it.id == item.mealID2 }

        val ctx = requireContext()

        // 2. Construir la estructura MenuEntry
        val menuItems = ArrayHelpers.asItemList(
            MealItemMenuOption(
                id = "copy_meal_item",
                label = ctx.getString(R.string.copy_meal),
                iconRes = R.drawable.ic_swap_meals,
                isEnabled = true,
                strikeThrough = false,
                showToast = false,
                onClick = {
                    val mealCopy = MealDataActions.mealItemCopy(item)
                    mealCopy?.let {
                        mealCopy.isCount = true
                        mealCopy.count = 1
                        plannerViewModel.copyMealItem(item, parentMeal, ctx)
                        // The toast appears only when mealItemCopy returned a copy.
                        ctx.showEventToast(
                            title = getString(R.string.item_name_copied, item.name),
                            drawableRes = R.drawable.ic_swap_meals,
                            iconTint = R.color.lightYellow,
                            toastStyle = ToastStyle.SUCCESS
                        )
                    }
                }
            ),
            MenuDivider,
            MealItemMenuOption(
                id = "reaplce_item",
                label = ctx.getString(R.string.replace_item),
                iconRes = R.drawable.ic_bidirectional_arrows,
                isEnabled = plannerViewModel.selectedItem != null,
                strikeThrough = false,
                showToast = false,
                onClick = {
                    plannerViewModel.replaceMealItem(item, parentMeal)
                }
            ),
            MenuDivider,
            MealItemMenuOption(
                id = "clear_meal_item",
                label = ctx.getString(R.string.clear_item),
                iconRes = R.drawable.ic_trash,
                isEnabled = true,
                strikeThrough = false,
                showToast = false,
                onClick = {
                    plannerViewModel.deleteItemList(listOf(item), parentMeal)
                    parentMeal?.let { asyncCalculateConsumedMacros(it, requireContext()) }
                }
            ),
        )

        val popupContext = requireContext()
        // The same 35dp padding surrounds the menu and is counted in the overflow check below.
        val paddingVertical = AppUtils.dpToPx(35f)

        // 3. Crear contenedor
        val container = FrameLayout(popupContext).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(
                paddingVertical,
                paddingVertical,
                paddingVertical,
                paddingVertical
            )
            // This lets the menu's elevation shadow draw into the padding instead of being
            // clipped.
            clipToPadding = false
        }

        // 4. Crear PopupWindow
        val popupWindow = PopupWindow(popupContext).apply {
            contentView = container
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Focusable plus outside-touchable means a tap outside the popup, or back, dismisses
            // it.
            isFocusable = true
            isOutsideTouchable = true
            // The background is fully transparent, so only the menu's own background and shadow
            // are visible.
            setBackgroundDrawable(ColorDrawable(0))
        }

        // 5. Cargar el menú
        val menuLayout = LinearLayout(popupContext).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            minimumWidth = AppUtils.dpToPx(250f)
            background = ContextResources.getDrawable(popupContext, 2131231106)
            elevation = AppUtils.dpToPx(12f).toFloat()
            outlineAmbientShadowColor = ContextResources.getColor(popupContext, 2131101557)
            outlineSpotShadowColor = ContextResources.getColor(popupContext, 2131101557)
        }
        container.addView(menuLayout)
        for (entry in menuItems) {
            menuLayout.addView(MenuViewFactory.createMenuItemView(popupContext, entry, popupWindow))
        }

        // 6. Medir el tamaño
        container.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        val itemPopupWidth = container.measuredWidth
        val itemPopupHeight = container.measuredHeight

        val screenHeight = popupContext.resources.displayMetrics.heightPixels

        val tapX = location[0]
        val tapY = location[1]

        // centro horizontal respecto al item
        val offsetX = (root.width / 2) - (itemPopupWidth / 2)

        // subir popup un cuarto de su altura
        val offsetY = -(itemPopupHeight / 4)

        // verificar si se sale de pantalla hacia abajo
        val overflow =
            (root.height + tapY + offsetY + itemPopupHeight + paddingVertical) > screenHeight
        // showAsDropDown measures y from the root's bottom edge. -(200 + 400) puts the popup's
        // bottom at the root's top, and adding the 105 px padding gives -495. That pulls the
        // transparent padding back over the root.
        val maxY = if (overflow) {
            // mueve el popup arriba del item
            -(root.height + itemPopupHeight) + paddingVertical
        } else {
            offsetY
        }

        // 7. Mostrar popup anclado al root con desplazamiento calculado
        popupWindow.showAsDropDown(root, offsetX,maxY )

        // 8. Cerrar al tocar el overlay
        container.setOnClickListener {
            popupWindow.dismiss()
        }

        // The popup is kept so dismissMealItemMenu can close it later.
        itemMenuPopup = popupWindow
    }

    /**
     * This can be called when no popup exists. The reference is always cleared.
     */
    override fun dismissMealItemMenu() {
        if (itemMenuPopup != null) {
            if (itemMenuPopup!!.isShowing) {
                itemMenuPopup!!.dismiss()
            }
        }
        itemMenuPopup = null
    }

    override fun openMealItemMenu(meal: Meal?){
        println("openMealItemMenu")
        draletoAnalyticsManager.setTapAddBottomsheet()
        var mealToEdit = meal
       // With no meal given, the first meal's type of the current record is used. This throws if
       // the record is null.
       val mealTypeModel = mealToEdit?.mealTypeModel ?: run {
            plannerViewModel.dailyRecordLive.value.let {
                CollectionHelpers.firstItem(it!!.mealProgress.meals) as Meal
            }.mealTypeModel
        }
        // The meal type is set before the sheet opens.
        mealTrackerViewModel.mealType = mealTypeModel.id
        // The tag must match the one dismissLogItemBottomSheet searches for.
        newLogItemSheet(
            mealToEdit,
            null,
            false,
            false,
            null
        ).show(parentFragmentManager, "LOGITEMBOTTOMSHEET")
    }


    override fun onMealCardClick(
       meal: Meal,
        anchorView: View?,
        isToday: Boolean
    ) {
        AppUtils.setupVisibilityBottomSheet(
            this,
            prefs.bottomSheetVisibilityState()
        )

        // Users who need premium get the generic popup instead, and meals are not refreshed.
        if (prefs.requiresPremium()) {
            AppUtils.openGenericPopup(
                this,
                prefs,
                plannerViewModel
            )
            return
        }
        plannerViewModel.refreshMeals()

        prepareMealOptionsListPopUp(
            requireContext(),
            anchorView,
            meal,
            isToday
        )
    }

    override fun onMealMenuClick(anchorView: View?, meal: Meal?) {
        if(meal == null) return
        // 1. Buscar Meal padre
        val parentMeal = plannerViewModel.dailyRecordLive.value?.mealProgress
            ?.meals
            ?.find { it.id == meal.id }
        val mealItems = meal.fetchMealItems()
        // This throws if the meal's id is not in the current record. The last argument is true
        // when the meal has no items.
        prepareMealOptionsListPopUp(requireContext(),anchorView,parentMeal!!,mealItems.isEmpty())
    }

    override fun openMealPlanChat() {
        // This requires a signed-in user.
        chatViewModel.changeStatusScheduledMealPlan(currentUser!!)
        Crisp.setSessionSegment("meal_plan")
        Crisp.pushSessionEvent(
            SessionEvent(
                "event_meal_plan",
                SessionEvent.Color.BLUE
            )
        )
        // The chat opens after the segment and event are set, so the session carries them.
        this.startActivity(Intent(requireContext(), ChatActivity::class.java))
    }

    override fun onPremiumPlanClick() {
        val experiment = prefs.currentExperiment()
        // The variant is logged only when both an experiment and its variant id exist. The premium
        // event is sent either way.
        if (experiment != null) {
            val variantId = experiment.variantId()
            if (variantId != null) {
                draletoAnalyticsManager.logPlanVariant(variantId, "plan")
            }
        }
        plannerViewModel.sendEvent(PlanModalReactivePremium("plan"))
    }

    fun calculateConsumedCalories(record: DailyRecord) {
        if (!plannerViewModel.canCalculateConsumedCalories) {
            println("AVOID CALCULATE CONSUMED CALORIES ")
            return
        }
        println("CALCULATE CONSUMED CALORIES")
        // Only RegularItem entries are validated. Both preference switches default to true when
        // unset.
        val regularItems = record.mealProgress.meals.filterIsInstance<RegularItem>()
        for (item in regularItems) {
            item.validateIfHasTwoServingsSelected(
                prefs.sharedPreferences.getBoolean("canValidateIfServingSelectedAreMoreThanOne", true)
            )
            item.correctServingSelected(prefs.sharedPreferences.getBoolean("canRemoveCorrectServing", true))
        }
        val mealProgress = record.mealProgress
        val targetCalories = record.mealProgress.targetCalories
        mealProgress.updateConsumedCalories()
        Log.d("plan_quickRecord", record.quickRecord.toString())
        val quickRecord = record.quickRecord
        // Because && binds tighter than ||, this branch runs when there is no quick record, or
        // when its status is -1. Any other quick-record status goes to the else branch.
        if (quickRecord != null && quickRecord.status == -1 || record.quickRecord == null) {
            // The day counts as completed when consumed calories fall within 90% to 110% of the
            // target. With a target of 2000 that is 1800 to 2200. The lower check truncates
            // consumed, so 1799.6 becomes 1799 and misses it.
            if (mealProgress.consumedCalories.toInt() >= MathHelpers.roundToInt(0.9 * targetCalories)
                && MathHelpers.roundToInt(mealProgress.consumedCalories) <= MathHelpers.roundToInt(targetCalories * 1.1)
            ) {
                println("completedDay")
                plannerViewModel.onDayCompleted()
                plannerViewModel.updateCompletedDayState()
                Log.d(
                    "isCompletedDayEventLogged",
                    "${mealProgress.isCompletedDayEventLogged} ${record.dailyRecordID}"
                )
                // This flag makes the completed-day save, analytics event and registration happen
                // once per record. It is set before saveCompletedDayEventLogged so the saved state
                // already reads true.
                if (!mealProgress.isCompletedDayEventLogged) {
                    mealProgress.isCompletedDayEventLogged = true
                    Log.d(
                        "isCompletedDayEventLogged",
                        "changing true ${mealProgress.isCompletedDayEventLogged} ${record.dailyRecordID}"
                    )
                    plannerViewModel.saveCompletedDayEventLogged()
                    plannerViewModel.logCompletedDayEvent(
                        currentUser!!,
                        draletoAnalyticsManager,
                        DateFormatting.formatDate(record.realRegistrationDate) == DateFormatting.formatDate(Date())
                    )
                    plannerViewModel.registerCompletedDay(currentUser!!)
                }
            } else {
                println("HIDE")
            }
            // This logs once per record, and only after something has been consumed. `!= true`
            // treats a null flag as not yet logged.
            if (mealProgress.isLoggedDayEventLogged != true && mealProgress.consumedCalories > 0.0) {
                mealProgress.isLoggedDayEventLogged = true
                plannerViewModel.logLoggedDayEvent(
                    currentUser!!,
                    draletoAnalyticsManager,
                    DateFormatting.formatDate(record.realRegistrationDate) == DateFormatting.formatDate(Date())
                )
            }
            // This fires once when rounded consumption goes above 110% of the rounded target. With
            // a target of 2000, that means anything over 2200.
            if (mealProgress.isLoggedDayOutOfRangeEventLogged != true
                && MathHelpers.roundToInt(mealProgress.consumedCalories) > MathHelpers.roundToInt(targetCalories * 1.1)
            ) {
                mealProgress.isLoggedDayOutOfRangeEventLogged = true
                draletoAnalyticsManager.setLoggedDayOutOfRange(
                    DateChecks.isToday(DateFormatting.formatDate(record.realRegistrationDate))
                )
            }
        } else {
            println("quickRecord")
            val quickRecordValue = record.quickRecord
            if (quickRecordValue != null) {
                val status = quickRecordValue.status
                // Only quick-record status 0 marks the day completed. The logged flag below is set
                // for every status in this branch.
                if (status == 0) {
                    plannerViewModel.onDayCompleted()
                    plannerViewModel.updateCompletedDayState()
                }
            }
            Log.d("isCompletedDayEventLogged", mealProgress.isCompletedDayEventLogged.toString())
            if (!mealProgress.isCompletedDayEventLogged) {
                mealProgress.isCompletedDayEventLogged = true
                Log.d("isCompletedDayEventLogged", "changing true ${mealProgress.isCompletedDayEventLogged}")
                plannerViewModel.saveCompletedDayEventLogged()
            }
        }
        println("============== UPDATING FIREBASE CALCULATED CONSUMED CALORIES ${record.dailyRecordID}==================")
        // The order is: save locally, recompute totals, post, sync, then refresh the UI on the
        // main thread. If canUpdateDailyRecord is false, none of this runs and nothing is saved.
        if (plannerViewModel.canUpdateDailyRecord) {
            plannerViewModel.updateLocalDailyRecord(record)
            record.mealProgress.updateConsumedCalories()
            plannerViewModel.postDailyRecord(record)
            plannerViewModel.syncDailyRecord(record)
            // If the fragment has no view, the UI refresh is skipped.
            view?.post(ConsumedCaloriesUiUpdater(this, record))
            // The streak alert service stops once any calories are logged. requireContext throws
            // when the fragment is detached, so the call is wrapped and errors are only printed.
            if (record.mealProgress.consumedCalories > 0.0) {
                try {
                    val context = requireContext()
                    context.stopService(Intent(context, StreakAlertLiveService::class.java))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val data = prefs.streakBottomSheetData()
            if (data != null && data.requireShown) {
                plannerViewModel.sendEvent(StreakEvent)
            }
        }
    }

    override fun onMealPictureRequested(meal: Meal) {
        plannerViewModel.refreshProfile()
        // An existing picture, either a remote URL or a local URI, opens the viewer instead of the
        // camera.
        if (!meal.pictureURL.isNullOrEmpty() || !meal.pictureUri.isNullOrEmpty()) {
            openPelneTec(meal)
            return
        }
        // The meal is stored before the camera launches, so it is available when the result comes
        // back.
        plannerViewModel.mealForPhoto = meal
        val intent = Intent(requireContext(), CameraDefaultActivity::class.java)
        intent.putExtra("MEAL_PICTURE_URL", true)
        cameraLauncher.launch(intent, null)
    }

    /**
     * Intenta cerrar y destruir instancias previas del bottom sheet unificado.
     */
    fun dismissLogItemBottomSheet() {
        val existingSheet =
            parentFragmentManager.findFragmentByTag("LOGITEMBOTTOMSHEET")
        if (existingSheet != null && existingSheet is LogItemBottomSheet) {
            // Only a sheet that is added and visible is dismissed. dismissAllowingStateLoss does
            // not throw after state has been saved.
            if (existingSheet.isAdded && existingSheet.isVisible) {
                existingSheet.dismissAllowingStateLoss()
                Log.d("BottomSheet", "Dismissing existing LogItemBottomSheet.")
            }
        }
    }

    /**
     * This builds a record from the user's calorie and macro goals, with zero water and no
     * exercises. It needs a user with preferences. A null dailyRecordData makes the id the string
     * "null".
     */
    fun createDummyDailyRecord(): DailyRecord {
        val macros = DailyRecordModel.calculateExtraMacros(
            currentUser!!,
            currentUser!!.preferences!!.caloriesAndMacrosPreference.caloriesGoal
        )
        val record = DailyRecord(
            dailyRecordData?.dailyRecordID.toString(),
            Date(),
            false,
            false,
            EmptyItemList,
            0,
            0,
            MealProgress(
                currentUser!!.preferences!!.caloriesAndMacrosPreference.caloriesGoal,
                currentUser!!.preferences!!.caloriesAndMacrosPreference.proteinsGoal,
                currentUser!!.preferences!!.caloriesAndMacrosPreference.carbsGoal,
                currentUser!!.preferences!!.caloriesAndMacrosPreference.fatsGoal,
                macros.targetFiber,
                macros.targetSugars,
                macros.targetSodium,
                macros.targetSalt,
                macros.targetSaturatedFats,
                macros.targetTransFats,
                0.0,
                false,
                ArrayList<Meal>(),
                null,
                null,
                null,
                null,
                null
            ),
            WaterProgress(0, 0.0, 0, 0),
            ArrayList<Exercise>(),
            null,
            null,
            false,
            null,
            null,
            false,
            EmptyItemList,
            null
        )
        // One meal is added per selected meal type, in the order the diet lists them.
        for (mealTypeId in currentUser!!.diet.selectedMealTypes) {
            val meal = Meal.createMeal(record, mealTypeId, currentUser!!, requireContext())
            println("meal ${meal.mealTypeModel.name}")
            record.mealProgress.meals.add(meal)
        }
        println("init fragment  dailyrecordID dummy ${record.dailyRecordID}")
        return record
    }
}
