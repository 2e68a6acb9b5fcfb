package app.meal.suggestions;

/**
 * Entry point of MealSuggestionBottomSheet in the fragment component: its Hilt base casts the generated component to it before injecting (FragmentComponent implements it). It declares no members, so implementing it adds no
 * behaviour.
 */
public interface InjectableBottomSheetComponent {
}
