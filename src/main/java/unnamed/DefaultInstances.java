/*
 * Holds one shared ExchangeUtils instance, built with byte argument 2.
 */
package unnamed;

public abstract class DefaultInstances {

    public static final ExchangeUtils DEFAULT = new ExchangeUtils((byte) 2);
}
