package app.meal.suggestions;

/**
 * Entry point of MealSuggestionsSheet in the fragment component: its Hilt base
 * (InjectableBottomSheetBase) casts the generated component to it before injecting
 * (FragmentComponent implements it). It declares no members, so implementing it adds no
 * behaviour.
 */
public interface OptionClickListener {
}
