// Firebase's deferred-dependency types under the names the minified code left (inject.*): each alias
// is the real firebase-components type.
package inject

/** Told when a deferred dependency becomes available (com.google.firebase.inject.Deferred.DeferredHandler). */
typealias ProviderHandler = com.google.firebase.inject.Deferred.DeferredHandler<Any?>

/** A provider of a dependency (com.google.firebase.inject.Provider). */
typealias ValueProvider = com.google.firebase.inject.Provider<Any?>
