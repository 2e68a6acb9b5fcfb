/*
 * Bundles many unrelated callback roles into one class, with the constructor's kind number
 * choosing what each method does. Every role switches on kind and falls back to an else branch for
 * unlisted values, so an instance gives meaningful results only from the method matching its kind.
 * No state exists besides kind, so calls need no order. Arguments are cast to the type the chosen
 * branch expects, and a wrong type throws ClassCastException.
 */
package app.dispatch4

import android.hardware.camera2.TotalCaptureResult
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.adapter2.CaptureData
import com.google.firebase.components.ComponentContainer as MealPlanFragment
import fasting.FastingViewModel
import app.colorspace.ColorTransform
import app.colorspace.TransferFunctions
import androidx.core.util.Consumer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentContainer
import app.converters.FloatConverter
import app.encoders.SerializerRegistry
import com.google.android.datatransport.Transformer
import android.util.Pair
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import app.results.LaunchResult
import app.results.ResultCallback
import app.transform.ValueTransformer
import app.ui.actions2.ViewUtils
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.perf.FirebasePerfRegistrar
import androidx.media3.extractor.Extractor
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.ExecutorService

class MultiRoleAdapter(val kind: Int) :
    OnApplyWindowInsetsListener, ValueTransformer,
    Consumer<Any?>, java.util.function.Function<Any?, Any?>, Continuation<Any?, Any?>,
    Transformer<Any?, Any?>, ColorTransform, FloatConverter, ResultCallback<LaunchResult>,
    ComponentFactory<Any>, androidx.arch.core.util.Function<Any?, Any?> {

    /**
     * Kind 16 and unlisted kinds set top padding from getInsets(519); 17 and 18 zero the top and
     * take bottom padding from getInsets(2); 19 sets a bottom margin instead. Left and right
     * padding are always kept.
     */
    override fun onApplyWindowInsets(view: View, recordedInsets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            16 -> view.setPadding(
                view.paddingLeft, recordedInsets.getInsets(519).top,
                view.paddingRight, view.paddingBottom
            )
            17 -> view.setPadding(
                view.paddingLeft, 0,
                view.paddingRight, recordedInsets.getInsets(2).bottom
            )
            18 -> view.setPadding(
                view.paddingLeft, 0,
                view.paddingRight, recordedInsets.getInsets(2).bottom
            )
            19 -> {
                val q = recordedInsets.isVisible(8)
                val gro = recordedInsets.getInsets(8).bottom
                val cutout = recordedInsets.getInsets(519).bottom
                // Fall back to a fixed 15dp margin while the keyboard is hidden
                val padB = if (q) gro else ViewUtils.dpToPx(15f)
                // The view needs a ConstraintLayout parent or this cast throws; assigning
                // layoutParams back is what applies the new margin.
                val lp = view.layoutParams as ConstraintLayout.LayoutParams
                lp.bottomMargin = padB
                view.layoutParams = lp
            }
            else -> view.setPadding(
                view.paddingLeft, recordedInsets.getInsets(519).top,
                view.paddingRight, view.paddingBottom
            )
        }
        // The insets are returned unconsumed, so child views still receive the same values.
        return recordedInsets
    }
    override fun transformPage(view: View, position: Float) = Unit
    /**
     * Kinds 2 and 3 use the sRGB curves below, 4 to 7 delegate to TransferFunctions, and any other
     * kind returns the value unchanged.
     */
    override fun convert(value: Double): Double = when (kind) {
        2 -> linearToSrgb(value)
        3 -> srgbToLinear(value)
        4 -> TransferFunctions.firstEncode(TransferFunctions.firstParams, value)
        5 -> TransferFunctions.firstDecode(TransferFunctions.firstParams, value)
        6 -> TransferFunctions.secondEncode(TransferFunctions.secondParams, value)
        7 -> TransferFunctions.secondDecode(TransferFunctions.secondParams, value)
        else -> value
    }
    // sRGB curve, encoded value to linear
    private fun srgbToLinear(value: Double): Double {
        // In the power branch, 0.5 gives (0.5 × 0.94787 + 0.05213)^2.4 ≈ 0.214. Working on the
        // absolute value and copying the sign back mirrors the curve, so -0.5 gives about -0.214.
        val a = 0.9478672985781991
        val b = 0.05213270142180095
        val c = 0.07739938080495357
        val gamma = 2.4
        val threshold = 0.04045
        val v = kotlin.math.abs(value)
        val linear = if (v < threshold) {
            c * v
        } else {
            Math.pow(a * v + b, gamma)
        }
        return Math.copySign(linear, value)
    }
    // sRGB curve, linear value to encoded
    private fun linearToSrgb(value: Double): Double {
        val a = 0.9478672985781991
        val b = 0.05213270142180095
        val c = 0.07739938080495357
        // This threshold equals 0.04045 × c, so the branches meet where srgbToLinear's do; above
        // it, 0.214^(1/2.4) ≈ 0.526, minus b and divided by a, gives back about 0.5.
        val threshold = 0.0031308049535603718
        val v = kotlin.math.abs(value)
        val srgb = if (v < threshold) {
            v / c
        } else {
            (Math.pow(v, 0.4166666666666667) - b) / a
        }
        return Math.copySign(srgb, value)
    }

    /**
     * Kind 0 expects a FastingViewModel and only reads its state; every other kind shuts down an
     * ExecutorService.
     */
    override fun accept(result: Any?) {
        when (kind) {
            0 -> (result as FastingViewModel).state.javaClass
            else -> (result as ExecutorService).shutdown()
        }
    }
    /**
     * One body serves both Function interfaces and Transformer. Kind 28 returns true, and any
     * unlisted kind returns null once the argument is a TotalCaptureResult or null.
     */
    override fun apply(t: Any?): Any? = when (kind) {
        1 -> (t as CaptureData).value
        9 -> (t as Pair<Any?, Any?>).first
        10 -> (t as Pair<Any?, Any?>).second
        28 -> {
            t as Void?
            true
        }
        15 -> {
            val payload = t as MessagingClientEventExtension
            val encoder = SerializerRegistry.encoder
            val stream = ByteArrayOutputStream()
            try {
                // An IOException is swallowed, so the caller gets whatever bytes were written
                // before the failure, possibly none.
                encoder.encode(payload, stream)
            } catch (e: IOException) {
            }
            stream.toByteArray()
        }
        else -> {
            t as TotalCaptureResult?
            null
        }
    }
    /**
     * Ignores kind and hands the container to FirebasePerfRegistrar.a, returning its result.
     */
    override fun create(result: ComponentContainer): Any? {
        return FirebasePerfRegistrar.a(result as MealPlanFragment)
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Loading by name means the extractor classes need only exist at run time; a missing one
     * throws ClassNotFoundException.
     */
    fun extractorConstructor(): Constructor<out Extractor?>? {
        return when (kind) {
            24 -> {
                // Comparing with true treats a null or non-Boolean answer as unavailable, which
                // returns null; otherwise the FLAC constructor taking an Int is returned.
                val available = Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                    .getMethod("isAvailable")
                    .invoke(null) == true
                if (available) {
                    Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                        .asSubclass(Extractor::class.java)
                        .getConstructor(Int::class.javaPrimitiveType)
                } else {
                    null
                }
            }
            else -> Class.forName("androidx.media3.decoder.midi.MidiExtractor")
                .asSubclass(Extractor::class.java)
                .getConstructor()
        }
    }

    /**
     * The task is never read; kind 12 yields 403 and every other kind -1.
     */
    override fun then(result: Task<Any?>): Any? = when (kind) {
        12 -> 403
        else -> -1
    }
    /**
     * Kind 23 does nothing; any other kind prints RESPONSE to standard output.
     */
    override fun onActivityResult(result: LaunchResult) = when (kind) {
        23 -> Unit
        else -> println("RESPONSE")
    }
}
