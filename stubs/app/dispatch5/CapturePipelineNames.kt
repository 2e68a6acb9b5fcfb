// CameraX's still-capture pipeline (androidx.camera.camera2.internal.Camera2CapturePipeline and the
// camera control it drives), package-private in camera-camera2, under the names the minifier left in
// app.dispatch5, for the merged callback that copies its steps (app.paywall2.DispatchingCallback: the
// wait for 3A convergence, the AE pre-capture, the post-capture and the result listener's completer).
// No class outside that package can reach the library's own, and the app builds no pipeline, so these
// are plain stand-ins with only the members the copied steps use, doing the steps' work on what they
// hold: H_2 the pipeline (g its 3A timeout in nanoseconds, d the camera control, c its scheduler), E_2
// the 3A-converged check, J_2 the capture result listener (a its completer, b its result future),
// CaptureControl the camera control (l/m add and remove a result listener, c its executor, h the focus
// and metering control, i the torch), B_2 the AE pre-capture task and D_2 the screen-flash task.
package app.dispatch5

import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService

/** Camera2CapturePipeline.Pipeline: its 3A timeout (ns), camera control and scheduler. */
class H_2(
    @JvmField val g: Long,
    @JvmField val d: CaptureControl,
    @JvmField val c: ScheduledExecutorService,
)

/** The 3A check the pipeline waits on (kind 0: auto-exposure, focus and white balance converged). */
class E_2(private val kind: Int) {
    fun a(result: TotalCaptureResult): Boolean {
        val ae = result.get(CaptureResult.CONTROL_AE_STATE)
        val af = result.get(CaptureResult.CONTROL_AF_STATE)
        val awb = result.get(CaptureResult.CONTROL_AWB_STATE)
        val aeDone = ae == null || ae == CaptureResult.CONTROL_AE_STATE_CONVERGED ||
            ae == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED || ae == CaptureResult.CONTROL_AE_STATE_LOCKED
        val afDone = af == null || af == CaptureResult.CONTROL_AF_STATE_INACTIVE ||
            af == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED || af == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED ||
            af == CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED
        val awbDone = awb == null || awb == CaptureResult.CONTROL_AWB_STATE_CONVERGED || awb == CaptureResult.CONTROL_AWB_STATE_LOCKED
        return aeDone && afDone && awbDone
    }
}

/**
 * The capture result listener (Camera2CapturePipeline.ResultListener): its future completes with the
 * first result the check accepts.
 */
class J_2(private val checker: E_2) {
    @JvmField var a: CallbackToFutureAdapter.Completer<Any?>? = null

    @JvmField val b: ResultFuture = ResultFuture(CallbackToFutureAdapter.getFuture { completer ->
        a = completer
        "waitFor3AResult"
    })

    /** Hands a capture result to the listener; true once the check accepted it. */
    fun onCaptureResult(result: TotalCaptureResult): Boolean {
        if (!checker.a(result)) return false
        a?.set(result)
        return true
    }
}

/** The listener's result future; e is the future its listeners are added to (d: addListener). */
class ResultFuture(private val future: ListenableFuture<Any?>) : ListenableFuture<Any?> by future {
    @JvmField val e: ResultFuture = this

    fun d(listener: Runnable, executor: Executor) = future.addListener(listener, executor)
}

/** The camera control the pipeline drives: its result listeners, executor, focus control and torch. */
class CaptureControl(
    @JvmField val c: Executor,
    @JvmField val h: FocusControl,
    @JvmField val i: TorchControl,
) {
    private val listeners = LinkedHashSet<J_2>()

    /** Adds a capture result listener. */
    fun l(listener: J_2) {
        synchronized(listeners) { listeners.add(listener) }
    }

    /** Removes a capture result listener. */
    fun m(listener: J_2) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    /** Hands a capture result to the listeners; those that accepted it are removed. */
    fun onCaptureResult(result: TotalCaptureResult) {
        val current = synchronized(listeners) { listeners.toList() }
        current.filter { it.onCaptureResult(result) }.forEach { m(it) }
    }
}

/** The focus and metering control: c triggers the AE pre-capture and completes [completer] after it. */
class FocusControl(private val executor: Executor) {
    fun c(completer: CallbackToFutureAdapter.Completer<Any?>) {
        executor.execute { completer.set(null) }
    }
}

/** The torch control: c turns the torch off after the capture (there is no camera here to hold it). */
class TorchControl {
    @JvmField var isOn: Boolean = false

    fun c() {
        isOn = false
    }
}

/** The pipeline's flags: b whether the AE pre-capture was triggered. */
class PipelineFlags {
    @JvmField var b: Boolean = false
}

/** The AE pre-capture task: its camera control (a) and the pipeline's flags (b). */
class B_2(@JvmField val a: CaptureControl, @JvmField val b: PipelineFlags)

/** The screen-flash task: its camera control (b). */
class D_2(@JvmField val b: CaptureControl)
