/*
 * A single function object serves two roles, picked by index through one of two public
 * constructors, while the primary constructor stays private. The tap role launches animateOffsets
 * in the given scope for the tapped Offset. The frame role takes a Long and builds an
 * AnimationFrameScope from the source, config and player objects. It then runs one animation frame
 * and keeps that scope in ref.
 */
package app.progress.compose

import actions.StateAction
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import picker.AnimationConfig
import picker.AnimationFrameScope
import picker.AnimationPlayer
import picker.AnimationSource
import picker.AnimationSpecs
import kotlin.jvm.internal.Ref

class TransformCallback private constructor(
	private val index: Int,
	private val scope: CoroutineScope? = null,
	private val scale: Animatable<Float, AnimationVector1D>? = null,
	private val initialScale: Float = 0f,
	private val offsetX: Animatable<Float, AnimationVector1D>? = null,
	private val offsetY: Animatable<Float, AnimationVector1D>? = null,
	private val scaleState: MutableState<Float>? = null,
	private val offsetState: MutableState<Float>? = null,
	private val ref: Ref.ObjectRef<Any?>? = null,
	private val target: Any? = null,
	private val sourceState: AnimationSource? = null,
	private val configState: AnimationConfig? = null,
	private val playerState: AnimationPlayer? = null,
	private val spec: Float = 0f,
	private val onFinished: ((Any?) -> Unit)? = null,
) : (Any?) -> Unit {

	// Frame callback: builds the frame scope and stores it in the given reference
	constructor(
		ref: Ref.ObjectRef<Any?>,
		target: Any?,
		sourceState: AnimationSource,
		configState: AnimationConfig,
		playerState: AnimationPlayer,
		spec: Float,
		onFinished: (Any?) -> Unit,
	) : this(
		index = 1,
		ref = ref,
		target = target,
		sourceState = sourceState,
		configState = configState,
		playerState = playerState,
		spec = spec,
		onFinished = onFinished,
	)

	// Tap callback: launches the offset animation for the tapped point
	constructor(
		scope: CoroutineScope,
		scale: Animatable<Float, AnimationVector1D>,
		initialScale: Float,
		offsetX: Animatable<Float, AnimationVector1D>,
		offsetY: Animatable<Float, AnimationVector1D>,
		scaleState: MutableState<Float>,
		offsetState: MutableState<Float>,
	) : this(
		index = 0,
		scope = scope,
		scale = scale,
		initialScale = initialScale,
		offsetX = offsetX,
		offsetY = offsetY,
		scaleState = scaleState,
		offsetState = offsetState,
	)

	/**
	 * Each branch reads only the fields its constructor set, so the non-null assertions hold for
	 * instances built through those constructors.
	 */
	override fun invoke(value: Any?) {
		if (index == 0) {
			val point = value as Offset
			// The launch returns at once; the offset animation runs in scope and is cancelled
			// along with it.
			scope!!.launch {
                animateOffsets(
                    scale!!,
                    initialScale,
                    point,
                    offsetX!!,
                    offsetY!!,
                    scaleState!!,
                    offsetState!!,
                )
            }
		} else {
			// The Long value is passed to AnimationFrameScope in two argument positions and again
			// to runAnimationFrame.
			val initialVelocity = value as Long
			val currentValue = sourceState!!.typeConverter
			val timeNanos = sourceState.targetValue
			val typeConverter = playerState!!
			val packedValue = StateAction(2, typeConverter)
			val animationState = AnimationFrameScope(
				target,
				currentValue,
				configState,
				initialVelocity,
				timeNanos,
				initialVelocity,
				packedValue
			)
			AnimationSpecs.runAnimationFrame(
				animationState,
				initialVelocity,
				spec,
				sourceState,
				typeConverter,
				onFinished
			)
			// ref is written only after runAnimationFrame returns, so anything reading it during
			// that call still sees the previous element.
			ref!!.element = animationState
		}
	}
}
