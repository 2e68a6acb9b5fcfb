package app.databasetab;

/**
 * Saved state for a suspended HowManyMealsComponent.invoke. Resuming stores the result and calls
 * back into the component with this same object.
 */
public final class RestartableContinuation extends coroutine3.Continuation2 {
    public Object result;

    public int label;

    public final app.databasetab.HowManyMealsComponent component;

    public RestartableContinuation(app.databasetab.HowManyMealsComponent howManyMealsComponent, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.component = howManyMealsComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the resumed call that it is continuing a suspended run.
        this.label |= 0x80000000;
        // The resumed call's result is returned: the suspended marker if it suspends again,
        // otherwise its completed value.
        return this.component.invoke(null, this);
    }
}
