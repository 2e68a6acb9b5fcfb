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
import com.dalrivo.technologies.Draleto.refactor.ui.widgets.caloriesConsumed.CaloriesConsumedCaloriesSmallWidget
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
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private fun storedLunch(): Meal = runBlocking {
        val component = app.generatedComponent() as AppComponent
        val account = FirebaseAuth.getInstance().createUserWithEmailAndPassword("ana-${UUID.randomUUID()}@example.org", "secret-42").await().user!!
        val day = AppUtils.startOfDay(Date())
        val user = User(
            account.uid, "Ana", account.email!!, Date(0), 165, "F", "PE", "", false, false, day, "ES", "ES",
            Diet(day, true, false, 0, false, 3, "Perder Peso", 60.0, 70.0, "normal", arrayListOf(0, 2, 4), arrayListOf(), null, null),
            preferences = Preferences.preferencesDummy.copy(uid = account.uid),
        )
        component.createUserLocalDataSource().saveUser(user)
        val id = DailyRecordModel.generateDailyRecordIDModel(day, user.id)
        val record = DailyRecord(
            dailyRecordID = id, registrationDate = day, waterProgress = WaterProgress(),
            mealProgress = MealProgress(1800.0, 90.0, 200.0, 60.0, null, null, null, null, null, null, 0.0, false, emptyList()),
        )
        val lunch = Meal.createMeal(record, 2, user, app)
        record.mealProgress.meals = listOf(lunch)
        component.createDailyRecordRepository2().saveDailyRecord(record)
        component.createMealsFacade().syncDailyRecordMeals(record)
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
        val info = app.packageManager.getReceiverInfo(component, PackageManager.GET_META_DATA)
        assertNotEquals(0, info.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER))
        widgets.bindAppWidgetId(id, component)
        provider.onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            widgets.getViewFor(id)?.takeIf(ready)?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("widget $id not drawn: ${widgets.getViewFor(id)}")
    }

    @Test
    fun theSmallCalorieWidgetDrawsTheShareOfTheTargetEaten() {
        storedLunch()
        val view = placeAndUpdate(1, CaloriesConsumedCaloriesSmallWidget()) {
            it.findViewById<ImageView>(R.id.widget_calories_canvas)?.drawable != null
        }
        val bitmap = (view.findViewById<ImageView>(R.id.widget_calories_canvas)!!.drawable as BitmapDrawable).bitmap
        // 450 of 1800 kcal is 25%: the green arc runs from the top a quarter round, the rest is track.
        val c = bitmap.width / 2.0
        val r = c - 6 * app.resources.displayMetrics.density
        fun at(degrees: Double) = Math.toRadians(degrees).let { bitmap.getPixel((c + r * Math.cos(it)).roundToInt(), (c + r * Math.sin(it)).roundToInt()) }
        assertEquals(0xFF2EC27E.toInt(), at(-45.0))
        assertEquals(0xFFE6E8EC.toInt(), at(45.0))
    }

    @Test
    fun theNextMealWidgetShowsTheMealItsCaloriesAndItsItems() {
        val lunch = storedLunch()
        val view = placeAndUpdate(2, NextMealWidget()) { it.findViewById<TextView>(R.id.widget_next_meal_calories)?.text?.isNotEmpty() == true }
        fun text(id: Int) = view.findViewById<TextView>(id)!!.text.toString()
        assertEquals("450 / ${lunch.targetCalories.roundToInt()} kcal", text(R.id.widget_next_meal_calories))
        assertEquals("Arroz", text(R.id.widget_next_meal_item1_name))
        assertEquals("100", text(R.id.widget_next_meal_item1_portion))
        assertEquals(View.GONE, view.findViewById<View>(R.id.widget_next_meal_item2)!!.visibility)
    }
}
