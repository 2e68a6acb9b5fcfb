/*
 * Runs one of many unrelated actions, chosen by an integer kind, against a stored target and
 * argument; run() casts both to the types that branch expects. Callers build an instance and hand
 * it to an executor, handler or animator, so the action runs later on whatever thread that owner
 * uses. Several branches continue the work by queueing another ActionTask or TaskRunner: kinds 13
 * and 15 queue kinds 18 and 17 on the capture callback's executor, and kind 3 submits TaskRunner
 * kind 11 to a background executor. Nothing checks that kind, target and argument agree, so a
 * mismatch only shows up as a ClassCastException inside run().
 */
package app.tasks

import android.graphics.Bitmap
import android.graphics.Typeface
import android.media.MediaCodec
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import appbinding.BindingEvent
import appbinding.BindingManager
import boxing.Boxing
import camutil.CamUtils
import codec.CodecCallbackHandler
import codeless.ButtonEventLogger
import codeless.ButtonIndexer
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.CountCaloriesTutorialFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.HeaderMeal
import crashcore.CrashReportController
import crashcore.CrashReportCore
import crashexec.WorkerSet
import crashmeta.ReportComponent
import crashmodel.EntryWriter
import crashmodel.EventMetadata
import crashmodel.StringTrimmer
import app.actions.TaskRunner as DispatchAction
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import eventsync.EventUploader
import androidx.camera.core.ImageCaptureException
import futures.FutureCompleter
import futures.SettableResult
import imaging.CaptureValue
import androidx.camera.core.ImageProxy
import imaging.PendingCallback
import imaging.ResultDispatcher
import imaging.ResultItem
import java.util.Collections
import java.util.Objects
import java.util.concurrent.atomic.AtomicMarkableReference
import measure.MeasureHolder
import measure.RulerBinder
import measure.ScaleBinder
import measure.WidthBinder
import measure.WidthListener
import surface.LiveDataObservable as LiveDataHolder
import pipeline.CallbackDispatcher
import pipeline.CaptureCallbacks
import pipeline.CaptureRequestTracker
import pipeline.ImageTask
import pipeline.RequestQueue
import records.mealIterator
import shield.CrashShield
import store.Envelope
import store.EnvelopeStore
import surface.ActiveObserver
import surface.ManagedSurface
import surface.ResultSetter
import surface.ValueWrapper
import tutorial.TutorialFragment
import work.WorkResult

/**
 * Instances are immutable after construction: target, argument and kind are set once and only read
 * by run().
 */
class ActionTask : Runnable {

    /**
     * Receiver of the action; its real type depends on kind, for example a CrashReportCore for
     * kinds 3 and 4 or a CaptureCallbacks for kinds 12 to 15.
     */
    @JvmField
    val target: Any?
    @JvmField
    val argument: Any?
    @JvmField
    val kind: Int

    /**
     * Shortcut for kind 4: recording the given throwable as a non-fatal event for the crash core's
     * current session.
     */
    constructor(target: CrashReportCore, t: Throwable) {
        this.kind = 4
        val map = Collections.EMPTY_MAP
        this.target = target
        this.argument = t
    }

    /**
     * The kind must name a branch of run() whose casts match target and argument; any unlisted
     * kind falls to the final branch, which casts both to String.
     */
    constructor(target: Any?, argument: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    /**
     * Restarts the codec only when the last outstanding flush finishes. For example, with
     * pendingFlushCount at 2, the first call leaves 1 and returns, and the second reaches 0,
     * flushes and calls start(). The whole check runs under codecWrapper.lock, and the nested
     * synchronized blocks on the same lock are reentrant, so they cannot deadlock.
     */
    private fun startCodecWhenReady() {
        val codecWrapper = this.target as CodecCallbackHandler
        val codec = this.argument as MediaCodec?
        synchronized(codecWrapper.lock) {
            // After shutdown the count is left untouched and nothing is flushed or started.
            if (codecWrapper.shutDown) {
                return
            }
            codecWrapper.pendingFlushCount -= 1L
            val remaining = codecWrapper.pendingFlushCount
            if (remaining > 0L) {
                return
            }
            // A negative count means more completions than flushes were requested; the error is
            // stored in pendingException rather than thrown, and the codec is not restarted.
            if (remaining < 0L) {
                val error = IllegalStateException()
                synchronized(codecWrapper.lock) {
                    codecWrapper.pendingException = error
                }
                return
            }
            // Internal flush state is reset before start() so the restarted codec begins from a
            // cleared state; with a null codec only this flush happens.
            codecWrapper.flushInternal()
            if (codec != null) {
                try {
                    // start() failures are stored, not thrown. An IllegalStateException is kept as
                    // is, and any other exception is wrapped in one, so pendingException always
                    // holds an IllegalStateException.
                    codec.start()
                } catch (e1: IllegalStateException) {
                    synchronized(codecWrapper.lock) {
                        codecWrapper.pendingException = e1
                    }
                } catch (e1: Exception) {
                    val wrapped = IllegalStateException(e1)
                    synchronized(codecWrapper.lock) {
                        codecWrapper.pendingException = wrapped
                    }
                }
            }
            return
        }
    }

    override fun run() {
        // Each branch reads target and argument with its own casts; a wrong pairing throws
        // ClassCastException here.
        when (this.kind) {
            0 -> {
                (this.target as TypefaceTarget).applyTypeface(this.argument as Typeface)
            }
            1 -> {
                val eventBinding = this.target as BindingManager
                val currentSession = this.argument as BindingEvent
                // Skipped entirely while the shield marks BindingManager as crashing, and any
                // throwable from dispatch goes back to the shield instead of propagating.
                if (!CrashShield.isCrashing(BindingManager::class.java)) {
                    try {
                        val listeners = eventBinding.listeners
                        // The listeners are copied into a new ArrayList, so dispatch walks a
                        // snapshot even if the listener collection changes while events are
                        // delivered.
                        eventBinding.dispatch(ArrayList(listeners), currentSession)
                    } catch (e1: Throwable) {
                        CrashShield.handleThrowable(BindingManager::class.java, e1)
                    }
                }
            }
            // Applies the named flag with the value false.
            2 -> {
                (this.target as CrashReportController).applyFlag(this.argument as String, false)
            }
            // Sets the user id only when it differs from the stored one, then schedules its
            // persistence on the background executor.
            3 -> {
                val handler = this.target as CrashReportCore
                val userId = this.argument as String
                val metadata = handler.controller.metadata
                val trimmed = StringTrimmer.trim(1024, userId)
                // Null and null count as the same; a null against a non-null value counts as
                // different.
                var same = false
                val markedValue = metadata.markedValue as AtomicMarkableReference<Any?>
                // Compare and set share one lock, so two concurrent calls with the same new id
                // schedule only one background task.
                synchronized(markedValue) {
                    val current = (metadata.markedValue as AtomicMarkableReference<Any?>).reference as String?
                    if (trimmed == null) {
                        if (current == null) {
                            same = true
                        }
                    } else {
                        same = trimmed == current
                    }
                    if (same) {
                        // Returns from run() itself, so the background task is not submitted when
                        // nothing changed.
                        return
                    }
                    (metadata.markedValue as AtomicMarkableReference<Any?>).set(trimmed, true)
                }
                (metadata.executors as WorkerSet).background.submit(DispatchAction(metadata, 11))
            }
            // Records a non-fatal throwable, but drops it while the crash handler is busy handling
            // a crash.
            4 -> {
                val controller = (this.target as CrashReportCore).controller
                val thread = Thread.currentThread()
                val currentTimeMillis = System.currentTimeMillis()
                val crashHandler = controller.crashHandler
                if (crashHandler == null || !crashHandler.handling.get()) {
                    // Integer division truncates, for example 12_345 ms becomes 12 s.
                    val timestampSeconds = currentTimeMillis / 1000L
                    val sessionId = controller.getCurrentSessionId()
                    // With no open session there is nowhere to store the event, so it is logged as
                    // a warning and dropped.
                    if (sessionId == null) {
                        Log.w(
                            "FirebaseCrashlytics",
                            "Tried to write a non-fatal exception while no session was open.", null
                        )
                    } else {
                        val map = Collections.EMPTY_MAP
                        val eventMetadata = EventMetadata(sessionId, timestampSeconds, map)
                        val sessionWriter = controller.sessionWriter
                        val message = "Persisting non-fatal event for session " + sessionId
                        // Level 2 is Log.VERBOSE, so the message is built but only printed when
                        // verbose logging is enabled for the tag.
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", message, null)
                        }
                        sessionWriter.persistEvent(this.argument as Throwable, thread, "error", eventMetadata, false)
                    }
                }
            }
            // Hands the work result to the setter.
            5 -> {
                val result = this.target as WorkResult
                (this.argument as ResultSetter).setResult(result)
            }
            // Fires the target callback first, then the optional second one, which may be null.
            6 -> {
                (this.target as PendingCallback).fire()
                val nextRunnable = this.argument as PendingCallback?
                if (nextRunnable != null) {
                    nextRunnable.fire()
                }
            }
            // Same as kind 5, but for a capture value.
            7 -> {
                val value = this.target as CaptureValue
                (this.argument as ResultSetter).setResult(value)
            }
            8 -> {
                (this.target as ResultDispatcher).deliver(this.argument as ResultItem)
            }
            9 -> {
                startCodecWhenReady()
            }
            // Writes the envelope's key and value into the store.
            10 -> {
                val db = this.target as EnvelopeStore
                val envelope = this.argument as Envelope
                db.write(envelope.key, envelope.value)
            }
            // Animates the tutorial indicator: it shrinks to 30% and moves up by the header's
            // height, starting after 350 ms and lasting 250 ms. When it ends, TaskRunner kind 9
            // runs with the same view.
            11 -> {
                val fragment = this.target as TutorialFragment
                val activeTutorialIndicator: View = this.argument as LinearLayout
                // The !! throws NullPointerException if the fragment's binding was cleared before
                // this task ran.
                val binding = fragment.binding!!
                (Boxing.box(binding.indicatorView.y) as Number).toFloat()
                val binding2 = fragment.binding!!
                // Negative so the indicator moves up; a 120 px header gives translationY -120.
                val offset = -binding2.headerView.height.toFloat()
                activeTutorialIndicator.animate().scaleX(0.3f).scaleY(0.3f).translationY(offset).setStartDelay(350L)
                    .setDuration(250L)
                    .setInterpolator(AccelerateInterpolator())
                    .withEndAction(DispatchAction(activeTutorialIndicator, 9)).start()
            }
            // Delivers a captured image to the request's callback on the callback's own executor.
            12 -> {
                val request = (this.target as CaptureCallbacks).request
                CamUtils.checkMainThread()
                val aborted = request.aborted
                val image: AutoCloseable = this.argument as ImageProxy
                // An aborted request has no consumer for the image, so it is closed here to
                // release it.
                if (aborted) {
                    image.close()
                } else {
                    com.bumptech.glide.d_2.N(
                        "onImageCaptured() must be called before onFinalResult()",
                        request.captureState.completion.isDone
                    )
                    // The request is marked captured before the image is handed off.
                    request.markCaptured()
                    val callback = request.resultCallback
                    val task = ImageTask(callback, image, 1)
                    callback.executor.execute(task)
                }
            }
            // Routes a capture failure to kind 18 on the callback executor; an aborted request
            // drops it without notifying anyone.
            13 -> {
                val request = (this.target as CaptureCallbacks).request
                CamUtils.checkMainThread()
                if (!request.aborted) {
                    com.bumptech.glide.d_2.N(
                        "onImageCaptured() must be called before onFinalResult()",
                        request.captureState.completion.isDone
                    )
                    request.markCaptured()
                    val callback = request.resultCallback
                    val failure = this.argument as ImageCaptureException
                    val task = ActionTask(callback, failure, 18)
                    callback.executor.execute(task)
                }
            }
            // Delivers a bitmap through ImageTask mode 2; unlike kinds 12, 13 and 15, this does
            // not mark the request captured.
            14 -> {
                val request = (this.target as CaptureCallbacks).request
                CamUtils.checkMainThread()
                if (!request.aborted) {
                    val callback = request.resultCallback
                    val bitmap = this.argument as Bitmap
                    val task = ImageTask(callback, bitmap, 2)
                    callback.executor.execute(task)
                }
            }
            // Marks the request captured and forwards the image proxy to kind 17 on the callback
            // executor.
            15 -> {
                val request = (this.target as CaptureCallbacks).request
                CamUtils.checkMainThread()
                if (!request.aborted) {
                    com.bumptech.glide.d_2.N(
                        "onImageCaptured() must be called before onFinalResult()",
                        request.captureState.completion.isDone
                    )
                    request.markCaptured()
                    val imageProxy = this.argument as ImageProxy
                    CamUtils.checkMainThread()
                    val callback = request.resultCallback
                    val task = ActionTask(callback, imageProxy, 17)
                    callback.executor.execute(task)
                }
            }
            // Stops tracking the request by removing it from the queue's pending list.
            16 -> {
                (this.target as RequestQueue).pendingRequests.remove(this.argument as CaptureRequestTracker)
            }
            17 -> {
                val callback = (this.target as CallbackDispatcher).callback
                // A missing callback is reported as an IllegalStateException instead of a
                // NullPointerException.
                if (callback == null) {
                    throw IllegalStateException("One and only one callback is allowed.")
                }
                callback.onImage(this.argument as ImageProxy)
            }
            18 -> {
                val callback = (this.target as CallbackDispatcher).callback
                // Both requireNonNull calls throw NullPointerException before onFailure if the
                // callback or the failure is null.
                Objects.requireNonNull(callback)
                val failure = this.argument as ImageCaptureException?
                Objects.requireNonNull(failure)
                callback!!.onFailure(failure!!)
            }
            // Writes the argument list as the entry stored under the publisher's key.
            19 -> {
                val publisher = this.target as ReportComponent
                (publisher.writer as EntryWriter).write(publisher.key as String, this.argument as List<Any?>)
            }
            // Marks every meal of the daily record as a header meal in the adapter, then makes the
            // record the selected and updated plan record.
            20 -> {
                val dailyRecord = this.target as DailyRecord
                val countCaloriesTutorialFragment = this.argument as CountCaloriesTutorialFragment
                val iterator = mealIterator(dailyRecord)
                while (iterator.hasNext()) {
                    val meal = iterator.next() as Meal
                    Log.d("meal_name", meal.toString())
                    val adapter = countCaloriesTutorialFragment.adapter
                    // When the adapter is null the meals are skipped, but the view model is still
                    // updated below.
                    if (adapter != null) {
                        adapter.replaceHeaderMeal(HeaderMeal(meal, true))
                    }
                }
                countCaloriesTutorialFragment.plannerViewModel.selectDailyRecord(dailyRecord)
                countCaloriesTutorialFragment.plannerViewModel.updatePlanRecord(dailyRecord)
            }
            // Blocks the running thread until the surface's termination future completes, then
            // decrements the shared used count and logs it.
            21 -> {
                val surface = this.target as ManagedSurface
                val originStackTrace = this.argument as String
                try {
                    surface.terminationFuture.get()
                    surface.logCounts(
                        ManagedSurface.usedCount.decrementAndGet(),
                        ManagedSurface.totalCount.get(),
                        "Surface terminated"
                    )
                    return
                } catch (e1: Exception) {
                    CamUtils.logMessage(
                        "DeferrableSurface",
                        "Unexpected surface termination for " + surface + "\nStack Trace:\n" + originStackTrace
                    )
                    // closed and useCount are read under the surface lock, so the message shows
                    // one consistent state.
                    synchronized(surface.lock) {
                        val message = String.format(
                            "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                            surface, surface.closed, surface.useCount
                        )
                        throw IllegalArgumentException(message, e1)
                    }
                }
            }
            // Detaches the observer from the live data.
            22 -> {
                ((this.target as LiveDataHolder).liveData as MutableLiveData<*>)
                    .removeObserver(this.argument as ActiveObserver)
            }
            23 -> {
                val pauseObserver = this.target as ActiveObserver
                // Values that arrive after the observer turns inactive are dropped instead of
                // forwarded.
                if (pauseObserver.active.get()) {
                    val wrapper = this.argument as ValueWrapper
                    val value = wrapper.value
                    pauseObserver.delegate.onNewValue(value)
                }
            }
            24 -> {
                val applicationId = this.target as String
                val event = this.argument as com.facebook.appevents.e_2
                // The shields are nested: an upload failure is handled under EventUploader and
                // never reaches the OnDeviceProcessingManager handler.
                if (!CrashShield.isCrashing(OnDeviceProcessingManager::class.java)) {
                    try {
                        val events = com.bumptech.glide.c_2.N(event)
                        if (!CrashShield.isCrashing(EventUploader::class.java)) {
                            try {
                                EventUploader.send(RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS, applicationId, events)
                            } catch (e1: Throwable) {
                                CrashShield.handleThrowable(EventUploader::class.java, e1)
                            }
                        }
                    } catch (e1: Throwable) {
                        CrashShield.handleThrowable(OnDeviceProcessingManager::class.java, e1)
                    }
                }
            }
            // Reports the measured view's current width, which is 0 if the view has not been laid
            // out yet.
            25 -> {
                val binder = this.target as WidthBinder
                val holder = this.argument as MeasureHolder
                val width = holder.measuredView.width
                (binder.listener as WidthListener).onWidthMeasured(width)
            }
            26 -> {
                val binder = this.target as RulerBinder
                val holder = this.argument as MeasureHolder
                val rulerFragment = binder.fragment
                val view = holder.measuredView
                val unit = binder.unit
                // 101 measures the inches ruler, 100 the centimetre ruler
                if (unit == 101) {
                    val width = view.width
                    val message = "inchesSize " + width
                    println(message)
                    // The inches width is stored only once: later non-zero widths are ignored
                    // after the first has been set.
                    if (width != 0 && rulerFragment.rulerViewModel().inchesWidth.value == null) {
                        val viewModel = rulerFragment.rulerViewModel()
                        viewModel.inchesWidth.value = width
                    }
                } else if (unit == 100) {
                    val width = view.width
                    val message = "cmSize " + width
                    println(message)
                    // Unlike the inches width, the centimetre width is overwritten by every
                    // non-zero measurement; other unit values are ignored.
                    if (width != 0) {
                        rulerFragment.rulerViewModel().cmWidth.value = width
                    }
                }
            }
            // Both scale widths are kept from the first positive measurement only. For example,
            // widths 0, 480 and 500 in that order store 480.
            27 -> {
                val binder = this.target as ScaleBinder
                val holder = this.argument as MeasureHolder
                val scaleFragment = binder.fragment
                val view = holder.measuredView
                val unit = binder.unit
                if (unit == 101) {
                    val width = view.width
                    if (width > 0) {
                        if (scaleFragment.scaleViewModel().inchesScaleWidth.value == null) {
                            val viewModel = scaleFragment.scaleViewModel()
                            viewModel.inchesScaleWidth.value = width
                        }
                    }
                } else if (unit == 100) {
                    val width = view.width
                    if (width > 0) {
                        if (scaleFragment.scaleViewModel().cmScaleWidth.value == null) {
                            val viewModel = scaleFragment.scaleViewModel()
                            viewModel.cmScaleWidth.value = width
                        }
                    }
                }
            }
            // The completer is set to null first, and then the settable result is cancelled with
            // the argument true.
            28 -> {
                (this.target as FutureCompleter).set(null)
                (this.argument as SettableResult).cancel(true)
            }
            else -> {
                // Any other kind logs a button event with the target as event name, the argument
                // as button text and an empty float array.
                val eventName = this.target as String
                val buttonText = this.argument as String
                val processedButtons = ButtonIndexer.processedButtons
                ButtonEventLogger.logButtonEvent(eventName, buttonText, FloatArray(0))
            }
        }
    }
}
