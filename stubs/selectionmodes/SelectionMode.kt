// Plain stand-in for Compose foundation's SelectionAdjustment (how a selection gesture snaps: to
// characters, words or paragraphs), internal in the library, under the name the decompiled selection
// gestures (ComposeCallback kinds 8 and 9) give it. Only the handlers that receive it read it.
package selectionmodes

enum class SelectionMode { None, Character, Word, Paragraph, CharacterWithWordAccelerate }
