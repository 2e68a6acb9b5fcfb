package app.databasetab

import app.database.DatabaseViewModel
import app.food.viewmodel.FoodViewModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import T0.*

class FoodDatabaseLambda(
    val foodViewModel: FoodViewModel,
    val user: User?,
    val databaseViewModel: DatabaseViewModel,
    unused: Int,
    val kind: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as T0.n_2?
        if (kind == 0) {
            FoodDetailSheetKt.FoodDetailContent(this.foodViewModel, this.user, this.databaseViewModel, composer,
                    T0.t_2.K(585))
        } else {
            FoodDetailSheetKt.FoodDetailSheet(this.foodViewModel, this.user, this.databaseViewModel, composer,
                    T0.t_2.K(585))
        }
        return Unit
    }
}
