// A text field's editing session as ViewAction kind 4 replaces its text (package app.text): begin
// an edit, change the buffer, commit it and leave editing.
package app.text

interface EditableTextState {
    fun beginEdit(): EditBuffer
    fun commitEdit(buffer: EditBuffer)
    fun setEditing(editing: Boolean)
}

/** The text being edited. */
interface EditBuffer {
    val buffer: CharSequence
    fun replace(start: Int, end: Int, text: CharSequence)
}
