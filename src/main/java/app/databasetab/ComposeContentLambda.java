package app.databasetab;

/**
 * Composable body that emits nothing. Both action codes behave the same.
 */
public final class ComposeContentLambda implements functional.Function2 {
	   public static final app.databasetab.ComposeContentLambda PrimaryContent = new app.databasetab.ComposeContentLambda(0);
	   public static final app.databasetab.ComposeContentLambda SecondaryContent = new app.databasetab.ComposeContentLambda(1);
	   public final int actionCode;

	   public ComposeContentLambda(int actionCode) {
		this.actionCode = actionCode;
    }

	@Override
	public final Object invoke(Object obj, Object obj2) {
		switch (this.actionCode) {
			case 0: {
				app.state.Composer composer = (app.state.Composer) obj;
				// When the change bits masked with 0xb equal 2 and the composer is skipping, the
				// group is skipped. Otherwise the body still emits nothing.
				if ((((Number) obj2).intValue() & 0xb) == 2) {
					app.state.ComposerImpl composerImpl = (app.state.ComposerImpl) composer;
					if (composerImpl.getSkipping()) {
						composerImpl.skipToGroupEnd();
					}
				}
				return core2.Unit.INSTANCE;
			}
			default: {
				app.state.Composer composer = (app.state.Composer) obj;
				if ((((Number) obj2).intValue() & 0xb) == 2) {
					app.state.ComposerImpl composerImpl = (app.state.ComposerImpl) composer;
					if (composerImpl.getSkipping()) {
						composerImpl.skipToGroupEnd();
					}
				}
				return core2.Unit.INSTANCE;
			}
		}
	}
}
