// Compose runtime's SnapshotStateObserver as the copy of its read observer in
// app.analytics.flags.SwitchLambda (kind 18) reaches it, under the names the minifier left: the
// observer's lock (g) and current scope map (i); the map's current scope (b), token (d), the reads of
// the current scope (c), the scopes' reads (f, whose m is set), and its recordRead (b(value, token,
// scope, reads)). The library keeps all of these private, so they are the roles only.
package f1

import androidx.collection.MutableObjectIntMap

interface v_2 {
    /** observedScopeMaps: the lock every read is recorded under. */
    val g: Any

    /** currentMap: the scope map reads go to, null outside observeReads. */
    val i: ObservedScopeMapRole?
}

interface ObservedScopeMapRole {
    /** currentScope */
    val b: Any?

    /** currentToken */
    val d: Int

    /** currentScopeReads */
    var c: MutableObjectIntMap<Any>?

    /** scopeToValues */
    val f: ScopeReadsRole

    /** recordRead(value, token, scope, reads) */
    fun b(value: Any?, token: Int, scope: Any, reads: MutableObjectIntMap<Any>)
}

interface ScopeReadsRole {
    /** scopeToValues[scope] = reads */
    fun m(scope: Any, reads: MutableObjectIntMap<Any>)
}
