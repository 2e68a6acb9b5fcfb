// Plain stand-ins for names the minifier left on Compose animation-core internals that a branch of
// regulatItem.DispatchingFunction copies (SeekableTransitionState's total-duration observer: the
// state, its running seek animation, the shared snapshot observer and its change callback). The
// library keeps all of them private and no public API does that work, so these hold only the
// members the copied branch calls, to let the code run; nothing constructs them yet.
package animation

import androidx.compose.runtime.snapshots.SnapshotStateObserver

/** The frame value a copied lambda only type-checks. */
class AnimationFrame

/** A running seek animation of a [MealPlanBuilderCallback]: times in nanoseconds. */
class SeekAnimation(
    @JvmField var duration: Long,
    @JvmField var progress: SeekProgress = SeekProgress(0f)
) {
    /** Time already played. */
    @JvmField var elapsed: Long = 0L

    /** Time still to play. */
    @JvmField var remaining: Long = duration

    /** The velocity-driven target, null for a plain seek. */
    @JvmField var target: Any? = null
}

/** A seek animation's start position, one value per dimension. */
class SeekProgress(vararg values: Float) {
    private val values = values.copyOf()

    fun valueAt(index: Int): Float = values[index]
}

/**
 * A seekable transition's duration observer: [duration] is the transition's total duration as
 * [readBlock] last read it, [itemSpec] the running seek animation.
 */
open class MealPlanBuilderCallback(private val readDuration: () -> Long) {
    @JvmField var duration: Long = 0L
    @JvmField var itemSpec: SeekAnimation? = null

    val readBlock: () -> Unit = { duration = readDuration() }

    /** Drops the running animation. */
    open fun reset() {
        itemSpec = null
    }

    /** Starts a seek animation over the current duration. */
    open fun start() {
        itemSpec = SeekAnimation(duration)
    }
}

/** The snapshot observer shared by the seekable states and the callback it runs on a change. */
object AnimationState {
    @JvmField
    val lazyObserver: Lazy<SnapshotStateObserver> = lazy(LazyThreadSafetyMode.NONE) {
        SnapshotStateObserver { it() }.apply { start() }
    }

    /** Run for a state whose observed reads changed; the owner of the states sets it. */
    @JvmField
    var changeCallback: (MealPlanBuilderCallback) -> Unit = {}
}

/** A boxed Int or Float value a copied lambda hands on. */
class OwnerFragmentState private constructor(val value: Number) {
    constructor(value: Float) : this(value as Number)
    constructor(value: Int) : this(value as Number)
}
