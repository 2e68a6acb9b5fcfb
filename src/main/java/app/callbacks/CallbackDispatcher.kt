/*
 * Adapts a single target object to many callback interfaces. Each override casts the stored target
 * to the type it needs, and several overrides use the kind number to pick which branch runs. So a
 * kind and target that do not match the type a branch expects fail with a ClassCastException when
 * that callback fires. The callbacks cover Play Services task continuations, window-inset handling
 * for fragment views, image analysis, activity results and file loading. The file loading reads a
 * binary weight file and then loads each rule entry from disk or by download. No state is kept
 * here beyond the two constructor values, so each call depends only on its arguments and on the
 * target.
 */
package app.callbacks

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityManagerCompat.TouchExplorationStateChangeListener
import app.actions.TaskRunner
import app.utils.AnalysisException
import app.utils.CallbackHolder
import app.utils.Event
import app.utils.EventDelegate as LiveDataHolder
import app.capture.CaptureSessionHolder
import app.capture.ImageAnalyzerTarget as CategoriesBinding
import app.capture.ErrorEvent
import app.crash.CrashReportManager
import app.meal.suggestions.RechangeFragment as RechangeMainDashboardFragment
import app.dispatch.RuleCallback
import app.download.DownloadTask
import app.download.FileLoader
import app.frames.ImageFrame
import app.frames.ImageFrameListener
import app.futures.CompletionAttachable
import app.futures.ProgressTask
import support.roundedPlus
import livedata.LiveDataUtils
import com.google.firebase.crashlytics.internal.Logger
import app.matching.MatchCandidate
import app.matching.MatchChecker
import app.matching.MatchException
import androidx.core.math.MathUtils
import ui.planTab.rechange.RechangeFoodFragment as RechangeFoodDashboardFragment
import app.meal.suggestions.RechangeFoodObserver
import app.meal.suggestions.RechangeSavedDialogFragment as RechangeSavedMealDialogFragment
import app.meal.suggestions.RechangeSavedObserver
import app.metadata.OwnerFragmentState
import app.observers.RechangeMainObserver
import app.onboarding.weight.AgePickerBottomSheet
import app.onboarding.weight.HeightPickerDialog
import app.onboarding.weight.WeightBottomSheetFragment
import app.onboarding.weight.WeightPickerFragment
import app.plan.PlanSetupFragment
import app.recipereview.RecipeReviewDialog as RecipeReview
import app.reports.CrashReportRecord
import app.reports.ReportCallable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.rules.FloatTable
import app.rules.RuleEntry
import app.rules.RuleStorage
import app.rules.RuleTable
import app.safety.CrashGuard
import app.targets.MatchTarget
import app.text.StringBuilders
import app.tokens.ResultValue
import coil.request.SuccessResult
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.search.SearchBar
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.LoggedDaysStreakFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.CountCaloriesTutorialFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.CountCaloriesTutorialResumeFragment
import com.dalrivo.technologies.Draleto.refactor.ui.teams.teamsNotification.TeamNotificationFragment
import com.dalrivo.technologies.Draleto.refactor.ui.teams.teamsResult.TeamsResultFragment
import com.dalrivo.technologies.Draleto.refactor.ui.teams.teamsSeetings.TeamsSettingsFragment
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.concurrent.CountDownLatch
import org.json.JSONObject

/**
 * Shared callback implementation; [kind] selects the behaviour each callback method runs on [target].
 */
class CallbackDispatcher(
    val target: Any,
    val kind: Int
) : CompletionAttachable, FrameScaler, OnApplyWindowInsetsListener, Continuation<Any?, Any?>, LiveDataHolder,
    ImageFrameListener, MatchChecker, ActivityResultCallback<ActivityResult>, FileLoader, TouchExplorationStateChangeListener,
    SuccessContinuation<Any?, Any?> {

    /**
     * Continuation entry point. The kind chooses between finishing a crash-report enqueue,
     * releasing a latch, chaining another task, or running a Runnable.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            4 -> {
                // The cast only checks the target's type; the branch's result comes from the task
                // alone.
                target as CrashReportManager
                val logger = Logger.getLogger()

                // On success the report file is deleted whether or not deletion works; a failed
                // delete is only logged and the result stays true. A failed task yields false and
                // logs the task's exception.
                val reported = if (task.isSuccessful) {
                    val record = task.result as CrashReportRecord
                    logger.d("Crashlytics report successfully enqueued to DataTransport: " + record.reportId)
                    val reportFile = record.reportFile
                    if (reportFile.delete()) {
                        logger.d("Deleted report file: " + reportFile.path)
                    } else {
                        logger.w("Crashlytics could not delete report file: " + reportFile.path, null)
                    }
                    true
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.exception)
                    false
                }

                // The Boolean becomes the continuation's result, so a chained task completes with
                // true or false, not with the report record.
                return reported
            }
            5 -> {
                // Counting down wakes any thread blocked in await on this latch once the count
                // reaches zero; the task's outcome is ignored.
                val latch = target as CountDownLatch
                latch.countDown()
                return null
            }
            10 -> {
                // Returning the callable's Task lets the caller chain onto work that call()
                // starts, rather than onto a finished value.
                return (target as ReportCallable).call() as Task<*>
            }
            else -> {
                // Any kind not listed above lands here, so its target must be a Runnable. It runs
                // synchronously on the continuation's thread, and the result is an already
                // completed task holding null.
                val runnable = target as Runnable
                runnable.run()
                return Tasks.forResult<Any?>(null)
            }
        }
    }

    /**
     * SuccessContinuation entry point; it ignores kind. The cast only rejects a non-null value
     * that is not a SuccessResult. The returned task is already complete and holds the target as
     * its value, not anything derived from the result.
     */
    override fun then(result: Any?): Task<Any?> {
        result as SuccessResult?
        return Tasks.forResult<Any?>(target as ResultValue)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Inset type masks are passed as raw bit values.
        return when (kind) {
            // Branches that return WindowInsetsCompat.CONSUMED stop the insets from reaching child
            // views. Branches that return insets pass them on unchanged after adjusting margins
            // here.
            2 -> {
                val f = target as LoggedDaysStreakFragment
                val systemBars = insets.getInsets(519)
                val navigationBars = insets.getInsets(2)
                val message = "insetsBtttomNavigation " + navigationBars
                println(message)
                val str2 = "insetsSystemBars toolbar " + systemBars
                println(str2)
                // The !! throws if the fragment's binding is null, for example when insets arrive
                // after its view is gone.
                val container = f.binding!!.container
                val layoutParams = container.getLayoutParams() as ConstraintLayout.LayoutParams
                // The top margin equals the top inset exactly, so a taller status area pushes the
                // container down by the same amount.
                layoutParams.topMargin = systemBars.top
                container.setLayoutParams(layoutParams)
                val actionButton = f.binding!!.actionButton
                val layoutParams2 = actionButton.getLayoutParams() as ConstraintLayout.LayoutParams
                // The bottom margin comes from roundedPlus with a fixed 22 and the bottom inset,
                // so the button keeps clear of the bottom bar.
                layoutParams2.bottomMargin = roundedPlus(22.0f, navigationBars.bottom)
                actionButton.setLayoutParams(layoutParams2)
                WindowInsetsCompat.CONSUMED
            }
            6 -> {
                val f = target as TeamNotificationFragment
                val systemBars = insets.getInsets(519)
                val container = f.binding!!.container
                val layoutParams2 = container.getLayoutParams() as ConstraintLayout.LayoutParams
                // Here only the top margin changes, computed by roundedPlus from 10 and the top
                // inset; the bottom of the layout is left to children.
                layoutParams2.topMargin = roundedPlus(10.0f, systemBars.top)
                container.setLayoutParams(layoutParams2)
                insets
            }
            14 -> {
                val f = target as CountCaloriesTutorialFragment
                val systemBars = insets.getInsets(519)
                val navigationBars = insets.getInsets(2)
                val message2 = "insetsBtttomNavigation " + navigationBars
                println(message2)
                val str3 = "insetsSystemBars toolbar " + systemBars
                println(str3)
                val container = f.binding!!.container
                // Unlike kind 2, the params are cast to MarginLayoutParams, so this works whatever
                // parent layout holds the container.
                val layoutParams3 = container.getLayoutParams() as ViewGroup.MarginLayoutParams
                layoutParams3.topMargin = systemBars.top
                container.setLayoutParams(layoutParams3)
                val actionButton = f.binding!!.actionButton
                val layoutParams4 = actionButton.getLayoutParams() as ViewGroup.MarginLayoutParams
                layoutParams4.bottomMargin = roundedPlus(22.0f, navigationBars.bottom)
                actionButton.setLayoutParams(layoutParams4)
                WindowInsetsCompat.CONSUMED
            }
            15 -> {
                val f = target as CountCaloriesTutorialResumeFragment
                val systemBars = insets.getInsets(519)
                val navigationBars = insets.getInsets(2)
                val message3 = "insetsBtttomNavigation " + navigationBars
                println(message3)
                val str4 = "insetsSystemBars toolbar " + systemBars
                println(str4)
                // This branch reads the binding separately for each view and skips a view whose
                // binding is null, instead of throwing as the other branches do.
                val binding = f.binding
                if (binding != null) {
                    val container = binding.container
                    val layoutParams5 = container.getLayoutParams() as ConstraintLayout.LayoutParams
                    layoutParams5.topMargin = systemBars.top
                    container.setLayoutParams(layoutParams5)
                }
                val binding2 = f.binding
                if (binding2 != null) {
                    val actionButton = binding2.actionButton
                    val layoutParams6 = actionButton.getLayoutParams() as ViewGroup.MarginLayoutParams
                    layoutParams6.bottomMargin = roundedPlus(22.0f, navigationBars.bottom)
                    actionButton.setLayoutParams(layoutParams6)
                }
                WindowInsetsCompat.CONSUMED
            }
            16 -> {
                val f = target as TeamsResultFragment
                val systemBars = insets.getInsets(519)
                val title = f.binding!!.title
                val layoutParams = title.getLayoutParams() as ConstraintLayout.LayoutParams
                // Only the title moves; its top margin is roundedPlus of 15 and the top inset.
                layoutParams.topMargin = roundedPlus(15.0f, systemBars.top)
                title.setLayoutParams(layoutParams)
                insets
            }
            19 -> {
                val f = target as PlanSetupFragment
                val systemBars = insets.getInsets(519)
                val navigationBars = insets.getInsets(2)
                val button = f.binding!!.button
                val layoutParams = button.getLayoutParams() as ConstraintLayout.LayoutParams
                // The button's bottom margin is computed by roundedPlus from 50 and the bottom
                // inset.
                layoutParams.bottomMargin = roundedPlus(50.0f, navigationBars.bottom)
                button.setLayoutParams(layoutParams)
                // The root view takes the top inset as top padding and keeps its left and right
                // padding. Bottom padding is forced to 0 because the button margin already handles
                // the bottom inset.
                view.setPadding(view.getPaddingLeft(), systemBars.top, view.getPaddingRight(), 0)
                insets
            }
            21 -> {
                val f = target as TeamsSettingsFragment
                val systemBars = insets.getInsets(519)
                val container = f.binding!!.container
                val layoutParams = container.getLayoutParams() as ConstraintLayout.LayoutParams
                layoutParams.topMargin = roundedPlus(10.0f, systemBars.top)
                container.setLayoutParams(layoutParams)
                insets
            }
            23 -> {
                val f = target as RecipeReview
                // Here the insets come from two raw masks: one lifts the root above the bottom
                // inset, the other measures the keyboard height.
                val bottomBars = insets.getInsets(10)
                val root = f.binding!!.root
                val layoutParams = root.getLayoutParams() as FrameLayout.LayoutParams
                // The root's parent must be a FrameLayout, or this cast throws.
                layoutParams.bottomMargin = roundedPlus(4.0f, bottomBars.bottom)
                root.setLayoutParams(layoutParams)
                val ime = insets.getInsets(8)
                Log.d("RecipeReview", ime.bottom.toString())
                // A positive keyboard inset means the keyboard is showing. The scroll action is
                // posted so it runs after the current layout pass, which moves the root and
                // changes its size first. A zero inset means the keyboard has closed, so the
                // search field gives up focus.
                if (ime.bottom > 0) {
                    f.binding!!.scrollView.post(TaskRunner(f, 21))
                } else {
                    f.binding!!.searchInput.clearFocus()
                }
                insets
            }
            24 -> {
                val f = target as AgePickerBottomSheet
                val systemBars = insets.getInsets(519)
                val navigationBars = insets.getInsets(2)
                val actionButton = f.binding!!.actionButton
                val layoutParams = actionButton.getLayoutParams() as ViewGroup.MarginLayoutParams
                // The action button's bottom margin is computed by roundedPlus from 15 and the
                // bottom inset; top padding comes from the top inset as in kind 19.
                layoutParams.bottomMargin = roundedPlus(15.0f, navigationBars.bottom)
                actionButton.setLayoutParams(layoutParams)
                view.setPadding(view.getPaddingLeft(), systemBars.top, view.getPaddingRight(), 0)
                insets
            }
            25 -> {
                val f = target as HeightPickerDialog
                val systemBars = insets.getInsets(519)
                val navigationBars = insets.getInsets(2)
                val root = f.binding!!.root
                val layoutParams = root.getLayoutParams() as ViewGroup.MarginLayoutParams
                // For this dialog the margin goes on the binding root itself, not on a child view.
                layoutParams.bottomMargin = roundedPlus(15.0f, navigationBars.bottom)
                root.setLayoutParams(layoutParams)
                view.setPadding(view.getPaddingLeft(), systemBars.top, view.getPaddingRight(), 0)
                insets
            }
            26 -> {
                val f = target as WeightBottomSheetFragment
                val systemBars = insets.getInsets(519)
                val navigationBars = insets.getInsets(2)
                val container = f.binding!!.container
                val layoutParams = container.getLayoutParams() as ConstraintLayout.LayoutParams
                // Same layout as kind 19, but the margin is on the container, computed by
                // roundedPlus from 50 and the bottom inset.
                layoutParams.bottomMargin = roundedPlus(50.0f, navigationBars.bottom)
                container.setLayoutParams(layoutParams)
                view.setPadding(view.getPaddingLeft(), systemBars.top, view.getPaddingRight(), 0)
                insets
            }
            else -> {
                // Every kind not listed above reaches this branch, so its target must be a
                // WeightPickerFragment.
                val f = target as WeightPickerFragment
                val systemBars = insets.getInsets(519)
                val navigationBars = insets.getInsets(2)
                val root = f.binding!!.root
                val scale = root.getLayoutParams() as ViewGroup.MarginLayoutParams
                scale.bottomMargin = roundedPlus(15.0f, navigationBars.bottom)
                root.setLayoutParams(scale)
                view.setPadding(view.getPaddingLeft(), systemBars.top, view.getPaddingRight(), 0)
                insets
            }
        }
    }

    /**
     * Maps a time to a frame index by multiplying by timescale and dividing by 1000000, with the
     * division rounding toward zero. The index is then clamped to the valid range. For example,
     * time 2500000 with timescale 30 gives 75000000 / 1000000 = 75; with frameCount 50 it clamps
     * to 49.
     */
    override fun scaleToFrame(time: Long): Long {
        val fragmentState = target as OwnerFragmentState
        return MathUtils.clamp(time * fragmentState.timescale / 1000000L, 0L, fragmentState.frameCount - 1L)
    }

    /**
     * Returns 1 on a match, 0 on no match, and -1 when the candidate throws MatchException, so
     * callers can tell an error apart from a plain mismatch.
     */
    override fun checkMatch(item: Any?): Int {
        val matchTarget = target as MatchTarget
        val candidate = item as MatchCandidate
        return try {
            if (candidate.matches(matchTarget)) 1 else 0
        } catch (e: MatchException) {
            -1
        }
    }

    /**
     * Builds a rule table from the weight file in three stages: parse, rename keys, construct. Any
     * stage that fails leaves its result null, which skips the later stages, so no rule entries
     * are loaded.
     */
    override fun loadFile(file: File) {
        val ruleEntryList = target as ArrayList<*>

        // File layout: 4-byte little-endian header length, a JSON header of tensor shapes, then float data.
        var weights: HashMap<String, FloatTable>? = null
        // While CrashGuard reports RuleStorage as disabled, parsing is skipped and weights stays
        // null.
        if (!CrashGuard.isDisabled(RuleStorage::class.java)) {
            try {
                val stream: InputStream = FileInputStream(file)
                val dataStream = DataInputStream(stream)
                val bytes = dataStream.use {
                    // The buffer is sized from available() before the read, and the stream is
                    // closed by use afterwards.
                    val buffer = ByteArray(it.available())
                    it.readFully(buffer)
                    buffer
                }
                val available = bytes.size
                if (available >= 4) {
                    val headerBuffer = ByteBuffer.wrap(bytes, 0, 4)
                    headerBuffer.order(ByteOrder.LITTLE_ENDIAN)
                    val headerLength = headerBuffer.getInt()
                    // Float data starts right after the 4-byte length and the header. For example,
                    // headerLength 20 puts the first tensor at byte 24.
                    var offset = headerLength + 4
                    if (available >= offset) {
                        val header = JSONObject(String(bytes, 4, headerLength, Charsets.UTF_8))
                        val names = header.names()
                        val length = names.length()
                        val keys = arrayOfNulls<String>(length)
                        for (index in 0 until length) {
                            keys[index] = names.getString(index)
                        }
                        // Keys are sorted so tensors are read in name order. The data offsets
                        // depend on this order, since each tensor begins where the previous one
                        // ended.
                        if (length > 1) {
                            Arrays.sort(keys)
                        }
                        val parsed = HashMap<String, FloatTable>()
                        var complete = true
                        for (key in keys) {
                            if (key == null) {
                                continue
                            }
                            val shapeArray = header.getJSONArray(key)
                            val rank = shapeArray.length()
                            val shape = IntArray(rank)
                            // The element count is the product of the shape, 4 bytes per float.
                            // Shape [2, 3] gives count 6 and byteCount 24; starting at offset 24
                            // it ends at 48, and the next tensor starts there. A rank-0 shape
                            // gives count 1.
                            var count = 1
                            for (index in 0 until rank) {
                                shape[index] = shapeArray.getInt(index)
                                count *= shape[index]
                            }
                            val byteCount = count * 4
                            val end = offset + byteCount
                            // If any tensor runs past the end of the file, the whole map is
                            // discarded, not just that tensor.
                            if (end > available) {
                                complete = false
                                break
                            }
                            val dataBuffer = ByteBuffer.wrap(bytes, offset, byteCount)
                            dataBuffer.order(ByteOrder.LITTLE_ENDIAN)
                            val table = FloatTable(shape)
                            dataBuffer.asFloatBuffer().get(table.data, 0, count)
                            parsed.put(key, table)
                            offset = end
                        }
                        // Only a fully parsed file is kept. Any Exception inside the try is
                        // dropped silently, leaving weights null, while other Throwables are
                        // reported to CrashGuard.
                        if (complete) {
                            weights = parsed
                        }
                    }
                }
            } catch (e: Exception) {
            } catch (t: Throwable) {
                CrashGuard.report(RuleStorage::class.java, t)
            }
        }

        var renamed: HashMap<String, FloatTable>? = null
        if (weights != null) {
            val mapped = HashMap<String, FloatTable>()
            // The mapping is looked up only while RuleTable is not disabled. If reading it throws,
            // the error is reported and renaming goes on with no mapping.
            val keyMapping: Map<String, String>? = if (!CrashGuard.isDisabled(RuleTable::class.java)) {
                try {
                    RuleTable.entries
                } catch (t: Throwable) {
                    CrashGuard.report(RuleTable::class.java, t)
                    null
                }
            } else {
                null
            }
            var complete = true
            for (entry in weights.entries) {
                var key = entry.key
                // Keys missing from the mapping, or every key when there is no mapping, keep their
                // names. A key that maps to null cancels the rename stage.
                if (keyMapping != null && keyMapping.containsKey(entry.key)) {
                    val value = keyMapping.get(entry.key)
                    if (value == null) {
                        complete = false
                        break
                    }
                    key = value
                }
                // If two names map to the same key, the entry seen later overwrites the earlier
                // one.
                mapped.put(key, entry.value)
            }
            if (complete) {
                renamed = mapped
            }
        }

        var ruleTable: RuleTable? = null
        if (renamed != null) {
            ruleTable = try {
                // If the constructor rejects the map by throwing an Exception, ruleTable stays
                // null and no entries are loaded.
                RuleTable(renamed)
            } catch (e: Exception) {
                null
            }
        }

        if (ruleTable != null) {
            // Every element of the target list must be a RuleEntry, or the cast throws partway
            // through the loop.
            for (item in ruleEntryList) {
                val ruleEntry = item as RuleEntry
                // The file name is built from the entry name, an underscore, the version and
                // "_rule", so each version gets its own file.
                val fileName = StringBuilders.appendAndBuild(StringBuilder().append(ruleEntry.name).append('_'), ruleEntry.version, "_rule")
                val callback = RuleCallback(ruleEntry, ruleTable, 12)
                val ruleFile = File(RuleStorage.directory(), fileName)
                val url = ruleEntry.url
                // Only an entry with a URL and no local file is downloaded. The same callback then
                // receives the file when the download finishes. In every other case the existing
                // path is loaded at once, even if no file exists there.
                if (url != null && !ruleFile.exists()) {
                    DownloadTask(url, ruleFile, callback).execute()
                    continue
                }
                callback.loadFile(ruleFile)
            }
        }
    }

    /**
     * Forwards the event unchanged, so the target must itself be a LiveDataHolder.
     */
    override fun delegateCallback(event: Event) {
        (target as LiveDataHolder).delegateCallback(event)
    }

    override fun analyzeImage(imageFrame: ImageFrame) {
        val t = target
        when (kind) {
            8 -> {
                t as CallbackHolder
                // The counter is raised under the target's lock, but dispatch runs outside it, so
                // the frame is delivered without holding the lock.
                synchronized(t.lock) { t.imageCount++ }
                t.dispatch(imageFrame)
            }
            else -> {
                t as CategoriesBinding
                try {
                    // A null image and an IllegalStateException are both reported as the same
                    // AnalysisException; only the exception path keeps a cause.
                    val image = imageFrame.acquireLatest()
                    if (image != null) {
                        t.processImage(image)
                    } else {
                        // With no session there is no rotation to report, so the failure is
                        // dropped without posting an error.
                        val session = t.session as CaptureSessionHolder?
                        if (session != null) {
                            val rotation = session.rotation
                            val message = AnalysisException("Failed to acquire latest image", null)
                            t.postError(ErrorEvent(rotation, message))
                        }
                    }
                } catch (e: IllegalStateException) {
                    val session2 = t.session as CaptureSessionHolder?
                    if (session2 != null) {
                        val message2 = AnalysisException("Failed to acquire latest image", e)
                        t.postError(ErrorEvent(session2.rotation, message2))
                    }
                }
            }
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            12 -> {
                val f = target as RechangeMainDashboardFragment
                // The plan is observed again only for result code -1; every other result,
                // including a cancelled one, leaves the fragment unchanged.
                if (result.resultCode == -1) {
                    val data = f.mPlanViewmodel.getPlanLiveData()
                    val viewLifecycleOwner = f.viewLifecycleOwner
                    // Observing through viewLifecycleOwner ties the observer to the fragment's
                    // view, so it stops when the view is destroyed.
                    LiveDataUtils.observeLiveData(data, viewLifecycleOwner, RechangeMainObserver(f, 7))
                }
            }
            28 -> {
                val f = target as RechangeFoodDashboardFragment
                if (result.resultCode == -1) {
                    val data = f.mPlanViewmodel.getPlanLiveData()
                    val viewLifecycleOwner = f.viewLifecycleOwner
                    LiveDataUtils.observeLiveData(data, viewLifecycleOwner, RechangeFoodObserver(f, 1))
                }
            }
            else -> {
                // Kinds other than 12 and 28 fall here and need a saved-meal dialog fragment as
                // target.
                val f = target as RechangeSavedMealDialogFragment
                if (result.resultCode == -1) {
                    val data = f.mPlanViewmodel.getPlanLiveData()
                    val viewLifecycleOwner = f.viewLifecycleOwner
                    LiveDataUtils.observeLiveData(data, viewLifecycleOwner, RechangeSavedObserver(f, 0))
                }
            }
        }
    }

    /**
     * Sets the search bar's focus-in-touch-mode flag to the new touch exploration state.
     */
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        (target as SearchBar).setFocusableInTouchMode(enabled)
    }

    /**
     * Attaches the task to the target listener by storing it in that listener's field. The
     * returned string only describes the listener and carries no other value.
     */
    override fun attachCompleteListener(task: ProgressTask): Any {
        val listener = target as EmptyGlobalLayoutListener
        listener.listener = task
        return "RequestCompleteListener[$listener]"
    }
}
