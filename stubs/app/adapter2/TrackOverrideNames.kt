// Names the minifier left for media3's track group and override (package app.adapter2), as the copy
// of media3-ui's track selection click uses them: S_2 is TrackGroup, T_2 TrackSelectionOverride.
package app.adapter2

/** androidx.media3.common.TrackGroup */
typealias S_2 = androidx.media3.common.TrackGroup

/** androidx.media3.common.TrackSelectionOverride */
typealias T_2 = androidx.media3.common.TrackSelectionOverride
