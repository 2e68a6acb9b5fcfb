// Stand-in for Kotlin's kotlin.ResultKt.createFailure under the name the code calls it by: the
// compiled form of Result.failure(exception), for Continuation.resumeWith.
package results;

import kotlin.ResultKt;

public final class ResultFactory {
    private ResultFactory() {
    }

    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
