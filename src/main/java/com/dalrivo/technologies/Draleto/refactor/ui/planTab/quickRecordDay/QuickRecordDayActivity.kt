/*
 * Hosts the quick-record flow for one day: it reads a DailyRecord from the launch intent's extras,
 * hands it to the QuickRecordViewModel and lets the navigation host show the rating and result
 * screens. The view models are scoped to this activity, so fragments that use activityViewModels
 * share the same QuickRecordViewModel and see the record set here. The order in onCreate matters:
 * the content view must be set before the nav controller is looked up, and setDailyRecord must run
 * before dailyRecord is observed.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import app.actions.QuickRecordViewModel
import app.di.ActivityComponent
import app.binding.QuickRecordDayBinding
import app.observers.LiveDataObserver
import app.planner2.PlannerViewModel
import app.pushnotification.sheet.HomeViewModel
import utils.FitiaUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseActivity
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class QuickRecordDayActivity : BaseActivity() {

    /**
     * Activity-scoped, so the fragments that use activityViewModels get this same instance instead
     * of a new one.
     */
    private val quickRecordViewModel by viewModels<QuickRecordViewModel>()
    private val dailyViewModel by viewModels<HomeViewModel>()
    private val plannerViewModel by viewModels<PlannerViewModel>()

    lateinit var binding: QuickRecordDayBinding

    @Inject
    lateinit var mDraletoUtilsRefactor: FitiaUtils

    /** BaseActivity's members, then the utils (what ActivityInjector case 0 asks of this activity). */
    override fun inject() {
        super.inject()
        // Looks the utils up from the component only when field injection left it unset; the cast
        // throws if generatedComponent is not an ActivityComponent.
        if (!::mDraletoUtilsRefactor.isInitialized) {
            mDraletoUtilsRefactor = (generatedComponent() as ActivityComponent).appComponent.draletoUtilsProvider.get() as FitiaUtils
        }
    }

    private fun observers() {
        // The lambda is empty, but observing still makes userLiveData active while this activity
        // is at least started.
        dailyViewModel.userLiveData.observe(this) { }
        quickRecordViewModel.statusData.observe(this) { dailyStatusChanged(it) }
        quickRecordViewModel.titleData.observe(this) { dailyTitleChanged(it) }
        quickRecordViewModel.tipsData.observe(this) { dailyTipsChanged(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the injected utils fails early when injection did not run
        mDraletoUtilsRefactor
        setTheme(2132082701)

        binding = QuickRecordDayBinding.inflate(layoutInflater)
        val backgroundColor = ContextCompat.getColor(applicationContext, 2131101755)
        val statusBarColor = ContextCompat.getColor(applicationContext, 2131099817)
        // Masking keeps only the night bits; for example, a uiMode of 0x21 gives 0x21 and 0x30 =
        // 0x20, which is UI_MODE_NIGHT_YES, so the dark bar style is chosen.
        val isDarkModeEnabled =
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        enableEdgeToEdge(
            statusBarStyle =  if (isDarkModeEnabled) {
                SystemBarStyle.dark(statusBarColor)
            } else {
                SystemBarStyle.light(backgroundColor, statusBarColor)
            }
        )
        // Must come before findNavController, because the NavHost is found by id in the view tree
        // that this call installs.
        setContentView(binding.root)
        val navController = findNavController(R.id.my_nav_host_fragment_quickRecordDay_refactor)
        AppBarConfiguration.Builder(navController.graph).build()

        val intent = intent
        var dateSelected: DailyRecord? = null

        val args = intent?.extras
        if (intent != null && args != null) {
            // On API 33 and later the typed overload returns null when the extra is not a
            // DailyRecord; the older path's safe cast gives the same null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                dateSelected =
                    args.getSerializable("ARGS_DATE_SELECTED", DailyRecord::class.java)
            } else {
                @Suppress("DEPRECATION")
                val serializable = args.getSerializable("ARGS_DATE_SELECTED")
                dateSelected = serializable as? DailyRecord
            }
        }

        // Without a DailyRecord extra, nothing is set or observed here. A day that already has a
        // quick record opens the rating again with its result (LiveDataObserver kind 1).
        dateSelected?.let {
            // Has to run before the next line, which dereferences dailyRecord with !!.
            quickRecordViewModel.setDailyRecord(it)
            quickRecordViewModel.dailyRecord!!.observe(this, LiveDataObserver(navController, 1))
        }

        observers()
        setActivityWindowInsetsListenerIme(binding.root)
    }

    private fun dailyStatusChanged(status: Any?) {
    }

    private fun dailyTitleChanged(title: Any?) {
    }

    private fun dailyTipsChanged(tips: Any?) {
    }

    companion object {
        const val initialFlag = 0
    }
}
