/*
 * Runs one of thirty deferred actions, chosen by the kind code given at construction, against a
 * target whose concrete type depends on that code. Each branch casts target to the type it
 * expects, so pairing a kind with the wrong target fails with a ClassCastException only when run.
 * The actions cover fragment UI steps such as navigation, animation, focus, toasts and scrolling,
 * and the closing or releasing of held resources. They also cover lock-guarded hand-off of marked
 * crash-report values to a session writer, traced work sections, side-sheet settling, and a
 * foreground-state reply over a binder. Nothing is kept between runs beyond what the targets
 * themselves hold.
 */
package app.actions

import helpers.SharedHelpers
import android.app.Activity
import android.app.ActivityManager
import android.os.Parcel
import android.os.RemoteException
import android.os.Trace
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.animation.SmoothInterpolator
import app.handles.SubscriberRegistry as PlanBinding
import app.capture.CaptureSessionHolder
import widget.CategoriesBinding
import app.controller.ControllerHolder
import app.controller.PaywallHost
import app.crash.CrashReportManager
import app.filters.ViewFilter
import java.util.concurrent.Future
import app.handles.ResourceHandle
import app.handles.Subscriber
import app.handles.SubscriptionDispatcher
import app.health.HealthForegroundChecker
import helpers.SharedHelpers as StreamUtils
import app.loading.TextLoader
import app.locale.SearchSource
import app.navigation.NavigationHelper
import app.priveria.ui.PaywallActions
import app.platform.HoverHolder
import app.platform.MeasureOwner
import app.progress.ProgressHolder
import app.safety.CrashGuard
import app.sheets.SheetSettleRunnable
import app.storage.SessionWriter
import app.loading.KeysHolder as TextTruncator
import app.surfaces.SurfaceResource
import androidx.camera.core.impl.utils.Threads as ThreadUtils
import app.tracking.AccessibilityScanner
import app.tracking.AppSettings
import app.tracking.ListenerAttacher
import app.tracking.ViewTreeWalker
import app.ui.actions2.ViewUtils
import unnamed.safeNavigate
import app.ui.fragments.PlanSyncFragment
import app.upload.PendingWork
import app.upload.UploadTask
import app.utils.BindingHolder
import app.utils.ImageCache
import app.utils.ImageSlot
import app.utils.MealPlanFragment
import app.views.RootViewFinder
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.sidesheet.f
import com.google.android.material.sidesheet.k_3
import com.google.android.material.sidesheet.l
import com.google.android.material.sidesheet.x
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.cameraBarcode.BarcodeFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.SignUpNameFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay.AtomLoadingFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay.ResultDayFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dialog.ReportBugDialog
import java.io.ByteArrayInputStream
import java.util.AbstractMap
import java.util.Collections
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * Kinds 0 to 28 select specific branches; every other value, negatives included, falls through to
 * notifying PlanBinding subscribers.
 */
class TaskRunner(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val atomLoadingFragment = target as AtomLoadingFragment
                // Navigation is gated on ViewUtils.isFragmentActive, so a run that finds it false
                // skips the navigate call entirely.
                if (ViewUtils.isFragmentActive(atomLoadingFragment, atomLoadingFragment)) {
                    safeNavigate(2131361884, NavigationHelper.navController(atomLoadingFragment))
                }
            }
            1 -> {
                val resultDayFragment = target as ResultDayFragment
                val animation = AnimationUtils.loadAnimation(resultDayFragment.requireContext(), com.dalrivo.technologies.Draleto.R.anim.zoom_in)
                animation.interpolator = SmoothInterpolator(0.1)
                // The root is made visible before the zoom-in animation starts on it; binding is
                // dereferenced with !! and throws if null.
                ViewUtils.setVisible(resultDayFragment.binding!!.root as ConstraintLayout, true)
                (resultDayFragment.binding!!.root as ConstraintLayout).startAnimation(animation)
            }
            2 -> StreamUtils.closeQuietly(target as ByteArrayInputStream)
            3 -> {
                val uploadTask = target as UploadTask
                // The callback runs only while one permit is held, so concurrent runs sharing this
                // semaphore are capped by its permit count.
                val semaphore = uploadTask.permits
                val uploadCallback = uploadTask.callback
                if (uploadCallback != null) {
                    var acquired = false
                    try {
                        // The acquired flag makes release happen only after a successful acquire.
                        // An interrupt while waiting skips the callback and releases nothing,
                        // while a callback that throws still releases its permit in finally.
                        semaphore.acquire()
                        acquired = true
                        uploadCallback.onResult(uploadTask.source.current())
                    } catch (_: InterruptedException) {
                    } finally {
                        if (acquired) {
                            semaphore.release()
                        }
                    }
                }
            }
            4 -> (target as PendingWork).execute()
            5 -> (target as BarcodeFragment).searchViewModel.selectSource(SearchSource.SEARCH_DATABASE)
            6 -> {
                val progressHolder = target as ProgressHolder
                val completer = progressHolder.completer
                // Completing and then clearing the completer makes a second run a no-op instead of
                // a second complete call.
                if (completer != null) {
                    completer.complete(null)
                    progressHolder.completer = null
                }
            }
            7 -> {
                val imageSlot = target as ImageSlot
                val obj = imageSlot.lock
                // Under the slot's lock, the image field is cleared before close is called, so
                // code reading it under the same lock never sees an image that has already been
                // closed.
                synchronized(obj) {
                    imageSlot.pending = null
                    val popFirst = imageSlot.image
                    if (popFirst != null) {
                        imageSlot.image = null
                        imageSlot.close(popFirst)
                    }
                }
            }
            8 -> (target as ImageCache).release()
            9 -> {
                val layout = target as LinearLayout
                // Scale returns to 1, vertical translation to 0 and alpha to 1 before visibility
                // is set to the value 4, so a later display starts from untransformed values.
                layout.setScaleX(1.0f)
                layout.setScaleY(1.0f)
                layout.setTranslationY(0.0f)
                layout.setAlpha(1.0f)
                layout.setVisibility(4)
            }
            10 -> {
                val bindingHolder = target as BindingHolder
                val captureSessionHolder =
                    (bindingHolder.binding as CategoriesBinding).session as CaptureSessionHolder?
                if (captureSessionHolder != null) {
                    val state = captureSessionHolder.state
                    // checkMainThread throws when called off the main thread, so this branch must
                    // run there. The requested flag is set at most once, and only while the state
                    // is neither completed nor already requested.
                    ThreadUtils.checkMainThread()
                    if (!state.completed && !state.requested) {
                        state.requested = true
                    }
                }
            }
            11 -> {
                val crashReportManager = target as CrashReportManager
                var value: String? = null
                var changed = false
                val atomicMarkableReference = crashReportManager.pendingValue as AtomicMarkableReference<Any?>
                // Reading the reference and clearing the mark in one synchronized block lets only
                // one run claim a given marked value. A marked null reference still counts as
                // changed and is written as null.
                synchronized(atomicMarkableReference) {
                    if (atomicMarkableReference.isMarked) {
                        value = atomicMarkableReference.reference as String?
                        atomicMarkableReference.set(value, false)
                        changed = true
                    }
                }
                // Write outside the lock
                if (changed) {
                    (crashReportManager.store as SessionWriter).writeValue(
                        crashReportManager.sessionId as String, value
                    )
                }
            }
            12 -> {
                val textLoader = target as TextLoader
                (textLoader.pendingTask as AtomicReference<Any?>).set(null)
                var map: Map<*, *>? = null
                // Locks are taken in the order textLoader, then the truncator; the copy into a new
                // HashMap wrapped unmodifiable gives the writer a snapshot that later edits to
                // contents cannot alter.
                synchronized(textLoader) {
                    val markedEntries = textLoader.markedEntries as AtomicMarkableReference<Any?>
                    if (markedEntries.isMarked) {
                        val textTruncator = markedEntries.reference as TextTruncator
                        synchronized(textTruncator) {
                            map = Collections.unmodifiableMap(HashMap<Any?, Any?>(textTruncator.contents))
                        }
                        // Clearing the mark keeps the same reference, so an unchanged set of keys
                        // is not written again on the next run.
                        markedEntries.set(markedEntries.reference as TextTruncator?, false)
                    }
                }
                val snapshot = map
                // A snapshot exists only if the entries were marked; otherwise nothing is written.
                if (snapshot != null) {
                    val crashReportManager2 = textLoader.manager as CrashReportManager
                    (crashReportManager2.store as SessionWriter).writeKeys(
                        crashReportManager2.sessionId as String, snapshot, textLoader.mode
                    )
                }
            }
            13 -> {
                val controllerHolder = target as ControllerHolder
                // The controller is closed with false only when its viewModel field equals 4; any
                // other value leaves it untouched.
                if (controllerHolder.controller.viewModel == 4) {
                    controllerHolder.controller.close(false)
                }
            }
            14 -> {
                val paywallActions = target as PaywallActions
                val paywallHost = paywallActions.host as PaywallHost
                // reopen is called only when the host's viewModel field equals 9.
                if (paywallHost.viewModel == 9) {
                    paywallHost.reopen()
                }
            }
            // Passing true lets a task that is already running be interrupted, not only one that
            // has not started.
            15 -> (target as Future<*>).cancel(true)
            16 -> {
                val reportBugDialog = target as ReportBugDialog
                // The toast string depends on whether the container is selected. Afterwards the
                // dialog is dismissed if canSubmit is true, and otherwise the back stack is popped
                // only while the fragment is active.
                if (!(reportBugDialog.binding!!.container as ConstraintLayout).isSelected) {
                    ViewUtils.showToast(reportBugDialog, reportBugDialog.getString(2132021456))
                } else {
                    ViewUtils.showToast(reportBugDialog, reportBugDialog.getString(2132020769))
                }
                if (reportBugDialog.canSubmit()) {
                    reportBugDialog.dismiss()
                } else if (ViewUtils.isFragmentActive(reportBugDialog, reportBugDialog)) {
                    NavigationHelper.navController(reportBugDialog).popBackStack()
                }
            }
            17 -> {
                val hoverHolder = target as HoverHolder
                // exitPending is cleared before the event is checked, so it stays false even if
                // the throw below fires. A null pendingHoverEvent throws at the !!.
                hoverHolder.exitPending = false
                val motionEvent2 = hoverHolder.pendingHoverEvent!!
                // Only a pending event whose masked action is 10 is dispatched as a hover exit;
                // any other action throws IllegalStateException.
                if (motionEvent2.actionMasked == 10) {
                    hoverHolder.dispatchHoverExit(motionEvent2)
                } else {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
            }
            18 -> {
                val baseMapFragment = target as () -> Any?
                Trace.beginSection("AndroidOwner:outOfFrameExecutor")
                // endSection sits in finally, so an exception from the invoked function still
                // closes the trace section it opened.
                try {
                    baseMapFragment.invoke()
                } finally {
                    Trace.endSection()
                }
            }
            19 -> {
                val baseDialogFragment2 = target as MeasureOwner
                // Measure and layout run before the semantics check, each in its own trace
                // section. needsSemanticsCheck is cleared only after both return, so an exception
                // from either leaves it set.
                Trace.beginSection("measureAndLayout")
                try {
                    baseDialogFragment2.root.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    baseDialogFragment2.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                baseDialogFragment2.needsSemanticsCheck = false
            }
            20 -> {
                val accessibilityScanner = target as AccessibilityScanner
                // The scan is skipped while CrashGuard reports this class disabled. Ordinary
                // Exceptions from the view walk are swallowed by the inner catch, while any other
                // Throwable goes to CrashGuard.handleThrowable.
                if (!CrashGuard.isDisabled(AccessibilityScanner::class.java)) {
                    try {
                        val activityReference = accessibilityScanner.activityReference
                        try {
                            // The weak activity reference is read twice, and both the root view
                            // and the activity must be non-null for the scan to run.
                            val rootView = RootViewFinder.getRootView(activityReference.get() as Activity?)
                            val activity = activityReference.get() as Activity?
                            if (rootView != null && activity != null) {
                                // Attach listeners to views whose text is non-empty and at most 300 chars
                                for (child in ViewTreeWalker.collectViews(rootView)) {
                                    // Views matched by ViewFilter.isExcluded are skipped before
                                    // their text is read.
                                    if (ViewFilter.isExcluded(child)) continue
                                    val viewText = ViewTreeWalker.getText(child)
                                    if (viewText.length > 0 && viewText.length <= 300) {
                                        val trackedViews = AppSettings.trackedViews
                                        val localClassName = activity.localClassName
                                        ListenerAttacher.attach(child, rootView, localClassName)
                                    }
                                }
                            }
                        } catch (_: Exception) {
                        }
                    } catch (th: Throwable) {
                        CrashGuard.handleThrowable(AccessibilityScanner::class.java, th)
                    }
                }
            }
            // Scrolls the plan sync scroll view fully in direction 130; binding must be non-null
            // or the !! throws.
            21 -> {
                ((target as PlanSyncFragment).binding!!.scrollView as NestedScrollView).fullScroll(130)
            }
            22 -> {
                val sheetSettleRunnable = target as SheetSettleRunnable
                // isPosted is cleared first. While the drag helper exists and its f() returns
                // true, settleTo continues on the child; otherwise x is called on the child only
                // when k_3 equals 2.
                sheetSettleRunnable.isPosted = false
                val sideSheetBehavior = sheetSettleRunnable.behavior as SideSheetBehavior<*>
                val dragHelper = sideSheetBehavior.l
                if (dragHelper != null && dragHelper.f()) {
                    sheetSettleRunnable.settleTo(sheetSettleRunnable.child)
                } else if (sideSheetBehavior.k_3 == 2) {
                    sideSheetBehavior.x(sheetSettleRunnable.child)
                }
            }
            23 -> {
                val healthForegroundChecker = target as HealthForegroundChecker
                try {
                    val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
                    // getMyMemoryState fills the info with this process's importance. Exactly
                    // three importance values (100, 125 and 200) count as foreground, and any
                    // other value sends 0.
                    ActivityManager.getMyMemoryState(runningAppProcessInfo)
                    val i2 = runningAppProcessInfo.importance
                    val z2: Boolean =
                        (i2 == 100 || i2 == 125 || i2 == 200)
                    val obtain = Parcel.obtain()
                    try {
                        obtain.writeInterfaceToken("androidx.health.platform.client.impl.sdkservice.IGetIsInForegroundCallback")
                        obtain.writeInt(if (z2) 1 else 0)
                        // The result goes out as int 1 or 0 under the callback interface token,
                        // with transaction code 1, flags 1 and no reply parcel.
                        healthForegroundChecker.binder.transact(1, obtain, null, 1)
                    } finally {
                        // The parcel is recycled in finally whether or not transact throws.
                        obtain.recycle()
                    }
                } catch (e2: RemoteException) {
                    // A RemoteException from the binder is logged and not rethrown, so the
                    // runnable completes normally.
                    app.compose.util.ComposeNodeUpdater.log("HealthDataSdkService#getIsInForeground failed: ", e2.message, "a")
                }
            }
            24 -> {
                val signUpNameFragment = target as SignUpNameFragment
                // Runs only while the fragment is active. It focuses the name field and puts the
                // cursor at the end of the current text (for example, with 5 characters the
                // selection goes to index 5, after the last one). It then asks the input method to
                // show the keyboard for that field.
                if (ViewUtils.isFragmentActive(signUpNameFragment, signUpNameFragment)) {
                    val editTextNameUser = signUpNameFragment.binding!!.nameInput as EditText
                    editTextNameUser.requestFocus()
                    val length = editTextNameUser.length()
                    editTextNameUser.setSelection(length)
                    val systemService = signUpNameFragment.requireContext()
                        .getSystemService("input_method") as InputMethodManager
                    systemService.showSoftInput(editTextNameUser, 1)
                }
            }
            25 -> (target as ResourceHandle).close()
            26 -> {
                val subscriptionDispatcher = target as SubscriptionDispatcher
                // cancelled is set before flush, so flush runs with the dispatcher already marked
                // cancelled.
                subscriptionDispatcher.cancelled = true
                subscriptionDispatcher.flush()
            }
            27 -> (target as MealPlanFragment).start()
            28 -> (target as SurfaceResource).release()
            else -> {
                // Every value in the subscribers map gets onUpdate, and a null map notifies no
                // one. A value that is not a Subscriber throws ClassCastException partway through
                // the loop.
                val subscribers = (target as PlanBinding).subscribers as AbstractMap<*, *>?
                if (subscribers != null) {
                    for (subscriber in subscribers.values) {
                        (subscriber as Subscriber).onUpdate()
                    }
                }
            }
        }
    }
}
