// The closeable a dispatcher branch closes (adapter.DispatchingLambda kind 7; package app.graphics, a
// readable name the decompiler gave it): java.lang.AutoCloseable.
package app.graphics

typealias CloseableHandle = AutoCloseable
