/*
 * Coroutine body that switches the scale between targetSize and twice targetSize around the point
 * held in layout. It works out the offsets that keep that point in place, then launches three
 * sibling jobs that animate the scale, the x offset and the y offset at the same time. Values are
 * read once from the animatables and states when the body runs, and it returns Unit without
 * waiting for the jobs. create and invoke copy the captured values into a fresh instance and store
 * the launch scope, as in the graph variant.
 */
package app.progress.compose;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import coroutine3.SuspendLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import geometry.ChartPoint;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.animation.core.Animatable;

import unit.SizeBoxes;

import kotlin.ResultKt;

public final class AnimateOffsetsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object scope;

  public final Animatable anchorAnimatable;

  public final float targetSize;

  public final ChartPoint layout;

  public final Animatable offsetXAnimatable;

  public final Animatable offsetYAnimatable;

  public final MutableState sizeState;

  public final MutableState offsetState;

  public AnimateOffsetsContinuation(Animatable anchorAnimatable, float targetSize, ChartPoint layout, Animatable offsetXAnimatable, Animatable offsetYAnimatable, MutableState sizeState, MutableState offsetState, Continuation continuation) {
    super(2, continuation);
    this.anchorAnimatable = anchorAnimatable;
    this.targetSize = targetSize;
    this.layout = layout;
    this.offsetXAnimatable = offsetXAnimatable;
    this.offsetYAnimatable = offsetYAnimatable;
    this.sizeState = sizeState;
    this.offsetState = offsetState;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    AnimateOffsetsContinuation copy = new AnimateOffsetsContinuation(this.anchorAnimatable, this.targetSize, this.layout, this.offsetXAnimatable, this.offsetYAnimatable, this.sizeState, this.offsetState, continuation);
    copy.scope = value;
    return copy;
  }

  @Override
  public final Object invoke(Object value, Object continuation) {
    return ((AnimateOffsetsContinuation)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    CoroutineScope launchScope = (CoroutineScope)this.scope;
    // If the current scale is above targetSize the target becomes targetSize, otherwise twice
    // targetSize. With targetSize 1, a current 1.0 gives 2 and a current 2.0 gives 1; equality
    // counts as not above.
    float scale = ((Number)this.anchorAnimatable.getValue()).floatValue() > this.targetSize ? this.targetSize : this.targetSize * 2.0F;
    // Halves the packed width in the high 32 bits and the height in the low 32 bits with integer
    // division, then packs them again, so a 1000 by 801 size gives a center of 500 by 400.
    long imageCenter = (long)((int)(SizeBoxes.packedSizeOf(this.sizeState.getValue()) >> 32) / 2) << 32 | (long)((int)(SizeBoxes.packedSizeOf(this.sizeState.getValue()) & 4294967295L) / 2) & 4294967295L;
    float targetOffsetX = 0.0F;
    // Going back to targetSize resets the offset to 0; only the doubled scale moves it.
    if (scale != this.targetSize) {
      targetOffsetX = Float.intBitsToFloat((int)(this.layout.packedValue >> 32)) - (int)(imageCenter >> 32);
      targetOffsetX -= ((Number)this.offsetXAnimatable.getValue()).floatValue();
      // The point's distance from center, minus the current offset, is multiplied by scale over
      // current scale minus one and taken off the current offset. For example, center x 500, point
      // x 700, offset 0, current 1 and scale 2 give 0 - (2 - 1) * 200 = -200.
      targetOffsetX = ((Number)this.offsetXAnimatable.getValue()).floatValue() - (scale / ((Number)this.anchorAnimatable.getValue()).floatValue() - 1) * targetOffsetX;
    }

    float targetOffsetY = 0.0F;
    // The same formula on the low 32 bits gives the vertical offset.
    if (scale != this.targetSize) {
      targetOffsetY = Float.intBitsToFloat((int)(this.layout.packedValue & 4294967295L)) - (int)(imageCenter & 4294967295L);
      targetOffsetY -= ((Number)this.offsetYAnimatable.getValue()).floatValue();
      targetOffsetY = ((Number)this.offsetYAnimatable.getValue()).floatValue() - (scale / ((Number)this.anchorAnimatable.getValue()).floatValue() - 1) * targetOffsetY;
    }

    // All three jobs launch into one scope with the targets already computed, so they animate
    // together.
    CoroutineLauncher.launch(launchScope, null, new AnimateFloatCoroutine(scale, (Continuation)null, this.anchorAnimatable), 3);
    CoroutineLauncher.launch(launchScope, null, new AnimateOffsetCoroutine(this.offsetXAnimatable, targetOffsetX, scale, this.offsetState, this.sizeState, (Continuation)null), 3);
    CoroutineLauncher.launch(launchScope, null, new ProgressValueAnimator(this.offsetYAnimatable, targetOffsetY, scale, this.offsetState, this.sizeState, (Continuation)null), 3);
    return Unit.INSTANCE;
  }

}
