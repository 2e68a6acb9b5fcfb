package priveria.coroutines

/**
 * A piece of the family-plan view model's work that runs in a coroutine and returns [R]
 * (launched with viewModelScope.launch { block() }).
 */
fun interface DispatchOne<out R> {
    suspend operator fun invoke(): R
}
