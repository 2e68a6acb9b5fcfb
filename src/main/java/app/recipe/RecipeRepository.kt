package app.recipe

/**
 * The main screen's access to the recipes. HomeViewModel receives it as a constructor dependency;
 * the recipe sheet stores recipes through [api] (saveRecipeCoroutine).
 */
class RecipeRepository {
    /** The favourite foods and recipes of the user (RegularItemsFacade). */
    val api: app.sync.RegularItemsFacade
        get() = ((com.dalrivo.technologies.Draleto.refactor.DraletoApplication.appContext as app.di.BaseApplication)
            .generatedComponent() as app.di.AppComponent).createRegularItemsFacade()
}
