/*
 * Supplies the bodies of composable lambdas for many screens, sheets, activities and one adapter,
 * all from one class that branches on an integer case fixed at construction. Each instance pairs a
 * captured target with a case index. When invoked with the Composer and the change-flag integer,
 * it casts the target to the type that case expects and emits that case's UI into the composition.
 * Cases 0 to 2 read a label or title inside a replaceable group and return it; the others emit UI
 * and return Unit. Most UI cases first check the change flags, so an unchanged lambda under a
 * skipping composer emits nothing new. Cases 5, 11 and 20 build layout nodes directly by calling
 * ComposerImpl in a start, set, emit, end order that must be kept.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import android.app.RemoteAction
import android.view.textclassifier.TextClassification
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import composeutil.ComposeShortcuts
import foundation.PaddingKt
import foundation.SizeKt
import fonts.FontFamilies
import runtime.ComposableLambdaFactory
import shapes.Shapes
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.planner2.PlanViewModel
import app.callbacks3.OnboardingFragmentValueSupplier
import app.cancellation.CancellationFlowAction
import app.cancellation.ui.CancellationComposables
import app.common.CommonUtils
import app.compare.CompareFoodComposables
import app.database.DatabaseViewModel
import app.dialog.SecondaryBottomSheetFragment
import app.dialog.ShareAsTemplateViewModel
import app.dialogs2.BottomSheetActionLambda
import app.dialogs2.ExportPlanBottomSheet
import app.dialog.HiltDialogBottomSheetFragment
import app.dialogs2.PlanBottomSheetFragment
import app.dialogs2.SpinnerFragment
import app.dispatch2.CoachSheetAction
import app.dispatch2.DraletoCoachBottomSheet
import app.dispatch5.StringFormatter
import app.priveria.ui.PriveRiaMethod
import fonts.FontResources
import app.foods.CompareFoodViewModel
import app.layout.Arrangements
import app.layout.Boxes
import foundation.ColumnPolicies
import foundation.Spacers
import material.Texts
import app.ui.compose3.ComposeSupport
import material.ProgressIndicators
import app.meal.actions.MealPlanComposables
import app.meal.suggestions.ComposeKeyLambda
import app.meal.suggestions.ComposeLambdaInvoker
import app.meal.suggestions.MealSuggestionBottomSheet
import app.meal.suggestions.RechangeFragment
import app.navigation.UiHelpers
import app.onboarding.OnboardingComposables
import theme.AppColors
import theme.DarkColors
import theme.LightColors
import theme.labelColor
import theme.titleColor
import app.paywall2.PriveRiaSheetActions
import app.paywall2.PriveRiaSource
import app.paywall2.ReferralCodeActions
import app.planexport.ui.navigation.PlanExportScreens
import app.profile.ProfileButtons
import app.recipe.RecipeBottomSheet
import app.recipe.detail.RecipeDetailComposables
import recipes.adapter.ComposableLambdaWrapper as RecipeBannerContent
import recipes.adapter.RecipesAdapter
import painters.PainterResources
import app.semantics.SemanticsModifiers
import app.share.ShareTemplateComposables
import app.shared.SharedUi
import app.sheets.SheetCallback
import app.shimmer.ShimmerComposables
import app.state.ComposeUtils
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem as TextMenuItem
import app.theme.ThemeKt as ThemedContainers
import app.ui.helpers2.AppUiHelpers
import app.util.AppUtils
import app.runtime.ComposeNodeSetter
import voice.SenkuVoiceFragment
import app.voice.VoiceFragmentAction
import app.ui.compose.PaddedPaneContent as ComposableLambdaWrapper

import com.bumptech.glide.IconImages
import com.bumptech.glide.SharedComposables
import com.facebook.appevents.ReferralCodeScreens
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.core.bases.ShimmerLoadingArticle
import com.dalrivo.technologies.Draleto.refactor.core.bases.ShimmerLoadingShortAndPost
import com.dalrivo.technologies.Draleto.refactor.core.bases.ShimmerLoadingVideo
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.UniversalSearchLearn
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PriveRiaBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PaywallReferralCodeFragment
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.specialOffer.PayWallSwitchOneYearCancellingFragment
import com.dalrivo.technologies.Draleto.refactor.ui.compareFoods.CompareFoodActivity
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingMealPlanLoadingFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FasticMainFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.ui.cancelationFlow.CancellationFlowFragment
import com.dalrivo.technologies.Draleto.refactor.ui.teams.teamsMenu.TeamsMemberProfileFragment
import com.dalrivo.technologies.Draleto.refactor.ui.universalSearch.BlogFragment

/**
 * Composable content shared by several screens; [caseIndex] selects the content drawn for
 * [capturedTarget]. Cases 0 to 2 return a label string, all others return [Unit].
 */
class ComposeContentLambda2(
    val capturedTarget: Any?,
    val caseIndex: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Branches on caseIndex. The target must already be of the type the chosen case casts to, or
     * the cast throws ClassCastException before anything is emitted. Any index outside 0 to 24,
     * negatives included, takes the else branch and expects a PlanBottomSheetFragment. Only cases
     * 0 to 2 return a label or string; early skip returns and every UI case yield Unit.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Bare Modifier with no padding or layout of its own. It is the starting chain for the
        // fixed sizes, heights and semantics used below.
        val modifier = Modifier
        val target = capturedTarget
        // Both arguments arrive untyped through Function2 and are cast here; a non-Composer
        // composer or a non-Number flag value throws at once for every case.
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        when (caseIndex) {
            0 -> {
                // The group calls below are made on ComposerImpl, so the composer must be that
                // implementation or the cast throws.
                val n = composer as ComposerImpl
                // The read is wrapped in a replaceable group with a fixed key. The matching end
                // call must run before the return, so the composer's group stack stays balanced
                // for whatever the caller emits next.
                n.startReplaceableGroup(666084174)
                val b2 = (target as TextMenuItem).label
                n.endReplaceableGroup()
                return b2
            }
            1 -> {
                val n = composer as ComposerImpl
                n.startReplaceableGroup(950061013)
                // Kotlin's toString on a null CharSequence gives the text "null", so case 1 always
                // returns a non-null String even when the classification has no label.
                val label: CharSequence? = (target as TextClassification).label
                val s1 = label.toString()
                n.endReplaceableGroup()
                return s1
            }
            2 -> {
                val n = composer as ComposerImpl
                n.startReplaceableGroup(-1376593684)
                // Reads the remote action's title and converts it to a plain String inside its own
                // keyed group, in the same way as cases 0 and 1.
                val s1 = (target as RemoteAction).title.toString()
                n.endReplaceableGroup()
                return s1
            }
            3 -> {
                // When the change flags, masked with 0xb, equal 2, no input is reported changed
                // and no recomposition is forced. If the composer is also skipping, the group's
                // earlier output is kept and nothing is emitted. Every later UI case except 11
                // repeats this guard.
                if ((changed and 0xb) == 2) {
                    val n = composer as ComposerImpl
                    if (n.skipping) {
                        n.skipToGroupEnd()
                        return Unit
                    }
                }
                // All inputs are read from the sheet at composition time. The meal list is cast to
                // ArrayList and copied with toList, so the composable gets a separate read-only
                // List. The sheet itself is passed as the action listener.
                val r = target as MealSuggestionBottomSheet
                MealPlanComposables.MealPlanSheet(
                    meals = (r.listLazy.value as ArrayList<*>).toList(),
                    hasActiveIntent = r.stateLazy.value as Boolean,
                    actionListener = r,
                    planModel = r.startupLazy.value as ComposeParams,
                    suggestionRepo = r.behavior,
                    composer = composer,
                    changed = 37384,
                )
            }
            4 -> {
                if ((changed and 0xb) == 2) {
                    val n = composer as ComposerImpl
                    if (n.skipping) {
                        n.skipToGroupEnd()
                        return Unit
                    }
                }
                // The target must be a RechangeFragment. It reaches the themed content only
                // through the ComposeLambdaInvoker built around it.
                val c0 = target as RechangeFragment
                // The fragment-bound content is nested in the themed background container as a
                // composable lambda created under a fixed key with the current composer, so the
                // container draws it as its inner content.
                ThemedContainers.ThemedContentWithBackground(
                    false,
                    ComposableLambdaFactory.composableLambda(1959677555, ComposeLambdaInvoker(c0), composer),
                    composer,
                    48,
                )
            }
            5 -> {
                if ((changed and 0xb) == 2) {
                    val n = composer as ComposerImpl
                    if (n.skipping) {
                        n.skipToGroupEnd()
                        return Unit
                    }
                }
                if (AppUiHelpers.isDarkTheme(composer)) {
                    val palette = DarkColors
                } else {
                    val palette = LightColors
                }
                val f1 = 8f
                // The same 8f is used for the rounded shape here and again as an argument of the
                // circular progress indicator below.
                val shape = Shapes.rounded(f1)
                // In this case the target is a Modifier supplied by the caller. Layer defaults
                // with the rounded shape are added to it before it is materialized onto the node.
                val r = AppUiHelpers.withLayerDefaults(target as Modifier, shape)
                // The box policy centers the children emitted later inside this node.
                val t = Boxes.boxMeasurePolicy(Alignment.Center, false)
                val n = composer as ComposerImpl
                // The key hash, the current composition locals and the materialized modifier are
                // captured before the node starts. The setters then apply them to whichever node
                // is created or reused.
                val hashCode = n.compositeKeyHashCode.hashCode()
                val localMap = n.currentCompositionLocalMap
                val r1 = materializeModifier(composer, r)
                val factory = ComposeUiNode.Constructor
                // Emission order: start the reusable node, then create it on first insertion or
                // reuse the existing one on recomposition, then apply the setters, emit the
                // children, and call endNode. Reordering these steps or skipping endNode would
                // leave the node group unclosed.
                n.startReusableNode()
                if (n.inserting) {
                    n.createNode(factory)
                } else {
                    n.useNode()
                }
                ComposeNodeSetter.set(composer, ComposeUiNode.SetMeasurePolicy, t)
                ComposeNodeSetter.set(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                val g = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on insertion or when it differs from the remembered
                // value, so an unchanged hash costs no update on recomposition.
                if (n.inserting || n.rememberedValue() != hashCode) {
                    ComposeNodeSetter.update(hashCode, n, hashCode, g)
                }
                ComposeNodeSetter.set(composer, ComposeUiNode.SetModifier, r1)
                // Everything emitted between the setters and endNode becomes a child of this box:
                // a 60-size logo image, then an 80-size circular progress indicator, both centered
                // by the policy.
                IconImages.image(
                    PainterResources.painterResource(2131232145, composer, 0), "Vitalo Logo",
                    SizeKt.size(modifier, 60f), null, null, 0.0f, null, composer, 440, 120,
                )
                // Converts the fixed Color constant to its packed long value, which is the form
                // the indicator call takes for that argument.
                val d1 = Color(4294951680L).value.toLong()
                ProgressIndicators.circularProgressIndicator(SizeKt.size(modifier, 80f), d1, f1, 0L, 0, 0.0f, composer, 438, 56)
                n.endNode()
            }
            6 -> {
                if ((changed and 0xb) == 2) {
                    val n = composer as ComposerImpl
                    if (n.skipping) {
                        n.skipToGroupEnd()
                        return Unit
                    }
                }
                // The target must be the coach bottom sheet. Its visibility state value is cast to
                // Boolean, and a non-Boolean value throws.
                val q = target as DraletoCoachBottomSheet
                // The sheet reaches the content only through CoachSheetAction, built around it
                // with the integer 1; the changed flags passed on are 0.
                CoachSheetComposables.CoachSheetContent(q.isVisibleState.value as Boolean, CoachSheetAction(q, 1), composer, 0)
            }
            7 -> {
                if ((changed and 0xb) == 2) {
                    val n = composer as ComposerImpl
                    if (n.skipping) {
                        n.skipToGroupEnd()
                        return Unit
                    }
                }
                val fragment = target as CancellationFlowFragment
                // onClose is passed as null. Meal selection goes back to the same fragment through
                // a CancellationFlowAction built with the integer 1.
                CancellationComposables.Content(
                    onClose = null,
                    fragment = fragment,
                    onMealsSelected = CancellationFlowAction(fragment, 1),
                    composer = composer,
                    changed = 64,
                )
            }
            8 -> {
                if ((changed and 0xb) == 2) {
                    val n = composer as ComposerImpl
                    if (n.skipping) {
                        n.skipToGroupEnd()
                        return Unit
                    }
                }
                val fragment = target as InitialOnboardingMealPlanLoadingFragment
                // Only the supplier object is passed, so the row host gets at the fragment through
                // OnboardingFragmentValueSupplier built with the integer 5.
                OnboardingComposables.InfoRowHost(OnboardingFragmentValueSupplier(fragment, 5), composer, 0)
            }
            9 -> {
                if ((changed and 0xb) == 2) {
                    val n = composer as ComposerImpl
                    if (n.skipping) {
                        n.skipToGroupEnd()
                        return Unit
                    }
                }
                val v = target as SecondaryBottomSheetFragment
                // The three view models are read from the fragment's holders and cast to their
                // exact types, and any mismatch throws. The fragment is passed as the action
                // listener together with its analytics manager.
                ShareTemplateComposables.PlanScreen(
                    planViewModel = v.planViewModelLazy.value as PlanViewModel,
                    shareAsTemplateViewmodel = v.shareTemplateLazy.value as ShareAsTemplateViewModel,
                    databaseViewmodel = v.databaseLazy.value as DatabaseViewModel,
                    actionListener = v,
                    draletoAnalyticsManager = v.draletoAnalyticManager,
                    composer = composer,
                    changed = 37448,
                )
            }
            10 -> {
                if ((changed and 0xb) == 2) {
                    val n = composer as ComposerImpl
                    if (n.skipping) {
                        n.skipToGroupEnd()
                        return Unit
                    }
                }
                // A null universalSearchLearn leaves key null. Null matches none of the labels, so
                // it falls to the default shimmer.
                var key: String? = null
                val learn: UniversalSearchLearn? = (target as BlogFragment).universalSearchLearn
                if (learn != null) {
                    key = learn.collection
                }
                // Each branch opens its own replaceable group with a distinct key, so changing the
                // collection type replaces the shimmer group instead of reusing slots laid out for
                // another one. Example: "video" draws the video shimmer, while "short", "post",
                // null and any unknown value all draw the short-and-post shimmer, each under a
                // different key.
                when (key) {
                    "article" -> {
                        val n = composer as ComposerImpl
                        n.startReplaceableGroup(-241593139)
                        ShimmerLoadingArticle(n, 0)
                        n.endReplaceableGroup()
                    }
                    "video" -> {
                        val n = composer as ComposerImpl
                        n.startReplaceableGroup(-241712241)
                        ShimmerLoadingVideo(n, 0)
                        n.endReplaceableGroup()
                    }
                    "short" -> {
                        val n = composer as ComposerImpl
                        n.startReplaceableGroup(-241836024)
                        ShimmerLoadingShortAndPost(n, 0)
                        n.endReplaceableGroup()
                    }
                    "post" -> {
                        val n = composer as ComposerImpl
                        n.startReplaceableGroup(-241960024)
                        ShimmerLoadingShortAndPost(n, 0)
                        n.endReplaceableGroup()
                    }
                    else -> {
                        val n = composer as ComposerImpl
                        n.startReplaceableGroup(-241506680)
                        ShimmerLoadingShortAndPost(n, 0)
                        n.endReplaceableGroup()
                    }
                }
            }
            11 -> {
                // Case 11 uses a different skip test. z is true when the low two change bits are
                // not 2, and i1 holds the lowest bit. shouldExecute decides from both, and when it
                // returns false the whole group is skipped in the else branch.
                val intValue = changed
                val z = (intValue and 3) != 2
                val i1 = intValue and 1
                val n = composer as ComposerImpl
                if (n.shouldExecute(z, i1)) {
                    // The string resource is resolved first because it feeds the semantics block
                    // and also decides whether the remembered value is rebuilt.
                    val s1 = CommonUtils.stringResource(n, 2132019417)
                    val r = target as ComposableLambdaWrapper
                    val a2 = ComposeSupport.startPadding
                    val b2 = ComposeSupport.endPadding
                    // Horizontal start and end padding from ComposeSupport is added to the
                    // wrapper's own modifier; top and bottom stay 0.
                    val r1 = PaddingKt.padding(r.modifier as Modifier, a2, 0.0f, b2, 0.0f, 10)
                    // Remember pattern: the semantics lambda is rebuilt only when the string
                    // changed or nothing is stored yet (Composer.Empty). Otherwise the stored
                    // instance is reused, so the same lambda object reaches semantics on each
                    // recomposition.
                    val g = n.changed(s1)
                    var o4 = n.rememberedValue()
                    if (g || o4 === Composer.Empty) {
                        o4 = ComposeKeyLambda(s1, 8)
                        n.updateRememberedValue(o4)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val r3 = r1.then(SemanticsModifiers.semantics(modifier, false, o4 as (Any?) -> Unit))
                    val t = Boxes.boxMeasurePolicy(Alignment.TopCenter, true)
                    val hashCode = n.compositeKeyHashCode.hashCode()
                    val localMap = n.currentCompositionLocalMap
                    // As in case 5, the key hash, the locals and the materialized modifier are
                    // captured before the reusable node starts.
                    val r4 = materializeModifier(n, r3)
                    val factory = ComposeUiNode.Constructor
                    n.startReusableNode()
                    if (n.inserting) {
                        n.createNode(factory)
                    } else {
                        n.useNode()
                    }
                    ComposeNodeSetter.set(n, ComposeUiNode.SetMeasurePolicy, t)
                    ComposeNodeSetter.set(n, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                    val g1 = ComposeUiNode.SetCompositeKeyHash
                    // Same conditional key-hash write as in case 5: only on insertion or when the
                    // remembered hash differs.
                    if (n.inserting || n.rememberedValue() != hashCode) {
                        ComposeNodeSetter.update(hashCode, n, hashCode, g1)
                    }
                    ComposeNodeSetter.set(n, ComposeUiNode.SetModifier, r4)
                    val f5 = 0
                    (r.content as ComposableLambdaHolder).invoke(n, f5)
                    n.endNode()
                } else {
                    // When shouldExecute reports no work, the entire group, including the box node
                    // and its content, keeps its previous output.
                    n.skipToGroupEnd()
                }
            }
            12 -> {
                if ((changed and 0xb) == 2) {
                    val n = composer as ComposerImpl
                    if (n.skipping) {
                        n.skipToGroupEnd()
                        return Unit
                    }
                }
                val q0 = target as RecipeBottomSheet
                val q = q0.recipeViewModel
                // The !! makes a non-null user view model a precondition; a null one throws
                // NullPointerException before anything is emitted.
                val mUserViewModel = q0.mUserViewModel!!
                RecipeDetailComposables.RecipeDetailScreen(
                    q, mUserViewModel, q0.planViewModel, q0.menuSharedViewModel, composer, 4680, 0,
                )
            }
            13 -> {
                if ((changed and 0xb) == 2) {
                    val n = composer as ComposerImpl
                    if (n.skipping) {
                        n.skipToGroupEnd()
                        return Unit
                    }
                }
                // The fragment's params holder must yield ComposeParams, which are passed to the
                // shimmer placeholder with the fixed count 20 and false.
                ShimmerComposables.ShimmerPlaceholder(
                    (target as FasticMainFragment).composeParamsLazy.value as ComposeParams,
                    20, false, 0.0f, composer, 440, 8,
                )
            }
            14 -> {
                if ((changed and 0xb) == 2) {
                    val n = composer as ComposerImpl
                    if (n.skipping) {
                        n.skipToGroupEnd()
                        return Unit
                    }
                }
                val p = target as SenkuVoiceFragment
                // The voice fragment's user view model drives the buttons, and their actions go
                // back to the fragment through VoiceFragmentAction built with the integer 8.
                ProfileButtons.ProfileActionButtons(p.mUserViewModel, VoiceFragmentAction(p, 8), composer, 8)
            }
            15 -> {
                if ((changed and 0xb) == 2) {
                    val n = composer as ComposerImpl
                    if (n.skipping) {
                        n.skipToGroupEnd()
                        return Unit
                    }
                }
                val c = target as RecipesAdapter
                val h2 = c.context
                // The banner shows only when recipeBanner is true and interviewBannerClosed is
                // false, and a missing key reads as false. Example: recipeBanner true with no
                // interviewBannerClosed entry shows the banner; recipeBanner absent shows nothing.
                // Both values are read each time this case composes.
                val applicationScope = CommonUtils.getSharedPreferences(h2).getBoolean("recipeBanner", false)
                if (applicationScope) {
                    val interviewscreenevent = CommonUtils.getSharedPreferences(h2).getBoolean("interviewBannerClosed", false)
                    if (!interviewscreenevent) {
                        // The adapter reaches the banner only through the RecipeBannerContent
                        // wrapper, created as a keyed composable lambda like the one in case 4.
                        ThemedContainers.ThemedContentWithBackground(
                            false,
                            ComposableLambdaFactory.composableLambda(688957563, RecipeBannerContent(c), composer),
                            composer,
                            48,
                        )
                    }
                }
            }
            16 -> {
                if ((changed and 0xb) == 2) {
                    val n = composer as ComposerImpl
                    if (n.skipping) {
                        n.skipToGroupEnd()
                        return Unit
                    }
                }
                val sheet = target as PriveRiaBottomSheet
                // Both callback objects are built around the same sheet, with the integers 2 and
                // 3, for the listener and the dispatcher; both holder values must match their cast
                // types.
                SharedComposables.PriveRiaContent(
                    fragment = sheet,
                    stateLazy = sheet.priveRiaMethodLazy.value as PriveRiaMethod,
                    userViewModel = sheet.priveRiaSourceLazy.value as PriveRiaSource,
                    actionListener = PriveRiaSheetActions(sheet, 2),
                    dispatcher = PriveRiaSheetActions(sheet, 3),
                    composer = composer,
                    changed = 8,
                )
            }
            17 -> {
                if ((changed and 0xb) == 2) {
                    val n = composer as ComposerImpl
                    if (n.skipping) {
                        n.skipToGroupEnd()
                        return Unit
                    }
                }
                val requestCode = PayWallActivity.requestCode
                val activity = target as PayWallActivity
                // The activity's current user state is cast to User, and a null or non-User value
                // throws before the paywall is rendered.
                AppUtils.renderPayWall(
                    activity.paywallViewModel, activity.draletoAnalyticsManager,
                    activity.userState.value as User, composer, 584,
                )
            }
            18 -> {
                if ((changed and 0xb) == 2) {
                    val n = composer as ComposerImpl
                    if (n.skipping) {
                        n.skipToGroupEnd()
                        return Unit
                    }
                }
                val fragment = target as PaywallReferralCodeFragment
                val referralViewModel = fragment.viewModel
                // The lazyPaddingHelper holder must yield a SpinnerFragment. It is passed as a
                // separate argument beside the fragment, which also acts as a listener.
                val value = fragment.lazyPaddingHelper.value as SpinnerFragment
                val draletoAnalyticsManager = fragment.draletoAnalyticsManager
                ReferralCodeScreens.ReferralCodeScreen(
                    referralViewModel, fragment, value, ReferralCodeActions(fragment, 3), draletoAnalyticsManager,
                    composer, 33352,
                )
            }
            19 -> {
                if ((changed and 0xb) == 2) {
                    val n = composer as ComposerImpl
                    if (n.skipping) {
                        n.skipToGroupEnd()
                        return Unit
                    }
                }
                // The text color comes from the target palette's label color. Most other arguments
                // are passed as 0, null or false.
                Texts.text(
                    CommonUtils.stringResource(composer, 2132022014), null, (target as AppColors).labelColor(), 0L,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138,
                )
            }
            20 -> {
                if ((changed and 0xb) == 2) {
                    val n = composer as ComposerImpl
                    if (n.skipping) {
                        n.skipToGroupEnd()
                        return Unit
                    }
                }
                // Builds a horizontally centered column node by hand, in the same start, set, end
                // order as case 5, with only the bare modifier.
                val q1 = Alignment.CenterHorizontally
                val s = ColumnPolicies.columnPolicy(Arrangements.columnArrangement, q1, composer, 48)
                val n = composer as ComposerImpl
                val hashCode = n.compositeKeyHashCode.hashCode()
                val localMap = n.currentCompositionLocalMap
                val box = materializeModifier(composer, modifier)
                val factory = ComposeUiNode.Constructor
                n.startReusableNode()
                if (n.inserting) {
                    n.createNode(factory)
                } else {
                    n.useNode()
                }
                ComposeNodeSetter.set(composer, ComposeUiNode.SetMeasurePolicy, s)
                ComposeNodeSetter.set(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                val g = ComposeUiNode.SetCompositeKeyHash
                if (n.inserting || n.rememberedValue() != hashCode) {
                    ComposeNodeSetter.update(hashCode, n, hashCode, g)
                }
                ComposeNodeSetter.set(composer, ComposeUiNode.SetModifier, box)
                // Unlike case 5, the chosen palette is used here: it supplies the title color.
                val palette = if (AppUiHelpers.isDarkTheme(composer))
                    DarkColors
                else
                    LightColors
                // The title joins a fixed prefix with the string returned by the shortcut helper.
                // It is shown at text size 20 in the font family loaded from the font resource.
                val string = StringFormatter.format(
                    "\ud83d\udc8e ",
                    ComposeShortcuts.spacerThenString(modifier, 40f, composer, 2132020435, composer),
                )
                val s1 = UiHelpers.packTextUnit(20)
                Texts.text(
                    string, null, palette.titleColor(), s1, null,
                    FontFamilies.fontFamily(FontResources.font(2131296279)), 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 24576, 0, 261994,
                )
                // A gap of height 15 separates the title from the user plan section.
                Spacers.spacer(composer, SizeKt.height(modifier, 15f))
                val value = (target as PayWallSwitchOneYearCancellingFragment).viewModel.userState.value
                // The !! requires the view model's user state to be set when this composes, and a
                // null value throws.
                OnboardingComposables.UserPlanSection(value!! as User, composer, 8)
                n.endNode()
            }
            21 -> {
                if ((changed and 0xb) == 2) {
                    val n = composer as ComposerImpl
                    if (n.skipping) {
                        n.skipToGroupEnd()
                        return Unit
                    }
                }
                val fragment = target as TeamsMemberProfileFragment
                val mMenuSharedViewModels = fragment.mMenuSharedViewModels
                val mPlanViewmodel = fragment.mPlanViewmodel
                // A new ComposeParams bundling the fragment and its two shared view models is
                // built each time this case runs.
                SharedUi.ProfileScreenContent(
                    ComposeParams(fragment, mMenuSharedViewModels, mPlanViewmodel),
                    fragment.memberProfile,
                    composer,
                    72,
                )
            }
            22 -> {
                if ((changed and 0xb) == 2) {
                    val n = composer as ComposerImpl
                    if (n.skipping) {
                        n.skipToGroupEnd()
                        return Unit
                    }
                }
                val activity = target as CompareFoodActivity
                val value = activity.compareViewModelLazy.value as CompareFoodViewModel
                CompareFoodComposables.CompareFoodContent(
                    activity, activity.menuViewModelLazy.value as DatabaseViewModel, value, composer, 584, 0,
                )
            }
            23 -> {
                if ((changed and 0xb) == 2) {
                    val n = composer as ComposerImpl
                    if (n.skipping) {
                        n.skipToGroupEnd()
                        return Unit
                    }
                }
                val sheet: BaseBottomSheet = target as ExportPlanBottomSheet
                val mPlanViewmodel = sheet.mPlanViewmodel
                val mMenuSharedViewModels = sheet.mMenuSharedViewModels
                val l1 = target as ExportPlanBottomSheet
                // Builds the same kind of bundle as case 21, from the export sheet and its two
                // view models.
                PlanExportScreens.ExportPlanScreen(
                    ComposeParams(l1, mMenuSharedViewModels, mPlanViewmodel),
                    composer,
                    8,
                )
            }
            24 -> {
                if ((changed and 0xb) == 2) {
                    val n = composer as ComposerImpl
                    if (n.skipping) {
                        n.skipToGroupEnd()
                        return Unit
                    }
                }
                val sheet = target as BaseBottomSheet
                // Any BaseBottomSheet works here. Its analytics manager and two shared view models
                // go to the host, with a SheetCallback built around the sheet with the integer 13.
                SharedComposables.ViewModelHost(
                    sheet.draletoAnalyticManager, sheet.mPlanViewmodel, sheet.mMenuSharedViewModels,
                    SheetCallback(sheet, 13), composer, 584,
                )
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val n = composer as ComposerImpl
                    if (n.skipping) {
                        n.skipToGroupEnd()
                        return Unit
                    }
                }
                // Fallback for every unmatched index. The fragment's params holder must yield
                // ComposeParams, and actions return through BottomSheetActionLambda built with the
                // integer 1.
                val f0 = target as PlanBottomSheetFragment
                CompareFoodComposables.PlanScreenWrapper(
                    f0.paramsLazy.value as ComposeParams, BottomSheetActionLambda(f0, 1), composer, 8,
                )
            }
        }
        // Reached by every UI case that runs to completion; cases 0 to 2 have already returned
        // their label.
        return Unit
    }
}
