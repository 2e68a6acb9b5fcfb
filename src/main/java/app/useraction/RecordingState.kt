package app.useraction

/** The voice recording of the Tallaria flow under the name the log sheet's discard step uses. */
typealias RecordingState = app.tallaria.TallariaRecordingState
