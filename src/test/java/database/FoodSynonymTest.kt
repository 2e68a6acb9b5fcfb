package database

import androidx.test.core.app.ApplicationProvider
import app.ui.actions2.FoodSynonymReplacer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppProcess

/** A food's name as the user's country calls it (the assets' word list), swapped as a whole word only. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FoodSynonymTest {
    @get:Rule
    val process = AppProcess.Rule()

    @Test
    fun aFoodNameTakesItsCountrysNameAsAWholeWord() {
        val replacer = FoodSynonymReplacer(ApplicationProvider.getApplicationContext(), "ES", "ES")
        assertEquals("Patata asada y Papaya", replacer.replaceKeywords("Papa asada y Papaya", true))
    }
}
