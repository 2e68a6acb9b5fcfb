/*
 * Hosts the profile and plan screens in a navigation graph and, once data is ready, jumps to the
 * screen named by the launch intent's FITI_COACH extra. onCreate builds the toolbar binding, sets
 * the system bar colours from the night mode, installs the graph and registers observers on the
 * user and daily-record LiveData. Each observer calls navigateToCoachSettings, which waits until
 * both values are present and then navigates at most once, guarded by coachSheetShown. onResume
 * reloads paywall products for the profile origin and hands a JSON value to a preferences helper.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.activities

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBindings
import app.ui.callbacks4.ProfilePlanActivityBase as ChartEntry
import bindings.ViewUtils
import com.google.gson.Gson
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.DispatchingFunction
import app.flow.PaywallOrigin as PayWallLauncher
import app.pushnotification.sheet.HomeViewModel
import app.paywall2.PaywallViewModel
import app.planner2.PlannerViewModel
import app.ui.actions2.StringResources as PreferenceUtils
import plansync.PlanSyncViewModel
import e.C_2 as StatusBarStyle
import e.p_2 as SystemBarsConfigurator
import app.locale.PlanTab

class ProfilePlanActivity : ChartEntry() {
    lateinit var binding: ViewUtils
    val planViewModel: HomeViewModel by viewModels()

    val userViewModel: PlannerViewModel by viewModels()
    val subscriptionViewModel: PaywallViewModel by viewModels()
    val coachViewModel: PlanSyncViewModel by viewModels()

    companion object {
        const val INITIAL_STATE = 0
    }


    /**
     * Set once the FITI_COACH redirect has been handled, so later LiveData emissions do not
     * navigate again.
     */
    var coachSheetShown = false

    // Opens the screen requested by the FITI_COACH extra once the user data and the daily record are loaded.
    fun navigateToCoachSettings() {
        // Either observer may fire first, so this returns until both values exist; the second
        // arrival performs the navigation.
        if ((planViewModel.userLiveData.value == null) ||
            (userViewModel.dailyRecordLive.value == null) ||
            coachSheetShown
        ) return

        // A missing extra gives null, and null != 0 is true, so the flag is still set but the
        // length check below fails and nothing navigates. An empty string skips both.
        if (intent?.getStringExtra("FITI_COACH")?.length != 0) {
            coachSheetShown = true

            val navController = Navigation.findNavController(this, 2131364885)

            if ((intent?.getStringExtra("FITI_COACH")?.length ?: 0) > 0) {
                val coachExtra = intent?.getStringExtra("FITI_COACH")
                val planTab = PlanTab.PLAN_TAB
                // Unrecognised values fall through without navigating. "manageSubscription" goes
                // to the same destination as "userDataSettings" but passes the extra on in the
                // arguments.
                when (coachExtra) {
                    "userDataSettings" ->
                        navController.navigate(2131361870, null)

                    "goalAndCaloriesSettings" ->
                        navController.navigate(2131365401, null)

                    "manageSubscription" ->
                        navController.navigate(2131361870, bundleOf("FITI_COACH" to "manageSubscription"))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(2131558453, null)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, 2131364860)
        // Fails fast with the resource name rather than building a binding without a toolbar.
        if (toolbar == null) {
            val missingId = view.resources.getResourceName(2131364860)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        binding = ViewUtils(
            view as ConstraintLayout,
            toolbar,
            25
            )

        coachViewModel.syncData.observe(this) { isFirstTime ->
        }
        val primaryColor = ContextCompat.getColor(this.applicationContext, 2131101755)
        val backgroundColor = ContextCompat.getColor(this.applicationContext, 2131099817)
        val currentNightMode = this.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK
        // Locks the screen to portrait unless this boolean resource is true.
        if (!this.resources.getBoolean(2131034119)) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // An absent openView extra is passed as an empty string.
        planViewModel.openView( intent?.getStringExtra("openView") ?: "")

       SystemBarsConfigurator.a(
           this,
           when (currentNightMode) {
               // In night mode both colour slots use the background colour. Otherwise the primary
               // colour fills the first slot.
               Configuration.UI_MODE_NIGHT_YES -> StatusBarStyle(
                   backgroundColor,
                   backgroundColor,
                   2,
                   DispatchingFunction(21)
               )

               else -> StatusBarStyle(
                   primaryColor,
                   backgroundColor,
                   1,
                   DispatchingFunction(20)
               )
           },
           1
       )

       // Must run before findNavController, which looks up the host view in the activity's
       // content.
       setContentView(binding.root as ConstraintLayout)
        this.setTheme(2132082707)
        setSupportActionBar(binding.toolbar as Toolbar)
        val navController =
            Navigation.findNavController(this, 2131364885)
        val graph = navController.navInflater
            .inflate(2131820561)
        // Overrides the graph's start destination before setGraph applies it, with an empty
        // argument bundle.
        graph.setStartDestination(2131364901)
        navController.setGraph(graph, android.os.Bundle())
        subscriptionViewModel.fetchSubscription()
       planViewModel.userLiveData.observe(this) { isNewUser ->
           navigateToCoachSettings()
       }
       userViewModel.dailyRecordLive.observe(this) { dailyRecord ->
           navigateToCoachSettings()
       }
    }
    override fun onResume() {
        super.onResume()
        getSupportActionBar()?.show()

        val paywallViewModel = subscriptionViewModel


        // Runs on every resume, so products are reloaded each time the screen returns to the
        // foreground.
        paywallViewModel.loadProducts(application, false, null, origin = PayWallLauncher.PROFILE)

        val preferences = PreferenceUtils.getPreferences(this.applicationContext)
        // Gson serialises null as the text "null". If serialisation throws, an empty string is
        // passed instead.
        val json = try {
            Gson().toJson(null as Any?)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        com.google.android.gms.internal.mlkit_common.a_2.s(
            preferences,
            "LAST_DAILY_RECORD_MEAL_PLAN_BUIDER",
            json
        )
    }
}
