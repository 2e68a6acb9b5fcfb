/*
 * Hosts the planner tutorial: it inflates its layout, finds the navigation controller and builds
 * an app bar configuration from the graph, which onSupportNavigateUp then uses to handle Up. Two
 * view models are scoped to this activity, and their LiveData is observed with empty bodies.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial

import app.planner2.PlannerViewModel
import app.pushnotification.sheet.HomeViewModel
import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.databinding.ActivityPlannerTutorialBinding
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlannerTutorialActivity: BaseActivity() {

    companion object {
        const val INITIAL_STEP = 0
    }

    //ViewModels, viewModels is used for viewModels that exist only in this activity
    private val dailyRecordViewModel: PlannerViewModel by viewModels()
    private val planViewModel: HomeViewModel by viewModels()

    /**
     * Set in onCreate; onSupportNavigateUp reads it and would throw if called before then.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityPlannerTutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navController = findNavController(R.id.nav_host_fragment_content_planner_tutorial)
        appBarConfiguration = AppBarConfiguration(navController.graph)

        //observe any change in dailyRecordLive
        dailyRecordViewModel.dailyRecordLive.observe(this){
        }

        // Same as above for the user data: observed only to keep it active.
        planViewModel.userLiveData.observe(this) {
        }

    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_planner_tutorial)
        // Returns whether the controller handled Up, using the top-level destinations taken from
        // the graph.
        return navController.navigateUp(appBarConfiguration)
    }
}
