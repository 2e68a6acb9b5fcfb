/*
 * Hosts the Health Connect screens in a navigation host. It inflates the root layout and picks
 * light or dark system bars from the current night mode. It then sets the content and theme and
 * looks up the nav controller. Finally it observes the user and daily record data and applies the
 * keyboard insets listener to the root.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.planTab.healthConnect

import android.content.res.Configuration
import android.os.Bundle

import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration

import app.binding.RootLayoutBinding

import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseActivity

import common.CommonUtils

import dagger.hilt.android.AndroidEntryPoint

import app.pushnotification.sheet.HomeViewModel

import javax.inject.Inject

import app.planner2.PlannerViewModel

import utils.AppUtils

@AndroidEntryPoint
class HealthConnectActivity : BaseActivity(){

    @Inject
    lateinit var appUtils: CommonUtils

    /**
     * Both view models are scoped to this activity.
     */
    private val healthViewModel by viewModels<PlannerViewModel>()
    private val dataViewModel by viewModels<HomeViewModel>()

    private lateinit var binding: RootLayoutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val isCustomAnimation = intent.getBooleanExtra("CUSTOM_ANIMATION", false)

        // Inflated with no parent and not attached; setContentView attaches it below.
        val binding1 = RootLayoutBinding.inflate(
            layoutInflater,
            null,
            false
        )

        binding = (binding1)

        val backgroundColorLight = ContextCompat.getColor(applicationContext, 2131101755)
        val backgroundColorDark = ContextCompat.getColor(applicationContext, 2131099817)

        enableEdgeToEdge(
            if ((resources.configuration.uiMode and
                        Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                SystemBarStyle.dark(backgroundColorDark)
            } else {
                SystemBarStyle.light(backgroundColorLight, backgroundColorDark)
            }
        )

        setContentView(binding.root)

        setTheme(2132082707)
        // This must come after setContentView, because the nav host with this id has to be in the
        // content view or the lookup throws.
        val navController = this.findNavController(2131363750)
        val appBarConfiguration = AppBarConfiguration(navController.graph)

        dataViewModel.userLiveData.observe(this) { }

        AppUtils.observeLiveData(healthViewModel.dailyRecordLive, this) { }
        setActivityWindowInsetsListenerIme(binding.root)
    }
}
