/*
 * Value holding a trade count, a win count and a USD profit or loss, compared field by field.
 */
package unnamed;

public final class TradeStats {
    public final int trades;
    public final int wins;
    public final double pnlUsd;

    /**
     * The profit comes first, then trades, then wins.
     */
    public TradeStats(double d, int i, int i2) {
        this.trades = i;
        this.wins = i2;
        this.pnlUsd = d;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TradeStats)) {
            return false;
        }
        TradeStats tradeStats = (TradeStats) obj;
        if (this.trades != tradeStats.trades) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, so equal objects
        // also have equal Double hash codes.
        return this.wins == tradeStats.wins && Double.compare(this.pnlUsd, tradeStats.pnlUsd) == 0;
    }

    public final int hashCode() {
        return Double.hashCode(this.pnlUsd) + HashUtils.combine(this.wins, Integer.hashCode(this.trades) * 31, 31);
    }

    public final String toString() {
        return "ReportGroup(trades=" + this.trades + ", wins=" + this.wins + ", pnlUsd=" + this.pnlUsd + ")";
    }
}
