/*
 * Holds nine nullable Double readings for one live mark: prices, profit and loss, percentages, fee
 * and net figures. The class has value semantics. equals and hashCode cover all nine fields in
 * constructor order, and toString prints them in that order, so two instances with the same
 * readings compare equal.
 */
package unnamed;

public final class LiveMark {
    public final Double estCloseFeeUsd;
    public final Double markPrice;
    public final Double netIfClosedUsd;
    public final Double priceChangePct;
    public final Double roiPct;
    public final Double toStopPct;
    public final Double toTargetPct;
    public final Double unrealizedPnlUsd;
    public final Double valueNowUsd;

    /**
     * The parameter order differs from the field declaration order, so callers must follow this
     * order; any reading may be null.
     */
    public LiveMark(Double markPrice, Double unrealizedPnlUsd, Double roiPct, Double toStopPct, Double toTargetPct,
            Double valueNowUsd, Double priceChangePct, Double estCloseFeeUsd, Double netIfClosedUsd) {
        this.markPrice = markPrice;
        this.unrealizedPnlUsd = unrealizedPnlUsd;
        this.roiPct = roiPct;
        this.toStopPct = toStopPct;
        this.toTargetPct = toTargetPct;
        this.valueNowUsd = valueNowUsd;
        this.priceChangePct = priceChangePct;
        this.estCloseFeeUsd = estCloseFeeUsd;
        this.netIfClosedUsd = netIfClosedUsd;
    }

    /**
     * Compares all nine fields in constructor order and stops with false at the first one that
     * differs.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveMark)) {
            return false;
        }
        LiveMark liveMark = (LiveMark) obj;
        return Flows.areEqual(this.markPrice, liveMark.markPrice) && Flows.areEqual(this.unrealizedPnlUsd, liveMark.unrealizedPnlUsd) && Flows.areEqual(this.roiPct, liveMark.roiPct) && Flows.areEqual(this.toStopPct, liveMark.toStopPct) && Flows.areEqual(this.toTargetPct, liveMark.toTargetPct) && Flows.areEqual(this.valueNowUsd, liveMark.valueNowUsd) && Flows.areEqual(this.priceChangePct, liveMark.priceChangePct) && Flows.areEqual(this.estCloseFeeUsd, liveMark.estCloseFeeUsd) && Flows.areEqual(this.netIfClosedUsd, liveMark.netIfClosedUsd);
    }

    /**
     * A null field contributes 0, and each running value is multiplied by 31 before the next field
     * is added, wrapping on int overflow. For example, with only markPrice set, whose hash is h,
     * the result is h × 31^8 and the remaining eight fields add nothing.
     */
    @Override
    public final int hashCode() {
        Double markPrice = this.markPrice;
        int i = 0;
        int hashCode = ((markPrice == null ? 0 : markPrice.hashCode()) * 31);
        Double unrealizedPnlUsd = this.unrealizedPnlUsd;
        int hashCode2 = ((hashCode + (unrealizedPnlUsd == null ? 0 : unrealizedPnlUsd.hashCode())) * 31);
        Double roiPct = this.roiPct;
        int hashCode3 = ((hashCode2 + (roiPct == null ? 0 : roiPct.hashCode())) * 31);
        Double toStopPct = this.toStopPct;
        int hashCode4 = ((hashCode3 + (toStopPct == null ? 0 : toStopPct.hashCode())) * 31);
        Double toTargetPct = this.toTargetPct;
        int hashCode5 = ((hashCode4 + (toTargetPct == null ? 0 : toTargetPct.hashCode())) * 31);
        Double valueNowUsd = this.valueNowUsd;
        int hashCode6 = ((hashCode5 + (valueNowUsd == null ? 0 : valueNowUsd.hashCode())) * 31);
        Double priceChangePct = this.priceChangePct;
        int hashCode7 = ((hashCode6 + (priceChangePct == null ? 0 : priceChangePct.hashCode())) * 31);
        Double estCloseFeeUsd = this.estCloseFeeUsd;
        int hashCode8 = ((hashCode7 + (estCloseFeeUsd == null ? 0 : estCloseFeeUsd.hashCode())) * 31);
        Double netIfClosedUsd = this.netIfClosedUsd;
        if (netIfClosedUsd != null) {
            i = netIfClosedUsd.hashCode();
        }
        return hashCode8 + i;
    }

    /**
     * Fields print in constructor order, and a null reading appears as "null" through
     * StringBuilder.append(Object).
     */
    @Override
    public final String toString() {
        Double markPrice = this.markPrice;
        Double unrealizedPnlUsd = this.unrealizedPnlUsd;
        Double roiPct = this.roiPct;
        Double toStopPct = this.toStopPct;
        Double toTargetPct = this.toTargetPct;
        Double valueNowUsd = this.valueNowUsd;
        Double priceChangePct = this.priceChangePct;
        Double estCloseFeeUsd = this.estCloseFeeUsd;
        Double netIfClosedUsd = this.netIfClosedUsd;
        StringBuilder sb = new StringBuilder("LiveMark(markPrice=");
        sb.append(markPrice);
        sb.append(", unrealizedPnlUsd=");
        sb.append(unrealizedPnlUsd);
        sb.append(", roiPct=");
        sb.append(roiPct);
        sb.append(", toStopPct=");
        sb.append(toStopPct);
        sb.append(", toTargetPct=");
        sb.append(toTargetPct);
        sb.append(", valueNowUsd=");
        sb.append(valueNowUsd);
        sb.append(", priceChangePct=");
        sb.append(priceChangePct);
        sb.append(", estCloseFeeUsd=");
        sb.append(estCloseFeeUsd);
        sb.append(", netIfClosedUsd=");
        sb.append(netIfClosedUsd);
        sb.append(")");
        return sb.toString();
    }
}
