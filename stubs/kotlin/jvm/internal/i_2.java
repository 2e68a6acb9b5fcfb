// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl as the minifier left it (kotlin.jvm.internal.i_2):
// the minified constructor takes (arity, name, signature, flags, owner) and hands them to the real one.
package kotlin.jvm.internal;

public abstract class i_2 extends FunctionReferenceImpl {
    protected i_2(int arity, String name, String signature, int flags, Class owner) {
        super(arity, owner, name, signature, flags);
    }
}
