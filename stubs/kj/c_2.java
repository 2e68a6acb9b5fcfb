// Stand-in for the minified name kj.c_2: Dagger's Provider (javax.inject.Provider) as the app's
// own component code uses it, without type arguments.
package kj;

public interface c_2 extends javax.inject.Provider<Object> {
    @Override
    Object get();
}
