// Readable name the decompiled text-input session of util/AppUtils.kt gives to the stylus-handwriting
// trigger that Compose foundation's platformSpecificTextInputSession takes: a MutableSharedFlow<Unit>.
package flow

import kotlinx.coroutines.flow.MutableSharedFlow

/** kotlinx.coroutines.flow.MutableSharedFlow<Unit> (the handwriting trigger) */
typealias SessionEvents = MutableSharedFlow<Unit>
