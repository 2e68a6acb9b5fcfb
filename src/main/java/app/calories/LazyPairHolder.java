/*
 * Stores a list and a count and sets up two lazy values, each computed by a ListMetrics bound to
 * this holder, with selector 0 or 1.
 */
package app.calories;

import java.util.ArrayList;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class LazyPairHolder {
    public final ArrayList items;
    public final int count;
    public final Object lazyFirst;
    public final Object lazySecond;

    public LazyPairHolder(ArrayList items, int count) {
        this.items = items;
        this.count = count;
        // NONE means the lazies use no locking, so each must be first read from a single thread.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        this.lazyFirst = LazyKt.lazy(mode, new ListMetrics(this, 0));
        this.lazySecond = LazyKt.lazy(mode, new ListMetrics(this, 1));
    }

}
