package priveria.coroutines

/**
 * A piece of the family-plan view model's work that runs in a coroutine on an argument [A]
 * (mostly the LiveDataScope of a liveData builder it emits into) and returns [R].
 */
fun interface DispatchTwo<in A, out R> {
    suspend operator fun invoke(argument: A): R
}
