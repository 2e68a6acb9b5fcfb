/*
 * Signs in a user with today's meal and shares today's record as a template through the repository
 * to get its id. It then opens SplashActivity with a view intent carrying that id and the uid.
 * MenuActivity is built from the intent Splash started, and its template sheet must show the
 * template's texts. The test then taps through the add bar and the day picker by Compose
 * semantics, picks tomorrow and shares. Last, tomorrow's stored record must hold exactly one item,
 * in the meal with type id 2.
 */
package plan

import android.content.Intent
import android.net.Uri
import android.text.format.DateFormat
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import app.dialog.SecondaryBottomSheetFragment
import app.dialog.ShareAsTemplateViewModel
import app.dialog.TemplateLinkSheet
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AppProcess
import testing.awaitTasks
import testing.component
import testing.semanticsNodes
import testing.semanticsTexts
import testing.signInWithToday
import java.util.Date

/** A shared day's link opened from outside shows the day's template, and sharing it to a picked day puts its meals in that day. */
@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class TemplateLinkTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun aTemplateLinkShowsTheDayAndAddsItsLunchToAPickedDay() {
        val uid = signInWithToday("template-link", withMeal = true)
        val days = component.createDailyRecordRepository2()
        // fetchTemplateId runs on the IO dispatcher. awaitTasks polls until it has completed, so
        // the runBlocking await below returns at once with its result.
        val shared = GlobalScope.async(Dispatchers.IO) {
            days.fetchTemplateId((days.getDailyRecordByDate(Date()) as Response.Success).data!!, "day", 0)
        }
        awaitTasks("the day shared") { shared.isCompleted }
        val id = (runBlocking { shared.await() } as Response.Success).data

        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://go.mealtracker.example/template/$id?o=$uid"))).setup().get()
        awaitTasks("the main screen started") { shadowOf(splash).peekNextStartedActivity() != null }
        // MenuActivity is built from the intent Splash started, since Robolectric only records a
        // started activity and does not launch it.
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        // This is a lambda rather than a value, so each call looks the sheet up again and reads
        // its dialog window as it currently is.
        val sheet = { (menu.supportFragmentManager.findFragmentByTag("ShareAsTemplate") as TemplateLinkSheet).dialog!!.window!!.decorView }
        awaitTasks("the template shown") { "Día de Ana" in semanticsTexts(sheet()) }
        assertTrue("650" in semanticsTexts(sheet()))

        // Its add bar opens the days to add it to; tomorrow, which has no record yet, is picked and shared.
        click(sheet()) { menu.getString(R.string.share_template_text_0f13) in it }
        val picker = { (menu.supportFragmentManager.findFragmentByTag("ShareSelectMealsBottomSheet") as SecondaryBottomSheetFragment).dialog!!.window!!.decorView }
        // Tomorrow at the start of the day: both the picker row's label and the stored record
        // below are looked up by this date.
        val tomorrow = AppUtils.startOfDay(AppUtils.addDays(1, Date()))
        val row = DateFormat.getMediumDateFormat(menu).format(tomorrow)
        // runCatching turns the failed cast or null dereference, while the picker is not yet
        // shown, into false, so the wait keeps polling.
        awaitTasks("the days to pick") { runCatching { row in semanticsTexts(picker()) }.getOrDefault(false) }
        // Only a node whose whole text list is the date row is tapped, not a container that also
        // holds other texts.
        click(picker()) { it == listOf(row) }
        // The pick counts as made once any toggleable node in the picker is on, and only then is
        // Share tapped.
        awaitTasks("the day picked") { semanticsNodes(picker()).any { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On } }
        click(picker()) { it == listOf(menu.getString(R.string.share)) }
        // Sharing has finished when the view model's share state reaches DONE; tomorrow's record
        // is read only after that.
        awaitTasks("the template added") { menu.shareAsTemplateViewModel.shareState.value == ShareAsTemplateViewModel.ShareState.DONE }
        val added = runBlocking { (days.getDailyRecordByDate(tomorrow) as Response.Success).data!! }
        // Each item is paired with its meal's type id, so the list also checks that no other meal
        // of the day received items.
        assertEquals(listOf(2 to "Arroz con pollo"), added.mealProgress.meals.flatMap { meal -> meal.fetchMealItems().map { meal.mealTypeModel.id to it.name } })
    }

    /** Taps the node of [root] whose texts match [texts]. */
    private fun click(root: View, texts: (List<String>) -> Boolean) =
        semanticsNodes(root).first { SemanticsActions.OnClick in it.config && texts(semanticsTexts(it)) }.config[SemanticsActions.OnClick].action!!()
}
