/*
 * Passes both holders unchanged to ClientConnectionBase.
 */
package unnamed;

public final class IdentityApiClient extends ClientConnectionBase {

    public IdentityApiClient(ContextHolder contextHolder, LooperHolder looperHolder) {
        super(contextHolder, looperHolder);
    }
}
