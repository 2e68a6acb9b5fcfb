// Kotlin's function types (kotlin.jvm.functions) under the package the decompiled Compose code of the
// week screens imports them from (app.core.functional).
package app.core.functional

typealias Function0<R> = kotlin.jvm.functions.Function0<R>

typealias Function1<P1, R> = kotlin.jvm.functions.Function1<P1, R>

typealias Function2<P1, P2, R> = kotlin.jvm.functions.Function2<P1, P2, R>
