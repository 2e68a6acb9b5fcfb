// Stand-in for kotlin.jvm.internal.Lambda as the minifier left it (kotlin.jvm.internal.m_2): the base of
// compiled lambdas, built with the lambda's arity. Kotlin needs one return type for a base class; the
// lambdas on it return Unit (app.wheel.LambdaBase: "no-argument functions returning Unit").
package kotlin.jvm.internal;

public abstract class m_2 extends Lambda<kotlin.Unit> {
    protected m_2(int arity) {
        super(arity);
    }
}
