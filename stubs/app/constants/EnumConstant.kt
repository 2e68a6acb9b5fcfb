// kotlin-reflect's EnumValue constant in the shape the minifier left it: an enum class and one of
// its entries.
package app.constants

import app.names.ClassRef
import app.names.Identifier

data class EnumConstant(val classRef: ClassRef, val entry: Identifier)
