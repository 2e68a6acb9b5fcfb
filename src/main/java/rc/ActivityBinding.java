package rc;

/**
 * The owner that app.network.SerializableContinuation re-enters (a suspend function's frame calls
 * back into it, keeping a Serializable payload and a list). No file of the tree implements it; only
 * the member the frame calls is declared, in the compiled form it calls it (the continuation passed
 * along, Object result).
 */
public interface ActivityBinding {
    Object process(Object payload, Object items, Object continuation);
}
