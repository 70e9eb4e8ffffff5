/*
 * Provides static helpers for exchange orders. One checks an exchange name against a spot or a
 * perpetual list. Another turns a closed order into a TradeSummary. A third overlays live market
 * data onto a list of orders. The two sets are fixed at class load, and the other helpers take all
 * their input from their arguments.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class ExchangeUtils2 {
    public static final Set allExchanges = SetUtils.setOf(new String[]{"toobit", "binance", "okx", "bybit", "bitget", "kucoin", "gate", "htx", "mexc", "bingx", "phemex", "whitebit", "poloniex", "hitbtc", "bitfinex", "bitrue", "lbank", "coinbase", "kraken", "cryptocom", "bitstamp", "upbit", "nobitex", "wallex"});
    public static final Set perpExchanges = SetUtils.setOf(new String[]{"toobit", "binance", "okx", "bybit", "bitget", "kucoin", "gate", "htx", "mexc", "bingx", "phemex", "poloniex", "woox", "bitfinex", "nobitex"});

    /**
     * Spot looks only in allExchanges and every other market type looks in perpExchanges, so
     * "woox" is accepted only for non-spot types and "coinbase" only for spot.
     */
    public static final boolean isExchangeSupported(String broker, MarketType type) {
        return CollectionUtils.contains((Iterable) (type == MarketType.Spot ? allExchanges : perpExchanges), broker);
    }

    /**
     * Returns null unless the order has a pnl and its status is exactly "closed". Missing closedAt
     * and exitTime fall back to openedAt, while exitPrice and fundingUsd pass through even when
     * null.
     */
    public static final TradeSummary toClosedTrade(Order order) {
        List list;
        long openedAt = order.openedAt;
        Double pnlValue = order.pnl;
        if (pnlValue != null) {
            double pnl = pnlValue.doubleValue();
            if (order.status.equals("closed")) {
                int leverage = order.leverage;
                double margin = order.sizeUsd;
                // Margin is the position size divided by the leverage, when one is set.
                if (leverage > 0) {
                    margin /= leverage;
                }
                double marginUsd = margin;
                String id = String.valueOf(order.id);
                MarketType marketType = order.marketType;
                String symbol = order.symbol;
                String side = order.side;
                // Example: sizeUsd 1000 at leverage 10 gives margin 100, so pnl 25 yields roiPct
                // 25.0. A leverage of 0 or below leaves the margin at sizeUsd, and a margin of 0
                // yields roiPct 0 instead of dividing by zero.
                double roiPct = marginUsd > 0.0d ? 100.0d * (pnl / marginUsd) : 0.0d;
                Long closedAtValue = order.closedAt;
                long closedAt = closedAtValue != null ? closedAtValue.longValue() : openedAt;
                double entryPrice = order.entryPrice;
                Double exitPrice = order.exitPrice;
                String exitReason = order.exitReason;
                int tradeLeverage = order.leverage;
                double sizeUsd = order.sizeUsd;
                Long exitTimeValue = order.exitTime;
                long exitTime = exitTimeValue != null ? exitTimeValue.longValue() : openedAt;
                double feesUsd = order.feesUsd;
                Double fundingUsd = order.fundingUsd;
                list = order.events;
                return new TradeSummary(id, marketType, symbol, side, pnl, roiPct, closedAt, entryPrice, exitPrice, exitReason, tradeLeverage, sizeUsd, exitTime, feesUsd, fundingUsd, list);
            }
        }
        return null;
    }

    /**
     * Returns a new list with one entry per input order, in the same order. An order with no
     * LiveMark under its Integer id is added as it is.
     */
    public static final ArrayList applyOverrides(List list, Map map) {
        ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(list));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Order order = (Order) it.next();
            // The map must be keyed by Integer order ids; a key of another type, such as Long,
            // never matches.
            LiveMark liveMark = (LiveMark) map.get(Integer.valueOf(order.id));
            if (liveMark != null) {
                // Each live field replaces the order's own value only when non-null, so a partial
                // mark updates just the fields it carries and keeps the rest.
                Double markPrice = liveMark.markPrice;
                Double newMarkPrice = markPrice != null ? markPrice : order.markPrice;
                Double unrealizedPnl = liveMark.unrealizedPnl;
                Double newUnrealizedPnl = unrealizedPnl != null ? unrealizedPnl : order.unrealizedPnl;
                Double unrealizedPnlPct = liveMark.unrealizedPnlPct;
                Double newUnrealizedPnlPct = unrealizedPnlPct != null ? unrealizedPnlPct : order.unrealizedPnlPct;
                Double highPrice = liveMark.highPrice;
                Double newHighPrice = highPrice != null ? highPrice : order.highPrice;
                Double lowPrice = liveMark.lowPrice;
                Double newLowPrice = lowPrice != null ? lowPrice : order.lowPrice;
                Double fundingRate = liveMark.fundingRate;
                Double newFundingRate = fundingRate != null ? fundingRate : order.fundingRate;
                Double bidPrice = liveMark.bidPrice;
                Double newBidPrice = bidPrice != null ? bidPrice : order.bidPrice;
                Double askPrice = liveMark.askPrice;
                Double newAskPrice = askPrice != null ? askPrice : order.askPrice;
                Double lastPrice = liveMark.lastPrice;
                // Orders are immutable here, so a replacement is built copying every other field
                // from the original.
                order = new Order(order.id, order.symbol, order.marketType, order.side, order.status, order.entryPrice, order.sizeUsd, order.leverage, order.quantity, order.stopLoss, order.takeProfit, order.entryFee, order.exitFee, order.pnl, order.exitReason, order.exitPrice, order.exitTime, order.exchangeOrderId, order.openedAt, order.updatedAt, order.closedAt, order.notes, newMarkPrice, newUnrealizedPnl, newUnrealizedPnlPct, newHighPrice, newLowPrice, order.maxProfit, order.maxDrawdown, order.feesUsd, order.paper, order.fundingUsd, order.events, order.strategy, order.riskPct, order.botId, order.slippagePct, newFundingRate, newBidPrice, newAskPrice, lastPrice != null ? lastPrice : order.lastPrice);
            }
            arrayList.add(order);
        }
        return arrayList;
    }
}
