package app.meal.suggestions

class ScreenCollectorLambda(

    private  val fragment: RechangeFragment

) {

    /**
     * Suspends the caller while bottomOffset emits; each value goes to branch 0.
     */
    suspend fun collect() {

        // Recalcula los márgenes inferiores cada vez que cambia el desplazamiento
        fragment.recipesViewModel.bottomOffset.collect(
            RechangeUpdateCollector(fragment,0)
        )
    }

}
