package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.views

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseActivity
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.launch
import sessions.LoginViewModel

/**
 * The log-in screen: a navigation host with the e-mail and password steps (res/xml/login_navigation),
 * over which the sign-in options sheet (LoginOptionsFragment) opens first. The sheet's buttons call
 * back here for the Apple sign-in, the password log-in and the forgotten password.
 */
class LoginActivity : BaseActivity() {

    val loginViewModel: LoginViewModel by viewModels()

    private val navController
        get() = (supportFragmentManager.findFragmentById(R.id.loginNavHost) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FragmentContainerView(this)
        container.id = R.id.loginNavHost
        setContentView(container)
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.xml.login_navigation)
            supportFragmentManager.beginTransaction()
                .replace(R.id.loginNavHost, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
            LoginOptionsFragment().show(supportFragmentManager, "loginOptionsFragment")
        }
    }

    /** Signs in with Apple; the options sheet observes the outcome on the view model. */
    fun onSignInWithApple() {
        lifecycleScope.launch {
            loginViewModel.signInWithApple(this@LoginActivity)
        }
    }

    /**
     * Closes the options sheet and opens the e-mail step with preFilledEmail kept as the e-mail
     * typed so far (the password step shows it next).
     */
    fun goToPasswordLogin(preFilledEmail: String) {
        loginViewModel.setLastEmailInput(preFilledEmail)
        (supportFragmentManager.findFragmentByTag("loginOptionsFragment") as? LoginOptionsFragment)?.dismiss()
        if (navController.currentDestination?.id != R.id.loginEmailFragment) {
            navController.navigate(R.id.loginEmailFragment)
        }
    }

    /**
     * Sends the password-reset mail to the e-mail typed so far; without one, the e-mail step opens
     * so it can be typed first.
     */
    fun navigateToForgotPassword() {
        val email = loginViewModel.verifyCredentials.first
        if (email.isBlank()) {
            goToPasswordLogin("")
            return
        }
        FirebaseAuth.getInstance().sendPasswordResetEmail(email).addOnCompleteListener { task ->
            val message = if (task.isSuccessful) R.string.reset_password_mail_sent else R.string.reset_password_mail_failed
            Toast.makeText(this, getString(message, email), Toast.LENGTH_LONG).show()
        }
    }
}
