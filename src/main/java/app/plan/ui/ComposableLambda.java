/*
 * Provides composable bodies that emit nothing: for either kind, invoke only decides whether to
 * call skipToGroupEnd and then returns Unit. The two shared instances are built once in the static
 * block and are reused by ComposableLambdas.
 */
package app.plan.ui;

public final class ComposableLambda implements kotlin.jvm.functions.Function2 {

    public static final ComposableLambda FIRST_CONTENT;
    public static final ComposableLambda SECOND_CONTENT;
    public final int kind;

    static {
        FIRST_CONTENT = new ComposableLambda(0);
        SECOND_CONTENT = new ComposableLambda(1);
    }

    public ComposableLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches behave the same way; kind 0 and every other value differ only in which
        // case label runs.
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int validFlags = ((Number) obj2).intValue();
                // Returns at once unless the masked flags equal 2 and the composer is skipping, in
                // which case the group is skipped before returning.
                if ((validFlags & 0xb) != 2 || !composer.getSkipping()) {
                    return kotlin.Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int validFlags = ((Number) obj2).intValue();
                if ((validFlags & 0xb) != 2 || !composer.getSkipping()) {
                    return kotlin.Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
