/*
 * Abstract base for zero-argument lambdas that return Unit and can be called as Kotlin functions.
 */
package app.wheel

import kotlin.jvm.internal.Lambda

abstract class LambdaBase protected constructor() : Lambda<Unit>(0), () -> Unit
