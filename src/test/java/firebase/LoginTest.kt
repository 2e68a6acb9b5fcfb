package firebase

import android.app.Activity
import android.os.Looper
import androidx.activity.result.ActivityResult
import android.view.View
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.WelcomeFragment
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.views.LoginOptionsFragment
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.DependencyGraph
import app.onboarding2.PasswordViewModel
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.views.LoginActivity
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.views.LoginEmailFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.views.LoginPasswordFragment
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import onboarding.SignInViewModel
import sessions.LoginViewModel
import java.util.UUID
import java.util.Date
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.runBlocking
import testing.AppProcess

/**
 * Sign-in through the app's log-in screens: LoginActivity's e-mail step, then the password step,
 * whose continue button signs in through LoginViewModel (the view model the app's DI builds).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class LoginTest {
    @get:Rule
    val process = AppProcess.Rule()

    private val email = "ana-${UUID.randomUUID()}@example.org"
    private val password = "secret-42"

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The account exists: made by the sign-up's password step at the survey's end, its document holding the
     * survey's user (with its diet), then signed out.
     */
    @Before
    fun signedUp() {
        val signUp = PasswordViewModel()
        signUp.createAccount(email, password)
        while (signUp.state.value == null) idle()
        assertEquals(Response.Success(true), signUp.state.value)
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val user = User(
            uid, "Ana", email, Date(0), 165, "F", "PE", "", false, false, Date(), "ES", "ES",
            Diet(Date(), true, false, 0, false, 3, "Perder Peso", 60.0, 70.0, "normal", arrayListOf(0, 2, 4), arrayListOf(), null, null),
            preferences = Preferences.preferencesDummy.copy(uid = uid),
        )
        FirebaseFirestore.getInstance().collection("Usuarios").document(uid).set(user, SetOptions.merge())
        idle()
        FirebaseAuth.getInstance().signOut()
    }

    /** Opens the log-in screen, types the e-mail and the password and presses continue. */
    private fun logIn(typedPassword: String, typedEmail: String = email): Pair<LoginActivity, LoginPasswordFragment> {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        idle()
        activity.goToPasswordLogin("")
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.loginNavHost) as NavHostFragment
        val emailStep = host.childFragmentManager.primaryNavigationFragment as LoginEmailFragment
        emailStep.binding.emailInput.setText(typedEmail)
        emailStep.binding.btnContinue.performClick()
        idle()
        val passwordStep = host.childFragmentManager.primaryNavigationFragment as LoginPasswordFragment
        assertEquals(typedEmail, passwordStep.binding.tvUserEmail.text.toString())
        passwordStep.binding.edtPassword.setText(typedPassword)
        passwordStep.binding.btnContinue.performClick()
        idle()
        return activity to passwordStep
    }

    @Test
    fun theRightPasswordSignsTheUserInAndOpensTheMainScreen() {
        val (activity, _) = logIn(password)

        assertEquals(email, FirebaseAuth.getInstance().currentUser?.email)
        testing.await("the main screen started") { shadowOf(activity).peekNextStartedActivity() != null }
        // The e-mail sign-in (EmailSignIn) stored the account's user and today's day on the device.
        val component = ApplicationProvider.getApplicationContext<DraletoApplication>().generatedComponent() as AppComponent
        assertEquals(email, component.createUserLocalDataSource().loadUser()?.email)
        assertNotNull(runBlocking { (component.createDailyRecordRepository2().getDailyRecordByDate(Date()) as Response.Success).data })
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MenuActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("ARGS_IS_FROM_LOGIN", false))
    }

    /**
     * Wrong credentials sign no one in and open nothing: a wrong password shows the inline
     * wrong-password state; an e-mail with no account opens the dialog that says so.
     */
    @Test
    fun wrongCredentialsSignNoOneIn() {
        val (activity, passwordStep) = logIn("not-the-password")
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(View.VISIBLE, passwordStep.binding.container.visibility)
        assertTrue(passwordStep.binding.btnContinue.isEnabled)

        val (other, otherStep) = logIn(password, "nobody-${UUID.randomUUID()}@example.org")
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(shadowOf(other).nextStartedActivity)
        val messages = ShadowDialog.getShownDialogs().filter { it.isShowing }
            .mapNotNull { it.findViewById<TextView>(android.R.id.message)?.text?.toString() }
        assertTrue(messages.toString(), otherStep.getString(R.string.error_user_not_found) in messages)
    }

    /**
     * The options sheet's provider sign-in (LoginViewModel from the view-model component): without
     * a Google token or a Facebook session there is nothing to sign in with.
     */
    @Test
    fun noCredentialIsNotFound() {
        val app = ApplicationProvider.getApplicationContext<DraletoApplication>()
        val login = DependencyGraph(app.generatedComponent() as AppComponent, null).provider17.get() as LoginViewModel

        val none = login.fetchSignInStatus(app)
        while (none.value == null) idle()
        assertTrue((none.value as Response.Error).failure is Failure.DataNotFound)
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    /**
     * The welcome's log-in text opens the sign-in sheet; its Google button's result (the chosen account's
     * id token, ana's e-mail) signs in through GoogleSignInManager, which stores ana's user and today's day.
     */
    @Test
    fun theWelcomeSheetsGoogleButtonStoresTheAccountsUser() {
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        testing.await("the onboarding started") { shadowOf(menu).peekNextStartedActivity() != null }
        val started: Intent = shadowOf(menu).nextStartedActivity
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java, started).setup().get()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        val welcome = host.childFragmentManager.primaryNavigationFragment as WelcomeFragment
        welcome.binding!!.subtitleText.performClick()
        idle()
        val sheet = welcome.parentFragmentManager.fragments.filterIsInstance<LoginOptionsFragment>().single()
        sheet.binding!!.buttonGoogle.performClick()
        idle()
        val claims = android.util.Base64.encodeToString("{\"email\":\"$email\"}".toByteArray(), android.util.Base64.URL_SAFE or android.util.Base64.NO_WRAP)
        val account = GoogleSignInAccount.zab(null, "e30.$claims.", email, null, null, null, null, 4_102_444_800L, "ana", emptySet<com.google.android.gms.common.api.Scope>())
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))

        val component = ApplicationProvider.getApplicationContext<DraletoApplication>().generatedComponent() as AppComponent
        testing.await("today's day stored") { runBlocking { (component.createDailyRecordRepository2().getDailyRecordByDate(Date()) as? Response.Success)?.data } != null }
        assertEquals(FirebaseAuth.getInstance().currentUser!!.uid, component.createUserLocalDataSource().loadUser()!!.userID)
    }

    /**
     * The onboarding's create-account options (SignInViewModel): a Google result without an account
     * reports the failure and signs no one in; a Facebook session signs the new account in.
     */
    @Test
    fun theNewAccountSignsInWithFacebookAndAGoogleResultWithoutAnAccountFails() {
        val signIn = SignInViewModel()
        signIn.handleGoogleSignInResult(ActivityResult(Activity.RESULT_CANCELED, null), 2)
        while (signIn.getFailureLiveData().value == null) idle()
        assertNull(signIn.isLogin.value)
        assertNull(FirebaseAuth.getInstance().currentUser)

        val session = AccessToken("facebook-token-of-ana", FacebookSdk.getApplicationId(), "fb-ana", null, null, null, null, null, null, null)
        signIn.handleFacebookSignInResult(session, 2)
        while (signIn.isLogin.value == null) idle()
        assertEquals(true, signIn.isLogin.value)
        assertNotNull(FirebaseAuth.getInstance().currentUser?.providerData?.firstOrNull { it.providerId == "facebook.com" })
    }

    /**
     * The sign-in repository the e-mail and Google sign-in flows go through (AppComponent's
     * provideAuthRepository): the right password answers the signed-in user, a wrong one an
     * authentication error.
     */
    @Test
    fun theAuthRepositoryAnswersTheUserOrAnAuthenticationError() = kotlinx.coroutines.runBlocking {
        val app = ApplicationProvider.getApplicationContext<DraletoApplication>()
        val auth = AppComponent.provideAuthRepository(app.generatedComponent() as AppComponent)

        val refused = auth.signInWithEmailAndPassword(email, "not-the-password") as Response.Error
        assertTrue(refused.failure is Failure.AuthentifationError)
        assertNull(FirebaseAuth.getInstance().currentUser)

        val signedIn = auth.signInWithEmailAndPassword(" $email ", password) as Response.Success
        assertEquals(email, signedIn.data?.email)
        assertEquals(signedIn.data, FirebaseAuth.getInstance().currentUser)
    }
}
