package app.databasetab;

/**
 * The food database sheet's base size: CaloriesBreakdownToggleCoroutine and DragKeyboardHideCoroutine
 * read it and don't use it (as fooddetail.FoodDetailDimens.spacing).
 */
public final class Dimens {
    public static final float baseSize = 0f;

    private Dimens() {
    }
}
