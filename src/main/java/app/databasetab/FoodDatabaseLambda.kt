/*
 * Wraps a food view model, a user and a database view model as a two-argument function that runs
 * BottomSheet through runComposable when kind is 0, and BottomSheetHost for any other kind.
 */
package app.databasetab

import app.database.DatabaseViewModel
import app.food.viewmodel.FoodViewModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import T0.*
import app.compose.compiled.runComposable

class FoodDatabaseLambda(
    val foodViewModel: FoodViewModel,
    val user: User?,
    val databaseViewModel: DatabaseViewModel,
    unused: Int,
    val kind: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be a non-null T0.n_2, because the !! below throws on null; p2 is never read and
        // the result is always Unit.
        val composer = p1 as T0.n_2?
        if (kind == 0) {
            runComposable(composer!!,
                    T0.t_2.K(585)) { BottomSheet(this.foodViewModel, this.user, this.databaseViewModel) }
        } else {
            runComposable(composer!!,
                    T0.t_2.K(585)) { BottomSheetHost(this.foodViewModel, this.user, this.databaseViewModel) }
        }
        return Unit
    }
}
