/*
 * Coroutine body that loads a remote image into a meal row. create copies the captured adapter,
 * URL, placeholder and holder with a new continuation, invoke runs that copy once, and
 * invokeSuspend starts the Glide request. The body never suspends and returns Unit.
 */
package app.plan.ui;

import com.google.android.material.imageview.ShapeableImageView;

public final class ImageLoadContinuation extends Vj.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public final MealItemViewHolder2 holder;

  public final String imageUrl;

  public final int drawableRes;

  public final PlanAdapter adapter;

  public ImageLoadContinuation(PlanAdapter adapter, String imageUrl, int drawableRes, MealItemViewHolder2 holder, kotlin.coroutines.Continuation continuation) {
    super(2, continuation);
    this.adapter = adapter;
    this.imageUrl = imageUrl;
    this.drawableRes = drawableRes;
    this.holder = holder;
  }

  @Override
  public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
    // A fresh instance for each start keeps the captured values and attaches the given
    // continuation.
    return new ImageLoadContinuation(this.adapter, this.imageUrl, this.drawableRes, this.holder, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Runs the copy, not this instance, and returns Unit whatever invokeSuspend gives back.
    ImageLoadContinuation continuation = (ImageLoadContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
    kotlin.Unit unit = kotlin.Unit.INSTANCE;
    continuation.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    // After G.n_2.Y receives the incoming result, Glide loads imageUrl, shows drawableRes until
    // the load finishes, center-crops the image and puts it into the holder's image view. The
    // application context ties the request to the app rather than to the current screen.
    G.n_2.Y(obj);
    ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.adapter.getContext().getApplicationContext()).load(this.imageUrl)
            .placeholder(this.drawableRes)).centerCrop()).into((ShapeableImageView) this.holder.getBinding().image);
    return kotlin.Unit.INSTANCE;
  }
}
