// kotlin-reflect's Name and ClassId in the shape the minifier left them (package app.names): an
// identifier, and a top-level class named by its fully qualified name.
package app.names

class Identifier private constructor(private val value: String) {
    fun asString(): String = value

    override fun equals(other: Any?): Boolean = other is Identifier && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value

    companion object {
        @JvmStatic
        fun of(name: String): Identifier = Identifier(name)
    }
}

class ClassRef private constructor(val fqName: String) {
    override fun equals(other: Any?): Boolean = other is ClassRef && other.fqName == fqName

    override fun hashCode(): Int = fqName.hashCode()

    override fun toString(): String = fqName

    companion object {
        @JvmStatic
        fun topLevel(fqName: String): ClassRef = ClassRef(fqName)
    }
}
