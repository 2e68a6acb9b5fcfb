/*
 * Composable content function with two shared instances, PrimaryContent and SecondaryContent, that
 * differ only by actionCode. Both branches run the same code and emit no content.
 */
package app.databasetab;

public final class ComposeContentLambda implements kotlin.jvm.functions.Function2 {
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
				androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
				// The integer argument is masked with 0xb. Only when that gives 2 and the composer
				// reports skipping does it jump to the group end; otherwise it returns Unit
				// without touching the composer. Any actionCode other than 0 takes the default
				// branch.
				if ((((Number) obj2).intValue() & 0xb) == 2) {
					androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
					if (composerImpl.getSkipping()) {
						composerImpl.skipToGroupEnd();
					}
				}
				return kotlin.Unit.INSTANCE;
			}
			default: {
				androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
				if ((((Number) obj2).intValue() & 0xb) == 2) {
					androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
					if (composerImpl.getSkipping()) {
						composerImpl.skipToGroupEnd();
					}
				}
				return kotlin.Unit.INSTANCE;
			}
		}
	}
}
