// Compose UI's Modifier.Node in the shape the minifier left it (app.modifier.ElementNode): whether it
// is attached to a layout node.
package app.modifier

open class ElementNode {
    var attached = false
}
