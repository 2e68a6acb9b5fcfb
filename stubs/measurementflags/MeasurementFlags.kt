// Plain stand-in for two of Firebase measurement's internal flag classes as the app's build of the SDK
// had them (com.google.android.gms.internal.measurement.zzpc, its config flags, and zzqm, a feature flag
// group). The SDK served here (22.1.0) keeps its flags under other names (zzow and others), which can't be
// matched to these getters, so each getter gives the neutral default (0 or false): the copies of the
// SDK's flag-default suppliers in the app's merged dispatchers run, and nothing reads a server value.
// Only the getters the dispatchers call.
package measurementflags

/** Measurement's config flags (the app build's zzpc): numeric limits, 0 here. */
object ConfigFlags {
    @JvmStatic fun zzd(): Long = 0L
    @JvmStatic fun zzl(): Long = 0L
    @JvmStatic fun zzo(): Long = 0L
    @JvmStatic fun zzt(): Long = 0L
    @JvmStatic fun zzA(): Long = 0L
    @JvmStatic fun zzB(): Long = 0L
    @JvmStatic fun zzC(): Long = 0L
    @JvmStatic fun zzF(): Long = 0L
    @JvmStatic fun zzJ(): Long = 0L
    @JvmStatic fun zzO(): Long = 0L
    @JvmStatic fun zzS(): Long = 0L
    @JvmStatic fun zzY(): Long = 0L
    @JvmStatic fun zzZ(): Long = 0L
    @JvmStatic fun zzaa(): Long = 0L
    @JvmStatic fun zzad(): Long = 0L
    @JvmStatic fun zzag(): Long = 0L
    @JvmStatic fun zzah(): Long = 0L
    @JvmStatic fun zzam(): Long = 0L
    @JvmStatic fun zzaq(): Long = 0L
    @JvmStatic fun zzar(): Long = 0L
    @JvmStatic fun zzau(): Long = 0L
    @JvmStatic fun zzav(): Long = 0L
}

/** A measurement feature-flag group (the app build's zzqm): off here. */
object FeatureFlags {
    @JvmStatic fun zzb(): Boolean = false
    @JvmStatic fun zze(): Boolean = false
}
