package mf

/**
 * The chat's typing row (Q7.AppHelpers.AnimatedInfoRow draws it: an animation with a spacer of [b]
 * above it when set).
 */
class x_2(id: String, @JvmField val b: Int? = null) : C_2(id)
