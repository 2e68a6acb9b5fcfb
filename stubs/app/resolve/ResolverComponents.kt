// kotlin-reflect's JavaResolverComponents in the shape the minifier left it: holds the deserializer
// of Kotlin package parts.
package app.resolve

class ResolverComponents(val deserializer: Any)
