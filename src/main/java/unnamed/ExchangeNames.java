/*
 * Holds a fixed set of 25 lowercase exchange identifiers, built once when the class loads.
 */
package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

public abstract class ExchangeNames {
    public static final Set SUPPORTED_EXCHANGES;

    static {
        String[] exchanges = {
                "toobit", "binance", "okx", "bybit", "bitget", "kucoin", "gate", "htx", "mexc",
                "bingx", "phemex", "whitebit", "poloniex", "hitbtc", "bitfinex", "bitrue", "lbank",
                "coinbase", "kraken", "cryptocom", "bitstamp", "upbit", "woox", "nobitex", "wallex"
        };
        // String membership here is case-sensitive, so names must be lowercase to match.
        SUPPORTED_EXCHANGES = SetsKt.setOf(exchanges);
    }
}
