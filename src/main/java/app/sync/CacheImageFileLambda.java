/*
 * Coroutine body that creates an empty temporary file in the app's cache directory and returns it.
 * invoke builds a fresh copy through create, which carries over only the Context and ignores its
 * value argument, then runs invokeSuspend on that copy with Unit.
 */
package app.sync;

import android.content.Context;

import java.io.File;

public final class CacheImageFileLambda extends Vj.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;

    public CacheImageFileLambda(Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        CacheImageFileLambda lambda = new CacheImageFileLambda(this.context, continuation);
        return lambda;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CacheImageFileLambda) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            G.n_2.Y(obj);
            // The name is "image", then a generated middle part, then ".tmp" because the suffix is
            // null, so each call gets a new file. Nothing here deletes it, and an IOException, for
            // example from an unwritable cache directory, reaches the caller through sneakyThrow.
            return File.createTempFile("image", null, this.context.getCacheDir());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions that invokeSuspend does not declare
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
