/*
 * Immutable market ticker entry holding an id, symbol, name, display price string, its numeric
 * value, a change percentage and an icon URL. Equality, hashing and text are built field by field.
 */
package unnamed;

public final class TickerItem {
    public final String id;
    public final String symbol;
    public final String name;
    public final String price;
    public final double priceValue;
    public final double changePct;
    public final String iconUrl;

    public TickerItem(String id, String symbol, String name, String price, double priceValue, double changePct, String iconUrl) {
        this.id = id;
        this.symbol = symbol;
        this.name = name;
        this.price = price;
        this.priceValue = priceValue;
        this.changePct = changePct;
        this.iconUrl = iconUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TickerItem)) {
            return false;
        }
        TickerItem tickerItem = (TickerItem) other;
        // Strings are compared by calling equals on this instance's fields, so a null field here
        // throws. Doubles use Double.compare, which makes NaN equal to NaN and 0.0 differ from
        // -0.0.
        return this.id.equals(tickerItem.id) && this.symbol.equals(tickerItem.symbol) && this.name.equals(tickerItem.name) && this.price.equals(tickerItem.price) && Double.compare(this.priceValue, tickerItem.priceValue) == 0 && Double.compare(this.changePct, tickerItem.changePct) == 0 && this.iconUrl.equals(tickerItem.iconUrl);
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.id.hashCode();
        // Folds id, symbol, name, price, priceValue and changePct through HashUtils with
        // multiplier 31 and adds the iconUrl hash. It then multiplies by 31 and adds the fixed
        // 2614190, which depends on no field.
        return (this.iconUrl.hashCode() + HashUtils.combineDouble(this.changePct, HashUtils.combineDouble(this.priceValue, HashUtils.combineObject(this.price, HashUtils.combineObject(this.name, HashUtils.combineObject(this.symbol, iHashCode * 31, 31), 31), 31), 31), 31)) * 31 + 2614190;
    }

    @Override
    public final String toString() {
        StringBuilder sbStartRecord = StringFormat.startRecord("TickerItem(id=", this.id, ", symbol=", this.symbol, ", name=");
        StringFormat.appendPrices(sbStartRecord, this.name, ", price=", this.price, ", priceValue=");
        sbStartRecord.append(this.priceValue);
        StringFormat.appendChange(sbStartRecord, ", changePct=", this.changePct, ", iconUrl=");
        // The trailing quoteLabel=USDT part is fixed text, not a field.
        return StringFormat.finishIcon(sbStartRecord, this.iconUrl, ", quoteLabel=USDT)");
    }
}
