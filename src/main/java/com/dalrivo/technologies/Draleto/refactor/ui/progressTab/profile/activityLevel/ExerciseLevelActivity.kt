/*
 * Sets up edge-to-edge display with a navigation bar style chosen by night mode, inflates its
 * layout holding a navigation host, and observes two Hilt-provided view models for its lifecycle.
 * Both view models are scoped to this activity.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.activityLevel

import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ActivityProfileBinding
import app.pushnotification.sheet.HomeViewModel
import app.planner2.PlannerViewModel
import app.livedata.observeLiveData

@AndroidEntryPoint
class ExerciseLevelActivity : BaseActivity() {

    private val profileViewModel : PlannerViewModel by viewModels()
    private val exerciseViewModel : HomeViewModel by viewModels()

    private lateinit var binding: ActivityProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        val lightScrim = ContextCompat.getColor(applicationContext, R.color.navigationBarLight)
        val darkScrim = ContextCompat.getColor(applicationContext, R.color.navigationBarDark)
        // Night mode comes from the UI mode bits of the current configuration; for example, a dark
        // system theme gives UI_MODE_NIGHT_YES.
        val isNightMode = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        // SystemBarStyle.light also takes darkScrim, which the library uses on devices that cannot
        // draw dark navigation bar icons.
        enableEdgeToEdge(
            navigationBarStyle = if (isNightMode) SystemBarStyle.dark(darkScrim) else SystemBarStyle.light(lightScrim, darkScrim)
        )

        // Must come before findNavController, which looks up R.id.fcv in the content view set
        // here.
        setContentView(binding.root)
        setTheme(R.style.AppTheme)
        // Top-level destinations come from the start destination of the nav graph
        val appBarConfiguration = AppBarConfiguration(findNavController(R.id.fcv).graph)

        // An empty observer still keeps userLiveData active while this activity is started, so
        // sources feeding it keep delivering values.
        exerciseViewModel.userLiveData.observe(this) { }

        profileViewModel.dailyRecordLive.observeLiveData(this) {}
    }

    companion object {
        /** The starting value the user observers read (as QuickRecordDayActivity.initialFlag). */
        const val initialValue = 0
    }
}
