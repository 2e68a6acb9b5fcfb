package Pe

/**
 * The food sheet's view model under the name the minifier left (ScreenContentLambda kind 9 hands it
 * to the serving options with the sheet's FoodUiState): FoodViewModel, which holds that state.
 */
typealias S_2 = app.food.viewmodel.FoodViewModel
