// A one-method transform role of the app's merged callback classes (package transform, a readable name
// the decompiler gave it; app.dispatch5.DispatchAdapter implements it beside arch's Function): maps one
// value to another.
package transform

interface TransformFunction {
    fun apply(value: Any?): Any?
}
