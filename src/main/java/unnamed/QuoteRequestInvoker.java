/*
 * Handles a Boolean switch for one market type. false launches QuoteResetTask. true collects the
 * request inputs from the MutableState fields, choosing between the Spot and Futures variants, and
 * launches QuoteRequestTask. The state values are read when the switch changes, not when the
 * object is built.
 */
package unnamed;

public final class QuoteRequestInvoker implements Function1 {
    /**
     * Only ordinals 0 and 1 are handled. Any other MarketType reports an unmatched branch and
     * makes invoke return null.
     */
    public final MarketType kind;
    public final QuoteViewModel callback;
    public final String symbol;
    public final BotRules settings;
    public final MutableState primaryPriceSource;
    public final MutableState secondaryPriceSource;
    public final MutableState spotLimit;
    public final MutableState futuresLimit;
    public final MutableState spotFlag;
    public final MutableState futuresFlag;
    public final MutableState precisionSource;
    public final MutableState futuresPrecisionSource;
    public final MutableState depthSource;

    public QuoteRequestInvoker(MarketType marketType, QuoteViewModel viewModel, String str, BotRules botRules, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9) {
        this.kind = marketType;
        this.callback = viewModel;
        this.symbol = str;
        this.settings = botRules;
        this.primaryPriceSource = mutableState;
        this.secondaryPriceSource = mutableState2;
        this.spotLimit = mutableState3;
        this.futuresLimit = mutableState4;
        this.spotFlag = mutableState5;
        this.futuresFlag = mutableState6;
        this.precisionSource = mutableState7;
        this.futuresPrecisionSource = mutableState8;
        this.depthSource = mutableState9;
    }

    @Override
    public final Object invoke(Object obj) {
        Interval interval;
        boolean checked = ((Boolean) obj).booleanValue();
        QuoteViewModel viewModel = this.callback;
        boolean allowed = true;
        if (!checked) {
            viewModel.launch(new QuoteResetTask(viewModel, null, (byte) 1));
        } else {
            MarketType marketType = this.kind;
            // Ordinal 0 takes its interval from primaryPriceSource and ordinal 1 from
            // secondaryPriceSource, both converted from a String.
            int ordinal = marketType.ordinal();
            if (ordinal == 0) {
                interval = AppHelpers.toInterval((String) this.primaryPriceSource.getValue());
            } else if (ordinal == 1) {
                interval = AppHelpers.toInterval((String) this.secondaryPriceSource.getValue());
            } else {
                ErrorReporter.noWhenBranchMatched();
                return null;
            }
            MarketType marketType2 = MarketType.Spot;
            int limit = marketType == marketType2 ? ((Number) this.spotLimit.getValue()).intValue() : ((Number) this.futuresLimit.getValue()).intValue();
            // allowed becomes false only when the market's flag is off and isDisabledFor also
            // holds for the symbol.
            if (!(marketType == marketType2 ? ((Boolean) this.spotFlag.getValue()).booleanValue() : ((Boolean) this.futuresFlag.getValue()).booleanValue()) && AppHelpers.isDisabledFor(this.symbol, this.precisionSource, marketType)) {
                allowed = false;
            }
            // A limit of zero or less is sent as null, so 0 becomes null and 50 stays 50.
            Integer num = limit > 0 ? Integer.valueOf(limit) : null;
            // Precision applies only to Futures. For Spot, or for a value of zero or less, null is
            // sent.
            Integer futuresPrecision = marketType == MarketType.Futures ? ((Number) this.futuresPrecisionSource.getValue()).intValue() : null;
            if ((futuresPrecision != null ? futuresPrecision.intValue() : 0) <= 0) {
                futuresPrecision = null;
            }
            int depth = ((Number) this.depthSource.getValue()).intValue();
            // A depth of zero or less becomes null, in the same way as the limit.
            Integer num2 = depth <= 0 ? null : Integer.valueOf(depth);
            BotRules botRules = this.settings;
            // For Spot, the rules are copied with "both" in one of the string arguments. Futures
            // requests use the settings unchanged.
            if (marketType == marketType2) {
                botRules = BotRules.copy(botRules, 0, 0, 0, "both", null, null, null, null, 0, 0, false, false, 4087);
            }
            viewModel.launch(new QuoteRequestTask(viewModel, this.symbol, marketType, interval, allowed, num, futuresPrecision, num2, botRules, null));
        }
        return Unit.INSTANCE;
    }
}
