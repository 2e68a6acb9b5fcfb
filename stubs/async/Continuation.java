// Stand-in for Kotlin's kotlin.coroutines.Continuation in the compiled form the code calls it in (a
// suspend function's last parameter, without its type argument). wrap() hands any real continuation
// on under this name.
package async;

import kotlin.coroutines.CoroutineContext;

public interface Continuation extends kotlin.coroutines.Continuation<Object> {

    /** The given continuation under this name: context and results pass straight through. */
    @SuppressWarnings("unchecked")
    static Continuation wrap(kotlin.coroutines.Continuation<?> continuation) {
        if (continuation instanceof Continuation) {
            return (Continuation) continuation;
        }
        kotlin.coroutines.Continuation<Object> target = (kotlin.coroutines.Continuation<Object>) continuation;
        return new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return target.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                target.resumeWith(result);
            }
        };
    }
}
