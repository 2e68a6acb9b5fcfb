/*
 * Holds the state of CoachViewModel.handleConfirmation across suspension and re-enters that method
 * with the stored result when resumed.
 */
package app.coach;

public final class ContinuationF extends Vj.c_2 {

    public int label;
    public Object result;
    public CoachViewModel tempViewModel;
    public final CoachViewModel viewModel;

    public ContinuationF(CoachViewModel coachViewModel, Vj.c_2 continuation) {
        super(continuation);
        this.viewModel = coachViewModel;
    }

    @Override
    public final Object invokeSuspend(Object arguments) {
        this.result = arguments;
        // Setting the top bit of label marks this as a resumed call to that method.
        label |= 0x80000000;
        return CoachViewModel.handleConfirmation(viewModel, null, this);
    }
}
