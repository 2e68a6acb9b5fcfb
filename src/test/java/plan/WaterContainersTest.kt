package plan

import Kd.ScreenBinding
import app.water.WaterReminderFragment
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterPreferences
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import testing.AppProcess

/** The open view "waterSettings": the water containers sheet's "restore defaults" puts the default container back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class WaterContainersTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private val day = SignedInDayPage()

    private fun sheet() = day.find { it is WaterReminderFragment && it.isResumed } as WaterReminderFragment?

    /** Opens the water sheet of a user with stored water containers (the default 250 ml glass, 8 a day). */
    private fun openTheSheet(): ScreenBinding {
        day.open(premium = false) { user ->
            user.preferences = user.preferences!!.copy(waterPreferences = WaterPreferences())
            day.component.createUserLocalDataSource().saveUser(user)
        }
        day.menu.menuSharedViewModel.openView("waterSettings")
        day.await("the water sheet") { sheet()?.waterPreferences != null }
        val binding = sheet()!!.binding
        // The sheet attaches its listeners half a second after it is drawn.
        day.await("the sheet's listeners") { binding.appCompatTextView5.hasOnClickListeners() }
        return binding
    }

    @Test
    fun restoringTheDefaultsPutsBackTheDefaultContainer() {
        val binding = openTheSheet()
        // The 500 ml container, then the restore of the defaults (shown once they changed).
        binding.badgeView.performClick()
        assertEquals(1, sheet()!!.waterPreferences!!.selectedContainerType)
        binding.appCompatTextView5.performClick()
        val preferences = sheet()!!.waterPreferences!!
        assertEquals(preferences.defaultContainerType, preferences.selectedContainerType)
        assertEquals(preferences.defaultContainerVolumeInMl, preferences.selectedContainerVolumeMl, 0.0)
        assertEquals("250 ${day.menu.getString(R.string.ml)}", binding.iconView.text.toString())
        assertTrue(binding.defaultContainerSwitch.isChecked)
    }

    @Test
    fun typingTheContainersVolumeKeepsTheDailyNumberOfContainers() {
        // A metric user with the default 250 ml glass, 8 a day, types that same volume again.
        val binding = openTheSheet()
        binding.iconView.setText("250 ${day.menu.getString(R.string.ml)}")
        val preferences = sheet()!!.waterPreferences!!
        assertEquals(250.0, preferences.selectedContainerVolumeMl, 0.0)
        assertEquals(8, preferences.selectedNumberOfContainers)
    }
}
