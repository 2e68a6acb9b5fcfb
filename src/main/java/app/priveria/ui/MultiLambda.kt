/*
 * Bundles many unrelated callbacks behind one Function1: the integer kind chosen at construction
 * picks a branch of invoke, and the three Any? slots hold that branch's captured values, which are
 * cast back to concrete types on every call. Kinds 0 through 13 each have their own branch, and
 * any other kind falls to the link-styling branch at the end. That fallback branch builds a merged
 * link style and wraps it in a new kind-11 instance, which then rewrites span ranges one at a
 * time. Only kind 11 returns something other than Unit. The file-level suppression of visibility
 * errors lets the text-field branches reach members that would otherwise be invisible to this
 * package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.priveria.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.foundation.text.imeActionOf
import androidx.compose.foundation.text.apply
import androidx.compose.foundation.text.onValueChange
import androidx.compose.foundation.text.selection.PreparedSelections
import androidx.compose.foundation.text.selection.jumpByLinesOffset
import androidx.compose.foundation.text.selection.jumpByPagesOffset
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextPainter
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.ui.actions2.ViewUtils as ViewExtensions
import app.healthconnect.HealthConnectOutdated
import app.healthconnect.HealthConnectPermissionResult
import app.healthconnect.HealthConnectUnavailable
import app.healthconnect.PermissionGranted
import app.healthconnect.PermissionRationaleRequired
import actions.ActionListener
import app.plan.ui.ActionItemViewHolder as CancelledSubscriptionViewHolder
import app.plan.ui.FeedAdapter as HomeAdapter
import plan.ui.models.FeedItem as HomeCardItem
import app.importData.HealthConnectImportCoroutine
import app.importData.ImportDataCoroutine
import app.importData.ImportDataViewModel
import app.importdata.ui.ScreenActionMapper as SharedLambda
import app.mealplan.MealHeaderViewHolder
import app.mealplan.MealPlanAdapter
import app.binding.anchorView
import app.planner.MealItemInsertedCoroutine
import app.planner2.PlanFragment2 as PlannerFragment
import app.ui.actions2.StringResources as PreferencesHelper
import share.ShareHelper
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportDataUiState
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.HeaderMeal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.domain.InsertMealItemMealResponse
import com.dalrivo.technologies.Draleto.refactor.ui.teams.onboarding.views.TeamsInterestFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import y0.G0_2
import y0.c0_2
import y0.j0_2
import y0.r0_2

// One Function1 shared by several call sites; `kind` selects which body runs.
class MultiLambda(
    @JvmField val secondary: Any?,
    @JvmField val primary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Builds a kind-2 instance. The delegation passes secondary first, so the bottom-sheet flag is
     * stored in secondary and the UI state in primary, matching the casts in branch 2, which reads
     * primary only as a read-only State.
     */
    constructor(
        primary: MutableState<ImportDataUiState>,
        secondary: MutableState<Boolean>,
        tertiary: ImportDataViewModel
    ) : this(secondary, primary, tertiary, 2)

    /**
     * Builds a kind-3 instance for Health Connect permission results. The stored slots differ from
     * the parameter order: the view model goes to secondary, the rationale flag to primary and the
     * context to tertiary. Branch 3 casts exactly these slots, so reordering the arguments would
     * make it throw ClassCastException.
     */
    constructor(
        secondary: ImportDataViewModel,
        tertiary: Context,
        primary: MutableState<Boolean>
    ) : this(secondary, primary, tertiary, 3)

    /**
     * Every branch casts p1 and the slots to the types it expects, so a wrong argument or slot
     * type fails with ClassCastException when the callback runs, not when it is built. Kind 11
     * returns the possibly rewritten range; every other kind ends up returning Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 stores one measured height in two forms: as Dp for layout code and as raw
                // pixels. For example, a height of 300 px at density 2.0 stores 150.dp and 300.
                val size = p1 as IntSize
                val density = secondary as Density
                val footerHeightInDp = primary as MutableState<Dp>
                val footerHeightInPx = tertiary as MutableIntState
                // with(density) makes toDp divide by the density captured at construction, not by
                // a value read at call time.
                footerHeightInDp.value = with(density) { size.height.toDp() }
                footerHeightInPx.intValue = size.height
            }
            1 -> {
                // Kind 1 handles the outcome of a save. Only a true value copies the chosen
                // interests into the user model and navigates on.
                val isSaved = p1 as Boolean
                val fragment = secondary as TeamsInterestFragment
                val interestFood = primary as ArrayList<Int>
                val interestActivities = tertiary as ArrayList<Int>
                if (isSaved) {
                    // Both lists replace the fields on the same mUserViewModel object that
                    // updateUser then receives. The !! throws NullPointerException if that model
                    // has not been set.
                    fragment.mUserViewModel!!.interestFood = interestFood
                    fragment.mUserViewModel!!.interestActivities = interestActivities
                    fragment.userViewModel.updateUser(fragment.mUserViewModel!!)
                    // The destination id is used exactly as given; navigate throws if the current
                    // destination has no action with that id.
                    val directions = ActionOnlyNavDirections(2131362100)
                    fragment.findNavController().navigate(directions)
                }
                // This runs for both outcomes, so the spinner is hidden and the continue button is
                // restored to enabled and full opacity even when nothing was saved.
                ViewExtensions.setVisible(fragment.binding!!.progressBar as ProgressBar, false)
                (fragment.binding!!.continueButton as TextView).isEnabled = true
                (fragment.binding!!.continueButton as TextView).alpha = 1.0f
            }
            2 -> {
                // The Boolean argument is cast but not read, so a non-Boolean argument still
                // throws.
                p1 as Boolean
                val uiState = primary as State<ImportDataUiState>
                val showUnitWeightBottomsheet = secondary as MutableState<Boolean>
                val selectedApp = uiState.value.uiData?.selectedApp
                // For any app other than healthConnect, the import waits until weights can be
                // imported and a unit is chosen. For example, uiData with canImportWeights true
                // but selectedWeightUnit null shows the bottom sheet and returns without
                // launching. Null uiData is also sent to the sheet.
                if (selectedApp != "healthConnect") {
                    val uiData = uiState.value.uiData
                    if (uiData == null || !uiData.canImportWeights) {
                        showUnitWeightBottomsheet.value = true
                        return Unit
                    }
                    if (uiState.value.uiData?.selectedWeightUnit == null) {
                        showUnitWeightBottomsheet.value = true
                        return Unit
                    }
                }
                // uiData is read again here. healthConnect skips the gate above, so it can arrive
                // with canImportWeights false, which makes weightsDisabled true. For other apps
                // that pass the gate, weightsDisabled is always false. If uiData is null, nothing
                // is launched.
                val currentUiData = uiState.value.uiData
                if (currentUiData != null) {
                    val weightsDisabled = !currentUiData.canImportWeights
                    val viewModel = tertiary as ImportDataViewModel
                    // The import runs on the IO dispatcher inside viewModelScope, so it is
                    // cancelled when the view model is cleared.
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = ImportDataCoroutine(viewModel, weightsDisabled, null) as suspend CoroutineScope.() -> Unit
                    )
                }
            }
            3 -> {
                // Kind 3 reacts to a Health Connect permission request. Result subtypes that are
                // not listed below do nothing.
                val result = p1 as HealthConnectPermissionResult
                val context = tertiary as Context
                val showRationaleDialog = primary as MutableState<Boolean>
                when (result) {
                    is PermissionGranted -> {
                        val viewModel = secondary as ImportDataViewModel
                        // Only a granted permission starts the import, on the IO dispatcher inside
                        // the view model's scope.
                        viewModel.viewModelScope.launch(
                            Dispatchers.IO,
                            block = HealthConnectImportCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit
                        )
                    }
                    is PermissionRationaleRequired -> showRationaleDialog.value = true
                    is HealthConnectUnavailable -> {
                        // The unavailable and outdated cases both open the same store details URI
                        // through an ACTION_VIEW intent. startActivity throws
                        // ActivityNotFoundException if no installed app handles that scheme.
                        val uri = Uri.parse("market://details?id=com.google.android.apps.healthdata")
                        context.startActivity(Intent("android.intent.action.VIEW", uri))
                    }
                    is HealthConnectOutdated -> {
                        val uri = Uri.parse("market://details?id=com.google.android.apps.healthdata")
                        context.startActivity(Intent("android.intent.action.VIEW", uri))
                    }
                }
            }
            4 -> {
                // Kind 4 hands the insert response to a coroutine on the Main dispatcher in the
                // fragment's lifecycleScope, so its UI work runs on the main thread and stops when
                // the lifecycle is destroyed. The shared ObjectRef lets that coroutine see and
                // change the same variable the caller captured.
                val response = p1 as InsertMealItemMealResponse
                val fragment = secondary as PlannerFragment
                val mealRef = tertiary as Ref.ObjectRef<*>
                fragment.lifecycleScope.launch(
                    Dispatchers.Main,
                    block = MealItemInsertedCoroutine(response, fragment, primary as Meal, mealRef, null) as suspend CoroutineScope.() -> Unit
                )
            }
            5 -> {
                // The clicked View is cast but not read.
                p1 as View
                val adapter = secondary as HomeAdapter
                val item = primary as HomeCardItem
                val holder = tertiary as CancelledSubscriptionViewHolder
                val context = adapter.context
                val preferences = PreferencesHelper.getPreferences(context)
                val editor = preferences.edit()
                // The flag is written under this exact key, so any reader must use the same
                // spelling. The editor is applied a second time on the next line.
                editor.putBoolean("isSuscriptionCancelledClose", true).apply()
                editor.apply()
                val fragment = adapter.fragment
                // The fragment must implement ActionListener, otherwise the cast throws.
                // bindingAdapterPosition is read at click time, so it reflects moves since
                // binding, and it is NO_POSITION (-1) if the holder is no longer bound.
                if (fragment != null) {
                    (fragment as ActionListener).onBannerAction(holder.bindingAdapterPosition, item.type)
                }
            }
            6 -> {
                // Kind 6 finishes a bitmap request. A bitmap in the shared ref takes priority over
                // any reported error.
                val error = p1 as Throwable?
                val bitmapRef = secondary as Ref.ObjectRef<Bitmap?>
                val onError = primary as (Throwable) -> Unit
                val onSuccess = tertiary as (Bitmap) -> Unit
                // The ref is read when this runs, so a bitmap stored by the producer before
                // completion is seen even if an error was also passed.
                val bitmap = bitmapRef.element
                if (bitmap != null) {
                    onSuccess.invoke(bitmap)
                } else if (error != null) {
                    onError.invoke(error)
                } else {
                    // When neither a bitmap nor an error is present, a generic Throwable is
                    // reported. As a result, exactly one of the two callbacks runs on each call.
                    onError.invoke(Throwable("Undefined Error"))
                }
            }
            7 -> {
                // Kind 7 shares only when the argument is true; false does nothing.
                val isVisible = p1 as Boolean
                val viewToShare = secondary as Ref.ObjectRef<View>
                val viewToSharePopup = primary as Ref.ObjectRef<View?>
                val params = tertiary as ComposeParams
                if (isVisible) {
                    val view = viewToShare.element
                    // The !! throws NullPointerException if the popup ref was never filled before
                    // the flag turned true.
                    val popupView = viewToSharePopup.element!!
                    ShareHelper.shareView(view, popupView, params)
                }
            }
            8 -> {
                p1 as View
                // Kind 8 opens the meal menu for a header click. If the adapter has no
                // mealItemProvider, nothing happens.
                val adapter = secondary as MealPlanAdapter
                val meal = primary as HeaderMeal
                val holder = tertiary as MealHeaderViewHolder
                val listener = adapter.mealItemProvider
                if (listener != null) {
                    // The last argument is true exactly when the meal has no items, so an empty
                    // meal gets a menu built for that state.
                    listener.showMealMenu(meal.meal, holder.binding.anchorView, meal.meal.fetchMealItems().isEmpty())
                }
            }
            9 -> {
                // Kind 9 always stores the new value, so changes to the selection or composition
                // alone still reach the field state.
                val newValue = p1 as TextFieldValue
                (primary as MutableState<TextFieldValue>).value = newValue
                val lastTextValue = tertiary as MutableState<String>
                // The new text is compared with the text remembered from the previous call. For
                // example, moving the cursor in "abc" fires no callback, while typing to "abcd"
                // calls back with "abcd".
                val textUnchanged = lastTextValue.value == newValue.annotatedString.text
                val annotatedString = newValue.annotatedString
                // The text is stored before the callback runs, so the next call compares against
                // this text.
                lastTextValue.value = annotatedString.text
                if (!textUnchanged) {
                    (secondary as (String) -> Unit).invoke(annotatedString.text)
                }
            }
            10 -> {
                // Kind 10 draws at most one highlight and then the text, for the legacy text
                // field.
                val drawScope = p1 as DrawScope
                val state = secondary as LegacyTextFieldState
                val layoutResultProxy = state.layoutResult
                // Until a layout exists, nothing is drawn, not even the text.
                if (layoutResultProxy != null) {
                    val canvas = drawScope.drawContext.canvas
                    val selectionPreview = state.selectionPreviewHighlightRange
                    val deletionPreview = state.deletionPreviewHighlightRange
                    val selectionBackgroundColor = state.selectionBackgroundColor
                    val textLayoutResult = layoutResultProxy.value
                    val offsetMapping = tertiary as OffsetMapping
                    val highlightPaint = state.highlightPaint
                    // The order of priority is selection preview, then deletion preview, then the
                    // real selection. Only the first range that is not collapsed is highlighted.
                    if (!selectionPreview.collapsed) {
                        highlightPaint.color = selectionBackgroundColor
                        // Selection offsets refer to the original text, but the layout path lives
                        // in the transformed text. OffsetMapping converts between them, for
                        // example when a visual transformation inserts separators.
                        val start = offsetMapping.originalToTransformed(selectionPreview.min)
                        val end = offsetMapping.originalToTransformed(selectionPreview.max)
                        // Ranges that map to zero width after transformation are skipped.
                        if (start != end) {
                            canvas.drawPath(textLayoutResult.getPathForRange(start, end), highlightPaint)
                        }
                    } else if (!deletionPreview.collapsed) {
                        // The deletion tint is the text color, or black if the style leaves it
                        // unspecified, at 20% of its alpha. For example, opaque black is drawn
                        // with alpha 0.2.
                        val textColor = textLayoutResult.layoutInput.style.color.takeOrElse { Color.Black }
                        highlightPaint.color = textColor.copy(alpha = textColor.alpha * 0.2f)
                        val start = offsetMapping.originalToTransformed(deletionPreview.min)
                        val end = offsetMapping.originalToTransformed(deletionPreview.max)
                        if (start != end) {
                            canvas.drawPath(textLayoutResult.getPathForRange(start, end), highlightPaint)
                        }
                    } else {
                        // primary holds the field value captured when this lambda was built; it is
                        // used only when neither preview range is active.
                        val value = primary as TextFieldValue
                        if (!value.selection.collapsed) {
                            highlightPaint.color = selectionBackgroundColor
                            val selection = value.selection
                            val start = offsetMapping.originalToTransformed(selection.min)
                            val end = offsetMapping.originalToTransformed(selection.max)
                            if (start != end) {
                                canvas.drawPath(textLayoutResult.getPathForRange(start, end), highlightPaint)
                            }
                        }
                    }
                    // The text is painted after the highlight, so the highlight sits under the
                    // glyphs.
                    TextPainter.paint(canvas, textLayoutResult)
                }
            }
            11 -> {
                // Replaces the span style that directly follows the link range with the merged link style
                val range = p1 as AnnotatedString.Range<*>
                val linkFound = secondary as Ref.BooleanRef
                // found is true only when the previous call's range was equal to linkRange.
                val found = linkFound.element
                val linkRange = primary as AnnotatedString.Range<*>
                val result: AnnotatedString.Range<*> =
                    if (found && range.item is SpanStyle && range.start == linkRange.start && range.end == linkRange.end) {
                        // A null merged style is replaced with an empty SpanStyle, so the matched
                        // range loses its earlier styling.
                        AnnotatedString.Range(tertiary as SpanStyle? ?: SpanStyle(), range.start, range.end)
                    } else {
                        range
                    }
                // The flag is reset on every call, so only the range that comes right after the
                // link can be replaced.
                linkFound.element = linkRange == range
                return result
            }
            12 -> {
                // Kind 12 applies a batch of edit commands and spreads the result to the input
                // session and then to the value callback.
                val commands = p1 as List<EditCommand>
                val session = (tertiary as Ref.ObjectRef<TextInputSession?>).element
                // The processor applies the commands to its buffer and returns the resulting
                // value.
                val newValue = (secondary as EditProcessor).apply(commands)
                // If no input session is open, the IME update is skipped, but the callback still
                // receives the new value. null is passed as the old value.
                session?.updateState(null, newValue)
                (primary as (TextFieldValue) -> Unit).invoke(newValue)
            }
            13 -> {
                // Kind 13 carries out one key command against a prepared selection. The consumed
                // ref lets a branch report that the key was not handled.
                val prepared = p1 as TextFieldPreparedSelection
                val command = secondary as KeyCommand
                val consumed = tertiary as Ref.BooleanRef
                val keyInput = primary as TextFieldKeyInput
                when (command) {
                    KeyCommand.COPY -> keyInput.selectionManager.copy(false)
                    KeyCommand.PASTE -> keyInput.selectionManager.paste()
                    KeyCommand.CUT -> keyInput.selectionManager.cut()
                    KeyCommand.LEFT_CHAR -> {
                        // Horizontal moves clear cachedX so the next vertical move measures a new
                        // column. UP and DOWN leave it alone, so repeated vertical moves keep the
                        // same column.
                        prepared.state.cachedX = null
                        if (prepared.annotatedString.text.isNotEmpty()) {
                            if (prepared.selection.collapsed) {
                                prepared.moveCursorLeft()
                            } else if (PreparedSelections.isLtr(prepared)) {
                                val start = prepared.selection.min
                                PreparedSelections.setSelection(prepared, start, start)
                            } else {
                                val end = prepared.selection.max
                                PreparedSelections.setSelection(prepared, end, end)
                            }
                        }
                    }
                    KeyCommand.RIGHT_CHAR -> {
                        prepared.state.cachedX = null
                        if (prepared.annotatedString.text.isNotEmpty()) {
                            if (prepared.selection.collapsed) {
                                prepared.moveCursorRight()
                            } else if (PreparedSelections.isLtr(prepared)) {
                                val end = prepared.selection.max
                                PreparedSelections.setSelection(prepared, end, end)
                            } else {
                                val start = prepared.selection.min
                                PreparedSelections.setSelection(prepared, start, start)
                            }
                        }
                    }
                    // Word moves are mirrored by direction: LEFT_WORD goes to the previous word in
                    // LTR and to the next word in RTL. A null offset leaves the cursor where it
                    // is, and empty text does nothing.
                    KeyCommand.LEFT_WORD -> {
                        val selectionState = prepared.state
                        selectionState.cachedX = null
                        if (prepared.annotatedString.text.isNotEmpty()) {
                            if (PreparedSelections.isLtr(prepared)) {
                                selectionState.cachedX = null
                                if (prepared.annotatedString.text.isNotEmpty()) {
                                    val offset = prepared.getPreviousWordOffset()
                                    if (offset != null) {
                                        PreparedSelections.setSelection(prepared, offset, offset)
                                    }
                                }
                            } else {
                                selectionState.cachedX = null
                                if (prepared.annotatedString.text.isNotEmpty()) {
                                    val offset = prepared.getNextWordOffset()
                                    if (offset != null) {
                                        PreparedSelections.setSelection(prepared, offset, offset)
                                    }
                                }
                            }
                        }
                    }
                    // RIGHT_WORD mirrors LEFT_WORD: the next word in LTR and the previous word in
                    // RTL.
                    KeyCommand.RIGHT_WORD -> {
                        val selectionState = prepared.state
                        selectionState.cachedX = null
                        if (prepared.annotatedString.text.isNotEmpty()) {
                            if (PreparedSelections.isLtr(prepared)) {
                                selectionState.cachedX = null
                                if (prepared.annotatedString.text.isNotEmpty()) {
                                    val offset = prepared.getNextWordOffset()
                                    if (offset != null) {
                                        PreparedSelections.setSelection(prepared, offset, offset)
                                    }
                                }
                            } else {
                                selectionState.cachedX = null
                                if (prepared.annotatedString.text.isNotEmpty()) {
                                    val offset = prepared.getPreviousWordOffset()
                                    if (offset != null) {
                                        PreparedSelections.setSelection(prepared, offset, offset)
                                    }
                                }
                            }
                        }
                    }
                    // Paragraph moves and line start and end moves go straight to the prepared
                    // selection, without the empty-text check the other branches use.
                    KeyCommand.PREV_PARAGRAPH -> prepared.moveCursorPrevByParagraph()
                    KeyCommand.NEXT_PARAGRAPH -> prepared.moveCursorNextByParagraph()
                    KeyCommand.UP -> {
                        if (prepared.annotatedString.text.isNotEmpty()) {
                            val layoutResult = prepared.layoutResult
                            if (layoutResult != null) {
                                // Moves one line up (-1) using the text layout. If there is no
                                // layout yet, the cursor stays.
                                val offset = prepared.jumpByLinesOffset(layoutResult, -1)
                                PreparedSelections.setSelection(prepared, offset, offset)
                            }
                        }
                    }
                    KeyCommand.DOWN -> {
                        if (prepared.annotatedString.text.isNotEmpty()) {
                            val layoutResult = prepared.layoutResult
                            if (layoutResult != null) {
                                val offset = prepared.jumpByLinesOffset(layoutResult, 1)
                                PreparedSelections.setSelection(prepared, offset, offset)
                            }
                        }
                    }
                    KeyCommand.PAGE_UP -> {
                        if (prepared.annotatedString.text.isNotEmpty()) {
                            val layoutResultProxy = prepared.layoutResultProxy
                            if (layoutResultProxy != null) {
                                // Page jumps use the layout proxy rather than the plain layout. -1
                                // moves a page up and 1 moves a page down.
                                val offset = prepared.jumpByPagesOffset(layoutResultProxy, -1)
                                PreparedSelections.setSelection(prepared, offset, offset)
                            }
                        }
                    }
                    KeyCommand.PAGE_DOWN -> {
                        if (prepared.annotatedString.text.isNotEmpty()) {
                            val layoutResultProxy = prepared.layoutResultProxy
                            if (layoutResultProxy != null) {
                                val offset = prepared.jumpByPagesOffset(layoutResultProxy, 1)
                                PreparedSelections.setSelection(prepared, offset, offset)
                            }
                        }
                    }
                    KeyCommand.LINE_START -> prepared.moveCursorToLineStart()
                    KeyCommand.LINE_END -> prepared.moveCursorToLineEnd()
                    KeyCommand.LINE_LEFT -> {
                        prepared.state.cachedX = null
                        if (prepared.annotatedString.text.isNotEmpty()) {
                            // LINE_LEFT is visual: the line start in LTR and the line end in RTL.
                            if (PreparedSelections.isLtr(prepared)) {
                                prepared.moveCursorToLineStart()
                            } else {
                                prepared.moveCursorToLineEnd()
                            }
                        }
                    }
                    KeyCommand.LINE_RIGHT -> {
                        prepared.state.cachedX = null
                        if (prepared.annotatedString.text.isNotEmpty()) {
                            if (PreparedSelections.isLtr(prepared)) {
                                prepared.moveCursorToLineEnd()
                            } else {
                                prepared.moveCursorToLineStart()
                            }
                        }
                    }
                    KeyCommand.HOME -> {
                        prepared.state.cachedX = null
                        if (prepared.annotatedString.text.isNotEmpty()) {
                            // HOME goes to offset 0 of the whole text, not the start of the
                            // current line.
                            PreparedSelections.setSelection(prepared, 0, 0)
                        }
                    }
                    KeyCommand.END -> {
                        prepared.state.cachedX = null
                        val annotatedString = prepared.annotatedString
                        if (annotatedString.text.isNotEmpty()) {
                            val length = annotatedString.text.length
                            // END puts the cursor after the last character; for "hello" that is
                            // offset 5.
                            PreparedSelections.setSelection(prepared, length, length)
                        }
                    }
                    KeyCommand.DELETE_PREV_CHAR -> {
                        // deleteIfSelectedOr deletes the current selection if there is one.
                        // Otherwise the supplied function builds the command. A null result means
                        // nothing is applied.
                        val commands = prepared.deleteIfSelectedOr(SharedLambda(28) as (TextFieldPreparedSelection) -> EditCommand?)
                        if (commands != null) {
                            keyInput.apply(commands)
                        }
                    }
                    KeyCommand.DELETE_NEXT_CHAR -> {
                        val commands = prepared.deleteIfSelectedOr(SharedLambda(29) as (TextFieldPreparedSelection) -> EditCommand?)
                        if (commands != null) {
                            keyInput.apply(commands)
                        }
                    }
                    KeyCommand.DELETE_PREV_WORD -> {
                        val commands = prepared.deleteIfSelectedOr(r0_2(0) as (TextFieldPreparedSelection) -> EditCommand?)
                        if (commands != null) {
                            keyInput.apply(commands)
                        }
                    }
                    KeyCommand.DELETE_NEXT_WORD -> {
                        val commands = prepared.deleteIfSelectedOr(r0_2(1) as (TextFieldPreparedSelection) -> EditCommand?)
                        if (commands != null) {
                            keyInput.apply(commands)
                        }
                    }
                    KeyCommand.DELETE_FROM_LINE_START -> {
                        val commands = prepared.deleteIfSelectedOr(r0_2(2) as (TextFieldPreparedSelection) -> EditCommand?)
                        if (commands != null) {
                            keyInput.apply(commands)
                        }
                    }
                    KeyCommand.DELETE_TO_LINE_END -> {
                        val commands = prepared.deleteIfSelectedOr(r0_2(3) as (TextFieldPreparedSelection) -> EditCommand?)
                        if (commands != null) {
                            keyInput.apply(commands)
                        }
                    }
                    KeyCommand.NEW_LINE -> {
                        // In a multi-line field, Enter commits a newline with the cursor placed
                        // after it. In a single-line field, it runs the IME action and records
                        // whether that action handled the key.
                        if (!keyInput.singleLine) {
                            keyInput.apply(listOf(CommitTextCommand("\n", 1)))
                        } else {
                            consumed.element = keyInput.state.onImeActionPerformedWithResult.invoke(imeActionOf(keyInput))
                        }
                    }
                    KeyCommand.TAB -> {
                        if (!keyInput.singleLine) {
                            keyInput.apply(listOf(CommitTextCommand("\t", 1)))
                        } else {
                            // In a single-line field, Tab is reported as not consumed, so the key
                            // event is left for other handlers.
                            consumed.element = false
                        }
                    }
                    KeyCommand.SELECT_ALL -> {
                        prepared.state.cachedX = null
                        val annotatedString = prepared.annotatedString
                        if (annotatedString.text.isNotEmpty()) {
                            // Selects from 0 to the text length; empty text keeps the current
                            // selection.
                            PreparedSelections.setSelection(prepared, 0, annotatedString.text.length)
                        }
                    }
                    KeyCommand.SELECT_LEFT_CHAR -> {
                        // SELECT variants first move, then selectMovement keeps the original
                        // selection start and takes the new end. For example, a cursor at 4
                        // becomes the selection 4..3.
                        prepared.moveCursorLeft()
                        prepared.selectMovement()
                    }
                    KeyCommand.SELECT_RIGHT_CHAR -> {
                        prepared.moveCursorRight()
                        prepared.selectMovement()
                    }
                    KeyCommand.SELECT_LEFT_WORD -> {
                        val selectionState = prepared.state
                        selectionState.cachedX = null
                        if (prepared.annotatedString.text.isNotEmpty()) {
                            if (PreparedSelections.isLtr(prepared)) {
                                selectionState.cachedX = null
                                if (prepared.annotatedString.text.isNotEmpty()) {
                                    val offset = prepared.getPreviousWordOffset()
                                    if (offset != null) {
                                        PreparedSelections.setSelection(prepared, offset, offset)
                                    }
                                }
                            } else {
                                selectionState.cachedX = null
                                if (prepared.annotatedString.text.isNotEmpty()) {
                                    val offset = prepared.getNextWordOffset()
                                    if (offset != null) {
                                        PreparedSelections.setSelection(prepared, offset, offset)
                                    }
                                }
                            }
                        }
                        // selectMovement runs even when the text is empty and no move took place.
                        prepared.selectMovement()
                    }
                    KeyCommand.SELECT_RIGHT_WORD -> {
                        val selectionState = prepared.state
                        selectionState.cachedX = null
                        if (prepared.annotatedString.text.isNotEmpty()) {
                            if (PreparedSelections.isLtr(prepared)) {
                                selectionState.cachedX = null
                                if (prepared.annotatedString.text.isNotEmpty()) {
                                    val offset = prepared.getNextWordOffset()
                                    if (offset != null) {
                                        PreparedSelections.setSelection(prepared, offset, offset)
                                    }
                                }
                            } else {
                                selectionState.cachedX = null
                                if (prepared.annotatedString.text.isNotEmpty()) {
                                    val offset = prepared.getPreviousWordOffset()
                                    if (offset != null) {
                                        PreparedSelections.setSelection(prepared, offset, offset)
                                    }
                                }
                            }
                        }
                        prepared.selectMovement()
                    }
                    KeyCommand.SELECT_PREV_PARAGRAPH -> {
                        prepared.moveCursorPrevByParagraph()
                        prepared.selectMovement()
                    }
                    KeyCommand.SELECT_NEXT_PARAGRAPH -> {
                        prepared.moveCursorNextByParagraph()
                        prepared.selectMovement()
                    }
                    KeyCommand.SELECT_LINE_START -> {
                        prepared.moveCursorToLineStart()
                        prepared.selectMovement()
                    }
                    KeyCommand.SELECT_LINE_END -> {
                        prepared.moveCursorToLineEnd()
                        prepared.selectMovement()
                    }
                    KeyCommand.SELECT_LINE_LEFT -> {
                        prepared.state.cachedX = null
                        if (prepared.annotatedString.text.isNotEmpty()) {
                            if (PreparedSelections.isLtr(prepared)) {
                                prepared.moveCursorToLineStart()
                            } else {
                                prepared.moveCursorToLineEnd()
                            }
                        }
                        prepared.selectMovement()
                    }
                    KeyCommand.SELECT_LINE_RIGHT -> {
                        prepared.state.cachedX = null
                        if (prepared.annotatedString.text.isNotEmpty()) {
                            if (PreparedSelections.isLtr(prepared)) {
                                prepared.moveCursorToLineEnd()
                            } else {
                                prepared.moveCursorToLineStart()
                            }
                        }
                        prepared.selectMovement()
                    }
                    KeyCommand.SELECT_UP -> {
                        if (prepared.annotatedString.text.isNotEmpty()) {
                            val layoutResult = prepared.layoutResult
                            if (layoutResult != null) {
                                val offset = prepared.jumpByLinesOffset(layoutResult, -1)
                                PreparedSelections.setSelection(prepared, offset, offset)
                            }
                        }
                        prepared.selectMovement()
                    }
                    KeyCommand.SELECT_DOWN -> {
                        if (prepared.annotatedString.text.isNotEmpty()) {
                            val layoutResult = prepared.layoutResult
                            if (layoutResult != null) {
                                val offset = prepared.jumpByLinesOffset(layoutResult, 1)
                                PreparedSelections.setSelection(prepared, offset, offset)
                            }
                        }
                        prepared.selectMovement()
                    }
                    KeyCommand.SELECT_PAGE_UP -> {
                        if (prepared.annotatedString.text.isNotEmpty()) {
                            val layoutResultProxy = prepared.layoutResultProxy
                            if (layoutResultProxy != null) {
                                val offset = prepared.jumpByPagesOffset(layoutResultProxy, -1)
                                PreparedSelections.setSelection(prepared, offset, offset)
                            }
                        }
                        prepared.selectMovement()
                    }
                    KeyCommand.SELECT_PAGE_DOWN -> {
                        if (prepared.annotatedString.text.isNotEmpty()) {
                            val layoutResultProxy = prepared.layoutResultProxy
                            if (layoutResultProxy != null) {
                                val offset = prepared.jumpByPagesOffset(layoutResultProxy, 1)
                                PreparedSelections.setSelection(prepared, offset, offset)
                            }
                        }
                        prepared.selectMovement()
                    }
                    KeyCommand.SELECT_HOME -> {
                        prepared.state.cachedX = null
                        if (prepared.annotatedString.text.isNotEmpty()) {
                            // The selection runs from the original start back to offset 0.
                            PreparedSelections.setSelection(prepared, 0, 0)
                        }
                        prepared.selectMovement()
                    }
                    KeyCommand.SELECT_END -> {
                        prepared.state.cachedX = null
                        val annotatedString = prepared.annotatedString
                        if (annotatedString.text.isNotEmpty()) {
                            val length = annotatedString.text.length
                            PreparedSelections.setSelection(prepared, length, length)
                        }
                        prepared.selectMovement()
                    }
                    KeyCommand.DESELECT -> {
                        prepared.state.cachedX = null
                        if (prepared.annotatedString.text.isNotEmpty()) {
                            // DESELECT collapses onto selection.end, the end that moves. For
                            // example, 2..8 becomes 8 and 8..2 becomes 2.
                            val end = prepared.selection.end
                            PreparedSelections.setSelection(prepared, end, end)
                        }
                    }
                    KeyCommand.UNDO -> {
                        // A snapshot of the current value is taken before undoing, so a later redo
                        // can return to it.
                        keyInput.undoManager?.makeSnapshot(
                            prepared.currentValue.copy(annotatedString = prepared.annotatedString, selection = prepared.selection)
                        )
                        val undoManager = keyInput.undoManager
                        if (undoManager != null) {
                            val previousValue = undoManager.undo()
                            if (previousValue != null) {
                                // The restored value goes through onValueChange, the same path
                                // that edits use. A null result from undo leaves the field
                                // unchanged.
                                keyInput.onValueChange(previousValue)
                            }
                        }
                    }
                    KeyCommand.REDO -> {
                        val undoManager = keyInput.undoManager
                        if (undoManager != null) {
                            // redo returns null when there is nothing to redo, and then nothing
                            // changes.
                            val nextValue = undoManager.redo()
                            if (nextValue != null) {
                                keyInput.onValueChange(nextValue)
                            }
                        }
                    }
                    // The remaining commands have no effect here
                    else -> Unit
                }
            }
            else -> {
                // Builds the link's style for its current focus, hover and press state
                val scope = p1 as j0_2
                // For kinds outside 0 to 13, primary must be a range whose item is a
                // LinkAnnotation; otherwise the cast throws.
                val linkRange = primary as AnnotatedString.Range<*>
                val link = linkRange.item as LinkAnnotation
                val baseStyle = link.styles?.style
                // The bits are read as 1 for focused, 2 for hovered and 4 for pressed. Each bit
                // lets its style take part only while it is set.
                val interactionState = (tertiary as c0_2).b
                // Styles are layered base, then focused, then hovered, then pressed; merge lets
                // later non-null attributes win. For example, with state 6, a blue base, a hovered
                // underline and a red pressed style, the result is red and underlined.
                var focusedStyle: SpanStyle? =
                    if ((interactionState.intValue and 1) != 0) link.styles?.focusedStyle else null
                secondary as G0_2
                if (baseStyle != null) {
                    focusedStyle = baseStyle.merge(focusedStyle)
                }
                var hoveredStyle: SpanStyle? =
                    if ((interactionState.intValue and 2) != 0) link.styles?.hoveredStyle else null
                if (focusedStyle != null) {
                    hoveredStyle = focusedStyle.merge(hoveredStyle)
                }
                var pressedStyle: SpanStyle? = null
                if ((interactionState.intValue and 4) != 0) {
                    pressedStyle = link.styles?.pressedStyle
                }
                // The result is null when no style applies, and the kind-11 branch then
                // substitutes an empty SpanStyle.
                val mergedStyle = if (hoveredStyle != null) hoveredStyle.merge(pressedStyle) else pressedStyle
                // A new flag is created on each rebuild and starts false, so the first range the
                // kind-11 instance sees is never replaced.
                val linkFound = Ref.BooleanRef()
                // The new kind-11 instance carries the flag, the link range and the merged style
                // into the range rewrite shown in branch 11.
                scope.b = scope.a.c(MultiLambda(linkFound, linkRange, mergedStyle, 11))
            }
        }
        // Reached by every kind except 11, which returns its range earlier.
        return Unit
    }
}
