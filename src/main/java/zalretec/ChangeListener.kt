/*
 * Packs many unrelated callbacks into one Function1: the integer kind picks a branch of invoke,
 * and each branch casts the captured first and second values, and the invocation argument, to the
 * types it needs. The branches cover an activity result that leads to a permission request, state
 * and lock updates, coroutine launches, font matching with a typeface cache, player view
 * inflation, edit-command log strings, text-field filtering, chart range changes, slot
 * registrations, drawing, scroll forwarding and barcode scanning. Most branches return Unit. Some
 * return a value the caller uses: a font result, an inflated view, a string, decoded state or a
 * registration handle.
 */
package zalretec

import analysis.BarcodeAnalysisListener
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.animation2.ScanCounter
import cache.FontResultCache
import calendar.CalendarAndTrophiesState
import app.chart.ChartKeyMapper
import charts.ChartViewMode
import collection.Callback
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.scanFoodWithLabel.CreateFoodWithPhotoFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.WidgetEmptyStateClickHandler
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.FullScreenChartUiState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi
import decoding.EntityClass
import detection.DetectedBarcode
import drawing.LayerHost
import editing.BackspaceCommand
import androidx.compose.ui.text.input.CommitTextCommand
import editing.DeleteAllCommand
import editing.DeleteCommand
import androidx.compose.ui.text.input.EditCommand
import editing.FinishComposingTextCommand
import editing.MoveCursorCommand
import editing.SetComposingTextCommand
import editing.SetTextCommand
import editing.TextFieldChange
import editing.TextHelper
import entries.DataBuilder
import fasting.FastingViewModel
import fonts.CachedFont
import fonts.FontCacheKey
import fonts.FontEntry
import fonts.FontFallback
import fonts.FontItem
import fonts.FontList
import fonts.FontLoaded
import fonts.FontLoadingStrategy
import fonts.FontOther
import fonts.FontRequest
import androidx.compose.ui.text.font.FontWeight
import app.binding.LayoutBinding
import fonts.ReconcileData
import fonts.ReconcileJob
import fonts.ReconcileResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import gestures.ChangeRequest
import gestures.OffsetValue
import androidx.compose.foundation.gestures.Orientation
import gestures.ScrollHolder
import androidx.compose.foundation.ScrollState as ScrollState2
import graphics.PaintHolder
import graphics.PathBuilder
import graphics.ShapeHolder
import handlers.HandlerRegistration
import haptics.ConfigurationHolder
import images.DrawState
import interaction.FlagItem
import interaction.NoOpDisposeResult
import interaction.SlotEntry
import interaction.SlotListener
import interaction.SlotRegistry
import interaction.SlotRegistryJob
import interaction.StateSlot
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.holder.TaggedHolder
import listeners.ObserverListener
import livedata.LiveDataUtils
import app.actions2.ListScrollState
import navigation.BackstackHolder
import phases.ProgressPhase
import progress.ProgressSetupLambda
import progress.ProgressTrackerRangeJob
import app.progress.ProgressTrackerViewModel
import androidx.activity.result.ActivityResult
import routes.PhaseDetailRoute
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import runtime.StateKind
import runtime.StateStore
import savedstate.DeserializerHolder
import savedstate.ProgressStateReader
import app.analytics.flags.ClassNameSets
import app.analytics.flags.PermissionRequester
import states.StateSetter
import states.StateValue
import support.HashHolder
import text.TextRanges
import app.calendar.FlagBranchCoroutineCopy
import app.calendar.WeightUiState
import typeface.TypefaceFactory
import app.ui.actions2.ViewUtils
import util.synthesizeTypeface
import util.toLocalDateSystem

/**
 * The meaning of first and second depends entirely on kind. Passing values of other types for a
 * given kind fails with ClassCastException when the listener is invoked, not when it is built. Any
 * kind not matched by a numbered branch falls to the final else branch.
 */
class ChangeListener(val first: Any?, val second: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * Swaps the argument order so that the Ref ends up in second and the other value in first,
     * which is the layout kind 0 expects.
     */
    constructor(ref: Ref.ObjectRef<*>, first: Any?, kind: Int) : this(first, ref, kind)

    /**
     * Each branch reads its inputs at call time. So a Ref captured in first or second is
     * dereferenced when the listener fires, not when it is constructed.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Acts only when the result code is -1, which Android defines as
                // Activity.RESULT_OK. Any other code, such as a cancel, returns Unit without
                // requesting anything.
                val result = value as ActivityResult
                val permissionRequester = first as PermissionRequester
                val ref = second as Ref.ObjectRef<*>
                if (result.resultCode == -1) {
                    // The callback is taken from ref.element now, so it may be assigned after this
                    // listener is created, as long as that happens before the result arrives.
                    permissionRequester.requestPermissions(
                        ClassNameSets.allClassNames,
                        ref.element as Function1<Any?, Any?>
                    )
                }
                return Unit
            }
            1 -> {
                (first as State<Any?>).update(value)
                val externalCallback = second as Callback?
                externalCallback?.onResult(value)
                return Unit
            }
            2 -> {
                // Runs entirely under the store's lock, so recording closeCause and moving the
                // state flow to ShutDown appear as one step to other threads holding the same
                // lock.
                val scope = first as StateStore
                val syncJob = second as Throwable?
                val cause = value as Throwable?
                synchronized(scope.lock) {
                    // Las cancelaciones no se añaden como causa suprimida
                    if (syncJob != null && cause != null && cause !is CancellationException) {
                        syncJob.addSuppressed(cause)
                    }
                    // closeCause is set to the throwable held in second, whether or not a cause
                    // was attached. If second is null, the recorded close cause is null.
                    scope.closeCause = syncJob
                    val state = StateKind.ShutDown
                    scope.stateFlow.updateState(null, state)
                }
                return Unit
            }
            3 -> {
                (first as CoroutineScope).launch(
                    block = FlagBranchCoroutineCopy(
                        value as Boolean,
                        second as ListScrollState,
                        null
                    )
                )
                return Unit
            }

            4 -> {
                val result = value as Response<*>
                // Only Success does work. Error returns Unit silently, and any other Response
                // subtype throws NoWhenBranchMatchedException.
                if (result is Response.Success<*>) {
                    val holder = second as Ref.ObjectRef<*>
                    val securityInfoState = ((holder.element as ProgressTrackerViewModel).weightUiState.value as WeightUiState).weight
                    val viewModel = holder.element as ProgressTrackerViewModel?
                    if (viewModel != null) {
                        // The weight from the view model's weight UI state must be non-null here,
                        // or the !! throws. Its registration date is passed along with the string
                        // held in first.
                        val realRegistrationDate = securityInfoState!!.fetchRealRegistrationDate()
                        val realYear = first as String
                        viewModel.updateRegistrationDate(realYear, realRegistrationDate)
                    }
                } else if (result !is Response.Error) {
                    throw NoWhenBranchMatchedException()
                }
                return Unit
            }

            5 -> {
                // Resolves a typeface for the request. A FontList family is matched by weight and
                // style, then looked up in the cache or loaded. Any other family type leaves
                // result null and is handled by the fallback block further down.
                val lvQuery = first as LayoutBinding
                val request = second as FontRequest
                val onResult = value as Function1<Any?, Any?>
                val fontListAdapter = lvQuery.fontListAdapter
                val fontLoader = lvQuery.fontLoader
                val fallbackResolver = lvQuery.fallbackResolver
                val family = request.fontFamily
                var result: Any?
                if (family !is FontList) {
                    result = null
                } else {
                    val fonts: List<FontItem> = family.fonts
                    val weight = request.fontWeight
                    val style = request.fontStyle
                    // Fonts with both the requested weight and the requested style are taken
                    // first. Otherwise matching stays empty and the nearest-weight search below runs.
                    var matching = ArrayList<FontItem>(fonts.size)
                    for (index in fonts.indices) {
                        val font = fonts[index]
                        if (font.weight == weight && font.style == style) {
                            matching.add(font)
                        }
                    }
                    // When no font has both the exact weight and style, the search narrows to
                    // fonts sharing the style, or to all fonts if none share it. It then picks one
                    // weight and keeps every candidate with that weight.
                    if (matching.isEmpty()) {
                        val sameStyle = ArrayList<FontItem>(fonts.size)
                        for (index in fonts.indices) {
                            val font = fonts[index]
                            if (font.style == style) {
                                sameStyle.add(font)
                            }
                        }
                        val candidates: List<FontItem> = if (sameStyle.isNotEmpty()) sameStyle else fonts
                        val target = weight.weight
                        // Se busca el peso más cercano por debajo y por encima del pedido
                        if (weight.compareTo(FontWeight.NORMAL_MIN) < 0) {
                            var below: FontWeight? = null
                            var above: FontWeight? = null
                            for (index in candidates.indices) {
                                val candidate = candidates[index].weight
                                if (candidate.weight < target) {
                                    if (below == null || candidate.weight > below.weight) {
                                        below = candidate
                                    }
                                } else {
                                    // Reached only when the candidate is at or above the target,
                                    // so this test is true only for an exact weight match. That
                                    // match wins outright and ends the scan.
                                    if (candidate.weight <= target) {
                                        below = candidate
                                        above = below
                                        break
                                    }
                                    if (above == null || candidate.weight < above.weight) {
                                        above = candidate
                                    }
                                }
                            }
                            if (below == null) {
                                below = above
                            }
                            matching = ArrayList(candidates.size)
                            for (index in candidates.indices) {
                                val font = candidates[index]
                                if (font.weight == below) {
                                    matching.add(font)
                                }
                            }
                        } else if (weight.compareTo(FontWeight.NORMAL_MAX) > 0) {
                            var below: FontWeight? = null
                            var above: FontWeight? = null
                            for (index in candidates.indices) {
                                val candidate = candidates[index].weight
                                if (candidate.weight < target) {
                                    if (below == null || candidate.weight > below.weight) {
                                        below = candidate
                                    }
                                } else {
                                    if (candidate.weight <= target) {
                                        below = candidate
                                        above = below
                                        break
                                    }
                                    if (above == null || candidate.weight < above.weight) {
                                        above = candidate
                                    }
                                }
                            }
                            if (above != null) {
                                below = above
                            }
                            matching = ArrayList(candidates.size)
                            for (index in candidates.indices) {
                                val font = candidates[index]
                                if (font.weight == below) {
                                    matching.add(font)
                                }
                            }
                        } else {
                            // Inside the normal range, the first pass only considers candidates at
                            // or below NORMAL_MAX and prefers the closest heavier one. If that
                            // pass finds nothing, the second pass looks at candidates from
                            // NORMAL_MAX upward.
                            val upperLimit = FontWeight.NORMAL_MAX
                            var below: FontWeight? = null
                            var above: FontWeight? = null
                            for (index in candidates.indices) {
                                val candidate = candidates[index].weight
                                if (candidate.weight <= upperLimit.weight) {
                                    if (candidate.weight < target) {
                                        if (below == null || candidate.weight > below.weight) {
                                            below = candidate
                                        }
                                    } else {
                                        if (candidate.weight <= target) {
                                            below = candidate
                                            above = below
                                            break
                                        }
                                        if (above == null || candidate.weight < above.weight) {
                                            above = candidate
                                        }
                                    }
                                }
                            }
                            if (above != null) {
                                below = above
                            }
                            matching = ArrayList(candidates.size)
                            for (index in candidates.indices) {
                                val font = candidates[index]
                                if (font.weight == below) {
                                    matching.add(font)
                                }
                            }
                            // The list is empty only when the first pass saw no candidate at or
                            // below NORMAL_MAX. In that case both below and above stayed null, and
                            // no font compares equal to null.
                            if (matching.isEmpty()) {
                                val lowerLimit = FontWeight.NORMAL_MAX
                                var closestBelow: FontWeight? = null
                                var closestAbove: FontWeight? = null
                                for (index in candidates.indices) {
                                    val candidate = candidates[index].weight
                                    if (candidate.weight >= lowerLimit.weight) {
                                        if (candidate.weight < target) {
                                            if (closestBelow == null || candidate.weight > closestBelow.weight) {
                                                closestBelow = candidate
                                            }
                                        } else {
                                            if (candidate.weight <= target) {
                                                closestBelow = candidate
                                                closestAbove = closestBelow
                                                break
                                            }
                                            if (closestAbove == null || candidate.weight < closestAbove.weight) {
                                                closestAbove = candidate
                                            }
                                        }
                                    }
                                }
                                // As in the first pass, the closest heavier weight wins. The
                                // closest lighter one is used only if nothing heavier was seen.
                                if (closestAbove != null) {
                                    closestBelow = closestAbove
                                }
                                matching = ArrayList(candidates.size)
                                for (index in candidates.indices) {
                                    val font = candidates[index]
                                    if (font.weight == closestBelow) {
                                        matching.add(font)
                                    }
                                }
                            }
                        }
                    }
                    val cache = fontListAdapter.cache
                    val resultPair: Pair<List<FontItem>?, Any?>
                    // When matching is empty, for example because the family has no fonts, the
                    // fallback resolver supplies the typeface directly. Otherwise the first font
                    // of the chosen weight is used.
                    if (matching.size > 0) {
                        val font = matching[0]
                        // permanentCache is consulted before resultCache, both under the cache
                        // lock. A hit in either skips loading.
                        val cachedFont = synchronized(cache.lock) {
                            val key = FontCacheKey(font)
                            (cache.permanentCache.get(key) as CachedFont?)
                                ?: (cache.resultCache.lookup(key) as CachedFont?)
                        }
                        val typeface: Any?
                        if (cachedFont != null) {
                            typeface = cachedFont.value
                        } else {
                            // A loader exception is not rethrown. The fallback resolver's typeface
                            // takes its place and is cached under this font's key like a loaded
                            // one.
                            typeface = try {
                                fontLoader.load(font)
                            } catch (e: Exception) {
                                fallbackResolver.invoke(request)
                            }
                            val key = FontCacheKey(font)
                            synchronized(cache.lock) {
                                // A null typeface is remembered in resultCache as an entry with a
                                // null value, so later lookups hit that entry instead of calling
                                // the loader again. Non-null typefaces go to permanentCache.
                                if (typeface == null) {
                                    cache.resultCache.store(key, CachedFont(null))
                                } else {
                                    cache.permanentCache.put(key, CachedFont(typeface))
                                }
                            }
                        }
                        // A cache entry whose value is null ends up here as a null typeface, so
                        // the fallback resolver is called before synthesis.
                        val resolvedTypeface = typeface ?: fallbackResolver.invoke(request)
                        // Synthesis receives the requested weight and style together with the font
                        // actually chosen, so it can adjust a typeface whose weight or style
                        // differs from the request.
                        val synthesized = synthesizeTypeface(request.synthesis, resolvedTypeface, font, request.fontWeight, request.fontStyle)
                        resultPair = Pair(null, synthesized)
                    } else {
                        resultPair = Pair(null, fallbackResolver.invoke(request))
                    }

                    val key = resultPair.first
                    val loadedValue = resultPair.second
                    if (key == null) {
                        result = FontLoaded(loadedValue, true)
                    } else {
                        val queryParallelCallback = ReconcileData(key, loadedValue, request, fontListAdapter.cache, onResult, fontLoader)
                        fontListAdapter.scope.launch(block = ReconcileJob(queryParallelCallback, null))
                        result = ReconcileResult(queryParallelCallback)
                    }
                }

                // Reached only when the family is not a FontList. A null family or FontFallback
                // gives the default typeface, FontLoadingStrategy is created by its name, and
                // FontOther uses its held typeface. Any other family type throws
                // IllegalStateException.
                if (result == null) {
                    val fontFamily = request.fontFamily
                    val fontStyle = request.fontStyle
                    val fontWeight = request.fontWeight
                    val fallbackResult: FontLoaded? = if (fontFamily == null || fontFamily is FontFallback) {
                        FontLoaded(TypefaceFactory.create(null, fontWeight, fontStyle), true)
                    } else if (fontFamily is FontLoadingStrategy) {
                        FontLoaded(TypefaceFactory.create(fontFamily.name, fontWeight, fontStyle), true)
                    } else if (fontFamily is FontOther) {
                        FontLoaded(fontFamily.typefaceHolder.typeface as Typeface, true)
                    } else {
                        null
                    }
                    if (fallbackResult == null) {
                        throw IllegalStateException("Could not load font")
                    }
                    result = fallbackResult
                }
                return result
            }
            6 -> {
                val owner = first as FontResultCache
                val keyRef = second as FontRequest
                val bindingTargetBinding = value as FontEntry
                // A non-cacheable entry removes any earlier entry for the same request rather than
                // leaving a stale one. Both paths run under the owner's lock.
                synchronized(owner.lock) {
                    if (bindingTargetBinding.isCacheable()) {
                        owner.results.put(keyRef, bindingTargetBinding)
                    } else {
                        owner.results.remove(keyRef)
                    }
                }
                return Unit
            }

            7 -> {
                val context = value as Context
                // The view is inflated from the Context held in first, not from the invocation
                // argument. It is inflated without a parent, so the caller receives the root view
                // and decides where to attach it.
                val ctx = first as Context
                val player = second as ExoPlayer

                return LayoutInflater.from(ctx).inflate(R.layout.view_exoplayer, null, false).apply {
                    val playerView = this.findViewById<PlayerView>(R.id.playerView)

                    playerView.player = player

                    // Hides the built-in playback controls and clears the background, so only the
                    // video frames from the shared player are drawn.
                    playerView.useController = false

                    playerView.setBackgroundColor(android.graphics.Color.TRANSPARENT)

                }

            }
            8 -> {
                val command = value as EditCommand
                // The command that is the same instance as first, compared by reference and not by
                // equals, is marked with " > ". Every other command gets three spaces, which keeps
                // the log lines aligned.
                val prefix1 = StringBuilder(if ((first as EditCommand?) === command) " > " else "   ")
                (second as TextHelper)
                // Commit and composing commands log only the text length, never the text itself.
                // For example, committing "abc" with cursor 1 gives
                // "CommitTextCommand(text.length=3, newCursorPosition=1)".
                val logicalCommandString = when (command) {
                    is CommitTextCommand -> "CommitTextCommand(text.length=${command.annotatedString.text.length}, newCursorPosition=${command.newCursorPosition})"
                    is SetComposingTextCommand -> "SetComposingTextCommand(text.length=${command.annotatedString.text.length}, newCursorPosition=${command.newCursorPosition})"
                    is SetTextCommand -> command.toString()
                    is MoveCursorCommand -> command.toString()
                    is BackspaceCommand -> command.toString()
                    is DeleteCommand -> command.toString()
                    is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                    is DeleteAllCommand -> "DeleteAllCommand()"
                    else -> "Unknown EditCommand: ${command::class.simpleName ?: "{anonymous EditCommand}"}"
                }
                return prefix1.append(logicalCommandString).toString()
            }
            9 -> {
                val phase = value as ProgressPhase
                val holder = second as Ref.ObjectRef<ProgressTrackerViewModel>
                val navigationManager = first as BackstackHolder
                // Nothing happens unless the phase has details. In that case the calendar state is
                // set to loading with the phase first, then setup runs on the IO dispatcher, and
                // the detail route is pushed without waiting for the setup to finish.
                val selectedPhase = phase.details()
                if (selectedPhase != null) {
                    holder.element.updateCalendarState(
                        CalendarAndTrophiesState(
                            isLoading = true,
                            selectedPhase = phase
                        )
                    )
                    val viewModel = holder.element
                    val pickerState = viewModel.viewModelScope

                    pickerState.launch(Dispatchers.IO, block = ProgressSetupLambda(viewModel, phase, null))
                    navigationManager.add(PhaseDetailRoute)
                }
                return Unit
            }

            10 -> {
                val preferencesState = value as User?
                val action = first as FastingViewModel
                val mediator = second as MediatorLiveData<Boolean>
                // The mediator is only ever set to true, when a user is present and a fasting plan
                // exists. This branch never sets it back to false.
                if (preferencesState != null && action.fastingPlan.value != null) {
                    mediator.value = true
                }
                return Unit
            }

            11 -> {
                val newValue = value as TextFieldChange
                val viewModel = first as RecipeUiState
                val textFieldValueState = second as MutableState<TextFieldChange>
                // Input is trimmed first. Text that fails a check is dropped, so the field state
                // is not updated and keeps its previous value. An empty string passes the all()
                // checks, so clearing the field is accepted.
                val correctedText = newValue.annotatedString.text.trim()

                if (!viewModel.isNumberSelected) {
                    // Solo se aceptan dígitos y como máximo una '/'
                    val isValid = correctedText.all { Character.isDigit(it) || it == '/' }
                    if (isValid) {
                        val slashCount = correctedText.count { it == '/' }
                        if (slashCount <= 1) {
                            // A single digit gets a slash appended, so typing "3" shows "3/" with
                            // the cursor at offset 2. Longer inputs such as "3/4" pass through
                            // unchanged.
                            val correctedTextFilter =
                                if (correctedText.length == 1 && Character.isDigit(correctedText[0]) && !correctedText.contains("/")) correctedText + "/"
                                else correctedText
                            val length = correctedTextFilter.length
                            // The cursor is collapsed to the end of the accepted text, and the
                            // view model's quantity action receives that same text.
                            textFieldValueState.value = TextFieldChange(correctedTextFilter, TextRanges.create(length, length))
                            viewModel.actionQuantityChange.invoke(correctedTextFilter)
                        }
                    }
                } else {
                    // Solo se aceptan dígitos y como máximo un '.'
                    val aboutDot = correctedText.replace(',', '.')
                    val isValid = aboutDot.all { Character.isDigit(it) || it == '.' }
                    val dotCount = if (isValid) aboutDot.count { it == '.' } else 0
                    if (isValid && dotCount <= 1) {
                        val length = aboutDot.length
                        textFieldValueState.value = TextFieldChange(aboutDot, TextRanges.create(length, length))
                        viewModel.actionQuantityChange.invoke(aboutDot)
                    } else {
                        viewModel.selectedNumberOfServingsText
                    }
                }

                return Unit
            }
            12 -> {
                val drawState = value as DrawState
                val ef1 = second as MutableState<Size>
                val drawable = drawState.result.drawable
                // Both sides are shrunk by the pixel value of 18. For instance, if toPx(18) gives
                // 36, a 100 by 50 drawable yields a 64 by 14 size.
                val width = (drawable.intrinsicWidth.toFloat() - ViewUtils.toPx(18))
                val height = (drawable.intrinsicHeight.toFloat() - ViewUtils.toPx(18f))
                // Packs the size the way Compose Size stores it: width in the high 32 bits and
                // height in the low 32 bits. The callback in first runs only after the state holds
                // the new size.
                ef1.value = Size((height.toRawBits().toLong() and 0xffffffffL) or (width.toRawBits().toLong() shl 32))
                (first as Function0<*>).invoke()
                return Unit
            }
            13 -> {
                val option = value as ChartViewMode
                val viewModel = first as ProgressTrackerViewModel?
                if (viewModel != null) {
                    // The range job gets null start and end dates for the chosen mode. It is
                    // launched on IO before logging, and only when a view model is present.
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = ProgressTrackerRangeJob(viewModel, null, null, option, null)
                    )
                }
                val widgetQuery = second as String?
                when (option.ordinal) {
                    0 -> {
                        if (widgetQuery != null && viewModel != null) {
                            viewModel.eventLogger?.logRangeChanged("weekly", ChartKeyMapper.toEventKey(widgetQuery))
                        }
                    }
                    1 -> {
                        if (widgetQuery != null && viewModel != null) {
                            viewModel.eventLogger?.logRangeChanged("monthly", ChartKeyMapper.toEventKey(widgetQuery))
                        }
                    }
                    2 -> {
                        if (widgetQuery != null && viewModel != null) {
                            viewModel.eventLogger?.logRangeChanged("yearly", ChartKeyMapper.toEventKey(widgetQuery))
                        }
                    }
                }
                return Unit
            }
            14 -> {
                val list = value as List<Date>
                // An empty list gives null bounds, and then nothing happens. Otherwise the
                // earliest and latest dates become a custom range whatever their order in the
                // list, and a single date gives a one-day range.
                val minDate = list.minOrNull()
                val maxDate = list.maxOrNull()

                if (minDate != null && maxDate != null) {
                    val option = ChartViewMode.CUSTOM
                    val start = minDate.toLocalDateSystem()
                    val end = maxDate.toLocalDateSystem()
                    val viewModel = first as ProgressTrackerViewModel
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = ProgressTrackerRangeJob(viewModel, start, end, option, null)
                    )
                    // The picker is hidden right after the job is launched, without waiting for
                    // it. The custom range is logged only when a widget is selected in the
                    // full-screen chart state.
                    viewModel.setDateRangePickerVisible(false)
                    ((second as MutableState<FullScreenChartUiState>).value).selectedWidgetId?.let {
                        val queryId = ChartKeyMapper.toEventKey(it)
                        viewModel.eventLogger.logRangeChanged("custom", queryId)
                    }
                }

                return Unit
            }

            15 -> {
                val hapticFeedback = second as ConfigurationHolder
                val viewModel = first as ProgressTrackerViewModel?
                if (viewModel != null) {
                    viewModel.setChartTouched(true)
                }
                // Haptic feedback fires even when the view model is null, after the touched flag
                // is set if one is present.
                hapticFeedback.performHapticFeedback(23)
                return Unit
            }
            16 -> {
                val widgetDataId = value as String
                // The string passed to this callback is ignored; the id comes from the Macros
                // widget held in second.
                val id = (second as ProgressTrackerWidgetUi.Macros).widgetId
                (first as WidgetEmptyStateClickHandler).invoke(id)
                return Unit
            }

            17 -> {
                val bundle = value as Bundle
                val deserializer = first as EntityClass
                val configuration = second as DeserializerHolder
                // The reader is built from the bundle and the configuration in second, and the
                // decoded value is returned to the caller.
                return ProgressStateReader(bundle, configuration).decode(deserializer)
            }

            18 -> {
                return onBarcodesDetected(value)
            }

            19 -> {
                val slot = first as StateSlot
                val flagItem = second as FlagItem
                // The item is added and the slot marked active before the registration object is
                // returned. The kind value 4 passed to HandlerRegistration selects its behaviour
                // for slot items.
                slot.items.add(flagItem)
                slot.active.value = true
                return HandlerRegistration(slot, flagItem, 4)
            }

            20 -> {
                (first as CoroutineScope).launch(block = SlotRegistryJob(second as SlotRegistry, null))
                return NoOpDisposeResult()
            }

            21 -> {
                val registry = first as SlotRegistry
                val child = second as SlotRegistry
                // The child is attached before the handle pairing registry and child is returned.
                // Kinds 5, 6 and 7 follow the same shape for children, entries and listeners.
                registry.children.add(child)
                return HandlerRegistration(registry, child, 5)
            }
            22 -> {
                // Unlike kinds 19, 21 and 23, nothing is added here; only the handle for the entry
                // is built.
                return HandlerRegistration(first as SlotRegistry, second as SlotEntry, 6)
            }

            23 -> {
                val registry = first as SlotRegistry
                val listener = second as SlotListener
                registry.listeners.add(listener)
                return HandlerRegistration(registry, listener, 7)
            }

            24 -> {
                val backStackEntry = value as LayerHost
                // The content is drawn before the path, so the path appears on top of it. Kind 25
                // does the same with the path taken from a ShapeHolder.
                backStackEntry.drawContent()
                val dataHolder: PathBuilder = first as PathBuilder
                val paintHolder = second as PaintHolder
                backStackEntry.drawPath(dataHolder, paintHolder)
                return Unit
            }

            25 -> {
                val backStackEntry = value as LayerHost
                backStackEntry.drawContent()
                val dataHolder: PathBuilder = (first as ShapeHolder).path
                val paintHolder = second as PaintHolder
                backStackEntry.drawPath(dataHolder, paintHolder)
                return Unit
            }
            26 -> {
                (first as StateSetter).unregister(second as StateValue)
                return Unit
            }

            27 -> {
                val paint = value as DataBuilder
                val holder = first as HashHolder
                val key = HashHolder.KEY
                val text = second as String
                // The text is stored under the fixed HashHolder key in the builder and then
                // written through the holder. This branch returns null, not Unit.
                paint.put(key, text)
                holder.write(paint, text)
                return null
            }
            28 -> {
                // The packed offset holds x in the high 32 bits and y in the low 32 bits. It is
                // negated first when the scroller runs in reverse direction.
                val offset = (value as OffsetValue).packedValue
                val scroller = first as ScrollState2
                val scaled = Offset.times(offset, if (scroller.reverseDirection()) -1.0f else 1.0f)
                // Only one axis is forwarded. A vertical scroller takes the low half (y) and any
                // other orientation takes the high half (x), and the float is converted before it
                // reaches the scroll holder.
                val betterOffset = java.lang.Float.intBitsToFloat(
                    (if (scroller.orientation == Orientation.Vertical) scaled and 0xFFFFFFFFL else scaled shr 32).toInt()
                )
                (second as ScrollHolder).scrollBy(scroller.converter.convert(betterOffset))
                return Unit
            }
            else -> {
                (first as TaggedHolder).items.remove(second as ChangeRequest)
                return Unit
            }
        }
    }

    /**
     * Counts how often each barcode is seen across frames. A search starts once any code has been
     * matched requiredValidations times; for example, with three validations the same code must
     * show up in three detections.
     */
    private fun onBarcodesDetected(value: Any?): Any {
        val barcodes = value as List<DetectedBarcode>
        val isMultipleBarcodesFound = first as CreateFoodWithPhotoFragment
        val expectedBarcodeDetectedText = second as BarcodeAnalysisListener
        // Three gates apply: the list is non-empty, the fragment is not paused, and the scan step
        // is "STEP_BARCODE". The listener's fragment is checked for pause again before the loop.
        if (barcodes.isNotEmpty() && !isMultipleBarcodesFound.isBarcodeSearchPaused &&
            isMultipleBarcodesFound.getScanViewModel().currentStep.value as String? == "STEP_BARCODE"
        ) {
            val fragment = expectedBarcodeDetectedText.fragment
            if (!fragment.isBarcodeSearchPaused) {
                for (barcode in barcodes) {
                    val stringWithBarcode = barcode.source.rawValue()
                    val barcodeData = barcode.source
                    ViewUtils.logMessage(fragment, barcodeData.valueType().toString(), "valueType")
                    val valueType = barcodeData.valueType()
                    val counters = fragment.barcodeCounters

                    // Barcodes of any value type other than 5 or 7 are not counted themselves.
                    // Instead, every other tracked code gets its mismatch count raised by one.
                    if (valueType != 5 && valueType != 7) {
                        // Incrementar el contador de errores para todos los demás
                        val codesToRemove = counters.filter { it.key != stringWithBarcode }
                        codesToRemove.forEach { (_, codeContainer) ->
                            codeContainer.mismatchCount = codeContainer.mismatchCount + 1
                        }
                        continue
                    }

                    // Incrementar el contador para el código de barras actual
                    val barcodeKey = stringWithBarcode!!
                    // A code seen for the first time gets a new counter with a match count of 1. A
                    // known code has its match count raised by one.
                    val currentCount = counters[barcodeKey]?.matchCount
                    if (currentCount != null) {
                        counters[barcodeKey]!!.matchCount = currentCount + 1
                    } else {
                        if (counters[barcodeKey] == null) {
                            counters[barcodeKey] = ScanCounter()
                        }
                        counters[barcodeKey]?.matchCount = 1
                    }

                    val counter = counters[barcodeKey]
                    val wrongCount = counters[barcodeKey]?.mismatchCount!!
                    val requiredValidations = fragment.requiredValidations
                    val stringItem =
                        "$barcodeKey --> $counter -- wrong -> $wrongCount -- numero de validaciones -> $requiredValidations"

                    ViewUtils.logMessage(fragment, stringItem, "Count")

                    println("isBarcodeSearchPaused ${fragment.isBarcodeSearchPaused}")
                    // Pause can only have changed in an earlier pass of this loop, because the
                    // threshold check comes after this test.
                    if (fragment.isBarcodeSearchPaused) {
                        break
                    }

                    // Aqui se comprueba si hay un codigo con igual numero de iteraciones que el maximo de validaciones
                    for (counterValue in counters.values) {
                        // The whole map is scanned, so any code at or above the threshold starts a
                        // search, not only the code just counted.
                        if (requiredValidations <= counterValue.matchCount!!) {
                            fragment.isBarcodeSearchPaused = true

                            // Counters are cleared and the camera stopped before the search, so a
                            // later detection starts counting from zero. Each path out of the try
                            // then breaks, so the emptied map is not iterated further.
                            counters.clear()

                            // Desconectar cámara si corresponde
                            fragment.cameraController?.stop()
                            try {
                                try {
                                    ViewUtils.vibrate(fragment, fragment.mSharedPreferences.isVibrationEnabled())
                                    println("vibratephone ${fragment.isBarcodeSearchPaused}")
                                    println("viewLifecycleOwner ${fragment.viewLifecycleOwner}")
                                    // The search uses the raw value of the barcode from the
                                    // current pass. Its LiveData result is observed on the view
                                    // lifecycle, so observation follows that lifecycle.
                                    val data: LiveData<*> = fragment.barcodeViewModel.searchBarcode(
                                        barcodeData.rawValue().toString(),
                                        true
                                    )
                                    val viewLifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
                                    LiveDataUtils.observe(
                                        data,
                                        viewLifecycleOwner,
                                        ObserverListener(fragment, expectedBarcodeDetectedText, 18)
                                    )
                                    break
                                } catch (e: RuntimeException) {
                                    ViewUtils.logMessage(fragment, e.toString(), "exceptiopn")
                                    ViewUtils.showMessage(
                                        fragment,
                                        fragment.getString(R.string.search_barcode_error1)
                                    )
                                    e.printStackTrace()
                                    // On failure, pause is lifted so scanning can resume, but the
                                    // counters stay cleared and the camera stays stopped.
                                    fragment.isBarcodeSearchPaused = false
                                    break
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    fragment.isBarcodeSearchPaused = false
                                    ViewUtils.showMessage(
                                        fragment,
                                        "Ha ocurrido un error"
                                    )
                                    break
                                }
                            } catch (e: Throwable) {
                                break
                            }
                        }
                    }
                }
            }
        }
        return Unit
    }
}
