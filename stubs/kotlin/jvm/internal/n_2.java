// Stand-in for kotlin.jvm.internal.PropertyReference1Impl as the minifier left it
// (kotlin.jvm.internal.n_2): a compiled reference to a property of one receiver, named by its owner
// class, name, JVM getter signature and flags.
package kotlin.jvm.internal;

public class n_2 extends PropertyReference1Impl {
    public n_2(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
