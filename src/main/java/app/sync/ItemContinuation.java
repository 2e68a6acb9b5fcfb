/*
 * Resume state for UserRepository.getCurrentUser: invokeSuspend saves the incoming value, sets
 * label's sign bit and calls getCurrentUser with only this object.
 */
package app.sync;

public final class ItemContinuation extends Vj.c_2 {
    public UserRepository L$0;

    public int label;

    public Object result;

    public final UserRepository outer;

    public ItemContinuation(UserRepository userRepository, Vj.c_2 continuation) {
        super(continuation);
        this.outer = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.getCurrentUser(this);
    }
}
