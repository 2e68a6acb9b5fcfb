package app.wheel

import kotlin.jvm.internal.m_2

/**
 * Subclasses are no-argument functions returning Unit; only subclasses can construct one.
 */
abstract class LambdaBase protected constructor() : m_2(0), () -> Unit
