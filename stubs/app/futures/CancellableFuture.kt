// The future TaskRunner kind 15 cancels (package app.futures): a java.util.concurrent.Future.
package app.futures

typealias CancellableFuture<V> = java.util.concurrent.Future<V>
