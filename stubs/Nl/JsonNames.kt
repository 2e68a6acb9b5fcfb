// Stands in for kotlinx-serialization-json, which the registry does not serve, under the names the
// minifier left (package Nl): q_2 is the @JsonNames annotation (the alternative names of a property or
// enum value when decoding), b_2 a Json instance as far as the minified code reads its configuration.
package Nl

/** kotlinx.serialization.json.JsonNames: alternative names accepted when decoding the element. */
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.BINARY)
annotation class q_2(vararg val names: String)

/**
 * kotlinx.serialization.json.Json, as its configuration is read while building a descriptor's map of
 * alternative names: [namingStrategy] renames the elements (none by default, as in Json.Default) and
 * [decodeEnumsCaseInsensitive] makes enum names match in any case.
 */
open class b_2(
    @JvmField val namingStrategy: ((String) -> String)? = null,
    @JvmField val decodeEnumsCaseInsensitive: Boolean = false
)
