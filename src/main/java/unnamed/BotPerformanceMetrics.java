/*
 * Immutable value object of thirteen fields whose equals, hashCode and toString all cover every
 * field. Doubles are compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0.
 * equityPoints must be non-null for equals and hashCode to work.
 */
package unnamed;

import java.util.List;

public final class BotPerformanceMetrics {
    
    public final boolean hasExchange;
    public final boolean trackingStarted;
    public final long periodStartMs;
    public final double startingEquity;
    public final double equity;
    public final double totalPnl;
    public final double pnlPct;
    public final double multiplier;
    public final int wins;
    public final int losses;
    public final int winRate;
    public final int tradeCount;
    /**
     * The list is stored as passed, so later changes to it show up in equals, hashCode and
     * toString.
     */
    public final List equityPoints;
    
    public BotPerformanceMetrics(boolean hasExchange, boolean trackingStarted, long periodStartMs, double startingEquity, double equity, double totalPnl, double pnlPct, double multiplier, int wins, int losses, int winRate, int tradeCount, List equityPoints) {
        this.hasExchange = hasExchange;
        this.trackingStarted = trackingStarted;
        this.periodStartMs = periodStartMs;
        this.startingEquity = startingEquity;
        this.equity = equity;
        this.totalPnl = totalPnl;
        this.pnlPct = pnlPct;
        this.multiplier = multiplier;
        this.wins = wins;
        this.losses = losses;
        this.winRate = winRate;
        this.tradeCount = tradeCount;
        this.equityPoints = equityPoints;
    }
    
    @Override
    public String toString() {
        // Builds the form BotPerformanceMetrics(name=value, ...) with fields in declaration order,
        // ending with the list's own string form and a closing parenthesis.
        final StringBuilder sb = new StringBuilder("BotPerformanceMetrics(hasExchange=");
        sb.append(this.hasExchange);
        sb.append(", trackingStarted=");
        sb.append(this.trackingStarted);
        sb.append(", periodStartMs=");
        sb.append(this.periodStartMs);
        StringFormat.appendDouble(sb, ", startingEquity=", this.startingEquity, ", equity=");
        sb.append(this.equity);
        StringFormat.appendDouble(sb, ", totalPnl=", this.totalPnl, ", pnlPct=");
        sb.append(this.pnlPct);
        StringFormat.appendDouble(sb, ", multiplier=", this.multiplier, ", wins=");
        sb.append(this.wins);
        sb.append(", losses=");
        sb.append(this.losses);
        sb.append(", winRate=");
        sb.append(this.winRate);
        sb.append(", tradeCount=");
        sb.append(this.tradeCount);
        sb.append(", equityPoints=");
        sb.append(this.equityPoints);
        sb.append(')');
        return sb.toString();
    }
    
    @Override
    public int hashCode() {
        // Folds the fields from hasExchange through tradeCount with multiplier 31, innermost call
        // first, then adds equityPoints.hashCode(). A null list throws NullPointerException.
        return this.equityPoints.hashCode() + HashUtils.mixInt(this.tradeCount, HashUtils.mixInt(this.winRate, HashUtils.mixInt(this.losses, HashUtils.mixInt(this.wins, HashUtils.mixDouble(this.multiplier, HashUtils.mixDouble(this.pnlPct, HashUtils.mixDouble(this.totalPnl, HashUtils.mixDouble(this.equity, HashUtils.mixDouble(this.startingEquity, StringFormat.mixLong(this.periodStartMs, HashUtils.mixBoolean(Boolean.hashCode(this.hasExchange) * 31, 31, this.trackingStarted), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }
    
    @Override
    public boolean equals(Object that) {
        // Identity returns true at once, and null or a different type returns false. Otherwise all
        // thirteen fields must match, the list by its own equals.
        if (this != that) {
            if (that instanceof BotPerformanceMetrics) {
                final BotPerformanceMetrics other = (BotPerformanceMetrics)that;
                if (this.hasExchange == other.hasExchange && this.trackingStarted == other.trackingStarted && this.periodStartMs == other.periodStartMs && Double.compare(this.startingEquity, other.startingEquity) == 0 && Double.compare(this.equity, other.equity) == 0 && Double.compare(this.totalPnl, other.totalPnl) == 0 && Double.compare(this.pnlPct, other.pnlPct) == 0 && Double.compare(this.multiplier, other.multiplier) == 0 && this.wins == other.wins && this.losses == other.losses && this.winRate == other.winRate && this.tradeCount == other.tradeCount && this.equityPoints.equals(other.equityPoints)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
