package recipedetail

import fooddetail.DetailPageFragment

/** A recipe's detail page (DispatchCollector kind 20 consumes its sheet's drag requests). */
class RecipeDetailFragment : DetailPageFragment(20)
