package recipes.adapter;

import app.locale.RecipeSortFilter;

import android.view.View;
import android.widget.PopupWindow;

import com.dalrivo.technologies.Draleto.refactor.ui.recipes.RecipesFragment;
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.HeaderRecipe;

/**
 * Handles a tap on one entry of the sort popup. Only optionIndex decides the filter, so whoever
 * builds these listeners must pass the index of the entry that was shown.
 */
public final class SortOptionClickListener implements View.OnClickListener {
    public final int optionIndex;
    public final PopupWindow popupWindow;
    public final HeaderRecipe recipe;
    public final RecipesAdapter adapter;

    public SortOptionClickListener(PopupWindow popupWindow, HeaderRecipe recipe, RecipesAdapter adapter, int optionIndex) {
        this.optionIndex = optionIndex;
        this.popupWindow = popupWindow;
        this.recipe = recipe;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Directions are not paired by index: 0 and 2 are the recent-record pair, 1 and 5 the
        // calorie pair, and 3 and 4 the date-record pair. From 6 on, high-to-low and low-to-high
        // alternate. Any index outside 0–14, negatives included, falls to the default.
        switch (optionIndex) {
            case 0:
                handleSortOption(RecipeSortFilter.FromHigherToLowerRecentRecord);
                break;
            case 1:
                handleSortOption(RecipeSortFilter.FromHigherToLowerCalories);
                break;
            case 2:
                handleSortOption(RecipeSortFilter.FromLowerToHigherRecentRecord);
                break;
            case 3:
                handleSortOption(RecipeSortFilter.FromHigherToLowerDateRecord);
                break;
            case 4:
                handleSortOption(RecipeSortFilter.FromLowerToHigherDateRecord);
                break;
            case 5:
                handleSortOption(RecipeSortFilter.FromLowerToHigherCalories);
                break;
            case 6:
                handleSortOption(RecipeSortFilter.FromHigherToLowerProteins);
                break;
            case 7:
                handleSortOption(RecipeSortFilter.FromLowerToHigherProtein);
                break;
            case 8:
                handleSortOption(RecipeSortFilter.FromHigherToLowerCarbs);
                break;
            case 9:
                handleSortOption(RecipeSortFilter.FromLowerToHigherCarbs);
                break;
            case 10:
                handleSortOption(RecipeSortFilter.FromHigherToLowerFats);
                break;
            case 11:
                handleSortOption(RecipeSortFilter.FromLowerToHigherFats);
                break;
            case 12:
                handleSortOption(RecipeSortFilter.FromHigherToLowerTime);
                break;
            case 13:
                handleSortOption(RecipeSortFilter.FromLowerToHigherTime);
                break;
            case 14:
                handleSortOption(RecipeSortFilter.FromHigherToLowerLikes);
                break;
            default:
                handleSortOption(RecipeSortFilter.FromLowerToHigherLikes);
                break;
        }
    }

    /**
     * The popup is dismissed first, so it closes whether the choice sets a new filter or clears
     * the current one. Choosing the filter already stored on the recipe sends null to the
     * fragment, which removes sorting. In that case the recipe's stored filter is cleared too.
     */
    private final void handleSortOption(RecipeSortFilter recipeSortFilter) {
        this.popupWindow.dismiss();

        // Verifica si el filtro actual es el mismo que el seleccionado
        if (this.recipe.getRecipeSortFilter() == recipeSortFilter) {
            // Si es el mismo, eliminar el orden (poner en null)
            this.recipe.setRecipeSortFilter(null);
            this.adapter.getFragment().trackSortChange(null);
        } else {
            // Si no es el mismo, establecer el nuevo filtro
            this.recipe.setRecipeSortFilter(recipeSortFilter);
            // The filter is stored on the header recipe before the fragment applies it, so the
            // next tap compares against this choice.
            this.adapter.getFragment().trackSortChange(recipeSortFilter);
        }
    }

}
