// The close predicate of a text context menu item as the decompiled item click (foundation's text
// context menu builder) casts it (M0.u0_2): asked after the item's action whether the menu closes.
package M0

typealias u0_2 = () -> Boolean
