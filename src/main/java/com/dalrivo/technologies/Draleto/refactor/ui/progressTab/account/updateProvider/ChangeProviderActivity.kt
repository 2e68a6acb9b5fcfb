/*
 * Hosts the navigation graph for the account's sign-in-provider and password screens. onCreate
 * picks the navigation bar colours from the current night mode, sets the content view and the app
 * theme, starts HomeViewModel's initial load and subscribes to two LiveData streams. It then reads
 * the "ARGS_HOME_SCREEN" extra and may jump straight to the password-update or identity-validation
 * destination before attaching the IME insets listener to the root view.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider

import androidx.core.content.ContextCompat as b_2
import Kd.ChangeProviderBinding
import Vc.observeLiveData
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import com.bumptech.glide.c_2
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import e.C_2
import e.p_2
import androidx.navigation.NavOptions
import app.pushnotification.sheet.HomeViewModel
import app.planner2.PlannerViewModel

@AndroidEntryPoint
class ChangeProviderActivity : BaseActivity() {

    private lateinit var binding: ChangeProviderBinding
    private val accountViewModel by viewModels<PlannerViewModel>()
    private val providerViewModel by viewModels<HomeViewModel>()

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChangeProviderBinding.inflate(layoutInflater)
        // Light mode passes backgroundColorBack and backgroundColor, while night mode passes
        // backgroundColor twice. Each branch also passes a different int and a lambda with a
        // different fixed result.
        val colorLight = b_2.getColor(applicationContext, R.color.backgroundColorBack)
        val colorDark = b_2.getColor(applicationContext, R.color.backgroundColor)

        // Edge-to-edge navigation bar styled for the current night mode
        p_2.a(
            this,
            if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                C_2(colorDark, colorDark, 2) { true }
            } else {
                C_2(colorLight, colorDark, 1) { false }
            },
            1
        )


        setContentView(binding.root)
        setTheme(R.style.Theme_App)
        val navController = c_2.D(this, R.id.navHostFragment)


        providerViewModel.loadInitialData()

        // The handlers are empty, so these observers only keep userLiveData and dailyRecordLive
        // observed for as long as this activity is alive.
        providerViewModel.userLiveData.observe(this) {
        }

        observeLiveData(accountViewModel.dailyRecordLive, this) {
        }

        // A missing extras bundle gives null and a missing key gives "". Neither matches a route,
        // so the graph stays on its start destination.
        val homeScreen = intent.extras?.getString("ARGS_HOME_SCREEN", "")
        if (homeScreen == "updatePassword") {
            // Pops the back stack up to and including the account screen
            val navOptions = NavOptions.Builder().setPopUpTo(R.id.accountFragment, true).build()
            navController.navigate(R.id.updatePassword, Bundle(), navOptions)
        } else if (homeScreen == "validateIdentity") {
            // Same pop rule as the password route: accountFragment is removed from the back stack
            // along with everything above it.
            val navOptions = NavOptions.Builder().setPopUpTo(R.id.accountFragment, true).build()
            navController.navigate(R.id.changePasswordValidateIdentity, Bundle(), navOptions)
        }

        setActivityWindowInsetsListenerIme(binding.root)

    }

}
