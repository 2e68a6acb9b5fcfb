/*
 * Resumable state for CoachViewModel.executeGeminiAction; it keeps the chat session and a view
 * model reference while the action is suspended.
 */
package app.coach;

import app.coach.model.ChatSession;

public final class ContinuationG2 extends Vj.c_2 {

    public ChatSession chatInfo;
    public Object result;
    public CoachViewModel tempViewModel;
    public final CoachViewModel viewModel;
    public int label;

    public ContinuationG2(CoachViewModel coachViewModel, Vj.c_2 continuation) {
        super(continuation);
        this.viewModel = coachViewModel;
    }

    @Override
    public final Object invokeSuspend(Object arguments) {
        this.result = arguments;
        label |= 0x80000000;
        // Re-enters with null and false because the saved fields, not the arguments, describe the
        // call being resumed.
        return viewModel.executeGeminiAction(null, false, this);
    }
}
