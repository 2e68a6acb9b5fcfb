// Stand-in for coil's SizeResolver (coil.size.SizeResolver) in the compiled form the code implements
// it in: load() suspends until a size is known. As a SizeResolver, size() hands on to load().
package source;

import coil.size.Size;
import coil.size.SizeResolver;

import kotlin.coroutines.Continuation;

public interface AsyncSource extends SizeResolver {
    Object load(async.Continuation continuation);

    @Override
    default Object size(Continuation<? super Size> continuation) {
        return load(async.Continuation.wrap(continuation));
    }
}
