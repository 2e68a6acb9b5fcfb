// Stands in for a Compose UI type under the name the minifier left (G1.h_2): the type of
// ComposeUiNode.SetCompositeKeyHash (G1.j_2.g), the setter the layout helpers hand back.
// ComposeUiNode is internal to Kotlin callers, so its receiver is a star projection here.
package G1

typealias h_2 = Function2<*, Int, Unit>
