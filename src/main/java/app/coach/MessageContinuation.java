/*
 * Keeps the text and message request for CoachViewModel.sendMessage while it is suspended, then
 * re-enters that method with the result it was resumed with.
 */
package app.coach;

import com.dalrivo.technologies.Draleto.refactor.data.remote.services.CreateMessageRequest;

public final class MessageContinuation extends Vj.c_2 {

    public int label;
    public final CoachViewModel viewModel;
    public Object result;
    public String text;
    public CreateMessageRequest request;
    public CoachViewModel tempViewModel;

    public MessageContinuation(CoachViewModel coachViewModel, Vj.c_2 continuation) {
        super(continuation);
        this.viewModel = coachViewModel;
    }

    @Override
    public final Object invokeSuspend(Object arguments) {
        this.result = arguments;
        // The top bit of label is the resume flag; the request and text are kept in this object,
        // so null is passed for the argument.
        label |= 0x80000000;
        return CoachViewModel.sendMessage(viewModel, null, this);
    }
}
