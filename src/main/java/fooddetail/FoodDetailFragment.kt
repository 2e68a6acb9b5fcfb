package fooddetail

/** A food's detail page (DispatchCollector kind 19 consumes its sheet's drag requests). */
class FoodDetailFragment : DetailPageFragment(19)
