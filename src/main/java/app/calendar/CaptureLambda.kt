/*
 * Bundles many small callbacks into one function object: each instance holds up to three captured
 * values and a case number, and invoke casts its single argument and the captured slots to the
 * types that case expects before running that case's logic. The cases handle layout measurement,
 * text field focus and editing, LiveData and lifecycle wiring, a photo activity result for
 * progress check-ins, pointer and scroll handling, chat card sizing and an offer countdown. The
 * secondary constructors only reorder arguments into the primary slots, so the case number chosen
 * at construction decides how every slot is read. Cases 16 and 21 return a DisposableEffectResult
 * whose dispose undoes their registration, and several cases return whatever the call they
 * delegate to returns.
 */
package app.calendar

import android.os.CountDownTimer
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.result.ActivityResult
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import app.progress.compose.PhotoViewUIState
import app.progress.compose.PhotoVisibleOption
import chat.CardActionA
import chat.CardActionB
import chat.CardActionC
import coachui.ChatInfo
import chat.LoadingItem
import chat.MessageItem
import app.coach.CoachViewModel
import app.drawer.AwaitAndClearFlag
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheetRounded
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WeightModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDaysCalendar
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.ResponseMealItemPlanner
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.ResponseMealItemPlannerType
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.StepsGoalUIState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.TypesSteps
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import app.locale.AppConfig
import app.locale.WeightSource
import app.util.dates.toLocalDateSystem
import app.recipe.detail.MinImageHeight
import fasting.FastingViewModel
import app.pushnotification.sheet.HomeViewModel
import java.time.format.DateTimeFormatter
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import locale.localeFor
import app.compose.util.ComposeNodeUpdater
import app.ui.compose4.CountdownDisposable
import app.ui.compose4.OfferCountdownTimer
import app.progress.ProgressTrackerViewModel
import app.recipe.RecipeBottomSheet
import app.recipe.RecipeViewModel
import app.chat.ui.extractNumbers
import jb.parseUri
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.node.PointerInputModifierNode

/**
 * Function object whose behaviour is selected by [caseId]; [capturedA], [capturedB] and
 * [capturedC] hold the values captured for that case.
 */
class CaptureLambda(
    val capturedA: Any?,
    val capturedB: Any?,
    val capturedC: Any?,
    val caseId: Int,
) : (Any?) -> Any? {

    /**
     * Puts state into capturedA while capturedB and capturedC keep their positions, so a caller
     * can pass the case number first.
     */
    constructor(caseId: Int, state: MutableState<*>, capturedB: Any?, capturedC: Any?) :
        this(state, capturedB, capturedC, caseId)

    /**
     * Stores state in capturedA and otherState in capturedC with capturedB between them, matching
     * cases such as 5 that read MutableState from the first and third slots.
     */
    constructor(capturedB: Any?, state: MutableState<*>, otherState: MutableState<*>, caseId: Int) :
        this(state, capturedB, otherState, caseId)

    /**
     * Fixes caseId to 23 and stores job in capturedB and scrollScope in capturedC, which are the
     * slots case 23 reads.
     */
    constructor(scrollNode: app.flow2.E_2, scrollState: l0.u2_2, job: Job, scrollScope: app.flow2.C1_2) :
        this(scrollNode, job, scrollScope, 23)

    /**
     * The casts are unchecked against the caseId, so an instance built with the wrong values fails
     * with a ClassCastException only when invoked. Generic type arguments are erased, so for casts
     * such as MutableState<LayoutCoordinates?> a wrong element type only fails later, where the
     * value is used.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                val coordinates = p1 as LayoutCoordinates
                val lazyColumnCoordinates = capturedA as MutableState<LayoutCoordinates?>
                val rowBoundsList = capturedB as MutableList<Any?>
                // Converts the row's root-space bounds into the lazy column's space. For example,
                // a row whose top is 300 px in root, inside a column whose origin is at 100 px,
                // yields a rect whose top is 200 px.
                val bounds = coordinates.boundsInRoot()
                // Before the column's coordinates are stored, the origin falls back to zero, so
                // the rect stays in root coordinates.
                val origin = lazyColumnCoordinates.value?.localToRoot(Offset.Zero) ?: Offset.Zero
                val rect = bounds.translate(-origin.x, -origin.y)
                // Each call appends a new pair and never replaces an earlier entry for the same
                // day.
                rowBoundsList.add(Pair(capturedC as MultipleDaysCalendar, rect))
                Unit
            }

            1 -> {
                val str = p1 as String
                val textFieldState = capturedA as MutableState<TextFieldValue?>
                // Input longer than 10 characters is ignored entirely: neither the goal nor the
                // field changes, so the field keeps its previous text.
                if (str.length <= 10) {
                    val stepValues = TypesSteps.entries.map { it.intValue.toDouble() }
                    // The goal is cleared through capturedB when the parsed number is not a preset
                    // step value. Text that does not parse also clears it, because null is never
                    // in the list. For example, if the presets were 5000 and 10000, typing "7000"
                    // would clear the goal and "10000" would keep it.
                    if (str.extractNumbers().toDoubleOrNull() !in stepValues) {
                        // If the captured state is null, the callback receives null rather than a
                        // copy.
                        val state = capturedC as StepsGoalUIState?
                        (capturedB as (Any?) -> Any?).invoke(state?.copy(goal = null))
                    }
                    // Places the caret at the end of the new text. A null field value stays null.
                    val value = textFieldState.value
                    textFieldState.value =
                        value?.copy(text = str, selection = TextRange(str.length, str.length))
                }
                Unit
            }

            2 -> {
                val doDelete = p1 as DailyRecord?
                val sheet = capturedA as RecipeBottomSheet
                val recipe = capturedB as Recipe
                // A null record leaves the planner, the records and the sheet untouched, and the
                // sheet stays open.
                if (doDelete != null) {
                    val meal = capturedC as Meal
                    // Runs in this order: the planner is told of a DELETE response for this
                    // recipe, meal and record, then the record is removed, the recipe is added
                    // back with the meal, and the sheet closes.
                    sheet.plannerViewModel.setPlannerResponse(
                        ResponseMealItemPlanner(
                            recipe = recipe,
                            mealType = meal,
                            dailyRecord = doDelete,
                            recordType = ResponseMealItemPlannerType.DELETE
                        )
                    )
                    sheet.mPlanViewmodel.removeRecord(doDelete)
                    sheet.mPlanViewmodel.addRecipeFood(Pair(recipe, meal))
                    sheet.dismiss()
                }
                Unit
            }

            3 -> {
                // The mediator is only ever set to true here. When either value is still null it
                // keeps its previous value, so this case never turns a true back into false.
                if ((capturedA as FastingViewModel).fastingLiveData.value != null &&
                    (capturedB as HomeViewModel).userLiveData.value != null
                ) {
                    (capturedC as MediatorLiveData<Boolean>).value = true
                }
                Unit
            }

            4 -> {
                val focusState = p1 as FocusState
                val readOnly by (capturedA as MutableState<Boolean>)
                var isFocused by (capturedB as MutableState<Boolean>)
                var textFieldValueState by (capturedC as MutableState<TextFieldValue>)
                // While read-only, focus events are ignored completely, so isFocused keeps its old
                // value.
                if (!readOnly) {
                    isFocused = focusState.isFocused
                    if (isFocused) {
                        val length = textFieldValueState.annotatedString.text.length
                        // Rewrites the value only when the selection is not already a collapsed
                        // caret at the end. For example, "abc" selected 0..3 becomes 3..3, while
                        // an existing 3..3 causes no state write.
                        if (textFieldValueState.selection != TextRange(length, length)) {
                            val textLength = textFieldValueState.annotatedString.text.length
                            textFieldValueState = textFieldValueState.copy(
                                selection = TextRange(textLength, textLength)
                            )
                        }
                    }
                }
                Unit
            }

            5 -> {
                val newValue = p1 as TextFieldValue
                val uiState = capturedB as RecipeUiState
                val textFieldValueState = capturedA as MutableState<TextFieldValue>
                val readOnly = capturedC as MutableState<Boolean>
                val annotatedString = newValue.annotatedString
                // A change to the text is applied, and reported through actionEditName, only when
                // the field is editable. A change that keeps the same text, such as a selection
                // move, is applied even when read-only.
                if (annotatedString.text != textFieldValueState.value.annotatedString.text) {
                    if (!readOnly.value) {
                        textFieldValueState.value = newValue
                        uiState.actionEditName.invoke(annotatedString.text)
                    }
                } else {
                    textFieldValueState.value = newValue
                }
                Unit
            }

            6 -> {
                val size = p1 as IntSize
                val density = capturedB as Density
                val heightBox = capturedA as MutableState<Dp>
                val itemWidthPx = capturedC as MutableIntState
                // Converts the measured pixel height to Dp and keeps 95 percent of it. For
                // example, 400 px at density 2 gives 200 dp and then 190 dp.
                val newHeight = with(density) { size.height.toDp() } * 0.95f
                MinImageHeight
                heightBox.value = newHeight
                ComposeNodeUpdater.log("newHeight =", heightBox.value.toString(), "FoodHeight")
                // Width is stored in raw pixels, unlike the height, which is stored in Dp.
                itemWidthPx.intValue = size.width
                Unit
            }

            7 -> {
                val focusState = p1 as FocusState
                val recipeDetailViewModel = capturedB as RecipeViewModel
                val uiState = capturedC as RecipeUiState
                val textFieldValueState = capturedA as MutableState<TextFieldValue>
                val isFocused = focusState.isFocused
                // Copies the uiState captured when this instance was built, so fields changed
                // since then are replaced by that snapshot's values.
                recipeDetailViewModel.updateUiState(uiState.copy(isNameFocused = isFocused))
                if (isFocused) {
                    // On gaining focus the field is emptied with the caret at 0.
                    val emptyValue = TextFieldValue(text = "", selection = TextRange(0, 0))
                    MinImageHeight
                    textFieldValueState.value = emptyValue
                } else {
                    // On losing focus the field shows the servings text, or "1.0" when none is
                    // selected, with the caret after its last character.
                    val selected = uiState.selectedNumberOfServingsText ?: "1.0"
                    val servingsValue = TextFieldValue(
                        text = selected,
                        selection = TextRange(selected.length, selected.length)
                    )
                    MinImageHeight
                    textFieldValueState.value = servingsValue
                }
                Unit
            }

            // Forwards the mapping function, the reference cell, the mediator and the emitted
            // value, in that order.
            8 -> androidx.lifecycle.e(
                capturedA as (Any?) -> LiveData<Any?>?,
                capturedB as Ref.ObjectRef<LiveData<Any?>?>,
                capturedC as MediatorLiveData<Any?>,
                p1
            )

            // Unlike cases 10 and 11, the lifecycle owner is read from capturedB and the
            // MutableState from capturedA, and the state is passed last among the captured values.
            9 -> androidx.lifecycle.compose.c(
                capturedB as LifecycleOwner,
                capturedC as Lifecycle.Event,
                capturedA as MutableState<*>,
                p1 as DisposableEffectScope
            )

            // Forwards the owner, the start/stop scope and the callback with the effect scope.
            10 -> androidx.lifecycle.compose.e(
                capturedA as LifecycleOwner,
                capturedB as LifecycleStartStopEffectScope,
                capturedC as (Any?) -> Any?,
                p1 as DisposableEffectScope
            )

            // Same shape as case 10, but with a resume/pause scope.
            11 -> androidx.lifecycle.compose.s(
                capturedA as LifecycleOwner,
                capturedB as LifecycleResumePauseEffectScope,
                capturedC as (Any?) -> Any?,
                p1 as DisposableEffectScope
            )

            12 -> {
                val result = p1 as ActivityResult
                val viewModelRef = capturedC as Ref.ObjectRef<ProgressTrackerViewModel?>
                val data = result.data
                // -1 is Activity.RESULT_OK. Cancelled results, or results without an Intent, do
                // nothing.
                if (data != null && result.resultCode == -1) {
                    val uriString = data.getStringExtra("ARGS_URI")
                    // A missing "ARGS_URI" extra, or one that parseUri cannot turn into a Uri,
                    // ends the case with no state change.
                    val uri = if (uriString != null) parseUri(uriString) else null
                    if (uri != null) {
                        // The key is today's date as two-digit day, two-digit month and four-digit
                        // year joined by dashes, formatted in the app's locale. It must match the
                        // keys of the weights map for today's entry to be found.
                        val dateKey = Date().toLocalDateSystem().format(
                            DateTimeFormatter.ofPattern("dd-MM-yyyy", AppConfig.locale.localeFor())
                        )
                        val emptyImages = emptyList<String>()
                        val weightsByDate =
                            capturedA as MutableState<LinkedHashMap<String, WeightImmutable>?>?
                        val weight = weightsByDate?.value?.get(dateKey) ?: run {
                            WeightImmutable.Companion
                            val weightID = WeightModel.generateWeightID(
                                Date(),
                                (capturedB as MutableState<User?>?)?.value?.userID ?: ""
                            )
                            WeightSource.DRALETO
                            WeightImmutable(weightID, 0.0, Date(), emptyImages, "draleto")
                        }
                        // Replaces any existing images with the single new uri. If the weight's
                        // images list is null, the list stays null and the copy gets an empty list
                        // instead.
                        val images = weight.images?.toMutableList()
                        images?.clear()
                        images?.add(uri.toString())
                        val updatedWeight = weight.copy(images = images?.toList() ?: emptyImages)
                        // Each of the three view model calls is skipped while the reference holds
                        // no view model.
                        viewModelRef.element?.neededHandleUriRawImageResult(updatedWeight.toWeight())
                        viewModelRef.element?.let { viewModel ->
                            viewModel.setCheckInState(
                                viewModel.checkInState?.value?.copy(weight = updatedWeight)
                            )
                        }
                        // Sets the dialog state again to an unchanged copy of its current value.
                        viewModelRef.element?.let { viewModel ->
                            viewModel.updateZalreTecDialog(
                                viewModel.zalreTecDialogState?.value?.copy()
                            )
                        }
                    }
                }
                Unit
            }

            13 -> {
                val weight = p1 as WeightImmutable
                val viewModelRef = capturedB as Ref.ObjectRef<ProgressTrackerViewModel?>
                val dialogState = (capturedA as MutableState<PhotoViewUIState?>?)?.value
                // With an open dialog that is not in compare mode, tapping a weight shows it and
                // runs the capturedC callback. This branch needs the view model reference to be
                // set, otherwise the !! throws.
                if (dialogState != null && !dialogState.isCompareSelect) {
                    val viewModel = viewModelRef.element!!
                    val current = viewModel.zalreTecDialogState?.value
                    viewModel.updateZalreTecDialog(current?.copy(weightImmutableToShow = weight))
                    (capturedC as () -> Unit).invoke()
                } else {
                    // Compare mode, or a null dialog state, toggles the weight in the comparison
                    // list instead. A null list leaves everything unchanged.
                    val weightsToCompare =
                        viewModelRef.element?.zalreTecDialogState?.value?.weightsToCompare
                    if (weightsToCompare != null) {
                        val selected = weightsToCompare.toMutableList()
                        val selectedUids = selected.map { it.uid }
                        val contains = selectedUids.contains(weight.uid)
                        // Entries match by uid. For example, with [A, B], tapping A gives [B],
                        // tapping C gives [A, C], and with [A] tapping B gives [A, B].
                        if (contains) {
                            selected.removeIf { it.uid == weight.uid }
                        } else if (selected.size >= 2 && !contains) {
                            // Only two weights can be compared: replace the last one.
                            selected.removeAt(selected.size - 1)
                            selected.add(weight)
                        } else {
                            selected.add(weight)
                        }
                        val viewModel = viewModelRef.element!!
                        viewModel.updateZalreTecDialog(
                            viewModel.zalreTecDialogState?.value?.copy(weightsToCompare = selected)
                        )
                    }
                }
                Unit
            }

            14 -> {
                val photoViewOptionSelected = p1 as PhotoVisibleOption
                val photoVisibleOptions = capturedC as SnapshotStateList<PhotoVisibleOption>
                val isExtended = capturedA as MutableState<Boolean>
                val onOptionSelected = capturedB as (Any?) -> Any?
                val id = photoViewOptionSelected.id
                // The callback receives the id before the list is updated, and it runs even when
                // no option has that id.
                onOptionSelected.invoke(id)
                val index = photoVisibleOptions.indexOfFirst { it.id == id }
                if (index != -1) {
                    val option = photoVisibleOptions[index]
                    // The new visibility is the inverse of the tapped option's isVisible, not of
                    // the stored entry's. The stored id and text are kept. Assigning a new element
                    // to the SnapshotStateList is what makes observers see the change.
                    photoVisibleOptions[index] = PhotoVisibleOption(
                        option.id,
                        !photoViewOptionSelected.isVisible,
                        option.text
                    )
                    // The menu collapses only when the tapped id was found in the list.
                    isExtended.value = false
                }
                Unit
            }

            15 -> {
                val graphicsLayerScope = p1 as GraphicsLayerScope
                val scale = capturedA as Animatable<Float, AnimationVector1D>
                val offsetX = capturedB as Animatable<Float, AnimationVector1D>
                val offsetY = capturedC as Animatable<Float, AnimationVector1D>
                // The values are read inside the graphics layer block, so animation frames update
                // the layer without recomposition. Scale is applied equally on both axes.
                graphicsLayerScope.scaleX = scale.value
                graphicsLayerScope.scaleY = scale.value
                graphicsLayerScope.translationX = offsetX.value
                graphicsLayerScope.translationY = offsetY.value
                Unit
            }

            16 -> {
                val state = capturedA as MutableState<Any?>
                // The observer copies every emitted value into the state.
                val observer = Observer<Any?> { state.value = it }
                val liveData = capturedB as LiveData<Any?>
                // Observing through the captured owner ties delivery to that owner's lifecycle.
                liveData.observe(capturedC as LifecycleOwner, observer)
                object : DisposableEffectResult {
                    override fun dispose() {
                        // Removing this exact observer on dispose stops further writes to the
                        // state after the effect leaves.
                        liveData.removeObserver(observer)
                    }
                }
            }

            // Forwards the retry action, the untyped capturedB value, the sheet and the error.
            17 -> BaseBottomSheet.handleFailure(
                capturedA as () -> Unit,
                capturedB,
                capturedC as BaseBottomSheet,
                p1 as Throwable
            )

            // Same shape as case 17, for the rounded sheet.
            18 -> BaseBottomSheetRounded.handleFailureObserved(
                capturedA as () -> Unit,
                capturedB,
                capturedC as BaseBottomSheetRounded,
                p1 as Throwable
            )

            // Here the fragment comes first and the dialog object third, unlike cases 17 and 18.
            19 -> BaseFragment.handleSetupFailure(
                capturedA as BaseFragment,
                capturedB,
                capturedC as AlertDialogObject,
                p1 as Throwable
            )

            20 -> {
                val holder = capturedA as d1.e_2
                val key = capturedB
                // The duplicate check runs before anything is changed, so a repeated key throws
                // and leaves the holder untouched.
                if (holder.e.b(key)) {
                    throw IllegalArgumentException("Key $key was used multiple times ")
                }
                // After the key is removed from holder.d and stored with the registry in holder.e,
                // the result is a new d1.d_2 built from the holder, the key and the registry.
                holder.d.remove(key)
                val registry = capturedC as d1.j_2
                holder.e.m(key, registry)
                d1.d_2(holder, key, registry, 0)
            }

            21 -> {
                val onBackPressedDispatcher = capturedA as OnBackPressedDispatcher
                val lifecycleOwner = capturedB as LifecycleOwner
                val backCallback = capturedC as OnBackPressedCallback
                // Registering with the lifecycle owner means the dispatcher calls the callback
                // only while that owner is at least started.
                onBackPressedDispatcher.addCallback(lifecycleOwner, backCallback)
                object : DisposableEffectResult {
                    override fun dispose() {
                        // Removing the callback on dispose stops it from handling back presses
                        // after the effect leaves.
                        backCallback.remove()
                    }
                }
            }

            22 -> {
                val coroutineScope = capturedA as CoroutineScope
                val mainContentOffset = capturedB as Animatable<Float, AnimationVector1D>
                val draletoCoachViewModel = capturedC as CoachViewModel
                // The launched Job is not kept, so it runs until it completes or the scope is
                // cancelled.
                coroutineScope.launch(
                    block = AwaitAndClearFlag(mainContentOffset, draletoCoachViewModel, null)
                )
                Unit
            }

            23 -> {
                val delta = p1 as Float
                val scrollNode = capturedA as app.flow2.E_2
                // The sign of the delta flips when scrollNode.t is false, and it is flipped back
                // after the scroll, so consumed and delta are compared in the same direction.
                val direction = if (scrollNode.t) 1.0f else -1.0f
                val adjustedDelta = direction * delta
                val scrollingLogic = scrollNode.s
                val scrollOffset = scrollingLogic.e(scrollingLogic.h(adjustedDelta))
                val scopeLogic = (capturedC as app.flow2.C1_2).a
                val consumed = scrollingLogic.g(
                    scrollingLogic.e(scopeLogic.c(scopeLogic.k, scrollOffset, 1))
                ) * direction
                // A scroll that consumes less than the requested amount, in magnitude, cancels the
                // captured Job with a message giving both numbers. For example, consuming 3.0 of a
                // requested 10.0 cancels it, while consuming the full 10.0 does not.
                if (abs(consumed) < abs(delta)) {
                    val message =
                        "Scroll animation cancelled because scroll was not consumed ($consumed < $delta)"
                    (capturedB as Job).cancel(CancellationException(message, null))
                }
                Unit
            }

            24 -> {
                val change = p1 as PointerInputChange
                val tracker = capturedA as B1.e_2
                // Adds the change to the tracker at time offset 0 before the velocity is computed.
                Ra.b_2.s(tracker, change, 0L)
                val pointerNode = capturedB as PointerInputModifierNode
                // The maximum velocity read from the pointer node is used as the bound on both
                // axes.
                val maxVelocity = G1.f_2.x(pointerNode).C.f()
                val velocity = tracker.k(com.bumptech.glide.c_2.r(maxVelocity, maxVelocity))
                // Reset the tracker for the next gesture.
                val xTracker = tracker.e as B1.d_2
                (xTracker.e as Array<B1.a_2?>).fill(null)
                xTracker.b = 0
                val yTracker = tracker.f as B1.d_2
                (yTracker.e as Array<B1.a_2?>).fill(null)
                yTracker.b = 0
                tracker.d = 0L
                val channel = (capturedC as l0.u0_2).x
                // With no channel present, the velocity is computed and the tracker is reset, but
                // nothing is sent.
                if (channel != null) {
                    l0.v0_2.a
                    val velocityX = e2.q_2.b(velocity)
                    val velocityY = e2.q_2.c(velocity)
                    // A NaN component is replaced by 0 before sending, so only finite or zero
                    // values reach the channel.
                    val stopVelocity = com.bumptech.glide.c_2.r(
                        if (velocityX.isNaN()) 0.0f else velocityX,
                        if (!velocityY.isNaN()) velocityY else 0.0f
                    )
                    channel.f(app.flow2.W_2(stopVelocity))
                }
                Unit
            }

            25 -> {
                val size = p1 as IntSize
                val density = capturedC as Density
                val lastSize = capturedA as MutableState<IntSize?>
                // Reads the previous height before storing the new size, so the comparison uses
                // the old value.
                val previousHeight = lastSize.value?.height
                lastSize.value = size
                // The callback fires on the first measurement and on each height change, with the
                // height in Dp. For example, 600 px then 600 px fires once. A change only in width
                // updates the state without firing.
                if (previousHeight == null || previousHeight != size.height) {
                    (capturedB as (Any?) -> Any?).invoke(with(density) { size.height.toDp() })
                }
                Unit
            }

            26 -> {
                val height = p1 as Dp
                val chatInfo = capturedA as ChatInfo?
                if (chatInfo != null) {
                    val items = chatInfo.items
                    // At least two items are needed, because the second-to-last item is inspected.
                    if (items.size - 2 >= 0) {
                        val secondToLast = items[items.size - 2]
                        Log.d("GEMINI_MESSAGE", "isLoading $secondToLast ")
                        // While the second-to-last item is a LoadingItem, the height is not
                        // reported.
                        if (secondToLast !is LoadingItem) {
                            val lastMessage = items.lastOrNull { it is MessageItem }
                            val text = lastMessage?.text()
                            // Fires when the last message's text equals the card's label. If both
                            // are null they compare equal, so the callback still fires.
                            val action = capturedB as CardActionA?
                            if (text == action?.label) {
                                (capturedC as (Any?) -> Any?).invoke(height)
                            }
                        }
                    }
                }
                Unit
            }

            27 -> {
                val height = p1 as Dp
                val chatInfo = capturedA as ChatInfo?
                if (chatInfo != null) {
                    val items = chatInfo.items
                    // Same check as case 26, for the second card action type.
                    if (items.size - 2 >= 0) {
                        val secondToLast = items[items.size - 2]
                        Log.d("GEMINI_MESSAGE", "isLoading $secondToLast ")
                        if (secondToLast !is LoadingItem) {
                            val lastMessage = items.lastOrNull { it is MessageItem }
                            val text = lastMessage?.text()
                            val action = capturedB as CardActionB?
                            if (text == action?.label) {
                                (capturedC as (Any?) -> Any?).invoke(height)
                            }
                        }
                    }
                }
                Unit
            }

            28 -> {
                val height = p1 as Dp
                val chatInfo = capturedA as ChatInfo?
                if (chatInfo != null) {
                    val items = chatInfo.items
                    // Same check as case 26, for the third card action type.
                    if (items.size - 2 >= 0) {
                        val secondToLast = items[items.size - 2]
                        Log.d("GEMINI_MESSAGE", "isLoading $secondToLast ")
                        if (secondToLast !is LoadingItem) {
                            val lastMessage = items.lastOrNull { it is MessageItem }
                            val text = lastMessage?.text()
                            val action = capturedB as CardActionC?
                            if (text == action?.label) {
                                (capturedC as (Any?) -> Any?).invoke(height)
                            }
                        }
                    }
                }
                Unit
            }

            else -> {
                // Handles every caseId not matched above, including negative numbers.
                val isOfferActive = capturedA as MutableState<Boolean>
                val timerText = capturedC as MutableState<String>
                // capturedB is an end time in epoch milliseconds. For example, an end 90000 ms
                // after now starts a 90000 ms countdown that writes into timerText.
                val remainingMillis = (capturedB as Long) - System.currentTimeMillis()
                val timer: CountDownTimer?
                if (remainingMillis > 0L) {
                    isOfferActive.value = true
                    timer = OfferCountdownTimer(remainingMillis, timerText, 1).start()
                } else {
                    isOfferActive.value = false
                    timer = null
                }
                // The result wraps the started timer, which is null when the offer has already
                // ended.
                CountdownDisposable(timer, 1)
            }
        }
    }
}
