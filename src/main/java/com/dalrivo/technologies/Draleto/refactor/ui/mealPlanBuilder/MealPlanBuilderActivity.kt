/*
 * Hosts the meal plan builder's navigation graph and the three activity-scoped view models that
 * its fragments share; the all-setup fragment gets the same PlanCalendarViewModel through
 * activityViewModels. On first creation, a launch from onboarding or a stored builder flag sends
 * the graph from the all-setup destination to block five. That jump also stores the flag, so later
 * launches take it too. Pending items are cleared only when the activity really finishes, and a
 * screenshot lifecycle observer stays attached for the activity's lifetime.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder

import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseActivity
import com.dalrivo.technologies.Draleto.refactor.core.bases.BottomSheetStateManager
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ContainerBinding
import app.pushnotification.sheet.HomeViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.coach.ScreenshotCaptureCallback
import app.coach.ScreenshotLifecycleObserver
import app.diary.PlanCalendarViewModel
import app.planner2.PlannerViewModel

@AndroidEntryPoint
class MealPlanBuilderActivity : BaseActivity() {

    @Inject
    lateinit var bottomSheetStateManager: BottomSheetStateManager

    lateinit var screenshotCaptureCallback: ScreenshotCaptureCallback

    /**
     * Registered while the screen is started, on API 34 and later; see ScreenshotLifecycleObserver.
     */
    var screenCaptureCallback: android.app.Activity.ScreenCaptureCallback? = null

    private lateinit var binding: ContainerBinding
    private val builderViewModel: HomeViewModel by viewModels()
    val sharedViewModel:  PlannerViewModel by viewModels()
    val setupViewModel: PlanCalendarViewModel by viewModels()
    /**
     * Null when the intent has no extras; when extras exist but lack the key, getBoolean gives
     * false.
     */
    private val isFromOnboarding: Boolean? by lazy {
        intent.extras?.getBoolean("isFromOnboarding")
    }

    private val lifecycleObserver = ScreenshotLifecycleObserver(this, 2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContainerBinding.inflate(layoutInflater)
        // Used as the light navigation bar's scrim, with white as its dark scrim; the dark style
        // uses white alone.
        val setupColors = ContextCompat.getColor(applicationContext, R.color.SetupMealPlanBuilderStatusBar)
        val white = ContextCompat.getColor(applicationContext, R.color.white)
        // The navigation bar style follows the night mode that is active right now
        enableEdgeToEdge(
            navigationBarStyle = if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                SystemBarStyle.dark(white)
            } else {
                SystemBarStyle.light(setupColors, white)
            }
        )


        setContentView(binding.root)
        val navController = findNavController(R.id.nav_host_fragment_main)
        val appBarConfiguration = AppBarConfiguration(navController.graph)


        builderViewModel.loadInitialData()

        // The savedInstanceState check limits the jump to first creation, because after recreation
        // the restored back stack already holds the current destination.
        if (savedInstanceState == null && (isFromOnboarding == true || sharedPreferences.isPlanBuilder)) {
            navController.navigate(R.id.action_mealPlanBuilderAllSetupFragment_to_mealPlanBuilderBlockFiveFragment)
            // Storing true makes every later launch take the same jump, even without the
            // onboarding extra.
            sharedPreferences.isPlanBuilder = true
        }
        sharedViewModel.isFirstTime = true

        if (sharedPreferences.planBuilderLastRecord != null) {
            val lastRecord = sharedPreferences.planBuilderLastRecord
            // A record whose id is non-empty turns editing off; an empty id leaves isEditing as it
            // was.
            if (lastRecord!!.id != "") {
                setupViewModel.isEditing = false
            }
        }
        lifecycleScope.launch(Dispatchers.Default) {
        }

        setupViewModel.refreshMealAndSort()

        sharedViewModel.dailyRecordLive.observe(this) { dailyRecords ->
        }
        builderViewModel.userLiveData.observe(this){ user ->

        }

        builderViewModel.loadAllData()
        setActivityWindowInsetsListenerIme(binding.root)


        // Removing before adding keeps exactly one registration of the observer.
        lifecycle.removeObserver(lifecycleObserver)
        lifecycle.addObserver(lifecycleObserver)
    }
    override fun onDestroy() {
        super.onDestroy()
        // onDestroy also runs on configuration changes, so pending items are kept then, because
        // the activity-scoped view model survives.
        if (!isChangingConfigurations) {
            setupViewModel.pendingItems.clear()
        }
        lifecycle.removeObserver(lifecycleObserver)
    }

    companion object {
        /** The flags value MealPlanBuilderActionLambda kind 0 reads before the onboarding extra (0: none). */
        const val DEFAULT_FLAGS = 0
    }
}
