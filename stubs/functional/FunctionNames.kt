// Readable names an earlier recovery gave to Kotlin's function types (package functional), for the
// Kotlin files that use them without type arguments: each is the real kotlin.jvm.functions type over
// Any?. (Files that give type arguments import kotlin.jvm.functions directly.)
package functional

/** kotlin.jvm.functions.Function0 */
typealias Function0 = kotlin.Function0<Any?>

/** kotlin.jvm.functions.Function1 */
typealias Function1 = kotlin.Function1<Any?, Any?>
