/*
 * Immutable value holding one bot session's settings and results: identity, mode flags, exchange
 * and market, timing window, risk limits, rules, stop and error text, AI spending, baseline,
 * performance and optional agents. equals and hashCode cover the same nineteen fields in the same
 * order, and toString prints all of them in constructor order. Several boxed and text fields may
 * be null, while the others are dereferenced directly and must be non-null.
 */
package unnamed;

public final class BotServerSession {
    /**
     * May be null, and hashCode counts a null as 0. It is declared first but passed as the
     * constructor's last argument.
     */
    public final BotAgents agents;
    public final int id;
    public final boolean running;
    public final boolean paper;
    /**
     * Must be non-null, because equals calls exchangeId.equals directly.
     */
    public final String exchangeId;
    /**
     * market and level are compared by identity in equals and must be non-null, since hashCode
     * calls their hashCode directly.
     */
    public final MarketType market;
    public final CardVariant level;
    public final long startedAtMs;
    /**
     * The boxed fields from here through maxDailyLossUsd may be null, and hashCode counts each
     * null as 0.
     */
    public final Long endsAtMs;
    public final Integer windowMinutes;
    public final Integer maxPositions;
    public final Integer leverage;
    public final Double maxDailyLossUsd;
    /**
     * rules and performance must be non-null, since equals and hashCode call their methods
     * directly.
     */
    public final BotRules rules;
    public final String stopReason;
    public final String lastError;
    /**
     * Both double fields are compared with Double.compare, so NaN matches NaN while 0.0 and -0.0
     * differ.
     */
    public final double aiSpentUsd;
    public final double baselineUsd;
    public final ProfitLoss performance;

    public BotServerSession(int id, boolean running, boolean paper, String exchangeId, MarketType market, CardVariant level, long startedAtMs, Long endsAtMs, Integer windowMinutes, Integer maxPositions, Integer leverage, Double maxDailyLossUsd, BotRules rules, String stopReason, String lastError, double aiSpentUsd, double baselineUsd, ProfitLoss performance, BotAgents agents) {
        this.id = id;
        this.running = running;
        this.paper = paper;
        this.exchangeId = exchangeId;
        this.market = market;
        this.level = level;
        this.startedAtMs = startedAtMs;
        this.endsAtMs = endsAtMs;
        this.windowMinutes = windowMinutes;
        this.maxPositions = maxPositions;
        this.leverage = leverage;
        this.maxDailyLossUsd = maxDailyLossUsd;
        this.rules = rules;
        this.stopReason = stopReason;
        this.lastError = lastError;
        this.aiSpentUsd = aiSpentUsd;
        this.baselineUsd = baselineUsd;
        this.performance = performance;
        this.agents = agents;
    }


    /**
     * Returns false for null or for anything that is not a BotServerSession; otherwise the checks
     * stop at the first field that differs.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BotServerSession))
            return false;
        BotServerSession session = (BotServerSession) obj;
        return this.id == session.id
                && this.running == session.running
                && this.paper == session.paper
                && this.exchangeId.equals(session.exchangeId)
                && this.market == session.market
                && this.level == session.level
                && this.startedAtMs == session.startedAtMs
                && eb1.o(this.endsAtMs, session.endsAtMs)
                && eb1.o(this.windowMinutes, session.windowMinutes)
                && eb1.o(this.maxPositions, session.maxPositions)
                && eb1.o(this.leverage, session.leverage)
                && eb1.o(this.maxDailyLossUsd, session.maxDailyLossUsd)
                && this.rules.equals(session.rules)
                && eb1.o(this.stopReason, session.stopReason)
                && eb1.o(this.lastError, session.lastError)
                && Double.compare(this.aiSpentUsd, session.aiSpentUsd) == 0
                && Double.compare(this.baselineUsd, session.baselineUsd) == 0
                && this.performance.equals(session.performance)
                && eb1.o(this.agents, session.agents);
    }

    @Override
    public final int hashCode() {
        // Starts from id * 31, then folds in running and paper through HashUtils.mixBoolean and
        // exchangeId through mixString, each with multiplier 31.
        int hashWithPaper = HashUtils.mixBoolean(HashUtils.mixBoolean(Integer.hashCode(this.id) * 31, 31, this.running), 31, this.paper);
        int exchangeHash = HashUtils.mixString(this.exchangeId, hashWithPaper, 31);
        int marketHash = (this.market.hashCode() + exchangeHash) * 31;
        int levelHash = (this.level.hashCode() + marketHash) * 31;
        int startedHash = ComposeUtilsKt.mixLong(this.startedAtMs, levelHash, 31);
        Long endsAt = this.endsAtMs;
        // Each later step adds the field's hash, or 0 for null, and multiplies by 31; for example,
        // a running total of 10 with endsAtMs null becomes 310.
        int endsHash = (startedHash + (endsAt == null ? 0 : endsAt.hashCode())) * 31;
        Integer window = this.windowMinutes;
        int windowHash = (endsHash + (window == null ? 0 : window.hashCode())) * 31;
        Integer positions = this.maxPositions;
        int positionsHash = (windowHash + (positions == null ? 0 : positions.hashCode())) * 31;
        Integer lev = this.leverage;
        int leverageHash = (positionsHash + (lev == null ? 0 : lev.hashCode())) * 31;
        Double loss = this.maxDailyLossUsd;
        int lossHash = (leverageHash + (loss == null ? 0 : loss.hashCode())) * 31;
        int rulesHash = (this.rules.hashCode() + lossHash) * 31;
        String stop = this.stopReason;
        int stopHash = (rulesHash + (stop == null ? 0 : stop.hashCode())) * 31;
        String error = this.lastError;
        int errorHash = (stopHash + (error == null ? 0 : error.hashCode())) * 31;
        int aiHash = HashUtils.mixDouble(this.aiSpentUsd, errorHash, 31);
        int baselineHash = HashUtils.mixDouble(this.baselineUsd, aiHash, 31);
        int performanceHash = (this.performance.hashCode() + baselineHash) * 31;
        BotAgents agents = this.agents;
        // agents is added without a final multiply, which ends the chain.
        return performanceHash + (agents == null ? 0 : agents.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BotServerSession(id=");
        builder.append(this.id);
        builder.append(", running=");
        builder.append(this.running);
        builder.append(", paper=");
        builder.append(this.paper);
        builder.append(", exchangeId=");
        builder.append(this.exchangeId);
        builder.append(", market=");
        builder.append(this.market);
        builder.append(", level=");
        builder.append(this.level);
        builder.append(", startedAtMs=");
        builder.append(this.startedAtMs);
        builder.append(", endsAtMs=");
        builder.append(this.endsAtMs);
        builder.append(", windowMinutes=");
        builder.append(this.windowMinutes);
        builder.append(", maxPositions=");
        builder.append(this.maxPositions);
        builder.append(", leverage=");
        builder.append(this.leverage);
        builder.append(", maxDailyLossUsd=");
        builder.append(this.maxDailyLossUsd);
        builder.append(", rules=");
        builder.append(this.rules);
        builder.append(", stopReason=");
        builder.append(this.stopReason);
        builder.append(", lastError=");
        builder.append(this.lastError);
        builder.append(", aiSpentUsd=");
        builder.append(this.aiSpentUsd);
        // baselineUsd and the following ", performance=" label are written in one
        // ComposeUtilsKt.appendDouble call rather than separate appends.
        ComposeUtilsKt.appendDouble(builder, ", baselineUsd=", this.baselineUsd, ", performance=");
        builder.append(this.performance);
        builder.append(", agents=");
        builder.append(this.agents);
        builder.append(")");
        return builder.toString();
    }
}
