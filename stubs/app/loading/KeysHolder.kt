// Crashlytics' custom keys map (KeysMap) as TaskRunner kind 12 reads it from the keys writer's marked
// reference (package app.loading, beside TextLoader): the keys and values it holds. The library keeps
// it internal, so this is its role only.
package app.loading

interface KeysHolder {
    /** KeysMap.getKeys(): the custom keys and their values. */
    val contents: Map<*, *>
}
