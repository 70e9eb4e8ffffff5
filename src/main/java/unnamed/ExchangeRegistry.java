/*
 * Static registry of exchange configs built once at class load, plus a lookup by id. The first
 * eight entries come from createExchangeWithDefaults, which decodes a bit mask into credential
 * labels and two flags. The rest come from createExchange, which marks whether a passphrase is
 * needed and leaves the labels null. Each config's supported flag records whether its id appears
 * in ExchangeNames.SUPPORTED_EXCHANGES.
 */
package unnamed;

import com.ktximt.app.R;

import java.util.Iterator;
import java.util.List;

public final class ExchangeRegistry {
    /**
     * List order is the order in which findById scans, so if an id were repeated only its first
     * entry could be found.
     */
    public static final List exchanges = TextUtils2.asList(createExchangeWithDefaults(new ExchangeRegistry(), "nobitex", "Nobitex", R.drawable.ic_ex_nobitex, "Secret Key", 8), createExchangeWithDefaults(new ExchangeRegistry(), "wallex", "Wallex", R.drawable.ic_ex_wallex, null, 88), createExchangeWithDefaults(new ExchangeRegistry(), "ramzinex", "Ramzinex", R.drawable.ic_ex_ramzinex, "Private token", 104), createExchangeWithDefaults(new ExchangeRegistry(), "bitpin", "Bitpin", R.drawable.ic_ex_bitpin, null, 120), createExchangeWithDefaults(new ExchangeRegistry(), "tabdeal", "Tabdeal", R.drawable.ic_ex_tabdeal, null, 120), createExchangeWithDefaults(new ExchangeRegistry(), "ompfinex", "OMPFinex", R.drawable.ic_ex_ompfinex, null, 80), createExchangeWithDefaults(new ExchangeRegistry(), "exir", "Exir", R.drawable.ic_ex_exir, null, 120), createExchangeWithDefaults(new ExchangeRegistry(), "raastin", "Raastin", R.drawable.ic_ex_raastin, null, 120), createExchange("binance", "Binance", R.drawable.ic_ex_binance, false), createExchange("coinbase", "Coinbase", R.drawable.ic_ex_coinbase, true), createExchange("kraken", "Kraken", R.drawable.ic_ex_kraken, false), createExchange("kucoin", "KuCoin", R.drawable.ic_ex_kucoin, true), createExchange("okx", "OKX", R.drawable.ic_ex_okx, true), createExchange("bybit", "Bybit", R.drawable.ic_ex_bybit, false), createExchange("bitfinex", "Bitfinex", R.drawable.ic_ex_bitfinex, false), createExchange("gate", "Gate.io", R.drawable.ic_ex_gate, false), createExchange("htx", "HTX", R.drawable.ic_ex_htx, false), createExchange("mexc", "MEXC", R.drawable.ic_ex_mexc, false), createExchange("bitget", "Bitget", R.drawable.ic_ex_bitget, true), createExchange("cryptocom", "Crypto.com", R.drawable.ic_ex_cryptocom, false), createExchange("gemini", "Gemini", R.drawable.ic_ex_gemini, false), createExchange("bitstamp", "Bitstamp", R.drawable.ic_ex_bitstamp, false), createExchange("bitmex", "BitMEX", R.drawable.ic_ex_bitmex, false), createExchange("deribit", "Deribit", R.drawable.ic_ex_deribit, true), createExchange("bingx", "BingX", R.drawable.ic_ex_bingx, false), createExchange("phemex", "Phemex", R.drawable.ic_ex_phemex, false), createExchange("whitebit", "WhiteBIT", R.drawable.ic_ex_whitebit, false), createExchange("poloniex", "Poloniex", R.drawable.ic_ex_poloniex, false), createExchange("bitmart", "BitMart", R.drawable.ic_ex_bitmart, false), createExchange("lbank", "LBank", R.drawable.ic_ex_lbank, false), createExchange("ascendex", "AscendEX", R.drawable.ic_ex_ascendex, false), createExchange("coinex", "CoinEx", R.drawable.ic_ex_coinex, false), createExchange("bitrue", "Bitrue", R.drawable.ic_ex_bitrue, false), createExchange("hitbtc", "HitBTC", R.drawable.ic_ex_hitbtc, false), createExchange("woox", "WOO X", R.drawable.ic_ex_woox, false), createExchange("toobit", "Toobit", R.drawable.ic_ex_toobit, false), createExchange("upbit", "Upbit", R.drawable.ic_ex_upbit, false), createExchange("bithumb", "Bithumb", R.drawable.ic_ex_bithumb, false));

    /**
     * Linear scan over exchanges that returns the first config whose id equals the argument, or
     * null when none matches. A null id therefore yields null rather than an exception.
     */
    public static ExchangeConfig findById(String id) {
        Object next;
        Iterator it = exchanges.iterator();
        while (true) {
            if (it.hasNext()) {
                next = it.next();
                if (((ExchangeConfig) next).id.equals(id)) {
                    break;
                }
            } else {
                next = null;
                break;
            }
        }
        return (ExchangeConfig) next;
    }

    /**
     * Both boolean flags are fixed to false and both labels to null here. Only the passphrase flag
     * and the supported lookup vary between entries.
     */
    public static ExchangeConfig createExchange(String id, String name, int iconRes, boolean needsPassphrase) {
        return new ExchangeConfig(id, name, iconRes, needsPassphrase, false, false, null, null, ExchangeNames.SUPPORTED_EXCHANGES.contains(id), 496);
    }

    public static ExchangeConfig createExchangeWithDefaults(ExchangeRegistry exchangeRegistry, String id, String name, int iconRes, String secretLabel, int mask) {
        // Bit 8 chooses the key label, bit 16 chooses between "API Secret" and the given
        // secretLabel, bit 32 sets the first flag, and a clear bit 64 sets the second. Mask 88
        // (64+16+8) gives "API Key", "API Secret", false and false. Mask 8 gives "API Key",
        // secretLabel, false and true.
        String keyLabel = (mask & 8) != 0 ? "API Key" : "Access token";
        String secretText = (mask & 16) != 0 ? "API Secret" : secretLabel;
        boolean bit32Set = (mask & 32) != 0;
        boolean bit64Clear = (mask & 64) == 0;
        List list = ExchangeNames.SUPPORTED_EXCHANGES;
        return new ExchangeConfig(id, name, iconRes, false, bit32Set, bit64Clear, keyLabel, secretText, list.contains(id), 8);
    }
}
