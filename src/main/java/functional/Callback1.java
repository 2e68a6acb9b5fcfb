package functional;

/**
 * A creation callback for a view model with an assisted factory: given the factory, it returns
 * the view model.
 */
public interface Callback1 {
    Object invoke(Object argument);
}
