// A future the minifier left under futures.SettableResult: java.util.concurrent.Future.
package futures

typealias SettableResult = java.util.concurrent.Future<*>
