/*
 * Holds one bot's trading limits and schedule as an immutable value. copy builds a changed
 * instance, toJson writes it under snake_case keys, and equals and hashCode look at all twelve
 * fields. copy picks each field from either the source object or the new arguments according to a
 * bit mask. toJson writes zero or negative amounts and counts as JSON null instead of a number.
 */
package unnamed;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final /* data */ class BotRules {
    public final String coinsMode;
    public final List coinsExclude;
    public final String exitStyle;
    public final String direction;
    public final int hoursEnd;
    public final boolean newsPause;
    /**
     * A value of zero or below is written by toJson as null; the same holds for maxDailyProfitUsd
     * and tradesPerDay.
     */
    public final int positionUsd;
    public final List coins;
    public final int maxDailyProfitUsd;
    /**
     * A negative start hour makes toJson write null for both hours_start and hours_end, whatever
     * hoursEnd holds.
     */
    public final int hoursStart;
    public final boolean skipWeekends;
    public final int tradesPerDay;

    public BotRules(
            int positionUsd, int maxDailyProfitUsd, int tradesPerDay, String direction, String coinsMode, List coins,
            List coinsExclude, String exitStyle, int hoursStart, int hoursEnd, boolean skipWeekends, boolean newsPause) {
        this.positionUsd = positionUsd;
        this.maxDailyProfitUsd = maxDailyProfitUsd;
        this.tradesPerDay = tradesPerDay;
        this.direction = direction;
        this.coinsMode = coinsMode;
        this.coins = coins;
        this.coinsExclude = coinsExclude;
        this.exitStyle = exitStyle;
        this.hoursStart = hoursStart;
        this.hoursEnd = hoursEnd;
        this.skipWeekends = skipWeekends;
        this.newsPause = newsPause;
    }

    /**
     * A set bit in mask keeps the source's value for that field, and a clear bit takes the
     * argument; bits follow constructor order from 1 for positionUsd up to 2048 for newsPause.
     * Example: mask 3 keeps positionUsd and maxDailyProfitUsd and takes the other ten fields from
     * the arguments, while mask 4095 yields an object equal to the source.
     */
    public static BotRules copy(
            BotRules botRules, int positionUsd, int maxDailyProfitUsd, int tradesPerDay, String direction,
            String coinsMode, List coins, List excluded, String style, int hoursStart, int hoursEnd,
            boolean skipWeekends, boolean newsPause, int mask) {
        int newPositionUsd = (mask & 1) != 0 ? botRules.positionUsd : positionUsd;
        int newMaxDailyProfitUsd = (mask & 2) != 0 ? botRules.maxDailyProfitUsd : maxDailyProfitUsd;
        int newTradesPerDay = (mask & 4) != 0 ? botRules.tradesPerDay : tradesPerDay;
        String direction2 = (mask & 8) != 0 ? botRules.direction : direction;
        String coinsMode2 = (mask & 16) != 0 ? botRules.coinsMode : coinsMode;
        List coins2 = (mask & 32) != 0 ? botRules.coins : coins;
        List coinsExclude = (mask & 64) != 0 ? botRules.coinsExclude : excluded;
        String exitStyle = (mask & 128) != 0 ? botRules.exitStyle : style;
        boolean newNewsPause = newsPause;
        int newHoursStart = (mask & 256) != 0 ? botRules.hoursStart : hoursStart;
        int newHoursEnd = (mask & 512) != 0 ? botRules.hoursEnd : hoursEnd;
        boolean newSkipWeekends = (mask & 1024) != 0 ? botRules.skipWeekends : skipWeekends;
        if ((mask & 2048) != 0) {
            newNewsPause = botRules.newsPause;
        }
        // Throws NullPointerException for a null source even when mask is zero and no field was
        // read from it.
        botRules.getClass();
        // The chosen lists are passed by reference, so the result shares them with the source or
        // with the caller.
        return new BotRules(
                newPositionUsd, newMaxDailyProfitUsd, newTradesPerDay, direction2, coinsMode2, coins2, coinsExclude,
                exitStyle, newHoursStart, newHoursEnd, newSkipWeekends, newNewsPause);
    }

    /**
     * Builds one JSONObject through chained put calls; any exception thrown there, including the
     * checked JSONException, is rethrown unchanged through sneakyThrow rather than declared or
     * wrapped.
     */
    public final JSONObject toJson() {
        try {
            // The coins and coins_exclude values are new JSONArray objects built from the lists,
            // while direction, coinsMode and exitStyle go in as the strings they are.
            JSONObject json = new JSONObject().put("position_usd", this.positionUsd > 0 ? Integer.valueOf(this.positionUsd) : JSONObject.NULL).put("max_daily_profit_usd", this.maxDailyProfitUsd > 0 ? Integer.valueOf(this.maxDailyProfitUsd) : JSONObject.NULL).put("max_trades_day", this.tradesPerDay > 0 ? Integer.valueOf(this.tradesPerDay) : JSONObject.NULL).put("direction", this.direction).put("coins_mode", this.coinsMode).put("coins", new JSONArray(this.coins)).put("coins_exclude", new JSONArray(this.coinsExclude)).put("exit_style", this.exitStyle).put("hours_start", this.hoursStart >= 0 ? Integer.valueOf(this.hoursStart) : JSONObject.NULL).put("hours_end", this.hoursStart >= 0 ? Integer.valueOf(this.hoursEnd) : JSONObject.NULL).put("skip_weekends", this.skipWeekends).put("news_pause", this.newsPause);
            return json;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Accepts only BotRules instances and compares fields in constructor order, ints and booleans
     * by value and strings and lists through EqualityUtils.areEqual; the first mismatch returns
     * false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BotRules)) {
            return false;
        }
        BotRules botRules = (BotRules) obj;
        if (this.positionUsd != botRules.positionUsd) {
            return false;
        }
        if (this.maxDailyProfitUsd != botRules.maxDailyProfitUsd) {
            return false;
        }
        if (this.tradesPerDay != botRules.tradesPerDay) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.direction, botRules.direction)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.coinsMode, botRules.coinsMode)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.coins, botRules.coins)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.coinsExclude, botRules.coinsExclude)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.exitStyle, botRules.exitStyle)) {
            return false;
        }
        if (this.hoursStart != botRules.hoursStart) {
            return false;
        }
        if (this.hoursEnd != botRules.hoursEnd) {
            return false;
        }
        if (this.skipWeekends != botRules.skipWeekends) {
            return false;
        }
        return this.newsPause == botRules.newsPause;
    }

    /**
     * Nests HashUtils calls in constructor order, starting from positionUsd's hash times 31 and
     * passing 31 at each level, then adds newsPause's hash last. Every field that equals compares
     * feeds in, so equal objects give equal hashes.
     */
    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.newsPause) + HashUtils.mixBoolean(
                HashUtils.mixInt(
                        this.hoursEnd,
                        HashUtils.mixInt(
                                this.hoursStart,
                                HashUtils.mixString(
                                        this.exitStyle,
                                        HashUtils.mixObject(
                                                this.coinsExclude,
                                                HashUtils.mixObject(
                                                        this.coins,
                                                        HashUtils.mixString(
                                                                this.coinsMode,
                                                                HashUtils.mixString(
                                                                        this.direction,
                                                                        HashUtils.mixInt(
                                                                                this.tradesPerDay,
                                                                                HashUtils
                                                                                        .mixInt(
                                                                                                this.maxDailyProfitUsd,
                                                                                                Integer
                                                                                                        .hashCode(
                                                                                                                this.positionUsd) * 31,
                                                                                                31),
                                                                                31),
                                                                        31),
                                                                31),
                                                        31),
                                                31),
                                        31),
                                31),
                        31),
                31, this.skipWeekends);
    }

    /**
     * The maxDailyProfitUsd value is labelled profitCapUsd here, so log output uses that name.
     */
    @Override
    public final String toString() {
        return "BotRules(positionUsd=" + this.positionUsd + ", profitCapUsd=" + this.maxDailyProfitUsd + ", tradesPerDay=" + this.tradesPerDay + ", direction=" + this.direction + ", coinsMode=" + this.coinsMode + ", coins=" + this.coins + ", coinsExclude=" + this.coinsExclude + ", exitStyle=" + this.exitStyle + ", hoursStart=" + this.hoursStart + ", hoursEnd=" + this.hoursEnd + ", skipWeekends=" + this.skipWeekends + ", newsPause=" + this.newsPause + ")";
    }

    // Rethrows checked exceptions such as JSONException without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
