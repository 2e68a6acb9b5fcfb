// Plain stand-ins for Compose foundation's link-text internals that app.diary.UiActionTask kind 10
// copies (TextLinkScope.applyAnnotators): SpanBuilder is TextLinkScope with its text and the
// annotators still to run on it (actions), SpanScope is TextAnnotatorScope, the text an annotator
// restyles. The library keeps both internal and no public API applies link annotators, so these
// hold only what the copied code reads; nothing builds them yet.
package app.text.spans

import androidx.compose.ui.text.AnnotatedString

/** A text with the annotators still to apply to it. */
class SpanBuilder(var text: AnnotatedString?) {
    /** The annotators, each a (SpanScope) -> Unit, in the order they run. */
    val actions: MutableList<Any> = ArrayList()
}

/** The text an annotator restyles; an annotator replaces [text] with its styled form. */
class SpanScope(var text: AnnotatedString?)
