// Readable name the decompiled Compose code gives to a coroutine scope (package coroutines).
package coroutines

/** kotlinx.coroutines.CoroutineScope */
typealias LaunchScope = kotlinx.coroutines.CoroutineScope
