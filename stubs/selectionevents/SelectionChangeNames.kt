// The selection change app.observers.ActionDispatcher kind 15 hands on, under the name the decompiled
// code gives it (package selectionevents). Reading: a selection (its two ends), which the tree holds
// as selection.TextSelection, the stand-in for Compose foundation's Selection (internal in the
// foundation in use).
package selectionevents

/** selection.TextSelection (Compose foundation's Selection) */
typealias SelectionChange = selection.TextSelection
