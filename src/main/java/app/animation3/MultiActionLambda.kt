/*
 * Runs one of several UI callbacks chosen by caseIndex, using the two captured values and the
 * invoke argument p. Each branch casts the captured values and p to the types it expects, so a
 * caller must pair every caseIndex with matching objects or the cast throws. The branches start an
 * offer activity, set requireShow on the planner's npsData, open meal items, react to a report
 * result and to permission results, and build a member confirmation dialog. Others place composed
 * content or build a path for a graphics layer. All branches return Unit except case 10, which
 * returns whatever H1.N_2 returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.animation3

import P0.w3_2
import app.holder.Q0_2
import app.recipe.detail.ViewAction as DialogActions
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Member
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.AddingMealItemButton
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.MealItemAdapter
import com.dalrivo.technologies.Draleto.refactor.ui.teams.teamsMenu.TeamsMemberProfileFragment
import helpers.appHelperAlertDialog
import app.ui.actions2.updateLastTimeMealItemClicked as applyFeedbackSetting
import app.diary.fetchMealItemClickSetting as getFeedbackSetting
import app.planner2.mealID2
import app.ui.actions2.showMessage
import app.ui.compose2.ScreenObserver as MealItemObserver
import app.locale.SpecialOffer as SpecialOfferState
import permissions.AlarmPermissionNeeded
import permissions.Denied
import permissions.Granted
import permissions.Idle
import permissions.PermanentlyDenied
import permissions.PermissionResult
import permissions.ShowRationale
import app.mealplan.MealPlanAdapter as PlanMealsAdapter
import app.planner2.PlannerViewModel
import app.teams.InactiveMembersViewHolder as MemberViewHolder
import app.teams.MembersAdapter
import observers.observeOnce
import y0.G0_2
import e2.a
import R1.a
import R1.b
import R1.c
import R1.d
import R1.j
import o1.a_4
import o1.b
import o1.e
import o1.k
import o1.q
import y0.a
import y0.b
import y0.c
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.AnnotatedString

/**
 * The two captured fields are untyped; what they hold differs per caseIndex, and neither is
 * checked before the chosen branch casts it.
 */
class MultiActionLambda(val firstCaptured: Any?, val secondCaptured: Any?, val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        // Cases 0, 1, 2, 3, 7 and 10 never read p, so they can be invoked with null; the other
        // branches cast p and throw when it has the wrong type.
        return when (caseIndex) {
            0 -> {
                val intent = firstCaptured as Intent
                val context = secondCaptured as Context
                // The extra is written into the captured intent itself before startActivity, so a
                // later invocation reuses that same intent with the extra already present.
                intent.putExtra("SPECIAL_OFFER", SpecialOfferState.COMEBACK)
                context.startActivity(intent)
                Unit
            }
            1 -> {
                // This unchecked cast is of a Lazy; reading value here creates the view model on
                // first access if it was not yet created.
                val viewModel = secondCaptured as Lazy<PlannerViewModel>
                val plannerViewModel = viewModel.value
                // A null npsData stays null through the safe call; either way the callback in
                // firstCaptured runs after the update, so it already sees the new value.
                val data = viewModel.value.npsData
                // Keeps the timestamp and the record count, sets requireShow to true.
                plannerViewModel.npsData = data?.copy(requireShow = true)
                (firstCaptured as () -> Unit).invoke()
                Unit
            }
            2 -> {
                val adapter = firstCaptured as PlanMealsAdapter
                val item = secondCaptured as AddingMealItemButton
                // The log line is printed on every click, but the menu opens only when
                // dailyRecordProvider is non-null; otherwise the click has no further effect.
                println("cvMenuMealItem")
                adapter.dailyRecordProvider?.openMealItemMenu(item.meal)
                Unit
            }
            3 -> {
                val adapter = firstCaptured as PlanMealsAdapter
                val item = secondCaptured as MealItemAdapter
                // The meal is looked up in the current value of the adapter's daily record flow by
                // matching its id against the item's mealID2; a null record or no match ends the
                // branch with no effect.
                val dailyRecord = adapter.mealPlanBuilderViewModel.dailyRecordSource.flow.value
                val meal = dailyRecord?.mealProgress?.meals?.firstOrNull { it.id == item.mealItem.mealID2 }
                if (meal != null) {
                    val fragment = adapter.dailyRecordProvider
                    if (fragment != null) {
                        // The feedback setting is stored and an analytics event logged before the
                        // item type is checked, so both happen for every kind of item.
                        fragment.applyFeedbackSetting(fragment.mSharedPreferences.getFeedbackSetting())
                        fragment.draletoAnalyticsManager.logEvent("mealFood")
                        // Food items are loaded and observed, while every other item type goes
                        // straight to the plan's selection (setSelectedMealItem).
                        if (item.mealItem is Food) {
                            // This record is read from the fragment's dayViewModel, not the
                            // adapter's view model used for the lookup; the !! here and on
                            // mUserViewModel throw if either is null.
                            val record = fragment.dayViewModel.dailyRecordSource.flow.value!!
                            val user = fragment.mUserViewModel!!
                            val data = fragment.planViewModel.loadMealItemData(item.mealItem, meal, record, user)
                            // viewLifecycleOwner throws if the fragment's view has not been
                            // created, so this path needs a live view.
                            data.observeOnce(fragment.viewLifecycleOwner, MealItemObserver(fragment, meal, item, 15))
                        } else {
                            fragment.planViewModel.setSelectedMealItem(item.mealItem, meal)
                        }
                    }
                }
                Unit
            }
            4 -> {
                val membersFragment = firstCaptured as TeamsMemberProfileFragment
                val reportDialog = secondCaptured as Dialog
                // p must be a non-null Boolean; only true shows the message and dismisses the
                // report dialog, while false leaves the dialog open.
                if (p as Boolean) {
                    val message = membersFragment.getString(2132019643)
                    membersFragment.showMessage(message)
                    reportDialog.dismiss()
                }
                Unit
            }
            5 -> {
                val result = p as PermissionResult
                val context = secondCaptured as Context
                // Granted runs the captured callback, AlarmPermissionNeeded and ShowRationale run
                // the action carried by the result, Denied only logs, and Idle does nothing.
                when (result) {
                    is Granted -> {
                        println("Permiso CONCEDIDO")
                        (firstCaptured as () -> Unit).invoke()
                    }
                    is AlarmPermissionNeeded -> {
                        println("Permiso OnAlarmPermissionNeeded")
                        result.action.invoke()
                    }
                    is Denied -> {
                        println("Permiso de notificaci\u00f3n denegado.")
                    }
                    is PermanentlyDenied -> {
                        println("Permiso de notificaci\u00f3n denegado permanentemente.")
                        // On a permanent denial the user is sent to this app's details page in
                        // system settings, addressed by a package URI built from the context's
                        // package name.
                        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                        intent.data = Uri.fromParts("package", context.packageName, null)
                        context.startActivity(intent)
                    }
                    is ShowRationale -> {
                        println("Mostrando justificaci\u00f3n para notificaciones.")
                        result.action.invoke()
                    }
                    Idle -> {}
                }
                Unit
            }
            6 -> {
                val adapter = firstCaptured as MembersAdapter
                val holder = secondCaptured as MemberViewHolder
                val member = p as Member
                val context = adapter.context
                // Only the message string is formatted, with the member's name; the title and both
                // button labels are plain resource lookups.
                val title = context.getString(2132021399)
                val message = context.getString(2132021380, member.name)
                val cancel = context.getString(2132017559)
                val accept = context.getString(2132020731)
                // The positive button carries a DialogActions built from the same adapter, member
                // and holder; no action object is given for the negative button.
                val dialog = AlertDialogObject(
                    title = title,
                    bodyMessage = message,
                    textBtnPositive = accept,
                    textBtnNegative = cancel,
                    btnPositive = DialogActions(adapter, member, holder, 23),
                ).apply { isCancelable = false }
                adapter.fragment.appHelperAlertDialog(dialog, false, 6)
                Unit
            }
            // Passes the captured Q0_2 to removeCallbacks on the d field of the captured object
            // and does nothing else.
            7 -> {
                (firstCaptured as xl.c_2).d.removeCallbacks(secondCaptured as Q0_2)
                Unit
            }
            8 -> {
                val value = p as W1.w_2
                // The callback fires only when p differs by equals from the captured value; since
                // the captured value never changes, every differing value fires it again, and
                // equal ones are dropped.
                if ((firstCaptured as W1.w_2) != value) {
                    (secondCaptured as (Any?) -> Any?).invoke(value)
                }
                Unit
            }
            9 -> {
                val scope = p as E1.i0_2
                val provider = (secondCaptured as w3_2).b as () -> Any?
                val list = y0.Y_2.m(firstCaptured as List<*>, provider)
                // A null result from y0.Y_2.m places nothing. Otherwise, for each pair, the second
                // element, when present, is invoked at placement time and the a field of its
                // e2.j_2 result is the offset. A missing second element places at 0L.
                if (list != null) {
                    for (i in 0 until list.size) {
                        val pair = list[i] as Pair<*, *>
                        val placeable = pair.first as E1.j0_2
                        val offset = pair.second as (() -> Any?)?
                        E1.place(scope, placeable, if (offset != null) (offset.invoke() as e2.j_2).a else 0L)
                    }
                }
                Unit
            }
            10 -> {
                // Unlike every other branch, this one returns the result of H1.N_2 instead of
                // Unit.
                H1.N_2(firstCaptured as T0.b0_2, secondCaptured as androidx.compose.foundation.interaction.MutableInteractionSource, 13)
            }
            11 -> {
                val scope = p as androidx.compose.ui.graphics.GraphicsLayerScope
                val linkScope = firstCaptured as G0_2
                val text = linkScope.b
                val layoutState = linkScope.a
                var path: o1.f_2? = null
                // A path is built only when the captured text equals the one reached through the
                // current layout value's a.a; a missing or mismatched layout leaves path null and
                // the layer untouched.
                if (text == (layoutState.value as TextLayoutResult?)?.a?.a) {
                    val layout = layoutState.value as TextLayoutResult?
                    val range = if (layout != null) linkScope.c(secondCaptured as AnnotatedString.Range<*>, layout) else null
                    if (layout != null && range != null) {
                        val start = range.b
                        val end = range.c
                        path = layout.j(start, end)
                        val startBox = layout.b(start)
                        // The code treats end as exclusive, so a range from 3 to 7 reads its boxes
                        // at offsets 3 and 6.
                        val lastOffset = end - 1
                        val endBox = layout.b(lastOffset)
                        val paragraphs = layout.b
                        // Only when start and the last character give equal paragraphs.d values is
                        // left the smaller a_4 of the two boxes, else 0. For example, a_4 values
                        // of 40 and 12 give 12, and with a top of 5 the packed pair (12, 5)
                        // becomes (-12, -5) after the sign flip.
                        val left = if (paragraphs.d(start) == paragraphs.d(lastOffset)) Math.min(endBox.a_4, startBox.a_4) else 0.0F
                        // Packs (left, top) and flips the sign of both, moving the path to the link's origin.
                        path.k(((left.toRawBits().toLong() shl 32) or (startBox.b.toRawBits().toLong() and 0xffffffffL)) xor -0x7fffffff80000000L)
                    }
                }
                // A built path is wrapped in y0.F0_2 and handed to the scope through q, followed
                // by e(true); without a path the scope is left as it was.
                if (path != null) {
                    val shape = y0.F0_2(path)
                    scope.q(shape)
                    scope.e(true)
                }
                Unit
            }
            else -> {
                val scope = p as E1.i0_2
                // Both lists may be null. The first is placed first, using the fixed offset in
                // each pair's e2.j_2. The second follows with offsets computed when placed, or 0L
                // when a pair has no provider.
                val placed = firstCaptured as ArrayList<*>?
                if (placed != null) {
                    for (i in 0 until placed.size) {
                        val pair = placed[i] as Pair<*, *>
                        E1.place(scope, pair.first as E1.j0_2, (pair.second as e2.j_2).a)
                    }
                }
                val provided = secondCaptured as ArrayList<*>?
                if (provided != null) {
                    for (i in 0 until provided.size) {
                        val pair = provided[i] as Pair<*, *>
                        val placeable = pair.first as E1.j0_2
                        val offset = pair.second as (() -> Any?)?
                        E1.place(scope, placeable, if (offset != null) (offset.invoke() as e2.j_2).a else 0L)
                    }
                }
                Unit
            }
        }
    }
}
