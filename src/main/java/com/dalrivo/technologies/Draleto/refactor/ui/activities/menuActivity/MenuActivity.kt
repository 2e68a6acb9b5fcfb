package com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.billing.PaywallShareDataRepository
import app.data.preferences.AppPreferences
import app.coach.ScreenshotLifecycleObserver
import app.dialog.ShareAsTemplateViewModel
import app.dialog.TemplateLinkSheet
import app.planner2.PlannerViewModel
import app.plan.actions.ConfigurationPlanViewModel
import plansync.PlanSyncViewModel
import app.pushnotification.sheet.HomeViewModel
import app.pushnotification.sheet.PushNotificationSheet
import app.sync.DraletoEventLogger
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BottomSheetStateManager
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.disccount.InfluencerCode
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.disccount.ReferralCode
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.OpenViewData
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.TemplateData
import com.google.gson.Gson
import com.google.firebase.auth.FirebaseAuth
import com.dalrivo.technologies.Draleto.refactor.ui.activities.InjectableActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.DataPushCustom
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.DataPushPremiumNotification
import app.locale.PlanEventType
import app.locale.PlanTab
import app.locale.SpecialOffer
import com.dalrivo.technologies.Draleto.refactor.ui.universalSearch.BlogActivity
import utils.FitiaUtils
import app.recipe.detail.ViewAction
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.MealItemCreatedByUserData
import teams.TeamViewModel
import androidx.lifecycle.Observer
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import kotlin.jvm.internal.Ref

/**
 * The main screen: the six tabs (plan, food database, recipes, teams, progress, coach) in one nav
 * host, switched by the bottom navigation. SplashActivity starts it with every launch extra
 * copied as a String; the tabs read those extras from this activity's intent. Without a signed-in
 * user it hands over to the onboarding.
 */
class MenuActivity : InjectableActivity(3) {

    // Assigned by InjectableActivity.inject() (kind 3) before onCreate.
    lateinit var bottomSheetStateManager: BottomSheetStateManager
    lateinit var draletoUtils: FitiaUtils
    lateinit var userRepository: DraletoEventLogger
    lateinit var paymentShareDataRepository: PaywallShareDataRepository

    lateinit var binding: ActivityMenuBinding

    /**
     * The user view model shared by every tab and sheet of this screen.
     */
    val menuSharedViewModel: HomeViewModel by viewModels()

    /**
     * The menu's own calls (premium state and the like) go to the same shared view model.
     */
    val menuViewModel: HomeViewModel
        get() = menuSharedViewModel

    val plannerViewModel: PlannerViewModel by viewModels()

    /** The plan's view model under the name the plan tab's dashboard pages use. */
    val planViewModel: PlannerViewModel?
        get() = plannerViewModel

    /** The app's preferences (dashboard style and the like), read by the dashboard pages. */
    val sharedPreferencesDraleto: AppPreferences? by lazy { AppPreferences(this) }

    /** The template shared with the user and the sharing of a day or meal as a template. */
    val shareAsTemplateViewModel: ShareAsTemplateViewModel by viewModels()

    /**
     * Health Connect's availability and permissions, checked again after the permission request.
     */
    val healthSyncViewModel: ConfigurationPlanViewModel by viewModels()

    /**
     * Plan sync, created on first use (a synced-plan link or code).
     */
    val viewModel: Lazy<PlanSyncViewModel> = viewModels()

    /**
     * Registered while the screen is started, on API 34 and later; see ScreenshotLifecycleObserver.
     */
    var screenCaptureCallback: Activity.ScreenCaptureCallback? = null

    private val lifecycleObserver = ScreenshotLifecycleObserver(this, 1)

    private var isNavigatingToOnBoarding = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMenuBinding.inflate(layoutInflater)
        val color = ContextCompat.getColor(applicationContext, R.color.text_dead_color)
        val colorLight = ContextCompat.getColor(applicationContext, R.color.background_main)
        // The status bar follows the night mode that is active now, as on the splash screen.
        enableEdgeToEdge(
            statusBarStyle = if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
            ) {
                SystemBarStyle.dark(colorLight)
            } else {
                SystemBarStyle.light(color, colorLight)
            }
        )
        setContentView(binding.root)
        setActivityWindowInsetsListenerIme(binding.root)

        prepareMenu()

        menuSharedViewModel.loadInitialData()
        menuSharedViewModel.userLiveData.observe(this) { user ->
            if (user == null) {
                navigateToOnBoarding()
            }
        }

        // A view requested by the launch link (the "openView" extra) is opened once the plan tab
        // observes it; the tabs clear the extra after handling it.
        if (savedInstanceState == null) openLaunchExtras(intent)

        // Removing first keeps this observer registered at most once.
        lifecycle.removeObserver(lifecycleObserver)
        lifecycle.addObserver(lifecycleObserver)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Later launches (a notification, a link) replace the extras the tabs read.
        setIntent(intent)
        openLaunchExtras(intent)
    }

    /** Hands each launch extra (a link, an open view, a tapped push) to the code that consumes it. */
    private fun openLaunchExtras(intent: Intent) {
        openLaunchView(intent)
        openTemplateLink(intent)
        openSyncPlanLink(intent)
        openMealItemLink(intent)
        openTeamLink(intent)
        showPushSheet(intent)
        openBlogPush(intent)
        openCoachPush(intent)
        openChatPush(intent)
        openCodeLink(intent)
        openPaywallLink(intent)
    }

    /** A tapped team chat push (FirebaseMessagingServ's "dataPush" 1) opens the teams tab, where the chat is, once the user and the day are loaded. */
    private fun openChatPush(intent: Intent) {
        if (intent.getStringExtra("dataPush") != "1") return
        // The tab's screen needs both the user and the day (BaseFragment.isCoreDataAvailableToInit).
        val loaded = androidx.lifecycle.MediatorLiveData<Boolean>()
        val check = Observer<Any?> { loaded.value = menuSharedViewModel.userLiveData.value != null && plannerViewModel.dailyRecordLive.value != null }
        loaded.addSource(menuSharedViewModel.userLiveData, check)
        loaded.addSource(plannerViewModel.dailyRecordLive, check)
        loaded.observe(this, object : Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                if (!value) return
                loaded.removeObserver(this)
                binding.bottomNavigationView.selectedItemId = R.id.challengeRoot
            }
        })
    }

    /** A referral link (SplashActivity's "/ref/", or "ref" from a link's value) or an influencer's ("/in/") opens the paywall with that code. */
    private fun openCodeLink(intent: Intent) {
        val referral = intent.getStringExtra("/ref/") ?: intent.getStringExtra("ref")
        val influencer = intent.getStringExtra("/in/")
        if (referral == null && influencer == null) return
        startActivity(Intent(this, PayWallActivity::class.java)
            .putExtra("ARGS_REFERRAL_CODE", referral?.let { ReferralCode(code = it) })
            .putExtra("INFLUENCER_CODE", influencer?.let { InfluencerCode(id = it, name = it) }))
    }

    /**
     * A coupon link (SplashActivity's "RedeemCupon", the coupon's code) opens the paywall, which redeems the
     * code; a tapped offer push (FirebaseMessagingServ's type 3, its "dataPush" DataPushPremiumNotification
     * as JSON) opens the paywall on the offered product; a tapped subscription push (types 250, 251, 252: renew,
     * come back) or promo push (type 60) opens the paywall; a heavy user's link (SplashActivity's "/hu") opens it
     * on the heavy user's offer.
     */
    private fun openPaywallLink(intent: Intent) {
        val coupon = intent.getStringExtra("RedeemCupon")
        val offer = if (intent.getStringExtra("type") == "3") {
            intent.getStringExtra("dataPush")?.let { Gson().fromJson(it, DataPushPremiumNotification::class.java) }
        } else null
        val subscriptionPush = intent.getStringExtra("type") in listOf("250", "251", "252", "60")
        val heavyUser = intent.getStringExtra("/hu") == "true"
        if (coupon == null && offer == null && !subscriptionPush && !heavyUser) return
        startActivity(Intent(this, PayWallActivity::class.java)
            .putExtra("RedeemCupon", coupon)
            .putExtra("dataPush", offer)
            .putExtra("SPECIAL_OFFER", if (heavyUser) SpecialOffer.HEAVY_USER else null)
            .putExtra("PAYWALL_COMES_FROM", coupon?.let { PlanEventType.REDEEM_CUPON.value } ?: PlanEventType.HEAVY_USER.value.takeIf { heavyUser }))
    }

    /**
     * A tapped coach push (FirebaseMessagingServ's type 15, a meal plan ready in the coach, its "draletoCoachId" the
     * chat) opens that chat as the open view fitiCoachMealPlan does.
     */
    private fun openCoachPush(intent: Intent) {
        val chatId = intent.getStringExtra("draletoCoachId")?.toLongOrNull() ?: return
        menuSharedViewModel.openViewState.value = OpenViewData(PlanTab.FITI_COACH_MEAL_PLAN.viewId(), chatId)
    }

    /**
     * A tapped "bottom-sheet" push (FirebaseMessagingServ puts its strategy and the page's
     * notificationId on the splash's intent, which copies them here) shows its page over the tabs.
     */
    private fun showPushSheet(intent: Intent) {
        if (intent.getStringExtra("strategy") != "bottom-sheet") return
        val dataPush = DataPushCustom(
            strategy = "bottom-sheet",
            scheduledEventId = intent.getStringExtra("scheduledEventId"),
            notificationId = intent.getStringExtra("notificationId"),
        )
        PushNotificationSheet().apply { arguments = bundleOf("dataPushCustom" to dataPush) }
            .show(supportFragmentManager, "PushNotificationSheet")
    }

    /**
     * A tapped "blog-content" push (its blogURL, blogType and blogId come on the splash's intent as
     * the others), or a push of no strategy that names a page (type -1's blogURL), opens its post in the
     * blog screen, which reads them as ARGS_DATA_CUSTOM.
     */
    private fun openBlogPush(intent: Intent) {
        val strategy = intent.getStringExtra("strategy")
        if (strategy != "blog-content" && (strategy != null || intent.getStringExtra("blogURL") == null)) return
        val dataPush = DataPushCustom(
            strategy = strategy ?: "",
            blogURL = intent.getStringExtra("blogURL"),
            blogType = intent.getStringExtra("blogType"),
            blogId = intent.getStringExtra("blogId"),
        )
        startActivity(Intent(this, BlogActivity::class.java).putExtra("ARGS_DATA_CUSTOM", dataPush))
    }

    /**
     * The view a link or a tapped "open-view" push names: the push's "openViewData" (OpenViewData as
     * JSON, with the coach chat it is about) when there is one, the bare "openView" otherwise.
     */
    private fun openLaunchView(intent: Intent) {
        val openView = intent.getStringExtra("openView").orEmpty()
        if (openView.isEmpty() || openView == "null") return
        Log.d("MenuActivity", "openView from launch: $openView")
        val data = intent.getStringExtra("openViewData")?.let { Gson().fromJson(it, OpenViewData::class.java) }
        if (data != null) menuSharedViewModel.openViewState.value = data else menuSharedViewModel.openView(openView)
    }

    /** A shared template's link (SplashActivity's "/template/" extra, TemplateData as JSON) opens that template in its sheet. */
    private fun openTemplateLink(intent: Intent) {
        val json = intent.getStringExtra("/template/") ?: return
        shareAsTemplateViewModel.openTemplate(Gson().fromJson(json, TemplateData::class.java))
        TemplateLinkSheet().show(supportFragmentManager, "ShareAsTemplate")
    }

    /** A shared plan's link (SplashActivity's "/syncPlan/" extra, the plan's code) joins that plan as a meal-plan link (ViewAction kind 8). */
    private fun openSyncPlanLink(intent: Intent) {
        val code = intent.getStringExtra("/syncPlan/") ?: return
        ViewAction(this, Ref.ObjectRef<String>().apply { element = getString(R.string.meal_plan) }, code, 8).invoke()
    }

    /**
     * A shared food's or recipe's link: the creator's item (SplashActivity's "mealItemCreatedByUserData")
     * or a catalogue item ("food/objectID", "recipe/objectID"), and a tapped favourite push (type 2: "favorite_id",
     * an item among the user's own saved items) go to the plan's link handling (recommendationLiveData, which
     * PlanFragment hands to OwnerFragmentState 4: the item's sheet).
     */
    private fun openMealItemLink(intent: Intent) {
        val created = intent.getStringExtra("mealItemCreatedByUserData")?.let { Gson().fromJson(it, MealItemCreatedByUserData::class.java) }
        val objectId = intent.getStringExtra("food/objectID") ?: intent.getStringExtra("recipe/objectID")
        val link = when {
            created != null -> bundleOf("creatorID" to created.idUser, "mealItemFirestoreId" to created.idDocument, "isRecipe" to created.isMeal)
            objectId != null -> bundleOf("mealItemObjectId" to objectId, "isRecipe" to intent.hasExtra("recipe/objectID"))
            intent.getStringExtra("type") == "2" -> bundleOf("creatorID" to FirebaseAuth.getInstance().uid, "mealItemFirestoreId" to intent.getStringExtra("favorite_id"))
            else -> return
        }
        menuSharedViewModel.recommendationLiveData.value = link
    }

    /** A team's invite link (SplashActivity's "/teams/", the team's id): the signed-in user joins that team, then the teams tab shows it. */
    private fun openTeamLink(intent: Intent) {
        val teamId = intent.getStringExtra("/teams/")?.takeIf { it.isNotEmpty() } ?: return
        val teamViewModel: TeamViewModel by viewModels()
        menuSharedViewModel.userLiveData.observe(this, object : Observer<User?> {
            override fun onChanged(value: User?) {
                val user = value ?: return
                menuSharedViewModel.userLiveData.removeObserver(this)
                teamViewModel.joinTeam(teamId, user).observe(this@MenuActivity) {
                    binding.bottomNavigationView.selectedItemId = R.id.challengeRoot
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(lifecycleObserver)
    }

    /**
     * The nav controller of the tab host.
     */
    val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /**
     * Ties the bottom navigation to the tab host and marks the teams tab until the user has opened
     * it once (TeamsFragment clears the badge and stores HAS_TEAMS_BEEN_OPENED).
     */
    fun prepareMenu() {
        binding.bottomNavigationView.setupWithNavController(navController)
        val teamsOpened = sharedPreferences.sharedPreferences.getBoolean("HAS_TEAMS_BEEN_OPENED", false)
        if (!teamsOpened) {
            binding.bottomNavigationView.getOrCreateBadge(R.id.challengeRoot).isVisible = true
        } else {
            binding.bottomNavigationView.removeBadge(R.id.challengeRoot)
        }
    }

    /**
     * Back to the plan tab, the start of the main screen.
     */
    fun navigateToHome() {
        if (binding.bottomNavigationView.selectedItemId != R.id.planTab) {
            binding.bottomNavigationView.selectedItemId = R.id.planTab
        }
    }

    /**
     * No user is signed in on this device: the onboarding starts on its welcome screen in a new
     * task, so back does not return here.
     */
    private fun navigateToOnBoarding() {
        if (isNavigatingToOnBoarding) return
        isNavigatingToOnBoarding = true
        val onBoardingIntent = Intent(this, OnBoardingActivity::class.java).apply {
            putExtra("ARGS_IS_FIRST_LAUNCH", true)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(onBoardingIntent)
        finish()
    }
}
