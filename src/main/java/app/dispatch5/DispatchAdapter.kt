/*
 * Implements eight single-method callback interfaces in one class, and the constructor argument
 * kind picks the branch taken inside the methods that switch on it. Only create,
 * onApplyWindowInsets and apply read kind; getModules, evaluate, handle and processRegistrar
 * behave the same for every instance. A kind value that a method does not list falls to that
 * method's default branch. Because kind is the only field and is fixed at construction, each
 * instance gives the same result on every call.
 */
package app.dispatch5

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrarNames as ExecutorsRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentContainer
import com.google.firebase.concurrent.UiExecutor as MainThreadExecutor
import extractors.MediaExtractorImpl
import androidx.arch.core.util.Function
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate as ResultHandler
import results.ResultValue
import transform.TransformFunction
import v4.ExtractorProvider
import androidx.media3.extractor.Extractor as MediaExtractor2

/**
 * Single-instance adapter for several single-method callbacks; the behaviour of each
 * callback is selected by [kind].
 */
class DispatchAdapter(@JvmField val kind: Int) :
    Function<Any?, Any?>,
    ExtractorProvider,
    ComponentRegistrarProcessor,
    Deferred.DeferredHandler<Any?>,
    TransformFunction,
    ComponentFactory<Any>,
    OnApplyWindowInsetsListener,
    ResultHandler {

    /**
     * Ignores kind and builds a new one-element array holding a fresh MediaExtractorImpl on every
     * call, so no extractor instance is shared between calls.
     */
    override fun getModules(): Array<MediaExtractor2> {
        return arrayOf(
            MediaExtractorImpl()
        )
    }

    /**
     * The container is never consulted. Kinds 11, 12 and 13 each call get() on a different field
     * of ExecutorsRegistrar and cast the result to ScheduledExecutorService, which throws
     * ClassCastException if the value has another type. Every other kind returns the shared
     * INSTANCE.
     */
    override fun create(container: ComponentContainer): Any {
        when (kind) {
            11 -> {
                return ExecutorsRegistrar.a.get() as java.util.concurrent.ScheduledExecutorService
            }
            12 -> {
                return ExecutorsRegistrar.c.get() as java.util.concurrent.ScheduledExecutorService
            }
            13 -> {
                return ExecutorsRegistrar.b.get() as java.util.concurrent.ScheduledExecutorService
            }
            else -> return MainThreadExecutor.INSTANCE
        }
    }

    /**
     * Accepts exactly two fixed triples for id0 to id2, and id3 must also match its triple's
     * fourth value unless version is 2, which waives that check. For example, evaluate(2, 67, 79,
     * 77, 0) is true, while evaluate(3, 67, 79, 77, 0) is false because 0 is not 77.
     */
    override fun evaluate(version: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || version == 2)) ||
                (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || version == 2))
    }

    override fun handle(provider: Provider<Any?>) {
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // 519 selects the system bar inset types
        val amount = insets.getInsets(519)

                // Left and right padding are always kept. Kinds 15 and 17–20 set the top padding
                // to amount.top and the bottom to 0. Kind 16 sets both to 0. Other kinds keep the
                // existing bottom padding. The same insets object is returned in every branch.
                when (kind) {
                    15 -> {
                        view.setPadding(
                            view.paddingLeft,
                            amount.top,
                            view.paddingRight,
                            0
                        )
                        return insets
                    }

                    // Kind 16 clears the top as well, so the view takes no padding from the system
                    // bar insets while still passing the same insets object on.
                    16 -> {
                        view.setPadding(
                            view.paddingLeft,
                            0,
                            view.paddingRight,
                            0
                        )
                        return insets
                    }

                    17 -> {
                        insets.getInsets(2)
                        view.setPadding(
                            view.paddingLeft,
                            amount.top,
                            view.paddingRight,
                            0
                        )
                        return insets
                    }

                    18 -> {
                        view.setPadding(
                            view.paddingLeft,
                            amount.top,
                            view.paddingRight,
                            0
                        )
                        return insets
                    }

                    19 -> {
                        println("INSETS SYSTEM BARS " + amount.top)
                        view.setPadding(
                            view.paddingLeft,
                            amount.top,
                            view.paddingRight,
                            0
                        )
                        return insets
                    }

                    20 -> {
                        insets.getInsets(2)
                        view.setPadding(
                            view.paddingLeft,
                            amount.top,
                            view.paddingRight,
                            0
                        )
                        return insets
                    }

                    else -> {
                        view.setPadding(
                            view.paddingLeft,
                            amount.top,
                            view.paddingRight,
                            view.paddingBottom
                        )
                        return insets
                    }
                }
    }

    /**
     * Kind 1 expects a List and answers whether any element equals true. A non-List value throws
     * ClassCastException, and an empty list gives false. Kinds 3 and 4 ignore the value and return
     * false. Every other kind, including 2, returns the value cast to ResultValue, so null or any
     * other type throws instead of passing through.
     */
    override fun apply(value: Any?): Any? {
        when (kind) {
            1 -> {
                return (value as List<*>).contains(true)
            }

            else -> {
                when (kind) {
                    3 -> {
                        return false
                    }

                    4 -> {
                        return false
                    }

                    else -> return value as ResultValue
                }
            }
        }
    }

    /**
     * Returns the registrar's component list for every kind, with no filtering or wrapping.
     */
    override fun processRegistrar(registrar: ComponentRegistrar): List<Component<*>> { return registrar.components }
}
