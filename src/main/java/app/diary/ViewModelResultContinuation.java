/*
 * Continuation that keeps the state of a paused loadCalendarData call on the meal plan builder
 * view model; on resume it stores the result, sets label's sign bit and calls loadCalendarData
 * again with null and itself.
 */
package app.diary;

import coroutine3.ContinuationImpl;

public final class ViewModelResultContinuation extends ContinuationImpl {
    // Keeps the view model across suspension points of loadCalendarData.
    public MealPlanBuilderViewModel savedViewModel;
    public int label;
    public Object result;
    public final MealPlanBuilderViewModel viewModel;

    public ViewModelResultContinuation(MealPlanBuilderViewModel viewmodel, ContinuationImpl continuation) {
        super(continuation);
        viewModel = viewmodel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return viewModel.loadCalendarData(null, this);
    }
}
