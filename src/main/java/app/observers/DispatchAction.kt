/*
 * Runs one of many unrelated no-argument callbacks through a single function type, choosing the
 * callback by the integer kind fixed at construction. Each instance keeps only a receiver and a
 * captured value, and invoke() casts both to whatever the chosen branch expects before running it.
 * The branches cover login and onboarding navigation, text context menu and text field handling,
 * chart overlays, paywall product lists and analytics, team dialogs, and building serialization
 * descriptors and name maps. Instances share no state; a branch changes only the objects it was
 * handed, such as a MutableIntState, a Ref.IntRef or a view. Pairing a kind with values of another
 * type fails only when invoke() runs, as a ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.observers

import android.app.ActivityOptions
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.textclassifier.TextClassification
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.actions.ButtonAction
import app.adapter2.ChartOverlay
import app.adapter2.ChartOverlayContainer
import logSimpleEvent
import app.callbacks.ScrollEndCallback
import app.data.preferences.AppPreferences
import plan.ui.models.PlanModalReactivePremium
import app.priveria.ui.PriveRiaMethod
import app.handlers.JoinTeamCallback
import app.listeners.SystemListener
import app.login.AppleSignInCoroutine
import app.paywall.ManageSubscriptionHelpUsToImprove as ManageSubscriptionHelpItem
import app.paywall.ProductOption as Pair2
import app.paywall.ProductOptionComparator
import app.paywall2.PriveRiaSource
import app.paywall2.PaywallViewModel
import app.ui.actions2.ViewUtils
import app.ui.compose2.DialogDismissListener
import app.ui.compose2.DismissPaywallCoroutine
import ui.teams.listeners.ActionClickListener
import com.facebook.login.LoginManager
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Team
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PriveRiaBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.WelcomeFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.views.LoginOptionsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingActivityDataUserFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingVarietyMealsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.dataclass.AccountUIState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.ui.WidgetLibrary
import com.dalrivo.technologies.Draleto.refactor.ui.teams.waitingroom.views.WaitingRoomTeams
import kotlin.jvm.internal.Ref
import T0.*
import F0.*
import M0.*
import e2.*
import I0.*
import H0.c
import R1.a
import J0.e
import H1.*
import u0.*
import Ml.*
import Kl.*
import B5.*
import n1.a_4
import Pj.*
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.ui.platform.WindowInfo
import kotlinx.coroutines.Dispatchers
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.serialization.descriptors.SerialDescriptor
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableFloatState

// Runs one of several captured no-argument actions, selected by [kind].
@Suppress("UNCHECKED_CAST")
class DispatchAction(
    @JvmField val receiver: Any?,
    @JvmField val captured: Any?,
    @JvmField val kind: Int
) : () -> Any? {

    /**
     * The arguments swap places: the descriptor becomes receiver and the serial name becomes
     * captured, and the kind is fixed at 26, so invoke() always runs the descriptor-building
     * branch for instances made this way.
     */
    constructor(serialName: String, descriptor: Ml.P_2) : this(descriptor, serialName, 26)

    // ── Invoke ────────────────────────────────────────────────────────────────

    override fun invoke(): Any? {
        // Branches that act only through side effects return Unit, and the rest return the value
        // they build. Any kind outside 0 to 28, including a negative one, falls to the final else
        // branch.
        return when (kind) {

            // ── kind 0 ───────────────────────────────────────────────────────
            0 -> {
                // Kind 0 expects a WelcomeFragment receiver and a String token, which is passed on
                // together with the literal true.
                val obj = receiver as WelcomeFragment
                val token = captured as String
                obj.loginWithToken(token, true)
                Unit
            }

            // ── kind 1 ───────────────────────────────────────────────────────
            1 -> {
                // The captured function is called only now, so the coordinates are read when
                // invoke() runs, not when this object was built; its result must be a
                // LayoutCoordinates.
                val bounds = (captured as () -> Any?).invoke() as LayoutCoordinates
                val packed = Zd.r_2.r0((receiver as TextContextMenuDataProvider).Q0(bounds))
                e2.j_2(packed)
            }

            // ── kind 2 ───────────────────────────────────────────────────────
            2 -> {
                (receiver as TextContextMenuItem).onClick.invoke(captured as TextContextMenuSession)
                // The menu item's own onClick receives the session, and its return value is
                // dropped.
                Unit
            }

            // ── kind 3 ───────────────────────────────────────────────────────
            3 -> {
                val classification = captured as TextClassification
                val text = classification.text
                // Text with the same hash gets the same request code, and null text gets 0, so two
                // classifications can address the same PendingIntent slot. With
                // FLAG_UPDATE_CURRENT, the later intent then replaces the earlier one's extras.
                val requestCode = text?.hashCode() ?: 0
                val intent = classification.intent
                // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
                val pendingIntent = PendingIntent.getActivity(
                    receiver as Context,
                    requestCode,
                    intent,
                    201326592
                )
                // Only from API 34 on are activity options passed and a CanceledException caught
                // and logged. Below that, send() has no catch, so a cancelled intent's exception
                // leaves invoke().
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pendingIntent.send(D0.B_2.d(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e(
                            "TextClassification",
                            "error sending pendingIntent: $pendingIntent error: $e"
                        )
                    }
                } else {
                    pendingIntent.send()
                }
                Unit
            }

            // ── kind 4 ───────────────────────────────────────────────────────
            4 -> {
                val loginFragment = receiver as LoginOptionsFragment
                // The error is marked handled before dispatching, so the flag is set even when
                // customMessage matches none of the three providers, or when a later step throws.
                loginFragment.viewModel.isSessionErrorHandled = true
                // Only a Failure.UserSessionsError fits here; any other Throwable fails this cast.
                val sessionsError = (captured as Throwable) as Failure.UserSessionsError
                when (sessionsError.customMessage) {
                    "facebook" -> {
                        val loginManager = LoginManager.getInstance()
                        val callbackManager = loginFragment.viewModel.callbackManager
                        // The !! makes this branch throw when the view model has no
                        // callbackManager.
                        loginManager.logIn(loginFragment, callbackManager!!, listOf("public_profile", "email"))
                    }
                    "apple" -> {
                        val appleFail = loginFragment.appleErrorDialog
                        // The dialog is shown only when it exists and is not already added to a
                        // fragment manager, so a repeated error does not add it twice.
                        if (appleFail != null && !appleFail.isAdded) {
                            val analytics = loginFragment.firebaseAnalytics
                            if (analytics != null) {
                                analytics.logSimpleEvent("UserSessionsErrorAppple")
                            }
                            loginFragment.appleErrorDialog?.show(loginFragment.parentFragmentManager, "")
                        }
                        val vm2 = loginFragment.viewModel
                        val activity = loginFragment.requireActivity()
                        // The AppleSignInCoroutine is passed with the view model's scope whether
                        // or not the dialog was shown above.
                        wl.D_2.B(vm2.viewModelScope, null, AppleSignInCoroutine(vm2, activity, null), 3)
                    }
                    "google" -> loginFragment.loadSignInStatus()
                }
                Unit
            }

            // ── kind 5 ───────────────────────────────────────────────────────
            5 -> {
                val sheet = receiver as LogItemBottomSheet
                val onAction = captured as (Boolean) -> Any?
                if (!sheet.hasFullAccess) {
                    sheet.mBottomSheetBehavior.isDraggable = true
                    sheet.mBottomSheetBehavior.isHideable = true
                    sheet.mBottomSheetBehavior.state = 3
                }
                sheet.dialogShowing = false
                // The callback always receives false here, whatever the sheet's access.
                onAction.invoke(false)
                Unit
            }

            // ── kind 6 ───────────────────────────────────────────────────────
            6 -> {
                val composeParams = receiver as ComposeParams
                val times = captured as MutableIntState
                // The value read by i() plus one is written back through k(). This branch never
                // lowers it, so once the check below passes it can keep passing on later calls.
                times.k(times.i() + 1)
                if (times.i() > 10) {
                    val frag = composeParams.fragment
                    if (frag != null) {
                        // The paywall opens only when the params still hold a fragment. A null
                        // fragment means the count moves on but nothing is shown.
                        ViewUtils.showPaywall(frag, null, null, "DRALETO_COACH", 7)
                    }
                }
                Unit
            }

            // ── kind 7 ───────────────────────────────────────────────────────
            7 -> {
                val composeParams = receiver as ComposeParams
                val accountState = captured as AccountUIState
                // Nothing happens unless the fragment is active. An active coach flow finishes the
                // whole activity, while any other flow pops the back stack.
                if (ViewUtils.isFragmentActive(composeParams.fragment, composeParams.fragment)) {
                    if (accountState.isFromCoach) {
                        composeParams.fragment!!.requireActivity().finish()
                    } else {
                        jb.b_2.y(composeParams.fragment!!).popBackStack()
                    }
                }
                Unit
            }

            // ── kind 8 ───────────────────────────────────────────────────────
            8 -> {
                (receiver as ButtonAction).invoke()
                // The action runs first, then the button is re-enabled and set back to full
                // opacity, undoing any earlier disabling or dimming.
                val button: View = captured as Button
                button.isEnabled = true
                button.alpha = 1.0f
                Unit
            }

            // ── kind 9 ───────────────────────────────────────────────────────
            9 -> {
                val progress = (receiver as AppPreferences).getUserProgress()
                val composeParams = captured as ComposeParams?
                val day = progress?.getDay()?.toInt()
                if (day != null) {
                    composeParams?.draletoAnalyticsmanager?.logPaywallViewed(day, "settings")
                }
                composeParams?.planViewModel?.onEvent(PlanModalReactivePremium("settings"))
                Unit
            }

            // ── kind 10 ──────────────────────────────────────────────────────
            10 -> {
                val scope = receiver as kotlinx.coroutines.CoroutineScope
                val fragment = captured as Fragment
                // The captured value must be a Fragment, and the receiver must be a
                // CoroutineScope.
                wl.D_2.B(scope, Dispatchers.Main, DismissPaywallCoroutine(fragment, null), 2)
                Unit
            }

            // ── kind 11 ──────────────────────────────────────────────────────
            11 -> {
                val context = receiver as Context
                val container = captured as ChartOverlayContainer
                val chart = ChartOverlay(context)
                // The chart is added before its layout params are edited. addView gives a child
                // with no params a default set, so the two writes below edit that set.
                container.addView(chart)
                chart.layoutParams.width = -1
                chart.layoutParams.height = -1
                chart.setWheelListener(container)
                chart.addScrollListener(SystemListener(container, 2))
                // The new chart is returned so the caller can keep a reference to the view it just
                // attached.
                chart
            }

            // ── kind 12 ──────────────────────────────────────────────────────
            12 -> {
                val chart = receiver as ChartOverlay
                // The scroll flag is cleared before the callback runs, so the callback already
                // sees the stopped state. A null callback still clears the flag.
                chart.isScrolling = false
                val callback = captured as ScrollEndCallback?
                callback?.invoke()
                Unit
            }

            // ── kind 13 ──────────────────────────────────────────────────────
            13 -> {
                val node = receiver as I0.d0_2
                node.w.d()
                // The factor is 1 only when q is set and the window is focused; otherwise it is 2.
                // Because of &&, the window info is read only when q is set.
                val factor = if (node.q && (node.currentValueOf(LocalWindowInfo) as WindowInfo).isWindowFocused) 1 else 2
                val direction = captured as Ref.IntRef
                val current = direction.element
                // the sign flips on every call
                direction.element = current * -1
                // The result uses the value from before the flip. Starting from 1 with the factor
                // at 2, the first call returns 2 and stores -1, and the next returns -2 and stores
                // 1.
                factor * current
            }

            // ── kind 14 ──────────────────────────────────────────────────────
            14 -> {
                // Nothing runs when the receiver's e flag is set, or when the captured object's
                // state has q cleared.
                if (!(receiver as J0.T_2).e) {
                    val state = (captured as I0.x0_2).B
                    if (state.q) {
                        m1.t_2.j1(state.y)
                    }
                }
                Unit
            }

            // ── kind 15 ──────────────────────────────────────────────────────
            15 -> {
                val fieldState = receiver as I0.I0_2
                val text: androidx.compose.foundation.text.input.TextFieldCharSequence = fieldState.a.c()
                val selection = fieldState.d.value as I0.S_2
                val valueMap: androidx.compose.foundation.text.input.internal.OffsetMappingCalculator = G1.w_2(1, false)
                val sb = StringBuilder()
                var changed = false
                var index = 0
                // The walk goes by code point, so a surrogate pair is read whole and index moves
                // past both chars at once.
                while (index < text.toString().length) {
                    val codePointAt = Character.codePointAt(text, index)
                    // line feed becomes a space, carriage return a zero-width no-break space
                    val value = when (codePointAt) {
                        10 -> 32
                        13 -> 65279
                        else -> codePointAt
                    }
                    val charCount = Character.charCount(codePointAt)
                    // Each replacement gives valueMap.j the output position, that position plus
                    // the original char count, and the replacement's char count. All four code
                    // points involved take one char, so the output keeps the input's length. For
                    // "a\r\nb" it records (1, 2, 1) and then (2, 3, 1).
                    if (value != codePointAt) {
                        val charCount2 = Character.charCount(value)
                        valueMap.j(sb.length, sb.length + charCount, charCount2)
                        changed = true
                    }
                    sb.appendCodePoint(value)
                    index += charCount
                }
                val result = sb.toString()
                // When nothing was replaced, the original object is kept, so the identity check
                // below returns null. That null is the "no transformation" result for text without
                // line breaks.
                val transformedTxt: CharSequence = if (changed) result else text
                if (transformedTxt === text) {
                    null
                } else {
                    // The selection and any composition range are moved through the same offset
                    // map, so they stay on the same characters of the transformed text.
                    val selectionRange = I0.T_2.b(text.g, valueMap, selection)
                    val composition = text.h
                    val compositionRange = if (composition != null) {
                        R1.X(I0.T_2.b(composition.a, valueMap, selection))
                    } else {
                        null
                    }
                    val transformed: androidx.compose.foundation.text.input.TextFieldCharSequence = H0.b_2(transformedTxt, selectionRange, compositionRange, null, null, null, 56)
                    I0.G0_2(transformed, valueMap)
                }
            }

            // ── kind 16 ──────────────────────────────────────────────────────
            16 -> {
                val widgets = receiver as List<*>
                val pagerState = captured as androidx.compose.foundation.pager.PagerState
                // The widgets list must have an entry at every index the pager state reports, or
                // these lookups throw.
                val id = (widgets[pagerState.k()] as WidgetLibrary).id
                val targetId = (widgets[(pagerState.v.value as Number).toInt()] as WidgetLibrary).id
                val spacing = 8f
                WidgetLibrary.LARGR_IMAGES_IDS.contains(id)
                WidgetLibrary.LARGR_IMAGES_IDS.contains(targetId)
                val lerped = b4.b_2.a0(spacing, spacing, Math.abs((pagerState.d.i as MutableFloatState).i()))
                e2.f_2(lerped)
            }

            // ── kind 17 ──────────────────────────────────────────────────────
            17 -> {
                val saleProduct = receiver as PaywallViewModel?
                val list: Iterable<*> = (saleProduct?.products?.value as ArrayList<*>?) ?: emptyList<Any>()
                val currentProduct = captured as ProductBillingClient?
                val productID = currentProduct?.storeID
                // The current product's id comes first, ahead of the three fixed ids. If it is
                // null, null stays in the list and can match only a product whose storeID is null.
                val storeIds = listOf(productID, "P1M_free_trial", "P1Y_ab_testing", "family_plan")

                // Keep each store id once, in order
                val seen = HashSet<String?>()
                val distinctIDs = ArrayList<String?>()
                for (storeId in storeIds) {
                    // HashSet.add returns false for an id already seen, so only the first
                    // occurrence is kept. With the current id "family_plan", the result is
                    // [family_plan, P1M_free_trial, P1Y_ab_testing].
                    if (seen.add(storeId)) {
                        distinctIDs.add(storeId)
                    }
                }

                val stdList = ArrayList<Pair2>()
                for (storeId in distinctIDs) {
                    val product = list.firstOrNull {
                        (it as ProductBillingClient).storeID == storeId
                    } as ProductBillingClient?
                    val option = if (product != null) {
                        // An option is marked current when its id equals the current product's id.
                        // Ids with no matching product produce no option at all.
                        Pair2(product, product.storeID == currentProduct?.storeID)
                    } else {
                        null
                    }
                    if (option != null) {
                        stdList.add(option)
                    }
                }
                val options = Qj.o_2.v1(stdList)
                // The options are ordered with ProductOptionComparator.
                Qj.o_2.l1(ProductOptionComparator(), options)
            }

            // ── kind 18 ──────────────────────────────────────────────────────
            18 -> {
                val pair = receiver as Pair2?
                if (pair == null || !pair.isCurrent) {
                    (captured as (Pair2?) -> Any?).invoke(pair)
                }
                Unit
            }

            // ── kind 19 ──────────────────────────────────────────────────────
            19 -> {
                val method = PriveRiaMethod.FAMILY_PLAN_JOIN_MASTER
                val bottomSheetSource = PriveRiaSource.CHANGE_SUBSCRIPTION
                val sheet = PriveRiaBottomSheet()
                val bundle = Bundle()
                // Both values travel as Serializable arguments under these exact keys, so the
                // sheet must read them with the same keys.
                bundle.putSerializable("FAMILY_PLAN_METHOD", method)
                bundle.putSerializable("PriveRiaBottomSheetSource", bottomSheetSource)
                sheet.arguments = bundle
                val fragment = receiver as Fragment?
                sheet.show(fragment!!.parentFragmentManager, "")
                (captured as T0.b0_2).value = false
                Unit
            }

            // ── kind 20 ──────────────────────────────────────────────────────
            20 -> {
                val cb = receiver as (Boolean) -> Any?
                val item = captured as ManageSubscriptionHelpItem
                // The callback receives the negation of the item's checked state. The item itself
                // is not changed here.
                cb.invoke(!item.isChecked)
                Unit
            }

            // ── kind 21 ──────────────────────────────────────────────────────
            21 -> {
                val ref = receiver as Ref.ObjectRef<*>
                val mealData1 = ref.element as PaywallViewModel?
                if (mealData1 != null) {
                    val fa = mealData1.eventLogger
                    if (fa != null) {
                        // Analytics failures are caught and printed, so a logging error does not
                        // stop the purchase attempt below.
                        try {
                            Log.d("LogEvent", " ======= bannerSwitchToAnnualTap ==========")
                            val bundle = Bundle()
                            fa.logEvent(bundle, "bannerSwitchToAnnualTap")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // ref.element is read again at each step, so each step uses whatever the shared
                // reference holds at that moment.
                val mealData2 = ref.element as PaywallViewModel?
                val products = mealData2?.products?.value as ArrayList<*>?
                if (products != null) {
                    // A purchase starts only when the product list holds an entry with storeID
                    // P1Y_ab_testing. Otherwise the branch ends after the analytics event.
                    val anualPlan = products.firstOrNull {
                        (it as ProductBillingClient).storeID == "P1Y_ab_testing"
                    } as ProductBillingClient?
                    if (anualPlan != null) {
                        val mealData3 = ref.element as PaywallViewModel?
                        if (mealData3 != null) {
                            // The !! throws when no activity was captured, but only after a
                            // matching product was found.
                            val activity = captured as androidx.activity.ComponentActivity?
                            mealData3.startPurchase(activity!!, anualPlan, 3)
                        }
                    }
                }
                Unit
            }

            // ── kind 22 ──────────────────────────────────────────────────────
            22 -> {
                val magnifierSize = ((captured as T0.b0_2).value as e2.l).a
                val manager = receiver as M0.q0_2
                val dragPosition = manager.i()
                // (NaN, NaN): no position
                var position = 9205357640488583168L
                // The position stays at the no-position value unless a drag position exists, the
                // text is non-empty, a handle is set and layout data is present.
                if (dragPosition != null) {
                    val text = manager.l()
                    if (text != null && text.e.length != 0) {
                        val handle = manager.q.value as y0.Q_2?
                        val index = if (handle == null) -1 else M0.t0_2.`$SwitchMap$y0$Q_2`[handle.ordinal]
                        if (index != -1) {
                            val packedOffset: Long
                            // Switch map values 1 and 2 take the high 32 bits of the packed value,
                            // and 3 takes the low 32 bits. Any other mapped value throws, while -1
                            // (no handle) skips the rest.
                            if (index != 1 && index != 2) {
                                if (index != 3) {
                                    throw I5.c_2()
                                }
                                packedOffset = manager.m().b and 0xffffffffL
                            } else {
                                packedOffset = manager.m().b shr 32
                            }
                            val rawOffset = packedOffset.toInt()
                            val state = manager.d
                            if (state != null) {
                                val layout = state.d()
                                if (layout != null) {
                                    val state2 = manager.d
                                    if (state2 != null) {
                                        val annotated = state2.a.a
                                        if (annotated != null) {
                                            val offset = com.facebook.appevents.g_2.C(
                                                manager.b.u(rawOffset), 0, annotated.e.length
                                            )
                                            // The high 32 bits of the converted drag position are
                                            // reinterpreted as float bits to get the x coordinate.
                                            val dragX = java.lang.Float.intBitsToFloat(
                                                (layout.d(dragPosition.a_4) shr 32).toInt()
                                            )
                                            val layoutResult = layout.a
                                            val paragraphs = layoutResult.b
                                            val line = paragraphs.d(offset)
                                            val lineLeft = layoutResult.f(line)
                                            val lineRight = layoutResult.g(line)
                                            // Ordering the line's left and right with min and max
                                            // keeps the bounds valid even when right is less than
                                            // left.
                                            val x = com.facebook.appevents.g_2.B(
                                                dragX,
                                                Math.min(lineLeft, lineRight),
                                                Math.max(lineLeft, lineRight)
                                            )
                                            // The threshold is half of the high 32 bits of
                                            // magnifierSize read as an integer, with integer
                                            // division. For a high part of 200, the threshold is
                                            // 100, so dragX 350 against x 300 (a gap of 50) still
                                            // places the magnifier.
                                            if (e2.l.a(magnifierSize, 0L) ||
                                                !(Math.abs(dragX - x) > (magnifierSize shr 32).toInt() / 2)
                                            ) {
                                                val top = paragraphs.f(line)
                                                // The y coordinate is the middle between f(line) and
                                                // b(line). For 40 and 60 it is (60 - 40) / 2 + 40 =
                                                // 50.
                                                val centerY = (paragraphs.b(line) - top) / 2 + top
                                                // x goes into the high 32 bits and centerY into the
                                                // low 32 bits. The mask stops a negative low int
                                                // from sign-extending over the x bits.
                                                position = (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
                                                    (java.lang.Float.floatToRawIntBits(centerY).toLong() and 0xffffffffL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                n1.b_2(position)
            }

            // ── kind 23 ──────────────────────────────────────────────────────
            23 -> {
                val fragment = receiver as InitialOnboardingActivityDataUserFragment
                val buttons = captured as List<LinearLayout>
                // Loading is hidden before moving on, and the buttons are then disabled. Kind 24
                // below follows the same steps but enables its buttons.
                ViewUtils.toggleLoading(fragment, false)
                fragment.goToNextStep()
                buttons.forEach { it.isEnabled = false }
                Unit
            }

            // ── kind 24 ──────────────────────────────────────────────────────
            24 -> {
                val fragment = receiver as InitialOnboardingVarietyMealsFragment
                val buttons = captured as List<LinearLayout>
                ViewUtils.toggleLoading(fragment, false)
                fragment.navigateNext()
                buttons.forEach { it.isEnabled = true }
                Unit
            }

            // ── kind 25 ──────────────────────────────────────────────────────
            25 -> {
                val serializer = receiver as B5.a_2
                // The receiver's b must be an array of enum constants. The descriptor gets one
                // element per constant, in array order, named by the constant's name.
                val values = serializer.b as Array<Enum<*>>
                val descriptor: Ml.T_2 = Ml.v_2(captured as String, values.size)
                for (value in values) {
                    descriptor.b(value.name, false)
                }
                descriptor
            }

            // ── kind 26 ──────────────────────────────────────────────────────
            26 -> {
                val serialKind = Kl.m_2.i
                val typeParameters = arrayOf<SerialDescriptor>()
                // The 27 goes to ActionDispatcher, a separate class, so it does not select branch
                // 27 of this class.
                val builder = ActionDispatcher(receiver as Ml.P_2, 27)
                y1.c_2.x(captured as String, serialKind, typeParameters, builder)
            }

            // ── kind 27 ──────────────────────────────────────────────────────
            27 -> {
                val c1 = receiver as WaitingRoomTeams
                val item = captured as Pair<*, *>
                val teamId = (item.first as Team).id
                // The !! throws when the fragment has no binding, before any join request is made.
                val binding = c1.binding!!
                val loadingWaitingRoom = binding.loadingWaitingRoom as ProgressBar
                // The team id comes from the first element of the captured pair, which must be a
                // Team.
                c1.joinTeam(teamId, loadingWaitingRoom, JoinTeamCallback(19))
                Unit
            }

            // ── kind 28 ──────────────────────────────────────────────────────
            28 -> {
                val teams = receiver as WaitingRoomTeams
                val team = captured as Team
                val context = teams.requireContext()

                val d = Dialog(context)
                d.requestWindowFeature(1)
                d.setContentView(2131558611)

                val window = d.window
                if (window != null) {
                    com.google.android.gms.internal.mlkit_common.a_2.o(0, window)
                }

                // The dialog is shown before its views are looked up. Because each lookup uses !!,
                // a missing view throws while the dialog is already visible.
                d.show()

                val view = d.findViewById<TextView>(2131365793)!!
                // The EditText is held as a TextView, which is enough to set its hint.
                val teamDataNotAvalible: TextView = d.findViewById<EditText>(2131366059)!!
                val button: View = d.findViewById<Button>(2131362478)!!
                val cancelTeamCreation: View = d.findViewById<Button>(2131362327)!!
                val view2: View = d.findViewById<TextView>(2131366040)!!

                view.text = teams.getString(2132020770)
                teamDataNotAvalible.hint = teams.getString(2132020771)
                view2.visibility = View.GONE

                cancelTeamCreation.setOnClickListener(DialogDismissListener(d, 1))
                // The confirm listener gets the input field, the dialog, the fragment and the
                // team, so it can read the entered text when the button is clicked.
                button.setOnClickListener(ActionClickListener(teamDataNotAvalible, d, teams, team, 0))
                Unit
            }

            // ── else → map of alternative names to element index ─────────────
            else -> {
                val map = LinkedHashMap<String, Int>()
                val json = captured as Nl.b_2
                val descriptor = receiver as SerialDescriptor
                Ol.m_2.n(descriptor, json)
                val count = descriptor.i()
                // Each element's annotations are filtered down to Nl.q_2 instances, and the one
                // picked from them supplies that element's alternative names.
                for (i in 0 until count) {
                    val annotations = descriptor.k(i) as Iterable<*>
                    val nameAnnotations = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is Nl.q_2) {
                            nameAnnotations.add(annotation)
                        }
                    }
                    val jsonNames = Qj.o_2.i1(nameAnnotations) as Nl.q_2?
                    if (jsonNames != null) {
                        val names = jsonNames.names
                        if (names != null) {
                            for (name in names) {
                                val entity = if (descriptor.e() == Kl.l.f) "enum value" else "property"
                                // A name already claimed by any element, including the same
                                // element listed twice, throws. For example, element 0 with ["a",
                                // "b"] and element 2 with ["b"] fails at "b", naming elements 0
                                // and 2.
                                if (map.containsKey(name)) {
                                    val message = "The suggested name '" + name + "' for " + entity + " " +
                                        descriptor.j(i) + " is already one of the names for " + entity + " " +
                                        descriptor.j((Qj.C_2.s0(name, map) as Number).toInt()) + " in " + descriptor
                                    throw Il.h_2(message)
                                }
                                map[name] = i
                            }
                        }
                    }
                }
                // When no names are found, the shared empty map is returned instead of the empty
                // LinkedHashMap. Otherwise the names keep the order in which they were added.
                if (map.isEmpty()) emptyMap<String, Int>() else map
            }
        }
    }
}
