/*
 * Saves the timestamp and view model for loadChatMessages$draleto while it is suspended, and
 * resumes that method on invoke.
 */
package app.coach;

public final class TimestampContinuation extends Vj.c_2 {

    public Object result;
    public long timestamp;
    public final CoachViewModel viewModel;
    public CoachViewModel tempViewModel;
    public int label;

    public TimestampContinuation(CoachViewModel coachViewModel, Vj.c_2 continuation) {
        super(continuation);
        this.viewModel = coachViewModel;
    }

    @Override
    public final Object invokeSuspend(Object arguments) {
        this.result = arguments;
        label |= 0x80000000;
        // 0L is passed because the saved timestamp field holds the value for the resumed call.
        return viewModel.loadChatMessages$draleto(0L, this);
    }
}
