/*
 * Routes every call to one of many small callbacks, chosen by the integer `kind` fixed at
 * construction. Each branch casts the stored `target` and the argument `p1` to the types that
 * branch expects, then does one job: filtering favorite items, refreshing meal headers and portion
 * switches, showing toasts, snackbars and dialogs, posting fragment results, building a clipped
 * indicator path, patching link annotations, or shutting down a recomposition loop. Which target
 * type goes with which kind is decided by the code that builds each instance; a mismatch fails
 * with ClassCastException at the branch's first cast. Any kind outside 0 to 28 lands in the last
 * branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.callbacks3

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.ui.platform.ComposeView
import annotations.AnnotatedRange
import annotations.ClickableLink
import annotations.LinkListener
import annotations.TextAnnotation
import annotations.UrlLink
import callbacks.PathDrawLambda
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.MealType
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.FavoriteMealItem
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.FavoritesSearchRequest
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.FoodByMealFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.NumberOfMealsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.PortionSystemFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planSync.view.SyncPlanFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.ProgressFragment
import com.dalrivo.technologies.Draleto.refactor.ui.teams.waitingroom.views.CreateTeam
import com.dalrivo.technologies.Draleto.refactor.ui.universalSearch.BlogActivity
import common.TextHolder
import callbacks.CompletionCallback
import composition.ComposableBlock
import androidx.core.util.Consumer
import dates.DateUtils
import drawcache.CacheScope
import drawing.LayerDrawing
import drawscope.DrawArea
import effects.DisposeCallback
import effects.RangeCallback
import favorites.FavoritesFragment
import focus.FocusStatus
import focus.FocusStatusImpl
import filters.FocusChangeLambda
import app.food.viewmodel.FoodViewModel
import foodcontent.FoodContentLambda
import androidx.compose.ui.geometry.Rect
import graphics.GraphicsPath
import app.graphics.LayerScope
import graphics.OutlineShape
import graphics.PathFactory
import graphics.PathOutline
import graphics.RectOutline
import graphics.RoundedOutline
import graphics.ShapeOutline
import inputhandlers.InputChangeListener
import inputhandlers.ValueChangeListener
import java.util.Date
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import layers.GraphicsLayerHandle
import material.DismissibleState
import ranges.FloatRangeValue
import material.IndicatorLineNode
import material.ShapeLookup
import material.ShapeSet
import app.animation2.SheetDialog
import navigation.NavigationExtensions
import nodes.NodeHelpers
import nodes.TreeNode
import nps.NpsDialog
import app.progress.ProgressHolder
import results.FragmentResults
import runtime.CompositionEntry
import runtime.EntryRef
import runtime.RecompositionLoop
import runtime.RunnerState
import runtime.ScopeLookup
import app.observers.StateObserver
import search.SearchIdProvider
import selection.SelectableItem
import semantics.SemanticsReceiver
import semantics.SemanticsSetters
import semanticsnodes.ParentSemanticsNode
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.ShoppingListFragment
import syncplan.FormatItemsPlanDataModelSyncPlan
import com.dalrivo.technologies.Draleto.refactor.ui.teams.waitingroom.views.CreateTeamDirections
import textinput.TextValue
import tokens.ShapeKey
import tracking.TrackedObject
import units.DpValue
import utils.FragmentUtils

/**
 * One class serves many callback shapes. `target` holds whatever the chosen branch needs, and
 * `kind` selects the branch, so both must agree for a call to succeed.
 */
class DispatchingLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    /**
     * The result type depends on the branch: side-effect branches return Unit, while others return
     * a Boolean, a looked-up value, a View, a copied range or a dispose callback. Callers must
     * expect the type that belongs to the kind they built.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val item = p1 as FavoriteMealItem
                val request = target as FavoritesSearchRequest
                val matches: Boolean
                // Favorites filter. When both flags are set or both are clear, every item matches.
                // Only favorites set: a Food or Recipe matches when it is not user-created. Only
                // created-by-user set: a Food or Recipe matches when it is user-created. In both
                // one-flag cases, item types other than Food and Recipe match.
                if (!request.haveToSearchFavorites || !request.haveToSearchCreatedByUser) {
                    if (request.haveToSearchFavorites && !request.haveToSearchCreatedByUser) {
                        val mealItem: MealItem = item.mealItem
                        // Food is checked first, and the Recipe case only applies to non-Food
                        // items. A user-created Food is excluded here.
                        matches = if (mealItem is Food) !(item.mealItem as Food).isCreatedByUser
                        else mealItem !is Recipe || !(item.mealItem as Recipe).isCreatedByUser
                    } else if (!request.haveToSearchFavorites && request.haveToSearchCreatedByUser) {
                        val mealItem: MealItem = item.mealItem
                        matches = if (mealItem is Food) {
                            (item.mealItem as Food).isCreatedByUser
                        } else if (mealItem is Recipe) {
                            (item.mealItem as Recipe).isCreatedByUser
                        } else {
                            true
                        }
                    } else {
                        matches = true
                    }
                } else {
                    matches = true
                }
                return matches
            }
            1 -> {
                val user = p1 as User?
                val fragment = target as FoodByMealFragment
                // The three meal names are fetched before the null check on user. requireContext
                // and the non-null assertions on mUserViewModel therefore run on every call and
                // throw for a detached fragment or a null view model, even when user is null.
                val companion = MealType.Companion
                val context = fragment.requireContext()
                val userViewModel = fragment.mUserViewModel!!
                val midMorningName = companion.fetchMealNameWithSelectedLanguage(context, userViewModel, 1)
                val context1 = fragment.requireContext()
                val userViewModel1 = fragment.mUserViewModel!!
                val midAfternoonName = companion.fetchMealNameWithSelectedLanguage(context1, userViewModel1, 3)
                val context2 = fragment.requireContext()
                val userViewModel2 = fragment.mUserViewModel!!
                val lunchName = companion.fetchMealNameWithSelectedLanguage(context2, userViewModel2, 2)
                // A null user leaves all five labels as they were.
                if (user != null) {
                    // Codes "601" and "521" are excluded from the per-meal counts
                    val breakfastBinding = fragment.binding!!
                    val breakfastTitle = fragment.getString(2132017478)
                    val breakfastFoods = user.selectedPlannerFoodsBreakfast.filter { it != "601" && it != "521" }
                    (breakfastBinding.tvBreakfast as TextView).text = "$breakfastTitle (${breakfastFoods.distinct().size})"
                    val midMorningBinding = fragment.binding!!
                    val midMorningFoods = user.selectedPlannerFoodsMidMorning.filter { it != "601" && it != "521" }
                    (midMorningBinding.tvMidMorning as TextView).text = "$midMorningName (${midMorningFoods.distinct().size})"
                    val lunchBinding = fragment.binding!!
                    val lunchFoods = user.selectedPlannerFoodsLunch.filter { it != "601" && it != "521" }
                    (lunchBinding.tvLunch as TextView).text = "$lunchName (${lunchFoods.distinct().size})"
                    val midAfternoonBinding = fragment.binding!!
                    val midAfternoonFoods = user.selectedPlannerFoodsMidAfternoon.filter { it != "601" && it != "521" }
                    (midAfternoonBinding.tvMidAfternoon as TextView).text = "$midAfternoonName (${midAfternoonFoods.distinct().size})"
                    val dinnerBinding = fragment.binding!!
                    val dinnerTitle = fragment.getString(2132018200)
                    val dinnerFoods = user.selectedPlannerFoodsDinner.filter { it != "601" && it != "521" }
                    (dinnerBinding.tvDinner as TextView).text = "$dinnerTitle (${dinnerFoods.distinct().size})"
                }
                return Unit
            }
            2 -> {
                val flag = p1 as Boolean
                val fragment = target as NumberOfMealsFragment
                if (flag) {
                    fragment.handleUpdateFlag()
                }
                return Unit
            }
            3 -> {
                val user = p1 as User?
                val fragment = target as PortionSystemFragment
                if (user != null) {
                    // This branch writes the line to standard output on every non-null update.
                    println("UPDATING USER ------------")
                    val usingEquivalentServingSizes = user.diet.isUsingEquivalentServingSizes
                    // The switches are updated only when both listeners exist, which keeps the two
                    // switches in step.
                    if (fragment.standardPortionsListener != null && fragment.equivalentPortionsListener != null) {
                        val standardBinding = fragment.binding!!
                        val standardSwitch = standardBinding.switchStandardPortions as SwitchCompat
                        val standardListener = fragment.standardPortionsListener!!
                        // The standard switch gets the negation of the equivalent-serving flag, so
                        // one switch ends up on and the other off. The listener is handed to
                        // updateSwitch with the switch.
                        PortionSystemFragment.updateSwitch(standardSwitch, !usingEquivalentServingSizes, standardListener)
                        val equivalentBinding = fragment.binding!!
                        val equivalentSwitch = equivalentBinding.switchEquivalentPortions as SwitchCompat
                        val equivalentListener = fragment.equivalentPortionsListener!!
                        PortionSystemFragment.updateSwitch(equivalentSwitch, usingEquivalentServingSizes, equivalentListener)
                    }
                }
                return Unit
            }
            4 -> {
                val response = p1 as Response<*>?
                val fragment = target as CreateTeam
                // Success and Error each show their own toast. A null response reaches the else
                // branch and throws before navigation.
                when (response) {
                    is Response.Success -> {
                        val message = fragment.getString(2132019788)
                        FragmentUtils.showToast(fragment, message)
                    }
                    is Response.Error -> {
                        val message = fragment.getString(2132018302)
                        FragmentUtils.showToast(fragment, message)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // Navigation runs after either toast, so both a successful and a failed response
                // leave the screen.
                NavigationExtensions.findNavController(fragment).navigate(CreateTeamDirections())
                return Unit
            }
            5 -> {
                val message = p1 as String?
                val fragment = target as FavoritesFragment
                // A null message shows nothing. After showing a snackbar, the message in the view
                // model is cleared.
                if (message != null) {
                    val root: RelativeLayout = fragment.binding!!.root
                    FragmentUtils.showSnackbar(fragment, root, message, 2131232784, false, null, null, fragment.binding!!.root, 116)
                    fragment.viewModel.setMessage(null)
                }
                return Unit
            }
            6 -> {
                val shouldShow = p1 as Boolean
                val fragment = target as ProgressFragment
                if (shouldShow) {
                    try {
                        val date = Date()
                        // A missing timestamp defaults to 0L, which is the epoch, so on first use
                        // the seven-day test passes.
                        date.time = fragment.mSharedPreferences.prefs.getLong("LAST_DATE_SHOWN_NPS_DIALOG_NEW_LOGIC", 0L)
                        // Both conditions are needed: at least seven days since the stored date,
                        // in either direction, and a stored count of at most 5.
                        if (Math.abs(DateUtils.daysBetween(date, Date())) >= 7
                            && fragment.mSharedPreferences.prefs.getInt("COUNT_SHOWN_NPS_DIALOG_NEW_LOGIC", 0) <= 5
                        ) {
                            val bundle = Bundle()
                            val dialog = NpsDialog()
                            bundle.putString("NPS_SOURCE", null)
                            dialog.arguments = bundle
                            dialog.show(fragment.parentFragmentManager, "progressPercentageAndStreak")
                            val preferences = fragment.mSharedPreferences
                            val time = Date().time
                            // Only the last-shown time is written here; the count key is read but
                            // not written in this branch.
                            preferences.prefs.edit().putLong("LAST_DATE_SHOWN_NPS_DIALOG_NEW_LOGIC", time).apply()
                        }
                    } catch (ex: Exception) {
                        // Any failure while reading preferences or showing the dialog is logged
                        // and swallowed, so the flag reset below still runs.
                        Log.e("DIALOGNPS", "FAIL", ex)
                    }
                    // The request flag is posted back to false whether or not the dialog appeared.
                    fragment.viewModel.showNpsDialog.postValue(false)
                }
                return Unit
            }
            7 -> {
                val activity = target as BlogActivity
                val intent = Intent()
                // A null or unset forceUpdate value becomes false in the extra.
                val value = activity.viewModel.forceUpdate.value as Boolean?
                intent.putExtra("forceUpdate", value ?: false)
                // Result code 100 goes with the intent, which carries only the forceUpdate extra.
                activity.setResult(100, intent)
                return Unit
            }
            // p1 is ignored; the call returns the provider's searchId.
            8 -> return (target as SearchIdProvider).searchId
            9 -> {
                // The holder's text must really be a String, or the cast throws.
                SemanticsSetters.setDescription(p1 as SemanticsReceiver, (target as TextHolder).text as String)
                return Unit
            }
            10 -> {
                // Draws the layer handle into the given draw area; p1 must be a DrawArea.
                LayerDrawing.drawLayer(p1 as DrawArea, target as GraphicsLayerHandle)
                return Unit
            }
            11 -> {
                // Draws a bottom strip of the line thickness, clipped to the shape's outline
                val cacheScope = p1 as CacheScope
                val node = target as IndicatorLineNode
                // Thickness is read as a dp value and turned into pixels with the scope density.
                // For example, 1dp at density 2.5 gives 2.5px.
                val thickness = (node.thickness.currentValue() as DpValue).value
                val thicknessPx = cacheScope.density() * thickness
                val shapePath: GraphicsPath = PathFactory.create()
                val shape: OutlineShape? = node.shape
                // Without an explicit shape, the node falls back to the default-corner shape from
                // the current shape set. The outline is then built for the current size and layout
                // direction.
                val outline: ShapeOutline = (shape ?: ShapeLookup.shapeFor(
                    NodeHelpers.currentValueOf(node, ShapeLookup.LocalShapeSet) as ShapeSet,
                    ShapeKey.DefaultCorner
                )).createOutline(cacheScope.params.size(), cacheScope.params.layoutDirection, cacheScope)
                // Every outline kind is copied into shapePath. Any outline that is not rect,
                // rounded or path throws.
                if (outline is RectOutline) {
                    GraphicsPath.addRect(shapePath, outline.rect)
                } else if (outline is RoundedOutline) {
                    GraphicsPath.addRoundRect(shapePath, outline.roundRect)
                } else {
                    if (outline !is PathOutline) {
                        throw NoWhenBranchMatchedException()
                    }
                    GraphicsPath.addPath(shapePath, outline.path)
                }
                val linePath = PathFactory.create()
                // The size is a packed Long: width is in the high 32 bits and height in the low 32
                // bits, each stored as float bits. The strip runs from (0, height - thickness) to
                // (width, height). For example, a 100x40 size with 2.5px thickness gives the rect
                // (0, 37.5, 100, 40).
                GraphicsPath.addRect(
                    linePath,
                    Rect(
                        0.0f,
                        Float.fromBits((cacheScope.params.size() and 0xffffffffL).toInt()) - thicknessPx,
                        Float.fromBits((cacheScope.params.size() shr 32).toInt()),
                        Float.fromBits((cacheScope.params.size() and 0xffffffffL).toInt())
                    )
                )
                val clippedPath = PathFactory.create()
                clippedPath.op(linePath, shapePath, 1)
                // The path is built once per cache pass, and the actual drawing is handed to
                // PathDrawLambda with the node.
                return cacheScope.drawWith(PathDrawLambda(clippedPath, node, 12))
            }
            12 -> {
                // The sheet dialog is shown at once. The returned DisposeCallback keeps a
                // reference to the dialog.
                val dialog: Dialog = target as SheetDialog
                dialog.show()
                return DisposeCallback(dialog, 4)
            }
            13 -> {
                val range = p1 as FloatRangeValue
                // The range arrives as one packed value and is split into its two ends. They form
                // a ClosedFloatingPointRange before being passed to the callback.
                val start = FloatRangeValue.start(range.packedValue)
                val endInclusive = FloatRangeValue.endInclusive(range.packedValue)
                val floatRange = start..endInclusive
                (target as RangeCallback).invoke(floatRange)
                return Unit
            }
            14 -> {
                // Attaches the listener to link annotations that have none
                var range = p1 as AnnotatedRange
                val annotation = range.item as TextAnnotation
                val isUrl = annotation is UrlLink
                val listener = target as LinkListener
                if (isUrl) {
                    val urlLink = annotation as UrlLink
                    if (urlLink.listener == null) {
                        // UrlLink returns early with a copy that keeps the url. A UrlLink that
                        // already has a listener falls through, fails the ClickableLink check, and
                        // comes back unchanged.
                        return range.copy(item = UrlLink(urlLink.url, listener))
                    }
                }
                if (annotation is ClickableLink) {
                    if (annotation.listener == null) {
                        // The tag is kept, and only the missing listener is filled in.
                        range = range.copy(item = ClickableLink(annotation.tag, listener))
                    }
                }
                return range
            }
            // p1 is ignored; the call wraps the dismissible state in a DisposeCallback.
            15 -> return DisposeCallback(target as DismissibleState, 5)
            16 -> {
                val treeNode = p1 as TreeNode
                val parentNode = treeNode as ParentSemanticsNode
                // The flag is set before the semantics block runs on the target receiver, and
                // invalidation follows so the new semantics are picked up. The branch returns
                // false after handling the node.
                parentNode.childSemanticsApplied = true
                parentNode.semanticsBlock.invoke(target as SemanticsReceiver)
                NodeHelpers.invalidateSemantics(parentNode)
                return false
            }
            17 -> {
                (p1 as LayerScope).setAlpha(((target as ProgressHolder).animatedFraction.value as Number).toFloat())
                return Unit
            }
            18 -> {
                val item = p1 as SelectableItem
                val other = target as SelectableItem
                // Two items match when their ids are equal, whatever their other fields hold.
                return item.id == other.id
            }
            19 -> {
                val context = p1 as Context
                val foodViewModel = target as FoodViewModel
                // Each call builds a new ComposeView for the given context, and its content is
                // FoodContentLambda bound to the view model.
                val view = ComposeView(context)
                val content = FoodContentLambda(foodViewModel, 1)
                view.setContent(ComposableBlock(-2068574941, content, true))
                return view
            }
            20 -> {
                val value = p1 as TextValue
                val listener = target as ValueChangeListener
                // This branch prints every value change to standard output before forwarding it,
                // while kind 21 forwards without printing.
                println("on valueChange $value")
                listener.invoke(value)
                return Unit
            }
            21 -> {
                val value = p1 as TextValue
                val listener = target as InputChangeListener
                listener.invoke(value)
                return Unit
            }
            22 -> {
                val selectedDay = p1 as Date
                val fragment = target as ShoppingListFragment
                val bundle = Bundle()
                // The bundle carries the chosen day in epoch milliseconds and the fragment's
                // response tag. The tag lets the receiver tell which request the result answers.
                bundle.putLong("SHOPPING_LIST_CALENDAR_SELECTED_DAY", selectedDay.time)
                bundle.putString("SHOPPING_LIST_CALENDAR_REPONSE_TAG", fragment.responseTag)
                FragmentResults.setResult(bundle, fragment, "SHOPPING_LIST_CALENDAR_SELECTED_DAY")
                // The fragment is dismissed right after its result is set.
                fragment.dismiss()
                return Unit
            }
            23 -> {
                val focusState = p1 as FocusStatus
                // The status must be a FocusStatusImpl, because any other FocusStatus
                // implementation fails the cast.
                val focused = (focusState as FocusStatusImpl).isFocused()
                (target as FocusChangeLambda).invoke(focused)
                return Unit
            }
            24 -> {
                val entry = p1 as CompositionEntry
                // Looks up the entry's key in the target's entry table and returns whatever that
                // lookup gives.
                return (target as ScopeLookup).entries.lookup(entry.key)
            }
            // Returns whether the reference points to the target entry, using equality.
            25 -> return (p1 as EntryRef).entry == target as CompositionEntry
            26 -> {
                (target as StateObserver).onChanged(p1)
                return Unit
            }
            27 -> {
                val recomposer = target as RecompositionLoop
                val throwable = p1 as Throwable?
                val cancellation: CancellationException = CancellationException("Recomposer effect job completed", throwable)
                // All state changes happen under stateLock, so readers of state, runnerJob and
                // closeCause see a consistent set.
                synchronized(recomposer.stateLock) {
                    val job: Job? = recomposer.runnerJob
                    if (job != null) {
                        // With a running job, the loop enters ShuttingDown, the job is cancelled
                        // with a cause that wraps the throwable, and the pending continuation is
                        // dropped. The completion callback is registered on the job.
                        recomposer.state.value = RunnerState.ShuttingDown
                        job.cancel(cancellation)
                        recomposer.pendingContinuation = null
                        job.invokeOnCompletion(CompletionCallback(recomposer, throwable, 2))
                    } else {
                        // With no job, the loop records the cancellation as its close cause and
                        // goes straight to ShutDown.
                        recomposer.closeCause = cancellation
                        recomposer.state.value = RunnerState.ShutDown
                    }
                }
                return Unit
            }
            28 -> {
                if (p1 is TrackedObject) {
                    // A TrackedObject is marked before the consumer sees it, and any other value
                    // reaches the consumer untouched.
                    p1.markState(4)
                }
                (target as Consumer<Any?>).accept(p1)
                return Unit
            }
            else -> {
                // The fallback for every kind not listed above, negatives included. p1 must still
                // be a View, though only the cast uses it.
                val view = p1 as View
                val syncHolder = target as FormatItemsPlanDataModelSyncPlan
                val bundle = Bundle()
                bundle.putBoolean("ARGS_IS_BOTTOMSHEET", true)
                val fragment = SyncPlanFragment()
                fragment.arguments = bundle
                // The sync plan sheet is shown through the holder fragment's parent fragment
                // manager, with the bottom-sheet flag set in its arguments.
                fragment.show(syncHolder.fragment.parentFragmentManager, "")
                return Unit
            }
        }
    }
}
