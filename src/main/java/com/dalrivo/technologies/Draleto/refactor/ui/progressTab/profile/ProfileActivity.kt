/*
 * Sets up the profile screen's host activity: onCreate inflates the view binding, resets two saved
 * background-timer values, asks HomeViewModel to load the plan named by the launching intent,
 * styles the status bar for the current night mode, and then attaches the layout and an IME insets
 * listener. The binding must be assigned before setContentView and
 * setActivityWindowInsetsListenerIme read it. onResume clears the saved onboarding view each time
 * the activity comes back to the foreground.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile

import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityProfileBinding
import app.paywall2.PaywallViewModel
import app.pushnotification.sheet.HomeViewModel
import plansync.PlanSyncViewModel
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import priveria.coroutines.PriveRiaViewModel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProfileActivity : BaseActivity() {
    companion object {
        /**
         * Reset value for the timer backup, widened to Long when it is written.
         */
        const val INITIAL_VALUE = 0
    }

    private val priveRiaViewModel: PriveRiaViewModel by viewModels()

    private val profileViewModel: PlanSyncViewModel by viewModels()

    /** The profile's view model under the name the activity's message collector (DispatchCollector kind 2) reads. */
    internal val viewModel: PlanSyncViewModel
        get() = profileViewModel

    /**
     * Assigned first thing in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: ActivityProfileBinding

    private val mainViewModel: HomeViewModel by viewModels()

    private val paywallViewModel: PaywallViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityProfileBinding.inflate(layoutInflater)

        profileViewModel.syncStatus.observe(this) {
            println("status en activida")
        }


        lifecycleScope.launch {

            sharedPreferences.editor.in_background = false
            sharedPreferences.editor.timer_backup = INITIAL_VALUE.toLong()


        }

        // When there is no intent or no "openView" extra, an empty string is passed.
        mainViewModel.loadPlan(intent?.getStringExtra("openView") ?:"")

        val color = ContextCompat.getColor(applicationContext, R.color.grayDark)
        val colorDark = ContextCompat.getColor(applicationContext, R.color.black_background)
        // Masks uiMode down to its night bits, so only UI_MODE_NIGHT_YES picks the dark style on
        // black_background; any other value, such as night-undefined, falls to the light style
        // with grayDark.
        val isDarkMode =
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        enableEdgeToEdge(
            statusBarStyle =  if (isDarkMode) SystemBarStyle.dark(colorDark) else SystemBarStyle.light(color, colorDark)
        )

        setContentView(binding.root)
        System.out.println("ENTRAAAA ACTIVITY")
        setActivityWindowInsetsListenerIme(rootView = binding.root)

        lifecycleScope.launch {

            println("LLEGAMOS ACTIVITY PRFILE")


        }


    }

    override fun onResume() {
        super.onResume()
        sharedPreferences.last_onboarding_view_saved = null
    }







}
