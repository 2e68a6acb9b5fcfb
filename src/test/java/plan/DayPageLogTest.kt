package plan

import android.Manifest
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import app.data.preferences.AppPreferences
import app.food.viewmodel.FoodDescriptionSheet
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterAddingButtonMealItem
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.DatabaseFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaLogItemsBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaResultsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.RegularItemResults
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import scanner.TextToFoodCameraFragment
import voice.VoiceFragment
import java.io.File
import voice.VoiceRecorder
import testing.AppProcess

/** Logging food from the plan's day page: the log sheet each meal's "add food" card opens, its search and text tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class DayPageLogTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private val day = SignedInDayPage()

    /** Lunch's "add food" card opens the search; the food found and added lands on lunch (not breakfast) and is drawn there. */
    @Test
    fun aFoodFoundFromLunchsAddCardIsStoredInLunch() {
        day.open()
        day.row { it is PlanAdapterAddingButtonMealItem && it.addingMealItemButton.meal.mealTypeModel.id == 2 }
            .findViewById<View>(R.id.addMealCard)!!.performClick()
        day.await("the sheet's search") { day.find { it is DatabaseFragment && it.isResumed } != null }
        val search = day.find { it is DatabaseFragment && it.isResumed } as DatabaseFragment
        search.binding.searchInput.setText("rice")
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        day.await("the foods found") { "White rice, cooked" in day.texts(search.binding.rvSearchResults) }
        val list = search.binding.rvSearchResults
        (0 until list.childCount).map { list.getChildAt(it) }.first { "White rice, cooked" in day.texts(it) }.performClick()
        day.await("the food's sheet") { (day.find { it is FoodDescriptionSheet } as FoodDescriptionSheet?)?.view != null }
        val sheet = day.find { it is FoodDescriptionSheet } as FoodDescriptionSheet
        val add = (sheet.requireView() as ViewGroup).let { root -> (0 until root.childCount).map { root.getChildAt(it) } }
            .filterIsInstance<Button>().first { it.text == day.menu.getString(R.string.add) }
        add.performClick()
        day.await("the rice in the stored lunch") { "White rice, cooked" in day.storedItems(2) }
        assertEquals(emptyList<String>(), day.storedItems(0))
        // The page draws the rice under lunch, whose total counts it.
        day.await("the rice drawn under lunch") { day.mealRows(2).any { "White rice, cooked" in it } }
        val lunch = day.mealRows(2)
        assertEquals(listOf("205 kcal", "158 g", "White rice, cooked"), lunch.first { "White rice, cooked" in it })
        assertEquals(listOf("855 kcal", "125 C", "20 F", "Lunch", "34 P"), lunch[0])
    }

    /**
     * Lunch's "add food" card opens the search, whose screen view ("screen_view" with its screen_name and screen_class)
     * reaches Firebase Analytics: the library logs the parameters of each screen_view it is given under its tag "FA".
     */
    @Test
    fun theSearchLunchsAddCardOpensIsLoggedToFirebaseAnalytics() {
        ShadowLog.setLoggable("FA", Log.VERBOSE)
        day.open()
        day.row { it is PlanAdapterAddingButtonMealItem && it.addingMealItemButton.meal.mealTypeModel.id == 2 }
            .findViewById<View>(R.id.addMealCard)!!.performClick()
        day.await("the search's screen view in Firebase Analytics") {
            ShadowLog.getLogsForTag("FA").any { it.msg == "Logging screen view with name, class: DatabaseViewController, DatabaseViewController" }
        }
    }

    /** Text written for lunch on the sheet's text tab is answered by the food search with the food its words name and, once confirmed, stored in lunch. */
    @Test
    fun aTextWrittenForLunchIsFoundAndStoredInLunch() {
        // A free user with text searches left.
        AppPreferences(ApplicationProvider.getApplicationContext()).preferences.edit().putInt("NUMBER_OF_CONSULTATIONS_AVAILABLE", 3).commit()
        val sheet = lunchSheet()
        sheet.binding.tallariaTab.performClick()
        day.await("the text tab") { (day.find { it is TallariaLogItemsBottomSheet } as TallariaLogItemsBottomSheet?)?.foodEditors?.isNotEmpty() == true }
        val text = day.find { it is TallariaLogItemsBottomSheet } as TallariaLogItemsBottomSheet
        text.foodEditors.first { it.first == 2 }.second.setText("•\t 2 eggs")
        sheet.binding.actionButton.performClick()
        day.await("the eggs found") {
            ((day.find { it is TallariaResultsFragment && it.isResumed } as TallariaResultsFragment?)?.adapter?.items.orEmpty())
                .any { it is RegularItemResults && it.mealID == 2 && it.regularItem.name == "Egg, boiled" }
        }
        val results = day.find { it is TallariaResultsFragment } as TallariaResultsFragment
        results.binding!!.actionButton.performClick()
        day.await("the egg in the stored lunch") { "Egg, boiled" in day.storedItems(2) }
        day.await("the egg drawn under lunch") { day.mealRows(2).any { "Egg, boiled" in it } }
        // The results' report (TallariaResultsCoroutine) keeps the text's search and its food in the user's log.
        val log = FirebaseFirestore.getInstance().collection("Usuarios").document(FirebaseAuth.getInstance().currentUser!!.uid).collection("logs")
        day.await("the eggs' search in the user's log") {
            log.get().result.documents.any { it.getString("type") == "tallariaResult" && it.getString("query") == "2 eggs" && it.getString("name") == "Egg, boiled" }
        }
        // The sheet closes over the main screen, which stays.
        day.await("the sheet closed") { day.find { it is LogItemBottomSheet } == null }
        assertFalse(day.menu.isFinishing)
    }

    /**
     * On the voice tab, a recording for lunch goes to the voice host, whose stand-in answer (the local server
     * recognises no speech: it answers the first food of its data, "Apple") is shown in the sheet's results;
     * the confirmed food is stored in lunch.
     */
    @Test
    fun aRecordingForLunchIsShownAndStoredInLunch() {
        val context = ApplicationProvider.getApplicationContext<DraletoApplication>()
        AppPreferences(context).preferences.edit().putBoolean("PARAMETER_TALLARIA_VOICE", true).commit()
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val sheet = lunchSheet()
        sheet.binding.voiceTab.performClick()
        day.await("the voice tab") { (day.find { it is VoiceFragment } as VoiceFragment?)?.view != null }
        val voice = day.find { it is VoiceFragment } as VoiceFragment
        fun mic() = (voice.requireView() as ViewGroup).getChildAt(1)
        mic().performClick()
        day.await("recording") { voice.isRecording }
        // What the microphone recorded.
        VoiceRecorder.outputFile(context).writeBytes(ByteArray(2048) { it.toByte() })
        mic().performClick()
        day.await("the food answered for lunch") {
            ((day.find { it is TallariaResultsFragment && it.isResumed } as TallariaResultsFragment?)?.adapter?.items.orEmpty())
                .any { it is RegularItemResults && it.mealID == 2 && it.regularItem.name == "Apple" }
        }
        (day.find { it is TallariaResultsFragment } as TallariaResultsFragment).binding!!.actionButton.performClick()
        day.await("the apple in the stored lunch") { "Apple" in day.storedItems(2) }
        day.await("the apple drawn under lunch") { day.mealRows(2).any { "Apple" in it } }
    }

    /**
     * On the scanner tab, a photo of lunch goes to the meal photo scan, whose stand-in answer (the local server
     * recognises no photo: it answers the first food of its data, "Apple") is shown in the sheet's results; the
     * confirmed food is stored in lunch.
     */
    @Test
    fun aPhotoOfLunchIsShownAndStoredInLunch() {
        lunchScannerTab().second.onPhotoTaken(savedPhoto())
        day.await("the food answered for lunch") {
            ((day.find { it is TallariaResultsFragment && it.isResumed } as TallariaResultsFragment?)?.adapter?.items.orEmpty())
                .any { it is RegularItemResults && it.mealID == 2 && it.regularItem.name == "Apple" }
        }
        (day.find { it is TallariaResultsFragment } as TallariaResultsFragment).binding!!.actionButton.performClick()
        day.await("the apple in the stored lunch") { "Apple" in day.storedItems(2) }
        day.await("the apple drawn under lunch") { day.mealRows(2).any { "Apple" in it } }
    }

    /** A photo the camera saves after the log sheet was closed is dropped without crashing the app. */
    @Test
    fun aPhotoSavedAfterTheSheetClosedIsDropped() {
        val (sheet, camera) = lunchScannerTab()
        sheet.dismiss()
        day.await("the sheet closed") { camera.view == null }
        camera.onPhotoTaken(savedPhoto())
    }

    /** The day's lunch log sheet, opened by its add card. */
    private fun lunchSheet(): LogItemBottomSheet {
        day.open()
        day.row { it is PlanAdapterAddingButtonMealItem && it.addingMealItemButton.meal.mealTypeModel.id == 2 }
            .findViewById<View>(R.id.addMealCard)!!.performClick()
        day.await("the log sheet") { (day.find { it is LogItemBottomSheet } as LogItemBottomSheet?)?.isResumed == true }
        return day.find { it is LogItemBottomSheet } as LogItemBottomSheet
    }

    /** The day's lunch log sheet on its scanner tab: the sheet and the tab. */
    private fun lunchScannerTab(): Pair<LogItemBottomSheet, TextToFoodCameraFragment> {
        val sheet = lunchSheet()
        sheet.binding.scannerTab.performClick()
        day.await("the scanner tab") { (day.find { it is TextToFoodCameraFragment } as TextToFoodCameraFragment?)?.view != null }
        return sheet to day.find { it is TextToFoodCameraFragment } as TextToFoodCameraFragment
    }

    /** What the camera saved: a photo in the app's cache. */
    private fun savedPhoto(): File = File(ApplicationProvider.getApplicationContext<DraletoApplication>().cacheDir, "lunch.jpg").also { photo ->
        photo.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }
    }
}
