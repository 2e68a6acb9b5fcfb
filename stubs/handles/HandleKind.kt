// Plain stand-in for Compose foundation's text Handle (internal in the library) under the name the
// decompiled text-field selection code gives it: which handle is dragged.
package handles

enum class HandleKind { Cursor, SelectionStart, SelectionEnd }
