/*
 * Builds the Compose profile screen: a header row with a back button and a circular avatar, an
 * auto-scrolling pager for non-premium users, and two rounded cards of settings rows drawn by
 * profileMenuItem. profileScreen reads the user from menuSharedViewModel's LiveData and returns
 * before laying anything out while that user is null. The premium flag, the account creation
 * version and preference values then decide which rows and badges appear. Row clicks go to action
 * objects built from params, the navigation destination check and, for some rows, activity-result
 * launchers registered near the top of profileScreen. A LaunchedEffect keyed on the open-view data
 * passes its id to settingsRouteCoroutine.
 */
package app.ui.compose2

import android.app.Activity
import android.util.Log

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.X
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController

import adapter.DispatchingLambda
import app.data.preferences.AppPreferences
import priveria.coroutines.PriveRiaViewModel
import priveria.coroutines.FetchProfileImageCoroutine
import app.ui.compose.common.BackButton
import app.ui.compose.common.ProfileFragmentSection
import app.ui.compose.common.ProfileSwitchItem
import com.bumptech.glide.customClickable
import theme.DarkAppColors
import theme.badgeBackground
import theme.cardBackground
import theme.iconTint
import theme.titleColor
import theme.LightAppColors
import app.util.dates.AppUtils
import app.ui.compose2.HealthConnectActions as ActivityLaunchAction
import app.ui.compose2.ComposeClickAction
import app.ui.compose2.SettingsNavigationAction as MultiActionHandler
import app.ui.compose2.PageContentRenderer
import app.util3.PagerPageCount
import app.ui.compose2.ComposeProfileAction as ProfileFooterAction
import app.ui.compose2.PlanActionHandler as ProfileResultCallback
import app.ui.compose2.NavigationAction as SettingsNavigationAction

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.bumptech.glide.d_2
import com.facebook.appevents.g_2
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.Date

/**
 * Top row of the profile: the back button sits at the start and a weighted spacer pushes the 30dp
 * avatar to the end. The picture shown comes from profileViewModel.profilePictureUrl, not from
 * user.pictureURL directly. The user's URL is posted to profilePictureInput, and
 * FetchProfileImageCoroutine is started in the view model's scope on the IO dispatcher.
 */
@Composable
fun profileHeader(params: ComposeParams, user: User, profileViewModel: PriveRiaViewModel) {
    Row(modifier = Modifier.fillMaxWidth()) {
        // observeAsState without an initial value yields null until the LiveData has a value, so
        // the first pass can have no image data.
        val profileImageURL2 = profileViewModel.profilePictureUrl.observeAsState()
        // postValue hands the value to the main thread asynchronously, so the observed URL does
        // not change within this composition pass.
        profileViewModel.profilePictureInput.postValue(user.pictureURL)
        // Launched in viewModelScope rather than a composition scope, so the fetch is not
        // cancelled when the header leaves composition.
        profileViewModel.viewModelScope.launch(Dispatchers.IO) {
            FetchProfileImageCoroutine(profileViewModel, false)()
        }
        // ComposeClickAction is built with a different integer code at each use: 17 here, 18 on
        // the avatar, and 15 and 16 on menu rows.
        BackButton(onClick = ComposeClickAction(params, 17))
        Spacer(modifier = Modifier.weight(1f))

        // An empty picture URL falls back to the default avatar drawable
        val url: String? = profileImageURL2.value
        // Worked cases: null stays null, "" becomes the drawable resource id, and any other string
        // is passed through unchanged as the Coil request data.
        val imageData: Any? = if (url != null) {
            if (url.isEmpty()) 2131232145 else url
        } else {
            null
        }
        // The builder needs the composition's Context. Crossfade fades the loaded image in over
        // the placeholder.
        val request = ImageRequest.Builder(LocalContext.current)
            .data(imageData)
            .crossfade(true)
            .build()
        // The same drawable id as the empty-URL case, so loading and "no picture" look alike.
        val placeholder = painterResource(2131232145)
        val contentDescription = stringResource(2132018182)
        // clickable comes before clip in the modifier chain, so the click ripple is not clipped to
        // the circle; only the image drawing is.
        AsyncImage(
            model = request,
            contentDescription = contentDescription,
            modifier = Modifier
                .size(30.dp)
                .align(Alignment.CenterVertically)
                .clickable(onClick = ComposeClickAction(params, 18) as () -> Unit)
                .clip(CircleShape),
            placeholder = placeholder,
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Entry composable for the profile. It dereferences params.menuSharedViewModel,
 * params.profileViewModel and params.fragment with !!, so these must be set. The profileViewModel
 * argument feeds only the header, while isMenuEnabled and the family-plan UI state come from
 * params.profileViewModel. isFromDiscount is only forwarded to settingsRouteCoroutine, and
 * isSubscriptionsProfileEnabledFlag only to the footer action.
 */
@Composable
fun profileScreen(
    params: ComposeParams,
    profileViewModel: PriveRiaViewModel,
    isSubscriptionsProfileEnabledFlag: Boolean,
    isFromDiscount: Boolean = false,
    activity: Activity? = null
) {
    val context = LocalContext.current
    val isShowPeriodize = remember { mutableStateOf(d_2.e0()) }
    val userState = params.menuSharedViewModel!!.userLiveData.observeAsState()
    val priveRiaUIStateStateFlow = params.profileViewModel?.priveRiaUIState
    val priveRiaUIState = priveRiaUIStateStateFlow?.collectAsState()
    // remember keeps one AppPreferences for the lifetime of this composition. getActivePurchase is
    // still called on it in each recomposition of the family-plan check.
    val sharedPreferencesDraleto = remember { mutableStateOf(AppPreferences(context)) }

    // Everything below, including the later launcher registrations, is skipped until the user
    // LiveData holds a value.
    if (userState.value == null) return

    // The result callback is empty, so results from activities started through this launcher are
    // ignored. It is shared by the row with code 0 and by the route coroutine.
    val startActivityResult = rememberLauncherForActivityResult(X(false)) { }
    val openViewDataState = params.menuSharedViewModel!!.openViewData.observeAsState()
    val colors = if (isSystemInDarkTheme()) DarkAppColors else LightAppColors
    // Seeded once from diet.isPlannerOn. Because remember has no key, later user updates do not
    // reset it; only the switch handler below changes it.
    val isShowMenuProgress = remember { mutableStateOf(userState.value?.diet?.isPlannerOn ?: false) }
    // This launcher reports results to ComposeResultCallback with code 1. openSettingsAction wraps
    // it, and the same instance serves both a settings row and the route coroutine.
    val settingsLauncher = rememberLauncherForActivityResult(X(false), ComposeResultCallback(params, context, 1))
    val openSettingsAction = ActivityLaunchAction(params, context, settingsLauncher, 1)
    val isMenuEnabled = params.profileViewModel!!.isMenuEnabled.observeAsState()

    // The destination is read on every recomposition. The check compares its id with a fixed
    // resource id, and both values are logged for comparison.
    val currentDestination = params.fragment!!.findNavController().currentDestination
    Log.d("CURRENTDESTINATION ", "ID :" + (currentDestination?.id).toString())
    Log.d("CURRENTDESTINATION ", "ID2 :2131365103")
    val isProfileDestination = params.fragment!!.findNavController().currentDestination?.id == 2131365103

    val planLauncher = rememberLauncherForActivityResult(X(false), ProfileResultCallback(params, 0) as (androidx.activity.result.ActivityResult) -> Unit)
    // With no open-view data the id becomes "", and that value is still passed to the route
    // coroutine and to one row action.
    val openViewId = openViewDataState.value?.openViewId ?: ""
    val coroutineScope = rememberCoroutineScope()
    // The effect restarts only when the open-view data changes. The route block built
    // on other recompositions is discarded, so it keeps running the one captured at the last
    // restart, with that pass's openViewId and flags.
    LaunchedEffect(openViewDataState.value) {
        settingsRouteCoroutine(
            openViewId, params, context, coroutineScope, openSettingsAction, isFromDiscount, userState,
            startActivityResult, planLauncher
        )
    }

    // PagerPageCount(3) is remembered, so the page-count provider stays the same instance across
    // recompositions. The pager state exists even for premium users, who never show the pager.
    val pagerState = rememberPagerState(pageCount = remember { PagerPageCount(3) })

    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(start = 15.dp, top = 0.dp, end = 15.dp)
    ) {
        Spacer(modifier = Modifier.height(5.dp))
        // The early return above means the user is non-null in this pass, which the !! here relies
        // on.
        profileHeader(params, userState.value!!, profileViewModel)
        Spacer(modifier = Modifier.height(3.dp))

        // Keyed on pagerState, the auto-scroll coroutine starts when this branch enters
        // composition and is cancelled when the branch leaves, for example once the user becomes
        // premium.
        if (!userState.value!!.isPremium) {
            LaunchedEffect(pagerState) { profileAutoScrollCoroutine(pagerState, userState) }
            Spacer(modifier = Modifier.height(10.dp))
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth(),
                pageSpacing = 10.dp
            ) { page ->
                PageContentRenderer(params, 0)(this, page, currentComposer, 0)
            }
            Spacer(modifier = Modifier.height(15.dp))
        }

        ProfileFragmentSection(params, params.fragment)

        Text(
            text = stringResource(2132020546),
            color = colors.titleColor,
            fontSize = 18.sp,
            fontFamily = FontFamily(Font(2131296287))
        )
        Spacer(modifier = Modifier.height(12.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.cardBackground, RoundedCornerShape(15.dp, 15.dp, 15.dp, 15.dp))
        ) {
            // checked reflects the local isShowMenuProgress state, so the switch only moves when
            // the handler below assigns it.
            ProfileSwitchItem(
                title = stringResource(2132020981),
                checked = isShowMenuProgress.value,
                iconResId = 2131233472,
                onCheckedChange = { checked: Boolean ->
                    // ComposeActionLambda3 case 0 (left out): only on the profile, a free user goes to the paywall.
                    if (isProfileDestination) {
                        // Premium users: the user object is mutated in place, the local state is
                        // updated so the switch redraws, and the change is persisted as the
                        // "planificador" field. For free users the state is untouched, so the
                        // switch stays where it was.
                        if (!userState.value!!.isPremium) {
                            app.helpers.AppHelpers.startFragmentActivity(params, keyString = "SWITCH_AUTOMATED_PLAN")
                        } else {
                            userState.value!!.diet.isPlannerOn = checked
                            isShowMenuProgress.value = checked
                            params.planViewModel!!.updateUserFields(hashMapOf("planificador" to checked), userState.value!!)
                        }
                    }
                }
            )

            // Accounts created before version 1171, or without a recorded version, still get this entry
            if ((userState.value != null &&
                        (userState.value!!.androidAccountCreationVersionCode ?: Int.MAX_VALUE) < 1171) ||
                userState.value?.androidAccountCreationVersionCode == null
            ) {
                // Worked cases: version 1100 shows the row and 1171 hides it. With a null version
                // the first clause is false, because the Int.MAX_VALUE default is not below 1171,
                // but the second clause shows the row.
                profileMenuItem(
                    name = stringResource(2132020991),
                    iconResId = 2131233481,
                    showPremiumBadge = false,
                    showNewBadge = false,
                    isEnabled = true,
                    onClickListener = ComposeClickAction(params, 15) as () -> Unit
                )
            }

            // The meal plan builder row exists only when this preference flag is true; a missing
            // flag counts as false.
            if (params.sharedPreferencesDraleto!!.preferences.getBoolean("IS_MEAL_PLAN_BUILDER_ENABLED", false)) {
                val badgeIsNew: Boolean
                // A stored 0 means no first-show time has been recorded yet. The current start of
                // day is saved and the badge is shown.
                if (params.sharedPreferencesDraleto!!.preferences.getLong("SHOW_NEW_BADGE_IN_PLAN_BUILDER", 0L) == 0L) {
                    val time = AppUtils.atStartOfDay(Date()).time
                    params.sharedPreferencesDraleto!!.preferences.edit()
                        .putLong("SHOW_NEW_BADGE_IN_PLAN_BUILDER", time).apply()
                    badgeIsNew = true
                } else {
                    // Later passes compare now with the stored day. A daysBetween result of 10
                    // keeps the "new" badge, while 31 drops it.
                    val firstTimeMillis =
                        params.sharedPreferencesDraleto!!.preferences.getLong("SHOW_NEW_BADGE_IN_PLAN_BUILDER", 0L)
                    val firstTimeDate = AppUtils.atMidnight(Date(firstTimeMillis))
                    badgeIsNew = AppUtils.daysBetween(Date(), firstTimeDate) <= 30
                }

                // isMenuEnabled is nullable, so "== true" disables the row while that LiveData has
                // no value.
                profileMenuItem(
                    name = stringResource(2132020988),
                    iconResId = 2131233476,
                    showPremiumBadge = !userState.value!!.isPremium,
                    showNewBadge = badgeIsNew,
                    isEnabled = isMenuEnabled.value == true,
                    onClickListener = MultiActionHandler(params, context, isProfileDestination, planLauncher, userState as androidx.compose.runtime.MutableState<User?>) as () -> Unit
                )
            }

            // showNewBadge is true unconditionally, and the new badge takes precedence over the
            // premium badge in profileMenuItem.
            profileMenuItem(
                name = stringResource(2132020997),
                iconResId = 2131232852,
                showDivider = true,
                showNewBadge = true,
                isEnabled = true,
                onClickListener = ComposeClickAction(params, 16) as () -> Unit
            )
            // In this file SettingsNavigationAction is the import alias for NavigationAction, and
            // MultiActionHandler is the alias for the class named SettingsNavigationAction. Each
            // NavigationAction use passes isProfileDestination, params and its own integer code: 3
            // to 8, 0, 1 and 2.
            profileMenuItem(
                name = stringResource(2132021045),
                iconResId = 2131233484,
                showPremiumBadge = !userState.value!!.isPremium,
                isEnabled = true,
                onClickListener = SettingsNavigationAction(isProfileDestination, params, 3)
            )
            profileMenuItem(
                name = stringResource(2132020984),
                iconResId = 2131233473,
                showPremiumBadge = !userState.value!!.isPremium,
                isEnabled = true,
                onClickListener = SettingsNavigationAction(isProfileDestination, params, 4)
            )
            profileMenuItem(
                name = stringResource(2132021286),
                iconResId = 2131233485,
                showPremiumBadge = !userState.value!!.isPremium,
                isEnabled = isMenuEnabled.value == true,
                onClickListener = SettingsNavigationAction(isProfileDestination, params, 5)
            )
            // A different MultiActionHandler constructor from the plan builder row, taking the
            // current openViewId captured in this pass.
            profileMenuItem(
                name = stringResource(2132020993),
                iconResId = 2131233482,
                isEnabled = true,
                onClickListener = MultiActionHandler(isProfileDestination, params, context, userState as androidx.compose.runtime.MutableState<User?>, openViewId) as () -> Unit
            )
            // The last row of the card has no divider, so no line is drawn along the card's
            // rounded bottom edge.
            profileMenuItem(
                name = stringResource(2132020994),
                iconResId = 2131233483,
                showDivider = false,
                isEnabled = true,
                onClickListener = SettingsNavigationAction(isProfileDestination, params, 6)
            )
        }

        Spacer(modifier = Modifier.height(30.dp))
        // The second card repeats the first card's title style and spacing.
        Text(
            text = stringResource(2132020989),
            color = colors.titleColor,
            fontSize = 18.sp,
            fontFamily = FontFamily(Font(2131296287))
        )
        Spacer(modifier = Modifier.height(12.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.cardBackground, RoundedCornerShape(15.dp, 15.dp, 15.dp, 15.dp))
        ) {
            profileMenuItem(
                name = stringResource(2132020985),
                iconResId = 2131233480,
                isEnabled = isMenuEnabled.value == true,
                onClickListener = SettingsNavigationAction(isProfileDestination, params, 7)
            )
            profileMenuItem(
                name = stringResource(2132020990),
                iconResId = 2131233477,
                isEnabled = isMenuEnabled.value == true,
                onClickListener = SettingsNavigationAction(isProfileDestination, params, 8)
            )
            // isEnabled is left at its default of true, so this row stays clickable even while
            // isMenuEnabled is false or null.
            profileMenuItem(
                name = stringResource(2132021209),
                iconResId = 2131233530,
                showDivider = true,
                onClickListener = { openSettingsAction() }
            )
            profileMenuItem(
                name = stringResource(2132020992),
                iconResId = 2131233479,
                isEnabled = isMenuEnabled.value == true,
                onClickListener = SettingsNavigationAction(isProfileDestination, params, 0)
            )
            // The result from this launch goes to the empty callback registered at the top of
            // profileScreen.
            profileMenuItem(
                name = stringResource(2132021212),
                iconResId = 2131233527,
                onClickListener = ActivityLaunchAction(params, context, startActivityResult, 0)
            )
            profileMenuItem(
                name = stringResource(2132020986),
                iconResId = 2131233474,
                isEnabled = isMenuEnabled.value == true,
                onClickListener = SettingsNavigationAction(isProfileDestination, params, 1)
            )

            // Family plan entry: family subscription purchased or a family plan already loaded
            if (sharedPreferencesDraleto.value.getActivePurchase()?.productId == "family_premium_12" ||
                sharedPreferencesDraleto.value.getActivePurchase()?.productId == "family-premium-12-free-trial" ||
                priveRiaUIState?.value?.priveRia != null
            ) {
                // priveRiaUIState is null whenever params.profileViewModel is null. In that case
                // only a matching active purchase product id can show this entry.
                profileMenuItem(
                    name = stringResource(2132020983),
                    iconResId = 2131232406,
                    showDivider = true,
                    isEnabled = isMenuEnabled.value == true,
                    onClickListener = SettingsNavigationAction(isProfileDestination, params, 2)
                )
            }

            // The footer row is the only one that receives isSubscriptionsProfileEnabledFlag.
            profileMenuItem(
                name = stringResource(2132017218),
                iconResId = 2131233471,
                showDivider = false,
                isEnabled = isMenuEnabled.value == true,
                onClickListener = ProfileFooterAction(params, isProfileDestination, isSubscriptionsProfileEnabledFlag)
            )
        }

        // The 100dp spacer at the end of the scrolling column leaves empty space below the last
        // card.
        Spacer(modifier = Modifier.height(100.dp))

        g_2.b(
            params.planViewModel, params.draletoAnalyticsmanager, params.sharedPreferencesDraleto,
            params.draletoUtilsRefactor, params.permissionsManager, params.payWallViewModel,
            params.menuSharedViewModel, params.fragment
        )
    }
}

/**
 * One settings row: a start spacer, a 24dp icon, the name and one trailing element, optionally
 * followed by a divider. The trailing element is picked in this order: the "new" badge if
 * showNewBadge, else the premium icon if showPremiumBadge, else an arrow. A disabled row looks
 * identical to an enabled one and only lacks the click modifier.
 */
@Composable
fun profileMenuItem(
    name: String,
    iconResId: Int,
    showDivider: Boolean = true,
    showPremiumBadge: Boolean = false,
    showNewBadge: Boolean = false,
    isEnabled: Boolean = true,
    onClickListener: () -> Unit,
) {
    val colors = if (isSystemInDarkTheme()) DarkAppColors else LightAppColors

    Column(modifier = Modifier) {
        val rowModifier = Modifier.fillMaxWidth()
        // When isEnabled is false the plain modifier is used, so taps on the row are not handled
        // at all.
        Row(
            modifier = if (isEnabled) rowModifier.customClickable { onClickListener() } else rowModifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(15.dp))
            Image(
                painter = painterResource(iconResId),
                contentDescription = "${iconResId}nutritionSettings",
                modifier = Modifier.size(24.dp)
            )
            Column(modifier = Modifier) {
                Row(modifier = Modifier) {
                    // The weights 8 and 1 split the width left after the spacers in an 8:1 ratio
                    // between the name and the trailing image. The badge Text has no weight, so it
                    // takes its measured width and the name fills the rest.
                    Text(
                        text = name,
                        modifier = Modifier
                            .padding(start = 15.dp, top = 15.dp, bottom = 15.dp)
                            .weight(8f),
                        color = colors.textColor,
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(2131296286))
                    )
                    if (showNewBadge) {
                        Text(
                            text = stringResource(2132019798),
                            modifier = Modifier
                                .background(colors.badgeBackground, RoundedCornerShape(50))
                                .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp)
                                .align(Alignment.CenterVertically),
                            color = colorResource(2131099814),
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Font(2131296287))
                        )
                    } else if (showPremiumBadge) {
                        Image(
                            painter = painterResource(2131233475),
                            contentDescription = "premium",
                            modifier = Modifier
                                .weight(1f)
                                .align(Alignment.CenterVertically),
                            colorFilter = ColorFilter.tint(colors.iconTint)
                        )
                    } else {
                        Image(
                            painter = painterResource(2131230974),
                            contentDescription = "arrow",
                            modifier = Modifier
                                .weight(1f)
                                .align(Alignment.CenterVertically),
                            colorFilter = ColorFilter.tint(colors.iconTint)
                        )
                    }
                    Spacer(modifier = Modifier.width(15.dp))
                }
                if (showDivider) {
                    // The divider sits in the inner column after the icon, and its 15dp start
                    // padding lines it up with the start of the name text.
                    HorizontalDivider(
                        modifier = Modifier
                            .height(1.dp)
                            .padding(start = 15.dp),
                        thickness = 1.dp,
                        color = colors.dividerColor
                    )
                }
            }
        }
    }
}
