/*
 * On each resume the incoming value goes to result, label gets its sign bit and refreshUser is
 * called on the UserRepository with null, false and this object.
 */
package app.sync;

/**
 * Resume state for refreshUser. It keeps only label and result.
 */
public final class UserByIdContinuation extends Vj.c_2 {
    public int label;
    public Object result;
    public final UserRepository outer;

    public UserByIdContinuation(UserRepository userRepository, Vj.c_2 continuation) {
        super(continuation);
        this.outer = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.refreshUser(null, false, this);
    }
}
