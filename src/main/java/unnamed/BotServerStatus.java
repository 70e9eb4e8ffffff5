/*
 * Immutable snapshot of a bot server's state: the current session, active trades, events, wallet
 * balance in USD, live markets, watchlist and loss locks. It is a plain value holder, so `equals`,
 * `hashCode` and `toString` all cover the same seven fields in the same order. `activeSession`
 * gives callers the session only while it is running, so they do not have to check for null and
 * the running flag themselves.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BotServerStatus {
    public final BotServerSession session;

    public final List activeTrades;
    public final List events;

    public final double walletUsd;
    public final Set liveMarkets;
    public final List watchlist;

    public final Map lossLocks;

    public BotServerStatus(final BotServerSession session, final List activeTrades, final List events, final double walletUsd, final Set liveMarkets, final List watchlist, final Map lossLocks) {
        super();
        this.session = session;
        this.activeTrades = activeTrades;
        this.events = events;
        this.walletUsd = walletUsd;
        this.liveMarkets = liveMarkets;
        this.watchlist = watchlist;
        this.lossLocks = lossLocks;
    }

    /**
     * Returns the session only when one exists and its `running` flag is set. A stopped or absent
     * session both give null, so a non-null result always means a running session.
     */
    public final BotServerSession activeSession() {
        BotServerSession session = this.session;
        return session != null && session.running ? session : null;
    }

    @Override
    public final boolean equals(final Object o) {
        if(this == o) {
            return true;
        }
        if(!(o instanceof BotServerStatus)) {
            return false;
        }
        // Only `session` goes through `Flows.areEqual`, because it may be null (`hashCode` also
        // maps a null session to 0). The other collections are dereferenced directly and must be
        // non-null. `Double.compare` makes two NaN balances equal and keeps 0.0 and -0.0 apart.
        return Flows.areEqual(this.session, ((BotServerStatus)o).session) && this.activeTrades.equals(((BotServerStatus)o).activeTrades)
                && this.events.equals(((BotServerStatus)o).events) && Double.compare(this.walletUsd, ((BotServerStatus)o).walletUsd) == 0
                && this.liveMarkets.equals(((BotServerStatus)o).liveMarkets) && this.watchlist.equals(((BotServerStatus)o).watchlist)
                && this.lossLocks.equals(((BotServerStatus)o).lossLocks);
    }

    @Override
    public final int hashCode() {
        BotServerSession session = this.session;
        // Each field's hash is folded into the running total with multiplier 31 (0x1F), in
        // declaration order, and a null session contributes 0. The fields and their order must
        // stay in step with `equals`.
        int sessionHash = (session == null ? 0 : session.hashCode()) * 0x1F;
        int tradesHash = HashUtils.hashStep(this.activeTrades, sessionHash, 0x1F);
        int eventsHash = HashUtils.hashStep(this.events, tradesHash, 0x1F);
        int walletHash = HashUtils.hashDouble(this.walletUsd, eventsHash, 0x1F);
        int marketsHash = (this.liveMarkets.hashCode() + walletHash) * 0x1F;
        int watchlistHash = HashUtils.hashStep(this.watchlist, marketsHash, 0x1F);
        return this.lossLocks.hashCode() + watchlistHash;
    }

    @Override
    public final String toString() {
        return "BotServerStatus(session=" + this.session + ", activeTrades=" + this.activeTrades + ", events=" + this.events + ", walletUsd=" + this.walletUsd + ", liveMarkets=" + this.liveMarkets + ", watchlist=" + this.watchlist + ", lossLocks=" + this.lossLocks + ")";
    }
}
