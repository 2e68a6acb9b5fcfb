/*
 * Hosts a navigation graph behind a toolbar, starts a food session and keeps two view-model
 * LiveData sources observed while the screen lives. onCreate starts the session, draws
 * edge-to-edge, ties the toolbar's Up arrow to the navigation host and subscribes. onResume
 * requests data for the current moment, and onDestroy flushes analytics.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.activities

import app.pushnotification.sheet.HomeViewModel as ActivityViewModel
import analytics.AnalyticsHelper
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import com.bumptech.glide.c_2
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.food.viewmodel.FoodViewModel
import foodbinding.ActivityTextToFoodBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import livedata.LiveDataUtils
import app.planner2.PlannerViewModel as SharedDataViewModel
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint
class TextToFoodActivity : BaseActivity() {
    private lateinit var binding: ActivityTextToFoodBinding
    private lateinit var appBarConfiguration: AppBarConfiguration
    private val myViewModel: SharedDataViewModel by viewModels()
    private val activityViewModel: ActivityViewModel by viewModels()
    private val foodViewModel: FoodViewModel by viewModels()
    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // viewModels() keeps this FoodViewModel across configuration changes, so a rotation calls
        // startSession again on the same instance.
        foodViewModel.startSession()

        // Draw behind the system bars
        WindowCompat.setDecorFitsSystemWindows(window, false)

        binding = ActivityTextToFoodBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        val navController = c_2.D(this, R.id.navHostFrontFoodActivity)
        // Built from the graph, the configuration treats only its start destination as top level,
        // so Up shows on every other destination.
        appBarConfiguration = AppBarConfiguration(navController.graph)
        setupActionBarWithNavController(navController, appBarConfiguration)

        // The empty observers read no values; they keep these LiveData active while the activity
        // is at least started.
        myViewModel.primaryData.observe(this) { }
        activityViewModel.number_of_swipes.observe(this) { }
    }

    override fun onResume() {
        super.onResume()
        // Date() is taken at each resume, so returning on a later day asks for that day.
        LiveDataUtils.observeLiveData(myViewModel.loadDataForDate(Date()), this) { }
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController =
                c_2.D(this, R.id.navHostFrontFoodActivity)
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    override fun onDestroy() {
        super.onDestroy()
        // lifecycleScope is cancelled once the activity is destroyed, so a standalone Main scope
        // lets the flush start after super.onDestroy().
        CoroutineScope(Dispatchers.Main).launch {
            analyticsHelper.flush()
        }
    }
}
