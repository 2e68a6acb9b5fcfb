// media3's TrackSelectionParameters builder under the name the minifier left (package app.tracks):
// the builder's made-up members hand on to the real builder.
package app.tracks

import androidx.media3.common.TrackSelectionParameters

class TrackParamsBuilder(params: TrackSelectionParameters) {
    private val builder = params.buildUpon()

    /** Drops the track overrides of [trackType]. */
    fun clearOverridesOfType(trackType: Int): TrackParamsBuilder {
        builder.clearOverridesOfType(trackType)
        return this
    }

    /** Switches tracks of [trackType] off or on. */
    fun setTypeDisabled(trackType: Int, disabled: Boolean): TrackParamsBuilder {
        builder.setTrackTypeDisabled(trackType, disabled)
        return this
    }

    /** No preferred text language: text tracks are picked automatically. */
    fun resetLanguages(): TrackParamsBuilder {
        builder.setPreferredTextLanguages()
        return this
    }

    /** No preferred text role. */
    fun resetRoles(): TrackParamsBuilder {
        builder.setPreferredTextRoleFlags(0)
        return this
    }

    /** No text selection flag is ignored. */
    fun resetFlags(): TrackParamsBuilder {
        builder.setIgnoredTextSelectionFlags(0)
        return this
    }

    fun build(): TrackSelectionParameters = builder.build()
}
