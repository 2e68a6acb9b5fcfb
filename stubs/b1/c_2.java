// Stand-in for Compose's ComposableLambdaImpl under the name the minifier left (b1.c_2). The real
// class is final and takes (key, tracked, block); the minifier's constructor takes (key, block,
// tracked). Every call hands on to a real ComposableLambdaImpl, which does the recompose-scope work.
package b1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Unlike the real ComposableLambdaImpl, an instance of this class is only a wrapper around one, so
 * an instanceof ComposableLambdaImpl check or an identity comparison sees this wrapper rather than
 * the object whose update and invoke calls do the work.
 */
public class c_2 implements ComposableLambda {
    private final ComposableLambdaImpl impl;

    public c_2(int key, Object block, boolean tracked) {
        this.impl = new ComposableLambdaImpl(key, tracked, block);
    }

    /** The real lambda this one hands on to. */
    public ComposableLambdaImpl getImpl() {
        return impl;
    }

    /** ComposableLambdaImpl.update: replaces the block and invalidates the scopes that ran it. */
    public void update(Object block) {
        impl.update(block);
    }

    @Override
    public Object invoke(Composer p1, Integer p2) {
        return ((kotlin.jvm.functions.Function2<Composer, Integer, Object>) impl).invoke(p1, p2);
    }

    @Override
    public Object invoke(Object p1, Composer p2, Integer p3) {
        return ((kotlin.jvm.functions.Function3<Object, Composer, Integer, Object>) impl).invoke(p1, p2, p3);
    }

    @Override
    public Object invoke(Object p1, Object p2, Composer p3, Integer p4) {
        return ((kotlin.jvm.functions.Function4<Object, Object, Composer, Integer, Object>) impl).invoke(p1, p2, p3, p4);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Composer p4, Integer p5) {
        return ((kotlin.jvm.functions.Function5<Object, Object, Object, Composer, Integer, Object>) impl).invoke(p1, p2, p3, p4, p5);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Composer p5, Integer p6) {
        return ((kotlin.jvm.functions.Function6<Object, Object, Object, Object, Composer, Integer, Object>) impl).invoke(p1, p2, p3, p4, p5, p6);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Composer p6, Integer p7) {
        return ((kotlin.jvm.functions.Function7<Object, Object, Object, Object, Object, Composer, Integer, Object>) impl).invoke(p1, p2, p3, p4, p5, p6, p7);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Composer p7, Integer p8) {
        return ((kotlin.jvm.functions.Function8<Object, Object, Object, Object, Object, Object, Composer, Integer, Object>) impl).invoke(p1, p2, p3, p4, p5, p6, p7, p8);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Composer p8, Integer p9) {
        return ((kotlin.jvm.functions.Function9<Object, Object, Object, Object, Object, Object, Object, Composer, Integer, Object>) impl).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Composer p9, Integer p10) {
        return ((kotlin.jvm.functions.Function10<Object, Object, Object, Object, Object, Object, Object, Object, Composer, Integer, Object>) impl).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Composer p10, Integer p11) {
        return ((kotlin.jvm.functions.Function11<Object, Object, Object, Object, Object, Object, Object, Object, Object, Composer, Integer, Object>) impl).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Composer p11, Integer p12, Integer p13) {
        return ((kotlin.jvm.functions.Function13<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Composer, Integer, Integer, Object>) impl).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Composer p12, Integer p13, Integer p14) {
        return ((kotlin.jvm.functions.Function14<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Composer, Integer, Integer, Object>) impl).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Composer p13, Integer p14, Integer p15) {
        return ((kotlin.jvm.functions.Function15<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Composer, Integer, Integer, Object>) impl).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Composer p14, Integer p15, Integer p16) {
        return ((kotlin.jvm.functions.Function16<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Composer, Integer, Integer, Object>) impl).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Object p14, Composer p15, Integer p16, Integer p17) {
        return ((kotlin.jvm.functions.Function17<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Composer, Integer, Integer, Object>) impl).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Object p14, Object p15, Composer p16, Integer p17, Integer p18) {
        return ((kotlin.jvm.functions.Function18<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Composer, Integer, Integer, Object>) impl).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Object p14, Object p15, Object p16, Composer p17, Integer p18, Integer p19) {
        return ((kotlin.jvm.functions.Function19<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Composer, Integer, Integer, Object>) impl).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, p19);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Object p14, Object p15, Object p16, Object p17, Composer p18, Integer p19, Integer p20) {
        return ((kotlin.jvm.functions.Function20<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Composer, Integer, Integer, Object>) impl).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, p19, p20);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Object p14, Object p15, Object p16, Object p17, Object p18, Composer p19, Integer p20, Integer p21) {
        return ((kotlin.jvm.functions.Function21<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Composer, Integer, Integer, Object>) impl).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, p19, p20, p21);
    }
}
