/*
 * Holds one shared default TradeAlerts, built with kind 12, for ContextElement implementations.
 */
package unnamed;

public abstract class DefaultHolder implements ContextElement {

    public static final TradeAlerts DEFAULT = new TradeAlerts((byte) 12);
}
