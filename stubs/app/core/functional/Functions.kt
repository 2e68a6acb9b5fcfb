// Kotlin's function types under the package the decompiled Compose code of the week screens imports
// them from (app.core.functional). They are kotlin.FunctionN, the types Kotlin sees for
// kotlin.jvm.functions.FunctionN, so the lambdas pass where the library takes Kotlin function types.
package app.core.functional

typealias Function0<R> = kotlin.Function0<R>

typealias Function1<P1, R> = kotlin.Function1<P1, R>

typealias Function2<P1, P2, R> = kotlin.Function2<P1, P2, R>
