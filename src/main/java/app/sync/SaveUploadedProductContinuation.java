/*
 * Continuation for MealRepository.saveUploadedProduct, saving the repository, an UploadedProduct,
 * a UserModel and a boolean between suspension points.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.UserModel;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.UploadedProduct;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveUploadedProductContinuation extends ContinuationImpl {
    public MealRepository L$0;
    public UploadedProduct L$1;
    public UserModel L$2;
    public boolean Z$0;
    public Object result;
    public int label;
    public final MealRepository this$0;

    public SaveUploadedProductContinuation(MealRepository mealRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mealRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null and false, so the boolean given at the start is not passed again
        // and only Z$0 can keep it.
        return this.this$0.saveUploadedProduct(null, false, this);
    }
}
