/*
 * Saves the suspended state of CoachViewModel.processGeminiActions, holding the list, iterator and
 * view model it needs across a suspension point, and resumes that method when invoked.
 */
package app.coach;

import java.util.Iterator;
import java.util.List;

public final class ChatListContinuation extends Vj.c_2 {

    public int label;
    public final CoachViewModel viewModel;
    public List pending;
    public Iterator iterator;
    public Object result;
    public List items;
    public CoachViewModel tempViewModel;

    public ChatListContinuation(CoachViewModel coachViewModel, Vj.c_2 continuation) {
        super(continuation);
        this.viewModel = coachViewModel;
    }

    @Override
    public final Object invokeSuspend(Object arguments) {
        this.result = arguments;
        // Sets the top bit of label, the Kotlin coroutine flag for a resumed call; null is passed
        // because this object carries the saved state.
        label |= 0x80000000;
        return viewModel.processGeminiActions(null, this);
    }
}
