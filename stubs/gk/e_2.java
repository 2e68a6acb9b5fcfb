// Stands in for the minified gk.e (kotlin.random.Random, its companion kept in the static field d):
// d.d() is nextBoolean() on the default random source.
package gk;

public final class e_2 {
    public static final Default d = new Default();

    private e_2() {}

    /** kotlin.random.Random.Default */
    public static final class Default {
        /** Random.Default.nextBoolean() */
        public boolean d() {
            return kotlin.random.Random.Default.nextBoolean();
        }
    }
}
