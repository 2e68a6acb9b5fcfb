// kotlin-reflect's JvmPackageScope in the shape the minifier left it (package app.packages): the
// package fragment with its class files, and the resolution context whose components build a scope
// for each file.
package app.packages

class PackageFragment(val classFiles: Map<String, Any?>)

class ResolveContext(val components: Any)

class PackageScope(val fragment: PackageFragment, val resolveContext: ResolveContext)
