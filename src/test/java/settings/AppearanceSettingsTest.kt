/*
 * Drives the coach chat from the menu's universal-search open view to the appearance settings,
 * then checks that picking the dark theme sets AppCompat's default night mode and stores dark mode
 * in AppPreferences. MenuActivity is built first, and the intent it starts is captured and used to
 * build DraletoCoachActivity. The chat then gets "customizeApperance" in its text field, Send is
 * clicked, and after that the reply's OK. The teardown signs out and resets the night mode to
 * follow-system, because the default night mode is process-wide static state that later tests
 * would otherwise inherit.
 */
package settings

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.data.preferences.AppPreferences
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachActivity
import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.SettingsInterfaceFragment
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.texts
import settings.SettingsScreens.waitFor
import testing.AppProcess
import testing.find
import testing.signInWithToday
import java.time.Duration
import testing.semanticsNodes

/** The appearance settings (SettingsInterfaceFragment) as the coach opens them (its action customizeApperance). */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class AppearanceSettingsTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() {
        FirebaseAuth.getInstance().signOut()
        // Put back the process-wide night mode, whether or not the test reached its dark-theme
        // click.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    /** The last clickable node under [view] labelled [text] (its own text or a descendant's). */
    private fun button(view: View, text: String): SemanticsNode? {
        // The match is recursive, so a clickable row counts when any Text inside it carries the
        // label. The node's own texts must equal the label exactly.
        fun labelled(node: SemanticsNode): Boolean = node.texts() == text || node.children.any { labelled(it) }
        // Only nodes with an OnClick action qualify, and of those the last in semanticsNodes order
        // wins.
        return semanticsNodes(view).lastOrNull { it.config.contains(SemanticsActions.OnClick) && labelled(it) }
    }

    @Test
    fun theCoachsAppearanceSettingsStoreTheDarkTheme() {
        signInWithToday("appearance", withMeal = true)
        // The coach as the plan's universal search opens it; the user asks it for the appearance settings.
        val launch = Intent(ApplicationProvider.getApplicationContext(), MenuActivity::class.java).putExtra("openView", "universalSearch")
        val menu = Robolectric.buildActivity(MenuActivity::class.java, launch).setup().get()
        var intent: Intent? = null
        // nextStartedActivity takes the intent off the queue, so the loop keeps it in intent
        // instead of reading it a second time.
        waitFor("the coach") { intent = shadowOf(menu).nextStartedActivity; intent != null }
        val controller = Robolectric.buildActivity(DraletoCoachActivity::class.java, intent).setup()
        val coach = controller.get()
        // single() throws if the coach activity holds no DraletoCoachFragment or holds more than
        // one.
        val chat = coach.supportFragmentManager.fragments.filterIsInstance<DraletoCoachFragment>().single().requireView()
        waitFor("the chat's input") { semanticsNodes(chat).any { it.config.contains(SemanticsActions.SetText) } }
        // The request is typed through the field's SetText semantics action, not through key
        // events.
        semanticsNodes(chat).first { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("customizeApperance"))
        // Pending main-looper tasks run here so the new text is in place before Send is searched
        // for and clicked.
        shadowOf(Looper.getMainLooper()).idle()
        button(chat, "Send")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("the reply's action") { button(chat, "OK") != null }
        button(chat, "OK")!!.config[SemanticsActions.OnClick].action!!.invoke()

        // The appearance settings: the dark theme picked is applied and stored.
        fun screen() = coach.supportFragmentManager.find { it is SettingsInterfaceFragment }?.view
        val dark = coach.getString(R.string.screens_interface_theme_dark)
        // The wait ends once the settings screen shows a node whose text is exactly the dark-theme
        // label.
        waitFor("the appearance settings") { screen()?.let { view -> semanticsNodes(view).any { it.texts() == dark } } == true }
        button(screen()!!, dark)!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The dark mode stored in AppPreferences is expected to read 2, checked next to
        // AppCompat's MODE_NIGHT_YES.
        assertEquals(2, AppPreferences(coach).getDarkMode())
        // The chat's frames run out before the next test (Compose's main dispatcher is one for the JVM).
        controller.pause().stop().destroy()
        // Moving the main looper's clock on by a second also runs delayed tasks that the destroyed
        // activity queued, not only those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
