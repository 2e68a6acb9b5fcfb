/*
 * Checks three ways the day page's "add exercise" card leads to an exercise: a catalogue search,
 * the recent list, and a search with DevBackend stopped. openSearch opens a non-premium day page
 * and can seed yesterday's daily record with a running entry through the app's repository. It then
 * scrolls the planner to the card and clicks it. Each test waits on fragments found through
 * SignedInDayPage and drives them into ExerciseEditSheet, where it sets a duration and saves. It
 * then reads today's record back with runBlocking to check the stored exercise and its energy.
 */
package plan

import app.coroutines.saveSingleExercises
import app.exercises.ExerciseDialogFragment
import app.exercises.ExerciseEditSheet
import app.exercises.RecentExercisesFragment
import androidx.recyclerview.widget.RecyclerView
import app.plan.ui.AddExerciseViewHolder
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterAddingButtonExercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.DefaultExercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.SingleExercise
import com.google.firebase.auth.FirebaseAuth
import devserver.DevBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppProcess
import java.util.Date

/** Logging an exercise from the day page's "add exercise" card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class DayPageExerciseTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private val day = SignedInDayPage()

    /** The day page of a user (who ran yesterday when [ranYesterday]); its "add exercise" card tapped. */
    private fun openSearch(ranYesterday: Boolean) {
        // open's block is handed the user; when ranYesterday is false it returns at once and
        // nothing is seeded.
        day.open(premium = false) { user ->
            if (!ranYesterday) return@open
            // 86,400,000 ms is 24 hours, so this is the same time of day one day back.
            val yesterday = Date(System.currentTimeMillis() - 86_400_000L)
            // The record id is derived from that date and the user's id, and the exercise below is
            // tied to the record through the same id.
            val id = DailyRecordModel.generateDailyRecordIDModel(yesterday, user.userID)
            day.component.createDailyRecordRepository2().apply {
                // Yesterday's whole daily record, with meal and water progress filled in, is saved
                // before the exercise is saved under its id.
                saveDailyRecord(DailyRecord(dailyRecordID = id, registrationDate = yesterday,
                    mealProgress = MealProgress(1800.0, 90.0, 200.0, 60.0, null, null, null, null, null, null, 0.0, false, emptyList()),
                    waterProgress = WaterProgress(totalNumberOfContainers = 8, consumedNumberOfContainers = 0)))
                // saveSingleExercises is called on the repository, hence inside apply. The entry
                // carries yesterday's id and date and the name "Running", which the recent list
                // and the offline search later look for.
                saveSingleExercises(listOf(SingleExercise(0, "e1", id, yesterday, false, 300.0, "run", "Running", "cardio", 30.0, 0, 8.0)))
            }
        }
        val list = day.page()!!.binding!!.recyclerViewPlanner
        // The card is the list's last row but the spacer; the list is short here, so it is brought in from the end.
        val index = day.page()!!.bannerListener!!.planItemList.items.indexOfFirst { it is PlanAdapterAddingButtonExercise }
        // Scrolling to the adapter's last position makes the list lay out its end rows, the card's
        // among them.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // Layout happens later, so the holder at the card's position is polled for rather than
        // read at once.
        day.await("the add-exercise card drawn") { list.findViewHolderForAdapterPosition(index) != null }
        val card = list.findViewHolderForAdapterPosition(index) as AddExerciseViewHolder
        card.binding.addCard.performClick()
    }

    /** A first exercise is found by the card's search in the local server's catalogue, given 45 minutes and stored on today with its energy. */
    @Test
    fun aFirstExerciseFoundFromTheAddCardIsStoredOnTheDay() {
        openSearch(ranYesterday = false)
        // Typing waits until the dialog is resumed.
        day.await("the exercise search") { (day.find { it is ExerciseDialogFragment } as ExerciseDialogFragment?)?.isResumed == true }
        val search = day.find { it is ExerciseDialogFragment } as ExerciseDialogFragment
        // A partial word: "Running" has to be matched from its first letters.
        search.searchBox.setText("Runn")
        val results = search.binding.rvSearchResults
        // Results arrive asynchronously; only the first row is checked for "Running".
        day.await("Running found") { results.childCount > 0 && "Running" in day.texts(results.getChildAt(0)) }
        results.getChildAt(0).performClick()
        day.await("the exercise's sheet") { (day.find { it is ExerciseEditSheet } as ExerciseEditSheet?)?.binding != null }
        val sheet = day.find { it is ExerciseEditSheet } as ExerciseEditSheet
        // i is the duration field: 45 minutes is the 0.75 h in the energy below.
        sheet.binding!!.i.setText("45")
        sheet.binding!!.saveButton.performClick()
        // A local function, so each poll reads the repository afresh; runBlocking blocks on the
        // read, and a failed read throws on the cast.
        fun stored() = runBlocking {
            (day.component.createDailyRecordRepository2().getDailyRecordByDate(Date()) as Response.Success).data!!.exercises
        }
        day.await("the exercise on today's stored day") { stored().isNotEmpty() }
        // 8 MET x 70 kg x 0.75 h.
        val exercise = stored().single() as DefaultExercise
        assertEquals("Running", exercise.name)
        // The 1.0 delta allows 1 kcal of rounding around 8 x 70 x 0.75 = 420.
        assertEquals(420.0, exercise.burnedCalories, 1.0)
    }

    /** The search sheet's recent page lists the exercise logged yesterday; tapped, given 30 minutes and saved, it is stored on today. */
    @Test
    fun aRecentExerciseFromTheSheetsPagerIsStoredOnTheDay() {
        openSearch(ranYesterday = true)
        // The recent page's root view is the RecyclerView itself, hence the cast on the next line.
        day.await("the recent page") { (day.find { it is RecentExercisesFragment } as RecentExercisesFragment?)?.view != null }
        val recent = day.find { it is RecentExercisesFragment }!!.view as RecyclerView
        day.await("Running listed") { recent.childCount > 0 && "Running" in day.texts(recent.getChildAt(0)) }
        recent.getChildAt(0).performClick()
        day.await("the exercise's sheet") { (day.find { it is ExerciseEditSheet } as ExerciseEditSheet?)?.binding != null }
        val sheet = day.find { it is ExerciseEditSheet } as ExerciseEditSheet
        // 30 minutes is the 0.5 h in the energy asserted below.
        sheet.binding!!.i.setText("30")
        sheet.binding!!.saveButton.performClick()
        fun stored() = runBlocking {
            (day.component.createDailyRecordRepository2().getDailyRecordByDate(Date()) as Response.Success).data!!.exercises
        }
        day.await("the exercise on today's stored day") { stored().isNotEmpty() }
        // 8 MET x 70 kg x 0.5 h.
        assertEquals(280.0, (stored().single() as DefaultExercise).burnedCalories, 1.0)
    }

    /** With the local server down, the card's search still finds the exercise the user logged yesterday. */
    @Test
    fun theSearchFindsTheUsersOwnExerciseWithTheServerDown() {
        // Seeded, so the user's own "Running" exists from yesterday's record.
        openSearch(ranYesterday = true)
        // Stopped after the card was tapped but before typing, so the search itself runs with the
        // server down.
        DevBackend.get().stop()
        day.await("the exercise search") { (day.find { it is ExerciseDialogFragment } as ExerciseDialogFragment?)?.isResumed == true }
        val search = day.find { it is ExerciseDialogFragment } as ExerciseDialogFragment
        search.searchBox.setText("Runn")
        val results = search.binding.rvSearchResults
        // The test passes once the result appears; nothing is saved.
        day.await("Running found") { results.childCount > 0 && "Running" in day.texts(results.getChildAt(0)) }
    }
}
