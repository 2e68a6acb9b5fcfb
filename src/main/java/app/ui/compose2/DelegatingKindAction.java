/*
 * Wraps a ConfigurationActions as a no-argument callback; kind 0, kind 1 or any other value just
 * invokes it and returns Unit.
 */
package app.ui.compose2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DelegatingKindAction implements Function0 {

    public final int kind;
    public final ConfigurationActions action;

    /**
     * The action comes first and the kind second.
     */
    public DelegatingKindAction(ConfigurationActions action, int kind) {
        this.kind = kind;
        this.action = action;
    }

@Override
    public final Object invoke() {
        switch (this.kind) {
        case 0:
        {
            action.invoke();
            return Unit.INSTANCE;
        }
        case 1:
        {
            action.invoke();
            return Unit.INSTANCE;
        }
        default:
        {
            action.invoke();
            return Unit.INSTANCE;
        }
    }
}
}
