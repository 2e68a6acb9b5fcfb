package features

/**
 * What crash reporting collects, as the settings give it: crash reports, ANR reports and the
 * build ids of native libraries.
 */
data class FeatureFlags(
    val collectReports: Boolean,
    val collectAnrs: Boolean,
    val collectBuildIds: Boolean,
)
