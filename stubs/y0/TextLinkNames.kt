// Names the minifier left for Compose foundation's text-link styling (package y0), as a copy of
// TextLinkScope's style update reads them: G0_2 is androidx.compose.foundation.text.TextLinkScope;
// c0_2 hands on to its LinkStateInteractionSourceObserver (internal), whose private interaction bits
// (focused 1, hovered 2, pressed 4) it gives from the observer's public checks; j0_2 stands in for the
// file-private TextAnnotatorScope (the link text as given, a, and as styled so far, b), whose
// annotation mapping a.c hands on to AnnotatedString.mapAnnotations.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package y0

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.text.LinkStateInteractionSourceObserver
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.text.AnnotatedString

/** androidx.compose.foundation.text.TextLinkScope */
typealias G0_2 = TextLinkScope

/** A link's interaction observer (LinkStateInteractionSourceObserver). */
class c0_2(val observer: LinkStateInteractionSourceObserver) {
    constructor(interactionSource: InteractionSource) : this(LinkStateInteractionSourceObserver(interactionSource))

    /** The interaction bits now: 1 focused, 2 hovered, 4 pressed (read as the observer's state). */
    val b: MutableIntState
        get() = mutableIntStateOf(
            (if (observer.isFocused) 1 else 0) or (if (observer.isHovered) 2 else 0) or (if (observer.isPressed) 4 else 0)
        )

    /** Collects the interaction source's focus, hover and press into the observer until cancelled. */
    suspend fun a() = observer.collectInteractionsForLinks()
}

/** The text a link's style update works on: [a] the text as given, [b] the text as styled so far. */
class j0_2(initialText: AnnotatedString) {
    val a: AnnotatedText = AnnotatedText(initialText)
    var b: AnnotatedString = initialText
}

/** An annotated text whose annotations can be mapped (the minified c is mapAnnotations). */
class AnnotatedText(val text: AnnotatedString) {
    @Suppress("UNCHECKED_CAST")
    fun c(transform: (AnnotatedString.Range<*>) -> Any?): AnnotatedString =
        text.mapAnnotations { transform(it) as AnnotatedString.Range<out AnnotatedString.Annotation> }
}
