/*
 * Hosts the check-ins navigation graph in an edge-to-edge activity. inject adds the utils object
 * when field injection left it unset. onCreate applies the onboarding theme, picks the navigation
 * bar style from night mode, sets the layout, and observes the user and daily-record LiveData with
 * empty callbacks.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress

import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import app.di.ActivityComponent
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.CheckInsBinding
import appcore.AppUtils
import app.pushnotification.sheet.HomeViewModel
import javax.inject.Inject
import app.planner2.PlannerViewModel
import utils.FitiaUtils

@AndroidEntryPoint
class CheckInsActivity : BaseActivity() {
    private val homeViewModel: HomeViewModel by viewModels()
    @Inject
    lateinit var mDraletoUtilsRefactor: FitiaUtils
    private val plannerViewModel: PlannerViewModel by viewModels()
    private lateinit var binding: CheckInsBinding

    /** BaseActivity's members, then the utils (as QuickRecordDayActivity's injection does). */
    override fun inject() {
        super.inject()
        // Skips the component lookup when Hilt has already injected the field, so an injected
        // instance is never replaced.
        if (!::mDraletoUtilsRefactor.isInitialized) {
            mDraletoUtilsRefactor = (generatedComponent() as ActivityComponent).appComponent.draletoUtilsProvider.get() as FitiaUtils
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the lateinit property throws if neither injection path set it, so a missing
        // object fails at creation rather than at first use.
        mDraletoUtilsRefactor
        // Set before inflating so the binding's views pick up this theme.
        setTheme(R.style.Theme_Refactor_OnboardingTheme)
        binding = CheckInsBinding.inflate(layoutInflater)

        val colorWhite = ContextCompat.getColor(applicationContext, R.color.white)
        val colorBlack = ContextCompat.getColor(applicationContext, R.color.black)
        // In night mode the bar is dark on black. Otherwise it is light, with white as the light
        // scrim and black as the dark one.
        this.enableEdgeToEdge(
            navigationBarStyle = if ((resources.configuration.uiMode and
                        Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            ) {
                SystemBarStyle.dark(colorBlack)
            } else {
                SystemBarStyle.light(colorWhite, colorBlack)
            }
        )
        setContentView(binding.root)
        val navController = findNavController(R.id.nav_host_fragment_content)
        val appBarConfiguration = AppBarConfiguration(navController.graph)

        AppUtils.observeLiveData(homeViewModel.userLiveData, this) { }

        AppUtils.observeLiveData(plannerViewModel.dailyRecordLive, this) { }

        setActivityWindowInsetsListenerIme(binding.root)
    }

}
