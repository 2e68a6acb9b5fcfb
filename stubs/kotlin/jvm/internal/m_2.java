// Stand-in for kotlin.jvm.internal.Lambda as the minifier left it (kotlin.jvm.internal.m_2): the base of
// compiled lambdas, built with the lambda's arity.
package kotlin.jvm.internal;

@SuppressWarnings("rawtypes")
public abstract class m_2 extends Lambda {
    protected m_2(int arity) {
        super(arity);
    }
}
