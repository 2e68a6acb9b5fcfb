package app.zalretec

import app.user.repository.TypedWrapper

/**
 * The local meal store of the signed-in user: the parameter DAO of the application component
 * (createPlanRepository) with the user's auth session.
 */
class FoodStore(
    @JvmField val dao: Any,
    @JvmField val authSession: TypedWrapper
)
