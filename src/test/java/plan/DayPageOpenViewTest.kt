package plan

import android.Manifest
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.data.preferences.AppPreferences
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet
import scanner.TextToFoodCameraFragment
import voice.VoiceFragment
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.dialogs2.ExportPlanBottomSheet
import app.plan.ui.MealItemViewHolder3
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterHeaderMeal
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Date
import app.coroutines.syncDailyRecordMeals
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItemModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.ExportDataRequest
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppProcess
import testing.semanticsNodes

/** The day page's open views: the plan's menu, the export sheet (also from the day's menu), the meal photo's highlight. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class DayPageOpenViewTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private val day = SignedInDayPage()

    /** Waits for the export sheet, taps its export button and waits for the PDF to be opened. */
    private fun exportFromTheSheet() {
        tapTheSheetsExport()
        day.await("the PDF opened") { shadowOf(day.menu.application).peekNextStartedActivity()?.type == "application/pdf" }
    }

    /** Waits for the export sheet and taps its export button. */
    private fun tapTheSheetsExport() {
        day.await("the export sheet") { (day.find { it is ExportPlanBottomSheet } as ExportPlanBottomSheet?)?.dialog?.isShowing == true }
        val sheet = day.find { it is ExportPlanBottomSheet } as ExportPlanBottomSheet
        val export = day.menu.getString(2132018491)
        fun label() = semanticsNodes(sheet.requireDialog().window!!.decorView).lastOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == export } == true }
        day.await("the export button") { label() != null }
        // The title reads the same: the button's label is the last; its clickable node is up its parents.
        var button = label()!!
        while (button.config.getOrNull(SemanticsActions.OnClick) == null) button = button.parent!!
        button.config[SemanticsActions.OnClick].action!!()
    }

    /** The open view "planThreeDotsMenu" opens the day's menu over the plan, with the day's actions for a premium user. */
    @Test
    fun theThreeDotsOpenViewOpensTheDaysMenu() {
        day.open(premium = true)
        day.menu.menuSharedViewModel.openView("planThreeDotsMenu")
        val plan = day.find { it is PlanFragment } as PlanFragment
        day.await("the day's menu") { plan.popupWindow?.isShowing == true }
        val texts = day.texts(plan.popupWindow!!.contentView)
        val expected = listOf(R.string.clear_the_day, R.string.ajust_all_serving, R.string.export_this_day, R.string.import_day).map { day.menu.getString(it) }
        assertEquals(expected, texts.filter { it in expected })
    }

    /** The open view "billingRetry" (a failed renewal's push) opens the store's subscriptions page in Play. */
    @Test
    fun theBillingRetryOpenViewOpensTheStoresSubscriptions() {
        day.open()
        day.menu.menuSharedViewModel.openView("billingRetry")
        val app = shadowOf(day.menu.application)
        day.await("the store's subscriptions page") { app.peekNextStartedActivity()?.data?.toString() == "https://play.google.com/store/account/subscriptions" }
        assertEquals("com.android.vending", app.nextStartedActivity.`package`)
    }

    /** The open view "exportPlan" opens the export sheet; its export gets the local server's PDF of the day and opens it. */
    @Test
    fun theExportOpenViewExportsTheDaysMealsAsAPdf() {
        day.open(premium = true)
        day.menu.menuSharedViewModel.openView("exportPlan")
        exportFromTheSheet()
        val pdf = File(day.menu.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "").listFiles()!!.single { it.name.endsWith(".pdf") }
        assertTrue(String(pdf.readBytes(), Charsets.ISO_8859_1).contains("Arroz con pollo"))
    }

    /** With no app that opens PDF files, the export still saves the PDF and the sheet says such an app is needed. */
    @Test
    fun theExportWithNoPdfAppSaysAnAppIsNeeded() {
        day.open(premium = true)
        // Starting an activity that nothing resolves now fails as on a device.
        shadowOf(day.menu.application).checkActivities(true)
        day.menu.menuSharedViewModel.openView("exportPlan")
        tapTheSheetsExport()
        day.await("the message") { ShadowToast.getTextOfLatestToast() == day.menu.getString(R.string.app_necesaria_exportar) }
        assertTrue(File(day.menu.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "").listFiles()!!.any { it.name.endsWith(".pdf") })
    }

    /** On tomorrow's page (the days pager moved on), the day menu's "Export this day" opens the export sheet on tomorrow, whose export makes tomorrow's PDF. */
    @Test
    fun theDayMenusExportThisDayExportsTheDayShown() {
        val tomorrow = Date(System.currentTimeMillis() + 86_400_000L)
        day.open(premium = true) { user ->
            val next = DailyRecord(dailyRecordID = DailyRecordModel.generateDailyRecordIDModel(tomorrow, user.userID), registrationDate = tomorrow,
                mealProgress = MealProgress(1800.0, 90.0, 200.0, 60.0, null, null, null, null, null, null, 0.0, false, emptyList()),
                waterProgress = WaterProgress(totalNumberOfContainers = 8, consumedNumberOfContainers = 0))
            next.mealProgress.meals = listOf(Meal.createMeal(next, 2, user, day.component.application.context))
            day.component.createDailyRecordRepository2().saveDailyRecord(next)
            day.component.createMealsFacade().syncDailyRecordMeals(next)
            val lunch = day.component.createFoodRepository().fetchRecordWithRelationsByDate(tomorrow)!!.meals.single().meal.mealID
            day.component.createRegularItemsRepository().insertAll(listOf(QuickItemModel("q2", lunch, "Lentejas", tomorrow, false, 0, 500.0, 30.0, 60.0, 10.0)))
        }
        val plan = day.find { it is PlanFragment } as PlanFragment
        // Swiped to the next day.
        val pager = plan.binding!!.daysPager
        pager.beginFakeDrag()
        pager.fakeDragBy(-pager.width * 0.6f)
        pager.endFakeDrag()
        val tomorrowId = DailyRecordModel.generateDailyRecordIDModel(tomorrow, FirebaseAuth.getInstance().currentUser!!.uid)
        day.await("tomorrow's day loaded") { plan.getPlanViewModel().dailyRecordLive.value?.dailyRecordID == tomorrowId }
        day.menu.menuSharedViewModel.openView("planThreeDotsMenu")
        day.await("the day's menu") { plan.popupWindow?.isShowing == true }
        fun find(view: View): View? = if (view is TextView && view.text == day.menu.getString(R.string.export_this_day)) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        var row = find(plan.popupWindow!!.contentView)!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        exportFromTheSheet()
        val name = ExportDataRequest.fetchFileName(tomorrow, tomorrow, day.menu) + ".pdf"
        val pdf = File(day.menu.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), name)
        assertTrue(String(pdf.readBytes(), Charsets.ISO_8859_1).contains("Lentejas"))
    }

    /** The open view "mealPhoto" highlights the first meal's photo button (the meal animation "pelneTec"). */
    @Test
    fun theMealPhotoOpenViewHighlightsTheFirstMealsPhotoButton() {
        day.open()
        day.menu.menuSharedViewModel.openView("mealPhoto")
        day.await("breakfast's photo highlight") {
            val row = day.row { it is PlanAdapterHeaderMeal && it.headerMeal.meal.mealTypeModel.id == 0 }
            val holder = day.page()!!.binding!!.recyclerViewPlanner.getChildViewHolder(row) as MealItemViewHolder3
            // The highlight is composed into the row's bottom view (it shows until the row is bound again).
            holder.binding.bottomCompose.hasComposition
        }
    }

    /** The open view "mealThreeDots" opens the first meal's menu (its header taps its menu icon). */
    @Test
    fun theMealThreeDotsOpenViewOpensTheFirstMealsMenu() {
        day.open()
        day.menu.menuSharedViewModel.openView("mealThreeDots")
        // The page scrolls to breakfast's header and plays the action once the list stops (the row brought into view here).
        day.row { it is PlanAdapterHeaderMeal && it.headerMeal.meal.mealTypeModel.id == 0 }
        day.await("breakfast's menu") { day.page()!!.foodPopup?.isShowing == true }
        assertTrue(day.texts(day.page()!!.foodPopup!!.contentView).size > 5)
    }

    /** The open view "shortcuts" reaches the shortcuts row, which takes the request (outlined, then consumed). */
    @Test
    fun theShortcutsOpenViewReachesTheShortcutsRow() {
        day.open()
        val plan = day.page()!!.plannerViewModel
        day.menu.menuSharedViewModel.openView("shortcuts")
        day.await("the request posted") { plan.shortcutsRequest.value == true }
        day.await("the shortcuts row took it") { plan.shortcutsRequest.value == false }
    }

    /** The open view "openTallariaVoice" (voice logging offered) opens the log sheet of the day's first meal on its voice tab. */
    @Test
    fun theVoiceOpenViewOpensTheLogSheetOnItsVoiceTab() {
        val context = ApplicationProvider.getApplicationContext<DraletoApplication>()
        AppPreferences(context).preferences.edit().putBoolean("PARAMETER_TALLARIA_VOICE", true).commit()
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        day.open()
        day.menu.menuSharedViewModel.openView("openTallariaVoice")
        day.await("the log sheet on its voice tab") { (day.find { it is LogItemBottomSheet } as LogItemBottomSheet?)?.currentFragment is VoiceFragment }
    }

    /** The open view "openGeass" (photo logging offered) opens the log sheet of the day's first meal on its scanner tab. */
    @Test
    fun theGeassOpenViewOpensTheLogSheetOnItsScannerTab() {
        AppPreferences(ApplicationProvider.getApplicationContext()).preferences.edit().putBoolean("geassActivated", true).commit()
        day.open()
        day.menu.menuSharedViewModel.openView("openGeass")
        day.await("the log sheet on its scanner tab") { (day.find { it is LogItemBottomSheet } as LogItemBottomSheet?)?.currentFragment is TextToFoodCameraFragment }
    }
}
