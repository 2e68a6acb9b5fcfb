// A holder of one captured value that app.dispatch4.MultiRoleAdapter kind 1 reads out (package
// app.adapter2, a readable name the decompiler gave it; no caller shows the library type behind
// it, so it is only the member read).
package app.adapter2

interface CaptureData {
    val value: Any?
}
