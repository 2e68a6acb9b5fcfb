/*
 * Tests the app's home-screen widgets under Robolectric against a signed-in user whose day is
 * stored through the app's own component. storedLunch writes that day first; placeAndUpdate then
 * binds a widget id on the shadow AppWidgetManager, hands the provider an update broadcast and
 * polls until the drawn view is ready. The tests check either pixels of the canvas bitmap at
 * angles on its ring or arc, or the texts of the views. The last two tests open SignedInDayPage
 * instead and drive the widgets from the app's own screens.
 */
package widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.coroutines.syncDailyRecordMeals
import app.di.AppComponent
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItemModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.widgets.caloriesConsumed.ArcDashboardWidgetAndroid
import com.dalrivo.technologies.Draleto.refactor.ui.widgets.caloriesConsumed.CaloriesConsumedCaloriesRemainingWidget
import com.dalrivo.technologies.Draleto.refactor.ui.widgets.caloriesConsumed.CaloriesConsumedCaloriesSmallWidget
import com.dalrivo.technologies.Draleto.refactor.ui.widgets.caloriesConsumed.CaloriesConsumedCaloriesWidgetAndroid
import com.dalrivo.technologies.Draleto.refactor.ui.widgets.caloriesConsumed.NextMealWidgetSmall
import com.dalrivo.technologies.Draleto.refactor.ui.widgets.caloriesConsumed.WeeklyCaloriesConsumedWidget
import com.dalrivo.technologies.Draleto.refactor.ui.widgets.streak.StreaksLoggedWidgetProvider
import android.graphics.Bitmap
import android.content.BroadcastReceiver
import android.widget.Button
import android.view.ViewGroup
import androidx.core.view.children
import app.widgets.WidgetsBottomSheet
import plan.SignedInDayPage
import app.plan.ui.MealItemViewHolder2
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMealItem
import java.util.Calendar
import com.dalrivo.technologies.Draleto.refactor.ui.widgets.caloriesConsumed.NextMealWidget
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.util.Date
import java.util.UUID
import kotlin.math.roundToInt
import testing.AppProcess

/**
 * The home-screen widgets of a signed-in user whose day is stored (a 1800 kcal target, a lunch with
 * 450 kcal of rice eaten), updated by the APPWIDGET_UPDATE broadcast the widget host sends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetsTest {
    @get:Rule
    val process = AppProcess.Rule()

    private val app = ApplicationProvider.getApplicationContext<DraletoApplication>()
    /**
     * Shared by every test: ids bound here are the ones getViewFor later returns the drawn views
     * for.
     */
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))

    /**
     * Each storedLunch signs a new account in, so this sign-out keeps one test's user from
     * reaching the next.
     */
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * The order matters: user saved, record saved, meals synced, then the item inserted under the
     * meal's id. The lunch is returned so tests can read its targetCalories.
     */
    private fun storedLunch(): Meal = runBlocking {
        val component = app.generatedComponent() as AppComponent
        // A random address per call keeps account creation from failing on an address already
        // taken; `user!!` throws if the result has no user.
        val account = FirebaseAuth.getInstance().createUserWithEmailAndPassword("ana-${UUID.randomUUID()}@example.org", "secret-42").await().user!!
        // Both the record id and its registration date come from the start of today.
        val day = AppUtils.startOfDay(Date())
        val user = User(
            account.uid, "Ana", account.email!!, Date(0), 165, "F", "PE", "", false, false, day, "ES", "ES",
            Diet(day, true, false, 0, false, 3, "Perder Peso", 60.0, 70.0, "normal", arrayListOf(0, 2, 4), arrayListOf(), null, null),
            preferences = Preferences.preferencesDummy.copy(uid = account.uid),
        )
        component.createUserLocalDataSource().saveUser(user)
        val id = DailyRecordModel.generateDailyRecordIDModel(day, user.id)
        // The class comment's 1800 kcal target is the first MealProgress value; the ring tests
        // divide the stored 450 by it, so 450 / 1800 = 25%.
        val record = DailyRecord(
            dailyRecordID = id, registrationDate = day, waterProgress = WaterProgress(),
            mealProgress = MealProgress(1800.0, 90.0, 200.0, 60.0, null, null, null, null, null, null, 0.0, false, emptyList()),
        )
        val lunch = Meal.createMeal(record, 2, user, app)
        // Attached before saving, so the stored record carries the lunch.
        record.mealProgress.meals = listOf(lunch)
        component.createDailyRecordRepository2().saveDailyRecord(record)
        component.createMealsFacade().syncDailyRecordMeals(record)
        // The item only counts towards lunch if it carries this id, derived from the meal and the
        // record id.
        val mealUid = lunch.toMealModel(dailyRecordID = id).mealID
        component.createRegularItemsRepository().insertAll(listOf(QuickItemModel("rice", mealUid, "Arroz", day, true, 0, 450.0, null, null, null)))
        lunch
    }

    /**
     * Places widget [id] of [provider] and hands it the host's APPWIDGET_UPDATE broadcast (straight to
     * the receiver: Robolectric would also hand an explicit broadcast to the other widget receivers);
     * waits for its views.
     */
    private fun placeAndUpdate(id: Int, provider: AppWidgetProvider, ready: (View) -> Boolean): View {
        val component = ComponentName(app, provider.javaClass)
        // A receiver without an appwidget-provider meta-data resource gets 0 here and fails the
        // assertion before any update is sent.
        val info = app.packageManager.getReceiverInfo(component, PackageManager.GET_META_DATA)
        assertNotEquals(0, info.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER))
        // Without the binding, getViewFor has no view to return for this id.
        widgets.bindAppWidgetId(id, component)
        provider.onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        // At most 100 rounds of idle-then-50 ms sleep, about 5 s of sleeping. Idling runs the work
        // posted to the main looper; the sleep leaves time for work done on other threads.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            widgets.getViewFor(id)?.takeIf(ready)?.let { return it }
            Thread.sleep(50)
        }
        // Reached only when no round's view passed [ready]; the message shows what was last drawn,
        // or null.
        throw AssertionError("widget $id not drawn: ${widgets.getViewFor(id)}")
    }

    private val density get() = app.resources.displayMetrics.density
    /**
     * Ready once the canvas ImageView holds a drawable; other widgets wait on texts instead.
     */
    private val drawn: (View) -> Boolean = { it.findViewById<ImageView>(R.id.widget_calories_canvas)?.drawable != null }
    /**
     * Throws unless the canvas holds a BitmapDrawable.
     */
    private fun View.bitmap(): Bitmap = (findViewById<ImageView>(R.id.widget_calories_canvas)!!.drawable as BitmapDrawable).bitmap

    /** The colour at [degrees] (0 to the right, clockwise) on the circle of radius [r] round ([cx], [cy]). */
    private fun Bitmap.at(cx: Double, cy: Double, r: Double, degrees: Double) =
        Math.toRadians(degrees).let { getPixel((cx + r * Math.cos(it)).roundToInt(), (cy + r * Math.sin(it)).roundToInt()) }

    @Test
    fun theSmallCalorieWidgetDrawsTheShareOfTheTargetEaten() {
        storedLunch()
        val bitmap = placeAndUpdate(1, CaloriesConsumedCaloriesSmallWidget(), drawn).bitmap()
        // 450 of 1800 kcal is 25%: the green arc runs from the top a quarter round, the rest is track.
        val c = bitmap.width / 2.0
        // The probes sit on a ring 6 dp inside the bitmap's edge. -45° lies 45° clockwise from the
        // top, an eighth of the way round, so the arc reaches it from 12.5% eaten. 45° lies 135°
        // round, past the 25% arc.
        val r = c - 6 * density
        assertEquals(0xFF2EC27E.toInt(), bitmap.at(c, c, r, -45.0))
        assertEquals(0xFFE6E8EC.toInt(), bitmap.at(c, c, r, 45.0))
    }

    @Test
    fun theCalorieWidgetRingsTheShareEatenAndTheRemainingWidgetTheShareLeft() {
        storedLunch()
        val eaten = placeAndUpdate(3, CaloriesConsumedCaloriesWidgetAndroid(), drawn).bitmap()
        val left = placeAndUpdate(4, CaloriesConsumedCaloriesRemainingWidget(), drawn).bitmap()
        val c = eaten.width / 2.0
        // Both bitmaps are probed with the first one's centre, so they must be the same size. 135°
        // here is 225° clockwise from the top: outside the first ring's quarter, but inside the
        // second ring's three quarters.
        val r = c - 20 * density
        // A quarter eaten: clockwise from the top in the first ring; the other three quarters in the second.
        assertEquals(listOf(0xFF2EC27E.toInt(), 0xFFE6E8EC.toInt()), listOf(eaten.at(c, c, r, -45.0), eaten.at(c, c, r, 135.0)))
        assertEquals(listOf(0xFFE6E8EC.toInt(), 0xFF2EC27E.toInt()), listOf(left.at(c, c, r, -45.0), left.at(c, c, r, 135.0)))
    }

    @Test
    fun theArcWidgetFillsAQuarterOfItsHalfCircle() {
        storedLunch()
        val bitmap = placeAndUpdate(5, ArcDashboardWidgetAndroid(), drawn).bitmap()
        // The centre is set three quarters down the bitmap. The half circle spans 180° to 360° and
        // a quarter of it is 45°, so 180–225° holds the arc: 200° lands on it, 300° on the track.
        val r = bitmap.width / 2.0 - 12 * density
        // The half circle runs from the left (180°) over the top; a quarter of it (45°) is green.
        assertEquals(0xFF2EC27E.toInt(), bitmap.at(bitmap.width / 2.0, bitmap.height * 0.75, r, 200.0))
        assertEquals(0xFFE6E8EC.toInt(), bitmap.at(bitmap.width / 2.0, bitmap.height * 0.75, r, 300.0))
    }

    @Test
    fun theWeeklyWidgetDrawsTodaysBarOnly() {
        storedLunch()
        val bitmap = placeAndUpdate(6, WeeklyCaloriesConsumedWidget(), drawn).bitmap()
        // Calendar's DAY_OF_WEEK runs Sunday = 1 to Saturday = 7; adding 5 mod 7 maps Monday (2)
        // to 0 and Sunday (1) to 6.
        val today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7
        val slot = bitmap.width / 7f
        // The bars' foot is 2 × 11 sp above the bottom. With a height of 200 px and scaledDensity
        // 1 that is row 178, probed 2 px higher.
        val bottom = bitmap.height - 2 * 11 * app.resources.displayMetrics.scaledDensity
        fun barFoot(day: Int) = bitmap.getPixel((slot * day + slot / 2).roundToInt(), (bottom - 2).roundToInt())
        // Monday to Sunday: today's bar (450 kcal) in green; the other days have no record, so no bar.
        assertEquals(0xFF2EC27E.toInt(), barFoot(today))
        // Wraps Sunday to Monday; 0 is a fully transparent pixel, where nothing was drawn.
        assertEquals(0, barFoot((today + 1) % 7))
    }

    @Test
    fun theNextMealWidgetShowsTheMealItsCaloriesAndItsItems() {
        val lunch = storedLunch()
        // The view exists before its data is in, so readiness waits for the calories text to be
        // filled.
        val view = placeAndUpdate(2, NextMealWidget()) { it.findViewById<TextView>(R.id.widget_next_meal_calories)?.text?.isNotEmpty() == true }
        fun text(id: Int) = view.findViewById<TextView>(id)!!.text.toString()
        // The target is rounded as the widget's text shows it.
        assertEquals("450 / ${lunch.targetCalories.roundToInt()} kcal", text(R.id.widget_next_meal_calories))
        assertEquals("Arroz", text(R.id.widget_next_meal_item1_name))
        assertEquals("100", text(R.id.widget_next_meal_item1_portion))
        // Only one item is stored, so the second row stays hidden.
        assertEquals(View.GONE, view.findViewById<View>(R.id.widget_next_meal_item2)!!.visibility)
    }

    @Test
    fun theSmallNextMealWidgetShowsTheMealAndItsFirstItem() {
        val lunch = storedLunch()
        val view = placeAndUpdate(7, NextMealWidgetSmall()) { it.findViewById<TextView>(R.id.widget_next_meal_calories)?.text?.isNotEmpty() == true }
        assertEquals("450 / ${lunch.targetCalories.roundToInt()} kcal", view.findViewById<TextView>(R.id.widget_next_meal_calories)!!.text.toString())
        assertEquals("Arroz", view.findViewById<TextView>(R.id.widget_next_meal_item1_name)!!.text.toString())
    }

    @Test
    fun theStreakWidgetCountsTodaysLoggedDay() {
        storedLunch()
        // The update keeps its broadcast open (goAsync) while it counts: it gets the pending result the host's delivery gives.
        val provider = StreaksLoggedWidgetProvider().apply { setPendingResult(BroadcastReceiver.PendingResult(0, null, null, 2, false, false, null, 0, 0)) }
        // The count's view existing is enough to read it.
        val view = placeAndUpdate(8, provider) { it.findViewById<TextView>(R.id.txt_count_widget_streak) != null }
        // Counts one logged day: today's, stored by storedLunch.
        assertEquals("1", view.findViewById<TextView>(R.id.txt_count_widget_streak)!!.text.toString())
    }

    /** Lunch's item ticked eaten on the day page redraws the placed calorie widget from the stored day (the day's sync). */
    @Test
    fun anItemEatenOnTheDayPageRedrawsTheCalorieWidget() {
        val day = SignedInDayPage()
        day.open()
        // The app's update request names the widget's own receiver, the only one the system hands it to.
        shadowOf(app).getReceiversForIntent(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE))
            .filter { it !is CaloriesConsumedCaloriesSmallWidget }.forEach { app.unregisterReceiver(it) }
        // Same id and provider as the small calorie test, but here the day comes from the page
        // instead of storedLunch.
        val c = placeAndUpdate(1, CaloriesConsumedCaloriesSmallWidget(), drawn).bitmap().width / 2.0
        val r = c - 6 * density
        fun eatenArc() = widgets.getViewFor(1)?.takeIf(drawn)?.bitmap()?.at(c, c, r, -45.0)
        // Before the tick the arc stops short of -45°: under an eighth of 1800, i.e. under 225
        // kcal, eaten.
        assertEquals(0xFFE6E8EC.toInt(), eatenArc())
        // Finds the recycler row whose meal item has this name.
        val row = day.row { it is PlanAdapterMealItem && it.mealItemAdapter.mealItem!!.name == "Arroz con pollo" }
        (day.page()!!.binding!!.recyclerViewPlanner.getChildViewHolder(row) as MealItemViewHolder2).binding.checkBox.performClick()
        // 650 of 1800 kcal eaten: the green arc now runs from the top past -45°.
        day.await("the widget redrawn") { eatenArc() == 0xFF2EC27E.toInt() }
    }

    /** The widget library: the plan's open view "widgets" lists the widgets; the one picked is pinned by the launcher. */
    @Test
    fun thePlansWidgetsOpenViewPinsThePickedWidget() {
        val day = SignedInDayPage()
        day.open()
        // Without this the shadow manager reports pinning as unsupported.
        widgets.setRequestPinAppWidgetSupported(true)
        day.menu.menuSharedViewModel.openView("widgets")
        // The sheet is a fragment; its view is only there once it has been created.
        day.await("the widget library") { (day.find { it is WidgetsBottomSheet })?.view != null }
        val list = day.find { it is WidgetsBottomSheet }!!.requireView() as ViewGroup
        // Each widget is offered as a button labelled with its class's simple name; first() throws
        // if none matches.
        list.children.filterIsInstance<Button>().first { it.text == NextMealWidget::class.java.simpleName }.performClick()
        // Exactly one id bound to NextMealWidget: the click pinned one widget.
        assertEquals(1, AppWidgetManager.getInstance(app).getAppWidgetIds(ComponentName(app, NextMealWidget::class.java)).size)
    }
}
