// Names the minifier left for media3's track selection parameters (package q4), as the copy of
// media3-ui's track selection click (ActionClickListener mode 2) uses them: h_2 is
// TrackSelectionParameters, g_2(parameters) its builder (buildUpon), and the builder's e
// setOverrideForType, i setTrackTypeDisabled and a build. Each hands on to media3.
package q4

import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.TrackSelectionParameters

/** androidx.media3.common.TrackSelectionParameters */
typealias h_2 = TrackSelectionParameters

/** A builder starting from [parameters] (TrackSelectionParameters.buildUpon). */
fun g_2(parameters: TrackSelectionParameters): TrackSelectionParameters.Builder = parameters.buildUpon()

/** Builder.setOverrideForType */
fun TrackSelectionParameters.Builder.e(override: TrackSelectionOverride): TrackSelectionParameters.Builder =
    setOverrideForType(override)

/** Builder.setTrackTypeDisabled */
fun TrackSelectionParameters.Builder.i(trackType: Int, disabled: Boolean): TrackSelectionParameters.Builder =
    setTrackTypeDisabled(trackType, disabled)

/** Builder.build */
fun TrackSelectionParameters.Builder.a(): TrackSelectionParameters = build()
