/*
 * Keeps the state of CoachViewModel.createChatAndReply across suspension, namely the request and a
 * view model reference. When resumed, it stores the incoming result and re-enters that static
 * method.
 */
package app.coach;

import com.dalrivo.technologies.Draleto.refactor.data.remote.services.CreateChatAndReplyRequest;

public final class ChatReplyContinuation extends Vj.c_2 {

    public CreateChatAndReplyRequest request;
    public Object result;
    public Object tempState;
    public CoachViewModel tempViewModel;
    public final CoachViewModel viewModel;
    public int label;

    public ChatReplyContinuation(CoachViewModel coachViewModel, Vj.c_2 continuation) {
        super(continuation);
        this.viewModel = coachViewModel;
    }

    @Override
    public final Object invokeSuspend(Object arguments) {
        this.result = arguments;
        // The top bit of label flags a resumed call; null goes in for the request since this
        // object already holds the saved one.
        label |= 0x80000000;
        return CoachViewModel.createChatAndReply(viewModel, null, this);
    }
}
