package auth

import app.sync.UserRepository

/**
 * The recipe-side repository holder the messaging service is injected with (its generalRecipeRepository):
 * it holds the user repository the app component builds for it. The service reads nothing from it yet.
 */
class CollectorContinuation(val repository: UserRepository)
