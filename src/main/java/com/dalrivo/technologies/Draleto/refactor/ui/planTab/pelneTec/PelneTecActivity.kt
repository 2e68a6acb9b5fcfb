/*
 * Shows a meal in the plan flow, starts the upload of its picture when needed, and logs the result
 * of a TikTok share that comes back to it. Dependencies are injected once through a
 * context-available listener, which runs during super.onCreate, so onCreate can rely on them
 * afterwards. The meal and the daily record are computed lazily through PelneTecExtraProvider on
 * first read. onCreate sets the theme and the system bar colours for the night mode, inflates the
 * layout and then registers its LiveData observers. The photo result and error observers get
 * PelneTecResultHandler instances, which read the plan view model back through viewModel.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.planTab.pelneTec

import Ch.LiveDataCallback
import Fb.LazyUtils
import Kd.LayoutBinding
import app.di.ActivityComponent
import app.di.AppComponent
import utils.FitiaUtils as DraletoUtils
import Pj.LazyValue
import Vc.AppUtils
import app.data.preferences.AppPreferences
import app.data.preferences.BackupPreferences
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.navigation.NavGraph.Companion.findStartDestination
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseActivity
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseActivity_MembersInjector
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.DispatchingFunction
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.tiktok.open.sdk.share.ShareApi
import com.tiktok.open.sdk.share.ShareResponse
import e.PayWallLauncher
import e.StatusBarStyle
import app.recipes.coroutines.LiveDataObserver
import app.exerciselevel.ResultObserver
import app.pushnotification.sheet.HomeViewModel
import pelnetec.ActivityEntryPoint
import pelnetec.PelneTecExtraProvider
import pelnetec.PelneTecResultHandler
import app.planner2.PlannerViewModel

class PelneTecActivity : BaseActivity() {
    lateinit var binding: LayoutBinding
    lateinit var mDraletoUtilsRefactor: DraletoUtils
    /**
     * Guards inject() so that repeated calls, from the listener or elsewhere, assign the members
     * only once.
     */
    private var injected = false

    init {
        // ComponentActivity dispatches this listener at the start of its onCreate, so injection is
        // finished before super.onCreate returns.
        addOnContextAvailableListener { inject() }
    }

    val plannerViewModel: PlannerViewModel by viewModels()

    /** The plan view model under the name the result handlers read it by (PelneTecResultHandler). */
    val viewModel: PlannerViewModel
        get() = plannerViewModel
    private val homeViewModel: HomeViewModel by viewModels()
    /**
     * Nothing is computed until meal is first read; the cast in the getter throws if the provider
     * yields something other than a Meal.
     */
    private val mealLazy: LazyValue = LazyUtils.createLazy(PelneTecExtraProvider(this, 0))
    private val dailyRecordLazy: LazyValue = LazyUtils.createLazy(PelneTecExtraProvider(this, 1))

    val meal: Meal
        get() = mealLazy.value as Meal

    private val currentDailyRecord: DailyRecord
        get() = dailyRecordLazy.value as DailyRecord

    override fun inject() {
        if (!injected) {
            injected = true
            // Every injected member comes from this one AppComponent, reached through the
            // generated component cast to ActivityEntryPoint and then to ActivityComponent.
            val appComponent: AppComponent = ((generatedComponent() as ActivityEntryPoint) as ActivityComponent).appComponent
            BaseActivity_MembersInjector.injectSharedPreferences(this, appComponent.sharedPreferencesProvider.get() as AppPreferences)
            BaseActivity_MembersInjector.injectAnalyiticManager(this, appComponent.providesAnalyticsManager())
            BaseActivity_MembersInjector.injectSharedPreferencesBackup(this, appComponent.sharedPreferencesBackupProvider.get() as BackupPreferences)
            mDraletoUtilsRefactor = appComponent.draletoUtilsProvider.get() as DraletoUtils
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fails early when the utils were not injected
        mDraletoUtilsRefactor
        setTheme(R.style.PlansDietMealDraleto)
        binding = LayoutBinding.inflate(layoutInflater)
        val bgTertiary = ContextCompat.getColor(applicationContext, R.color.background_tertiary_100_new)
        val bgPrimary = ContextCompat.getColor(applicationContext, R.color.background_100)
        // 48 is Configuration.UI_MODE_NIGHT_MASK and 32 is UI_MODE_NIGHT_YES; for example uiMode
        // 0x21 masked with 0x30 gives 0x20, which selects the dark branch.
        val uiManager = (getResources()).configuration.uiMode and 48
        val isDark = uiManager == 32
        // In dark mode both bar colours are background_100, while light mode puts
        // background_tertiary as the first colour.
        if (isDark) PayWallLauncher.applySystemBarStyle(this, StatusBarStyle(bgPrimary, bgPrimary, 2, DispatchingFunction(21)), 1) else PayWallLauncher.applySystemBarStyle(this, StatusBarStyle(bgTertiary, bgPrimary, 1, DispatchingFunction(20)), 1)
        // The content view has to be set before findNavController can locate
        // nav_host_fragment_container in the layout.
        setContentView(binding.root)
        // Top-level destinations of the navigation graph
        val navGraph = Navigation.findNavController(this, R.id.nav_host_fragment_container).graph
        val topLevelDestinationIds = HashSet<Int>()
        // The set only ever receives the start destination of the graph.
        topLevelDestinationIds.add(navGraph.findStartDestination().id)
        AppUtils.observeLiveData(homeViewModel.userLiveData, this, LiveDataCallback(12))
        AppUtils.observeLiveData(plannerViewModel.dailyRecordLive, this, LiveDataCallback(13))
        // The picture is uploaded only when the meal has a local Uri but no remote URL yet; a meal
        // that already has a URL, or has no picture, skips the upload.
        if (meal.pictureURL == null && meal.pictureUri != null) {
            val liveDataResult = plannerViewModel.uploadPelneTec(meal, Uri.parse(meal.pictureUri!!), currentDailyRecord)
            AppUtils.observeLiveData(liveDataResult, this, ResultObserver(this, 3))
        }

        // Both observers are tied to the activity lifecycle, so they stop delivering once the
        // activity is destroyed.
        plannerViewModel.photoResult.observe(this, LiveDataObserver(PelneTecResultHandler(this, 0), 7))
        plannerViewModel.photoError.observe(this, LiveDataObserver(PelneTecResultHandler(this, 1), 7))

        setActivityWindowInsetsListenerIme(binding.root)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        System.out.println("new intent tiktok tiktok tiktok")
        val extras = intent.getExtras()
        System.out.println(extras)

        // The share response is null when the intent does not carry one, and then only the extras
        // are printed.
        val tiktokResponse: ShareResponse? = ShareApi(this).getShareResponseFromIntent(intent)
        if (tiktokResponse != null) {
            System.out.println("isSuccess -> "+ (tiktokResponse.isSuccess))
            System.out.println("errorCode -> "+tiktokResponse.getErrorCode())
            System.out.println("subErrorCode -> "+tiktokResponse.getSubErrorCode())
            System.out.println("errorMsg -> "+tiktokResponse.getErrorMsg())
        }

    }
}
