// Readable names the decompiled code gives Compose UI's focus state (package focus): FocusStatus is
// the public FocusState; FocusStatusImpl, the library's internal FocusStateImpl that implements it,
// stands here as FocusState too, so the code's cast through it reads the same state.
package focus

typealias FocusStatus = androidx.compose.ui.focus.FocusState

typealias FocusStatusImpl = androidx.compose.ui.focus.FocusState
