// A factory role of Compose's text input as the app's merged dispatcher (adapter.DispatchingLambda kind
// 26, one of the lazy initialisers copied from the library's text input service) calls it, under the
// readable name the decompiled code gives it: create() builds the value the lazy holds.
package app.textfield

interface TextInputFactory {
    fun create(): Any?
}
