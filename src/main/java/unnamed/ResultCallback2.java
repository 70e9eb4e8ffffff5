package unnamed;

/**
 * Has a single abstract method, so it can be implemented with a lambda.
 */
public interface ResultCallback2 {
    public void onResult(ResultValue result);
}
