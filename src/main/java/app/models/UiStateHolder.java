package app.models;

/**
 * Getters never return null: an unset field yields a fresh all-null state object on each call.
 */
public final class UiStateHolder {
  public TallariaTextData pageState;
  public RecipeGeassData bottomSheetState;
  /** The callback of the sheet that shows this state (cleared when the sheet's view goes). */
  public Object callback;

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
