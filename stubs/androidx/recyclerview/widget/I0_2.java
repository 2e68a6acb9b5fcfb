// Stand-in for RecyclerView's ViewInfoStore.InfoRecord as the minifier left it
// (androidx.recyclerview.widget.I0_2); the real class is package-private to RecyclerView's own
// ViewInfoStore. a holds the flags (1 disappeared, 4 pre-layout info, 8 post-layout info), b the
// pre-layout and c the post-layout ItemHolderInfo. Records are pooled as RecyclerView pools them:
// a() takes one from d (or makes one), d.c(record) gives it back.
package androidx.recyclerview.widget;

import androidx.core.util.Pools;

public class I0_2 {
    /** RecyclerView's pool of 20 records; c is release. */
    public static final Pool d = new Pool(20);

    public int a;
    public RecyclerView.ItemAnimator.ItemHolderInfo b;
    public RecyclerView.ItemAnimator.ItemHolderInfo c;

    /** obtain(): a pooled record, or a new one when the pool is empty. */
    public static I0_2 a() {
        I0_2 record = d.acquire();
        return record == null ? new I0_2() : record;
    }

    /** Pools.SimplePool with release under its minified name. */
    public static final class Pool extends Pools.SimplePool<I0_2> {
        Pool(int maxPoolSize) {
            super(maxPoolSize);
        }

        /** release(record): false when the pool is already full. */
        public boolean c(I0_2 record) {
            return release(record);
        }
    }
}
