/*
 * Prints a flow error to standard output: invoke builds a fresh ErrorLogger per call carrying the
 * same caseIndex, stores the throwable in it and runs its invokeSuspend at once, which prints and
 * returns Unit. The receiving instance only picks the branch; invoke never sets its own error
 * field.
 */
package app.blog;

/**
 * Prints errors caught from flows; {@code caseIndex} selects the message printed before
 * the error (cases 0 and 3) or prints the error alone (cases 1 and 2).
 */
public final class ErrorLogger extends Vj.i_2 implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {

    public final int caseIndex;

    /**
     * Set only on the copies created in invoke, so each error is printed from its own instance
     * rather than from a shared field.
     */
    public Throwable error;

    public ErrorLogger(int arity, kotlin.coroutines.Continuation completion, int caseIndex) {
        super(arity, completion);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object completion) {
        // The four branches differ only in the caseIndex they copy; the first argument, the
        // collector, is not used by any of them.
        switch (caseIndex) {
            case 0: {
                ErrorLogger cont = new ErrorLogger(3, (kotlin.coroutines.Continuation) completion, 0);
                cont.error = (Throwable) error;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                cont.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ErrorLogger cont = new ErrorLogger(3, (kotlin.coroutines.Continuation) completion, 1);
                cont.error = (Throwable) error;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                cont.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ErrorLogger cont = new ErrorLogger(3, (kotlin.coroutines.Continuation) completion, 2);
                cont.error = (Throwable) error;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                cont.invokeSuspend(unit);
                return unit;
            }
            // Taken for every caseIndex other than 0, 1 or 2, so a value of 5 or -1 behaves
            // exactly like 3.
            default: {
                ErrorLogger cont = new ErrorLogger(3, (kotlin.coroutines.Continuation) completion, 3);
                cont.error = (Throwable) error;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                cont.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Branch chosen by caseIndex as in invoke; println(Object) prints the text null when error
        // is null, so a missing throwable does not throw here.
        switch (caseIndex) {
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                G.n_2.Y(obj);
                Throwable throwable = this.error;
                System.out.println((Object) "error flow set event UniversalSearchFail");
                System.out.println((Object) throwable);
                return unit;
            }
            case 1: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                G.n_2.Y(obj);
                Throwable throwable = this.error;
                System.out.println((Object) throwable);
                return unit;
            }
            case 2: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                G.n_2.Y(obj);
                Throwable throwable = this.error;
                System.out.println((Object) throwable);
                return unit;
            }
            // Any caseIndex outside 0 to 2 prints this favourite-query message before the error,
            // so a new case needs its own branch here and in invoke.
            default: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                G.n_2.Y(obj);
                Throwable throwable = this.error;
                System.out.println((Object) "error flow query favorite");
                System.out.println((Object) throwable);
                return unit;
            }
        }
    }
}
