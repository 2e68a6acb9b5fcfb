// Stand-in for library functions the minifier merged under P9.b_2: androidx.core's bundleOf and Kotlin's
// iterator { } builder. Each member hands on to the real library function.
package P9;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequenceScope;
import kotlin.sequences.SequencesKt;

public final class b_2 {
    private b_2() {
    }

    /** androidx.core.os.bundleOf(vararg pairs) */
    @SafeVarargs
    public static Bundle d(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    /** kotlin.sequences.iterator { block }: an iterator whose elements the suspending block yields. */
    public static <T> Iterator<T> K(Function2<? super SequenceScope<? super T>, ? super Continuation<? super Unit>, ?> block) {
        return SequencesKt.iterator(block);
    }
}
