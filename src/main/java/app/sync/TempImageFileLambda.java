package app.sync;

import android.content.Context;

import java.io.File;

/**
 * Creates a new empty temporary file in the app cache directory and returns it.
 */
public final class TempImageFileLambda extends Vj.i_2 implements ck.n_2 {
    public final Context context;

    public TempImageFileLambda(Context context, Tj.e_2 continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Tj.e_2 create(Object value, Tj.e_2 continuation) {
        // The scope value is ignored, and only the context is carried over.
        TempImageFileLambda lambda = new TempImageFileLambda(this.context, continuation);
        return lambda;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TempImageFileLambda) this.create((wl.B_2) scope, (Tj.e_2) continuation)).invokeSuspend(Pj.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Uj.a_2 suspended = Uj.a_2.COROUTINE_SUSPENDED;
            G.n_2.Y(obj);
            // A null suffix gives a ".tmp" name. Each run makes a new file, and nothing here
            // deletes it.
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
