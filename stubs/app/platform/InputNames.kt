// Compose UI's platform text input session and request in the shape the minifier left them (package
// app.platform): a session runs in a coroutine scope, cancelled when the session ends.
package app.platform

import kotlinx.coroutines.CoroutineScope

class InputSession(val scope: CoroutineScope)

class InputRequest
