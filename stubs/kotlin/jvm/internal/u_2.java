package kotlin.jvm.internal;

/** Stands in for the minified name of Kotlin's Ref.IntRef (a captured, changeable int) as a compiled caller names it. */
public final class u_2 {
    public int element;

    public u_2(int element) {
        this.element = element;
    }
}
