// Readable name the decompiled Compose code gives to kotlinx.coroutines.CoroutineScope (package
// coroutines): the scope rememberCoroutineScope() keeps.
package coroutines

/** kotlinx.coroutines.CoroutineScope */
typealias TaskScope = kotlinx.coroutines.CoroutineScope
