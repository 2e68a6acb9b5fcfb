package app.plan.ui;

import com.google.android.material.imageview.ShapeableImageView;

public final class ImageLoadContinuation extends Vj.i_2 implements ck.n_2 {
  public final MealItemViewHolder holder;

  public final String imageUrl;

  public final int drawableRes;

  public final PlanAdapter adapter;

  public ImageLoadContinuation(PlanAdapter adapter, String imageUrl, int drawableRes, MealItemViewHolder holder, Tj.e_2 continuation) {
    super(2, continuation);
    this.adapter = adapter;
    this.imageUrl = imageUrl;
    this.drawableRes = drawableRes;
    this.holder = holder;
  }

  @Override
  public final Tj.e_2 create(Object obj, Tj.e_2 continuation) {
    // Copies the captured arguments into a fresh instance for each run.
    return new ImageLoadContinuation(this.adapter, this.imageUrl, this.drawableRes, this.holder, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    ImageLoadContinuation continuation = (ImageLoadContinuation) create((wl.B_2) obj, (Tj.e_2) obj2);
    Pj.D_2 unit = Pj.D_2.a;
    // Runs the body right away and always returns unit.
    continuation.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    Uj.a_2 suspended = Uj.a_2.COROUTINE_SUSPENDED;
    // Loads imageUrl with drawableRes through Glide into binding.image, which must be a
    // ShapeableImageView. The request uses the application context, not the adapter's context.
    G.n_2.Y(obj);
    ((com.bumptech.glide.k_2) ((com.bumptech.glide.k_2) com.bumptech.glide.b_2.c(this.adapter.context.getApplicationContext()).p(this.imageUrl)
            .r(this.drawableRes)).c()).J((ShapeableImageView) this.holder.binding.image);
    // Never returns the suspended marker, because the body finishes in one step.
    return Pj.D_2.a;
  }
}
