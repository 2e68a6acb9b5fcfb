package app.models;

/**
 * Getters never return null: an unset field yields a fresh all-null state object on each call.
 */
public final class UiStateHolder {
  public TallariaTextData pageState;
  public RecipeGeassData bottomSheetState;

  public final TallariaTextData getPageState() {
    var result = this.pageState;
    return result == null ? new TallariaTextData(null, null, null, null) : result;
  }

  public final RecipeGeassData getBottomSheetState() {
    var result = this.bottomSheetState;
    return result == null
        ? new RecipeGeassData(null, null, null, null, null, null, null, null, null)
        : result;
  }
}
