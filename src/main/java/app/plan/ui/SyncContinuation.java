/*
 * Suspension state for DiscountBannerViewHolder.restartAutoScrollAfterDelay$draleto. On resume,
 * invokeSuspend stores the result, sets the sign bit of label and calls that function again with
 * itself and a null first argument.
 */
package app.plan.ui;

public final class SyncContinuation extends Vj.c_2 {
  public DiscountBannerViewHolder L$0;

  public androidx.fragment.app.Fragment L$1;

  public final DiscountBannerViewHolder this$0;

  public int label;

  public Object result;

  public SyncContinuation(DiscountBannerViewHolder discountBannerViewHolder, Vj.c_2 continuation) {
    super(continuation);
    this.this$0 = discountBannerViewHolder;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.restartAutoScrollAfterDelay$draleto(null, this);
  }
}
