// Facebook SDK names the minifier left in package com.facebook.internal, for the Kotlin files that
// use them: r_2 is FeatureManager.Feature; t_2 is the state FeatureManager keeps private (the lock and
// the map from a feature to the class-name prefixes of its code, filled on first use by the crash
// analysis in Q7.AppHelpers.analyzeThrowable), and a(callback, feature) FeatureManager.checkFeature.
package com.facebook.internal

/** com.facebook.internal.FeatureManager.Feature */
typealias r_2 = FeatureManager.Feature

/** FeatureManager's feature-to-class-prefix mapping and the lock that guards it. */
object t_2 {
    /** The lock the mapping is filled and read under. */
    @JvmField
    val a: Any = Any()

    /** Feature -> the class-name prefixes of its code (empty until first filled). */
    @JvmField
    val b: MutableMap<FeatureManager.Feature, Array<String>> = HashMap()

    /** FeatureManager.checkFeature(feature, callback), its arguments in the minified order. */
    @JvmStatic
    fun a(callback: FeatureManager.Callback, feature: FeatureManager.Feature) {
        FeatureManager.checkFeature(feature, callback)
    }
}
