package app.dialog.models;

/**
 * What a share submission hands to SharePlanViewModel: order is the position of the selected meal,
 * set from its type id when a meal is selected.
 */
public class MealEntry {
    public int order;
}
