/*
 * UI state for a markets screen, with fixed defaults of BTC, 5m and empty candle and news lists.
 * Every field is set to a constant, so every instance compares equal and hashes alike. hashCode
 * and toString fold in extra values (two true flags and four nulls) that have no backing fields.
 */
package unnamed;

import java.util.List;

public final class MarketsUiState {
    public final String selectedSymbolId = "BTC";
    public final String selectedIntervalId = "5m";
    public final List candles;
    public final List news;

    public MarketsUiState() {
        EmptyList empty = EmptyList.INSTANCE;
        this.candles = empty;
        this.news = empty;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarketsUiState)) {
            return false;
        }
        MarketsUiState marketsUiState = (MarketsUiState) obj;
        // Compares only the four stored fields, which matches the inputs hashCode reads.
        return this.selectedSymbolId.equals(marketsUiState.selectedSymbolId) && this.selectedIntervalId.equals(marketsUiState.selectedIntervalId) && this.candles.equals(marketsUiState.candles) && this.news.equals(marketsUiState.news);
    }

    @Override
    public final int hashCode() {
        // the remaining state is constant: two true flags and four null values
        return (((this.news.hashCode() + HashUtils.combineList(this.candles, HashUtils.combineString(this.selectedIntervalId, this.selectedSymbolId.hashCode() * 31, 31), 31)) * 31 + 1231) * 31 + 1231) * 923521;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringFormat.builderOf("MarketsUiState(selectedSymbolId=", this.selectedSymbolId, ", selectedIntervalId=", this.selectedIntervalId, ", candles=");
        sb.append(this.candles);
        sb.append(", news=");
        sb.append(this.news);
        sb.append(", isLoadingChart=");
        sb.append(true);
        sb.append(", isLoadingNews=");
        sb.append(true);
        sb.append(", chartError=");
        // Each of the four trailing values prints as "null".
        sb.append((Object) null);
        sb.append(", newsError=");
        sb.append((Object) null);
        sb.append(", lastNewsRefreshMillis=");
        sb.append((Object) null);
        sb.append(", lastChartRefreshMillis=");
        sb.append((Object) null);
        sb.append(")");
        return sb.toString();
    }
}
