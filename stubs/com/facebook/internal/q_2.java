// Stand-in for Facebook SDK's FeatureManager.Callback as the minifier left it
// (com.facebook.internal.q_2): e is onCompleted, told whether the checked feature is enabled;
// FeatureManager calls the library name, which hands on to it.
package com.facebook.internal;

public interface q_2 extends FeatureManager.Callback {
    void e(boolean enabled);

    @Override
    default void onCompleted(boolean enabled) {
        e(enabled);
    }
}
