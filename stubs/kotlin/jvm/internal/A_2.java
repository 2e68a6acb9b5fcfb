// Kotlin's Ref.ObjectRef (the box a lambda writes a captured var through) as the minifier left it
// (kotlin.jvm.internal.A_2): d is its element. The minifier's constructor takes one int, which the box
// doesn't use.
package kotlin.jvm.internal;

public final class A_2 {
    /** The boxed value (Ref.ObjectRef.element). */
    public Object d;

    public A_2(int unused) {
    }

    @Override
    public String toString() {
        return String.valueOf(d);
    }
}
