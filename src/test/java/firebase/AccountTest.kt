/*
 * Exercises account changes against Firebase Auth under Robolectric: a password change through the
 * account view model, and an e-mail change through the change-provider screen. Each test first
 * creates an account with this instance's random address and a known password. changePassword
 * builds the view model, starts the change and idles the main looper until a result is posted,
 * while canSignIn checks which password Firebase now accepts.
 */
package firebase

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import account.AccountViewModel
import app.di.AppComponent
import app.di.DependencyGraph
import app.dialogs2.SpinnerFragment
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.ChangeProviderActivity
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.UpdateEmailFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.UUID
import testing.AppProcess

/**
 * The account screen's password change (AccountViewModel from the view-model component): the
 * current password confirms the identity first; a wrong one changes nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class AccountTest {
    @get:Rule
    val process = AppProcess.Rule()

    /**
     * The random UUID gives each test instance its own address, so every test signs up a new
     * account.
     */
    private val email = "ana-${UUID.randomUUID()}@example.org"

    /**
     * Signs out first so the answer reflects only this password; only an invalid-credentials error
     * yields false, and any other exception fails the test.
     */
    private fun canSignIn(password: String): Boolean = runBlocking {
        FirebaseAuth.getInstance().signOut()
        try {
            FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password).await()
            true
        } catch (e: FirebaseAuthInvalidCredentialsException) {
            false
        }
    }

    private fun changePassword(current: String, newPassword: String): AccountViewModel {
        val component = ApplicationProvider.getApplicationContext<DraletoApplication>().generatedComponent() as AppComponent
        // The view model comes from the graph's provider0, cast to AccountViewModel.
        val account = DependencyGraph(component, null).provider0.get() as AccountViewModel
        account.confirmAndUpdatePassword(null, newPassword, current, false)
        // Idles the main looper until passwordUpdated holds a value; with no timeout, a change
        // that never posts a result hangs the test.
        while (account.passwordUpdated.value == null) shadowOf(Looper.getMainLooper()).idle()
        return account
    }

    @Test
    fun thePasswordChangesOnlyAfterTheCurrentOneConfirmsTheIdentity() {
        runBlocking { FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret-42").await() }

        // A wrong current password must leave passwordUpdated false, expose the credentials error
        // and leave the old password working.
        val refused = changePassword("not-the-password", "secret-43")
        assertEquals(false, refused.passwordUpdated.value)
        assertTrue(refused.errorState.value is FirebaseAuthInvalidCredentialsException)
        assertTrue(canSignIn("secret-42"))

        // With the right current password, only the new password signs in afterwards.
        val changed = changePassword("secret-42", "secret-43")
        assertEquals(true, changed.passwordUpdated.value)
        assertTrue(canSignIn("secret-43"))
        assertTrue(!canSignIn("secret-42"))
    }

    @Test
    fun theEmailChangeClosesItsSpinnerOnceTheLinkIsSent() {
        runBlocking { FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret-42").await() }
        // As the account opens the e-mail change (AccountScreenActions), then on by the graph's global action.
        val intent = Intent(ApplicationProvider.getApplicationContext(), ChangeProviderActivity::class.java).putExtra("ARGS_HOME_SCREEN", "validateIdentity")
        val activity = Robolectric.buildActivity(ChangeProviderActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        host.navController.navigate(R.id.action_global_updateEmailFragment)
        // Idling commits the navigation, so the update fragment is among the child fragments.
        shadowOf(Looper.getMainLooper()).idle()
        // last() takes the most recently added child, the fragment just navigated to.
        val screen = host.childFragmentManager.fragments.last() as UpdateEmailFragment
        screen.binding.emailInput.setText("new-$email")
        screen.binding.confirmEmailInput.setText("new-$email")
        screen.binding.submitButton.performClick()
        // After the submit runs, the fragment must hold no loading dialog and no SpinnerFragment
        // child.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("new-$email", screen.viewModel.newEmail)
        assertNull(screen.loadingDialog)
        assertTrue(screen.childFragmentManager.fragments.none { it is SpinnerFragment })
    }
}
