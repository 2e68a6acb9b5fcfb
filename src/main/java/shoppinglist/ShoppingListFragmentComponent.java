package shoppinglist;

/**
 * Empty type. The shopping-list base fragment casts its generated component to it before injecting
 * (FragmentComponent implements it).
 */
public interface ShoppingListFragmentComponent {}
