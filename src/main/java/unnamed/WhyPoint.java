/*
 * Immutable point with a code, an optional direction, a list of timeframes and an optional value,
 * with field-wise equality, hashing and text. code and timeframes are dereferenced in equals and
 * hashCode, so they must not be null.
 */
package unnamed;

import java.util.List;

public final class WhyPoint {
    public final String code;
    public final String dir;
    public final List timeframes;
    public final Double value;

    public WhyPoint(String str, String str2, List list, Double d) {
        this.code = str;
        this.dir = str2;
        this.timeframes = list;
        this.value = d;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WhyPoint) {
                WhyPoint whyPoint = (WhyPoint) obj;
                // dir and value may be null and are compared null-safely through equalsNullable.
                if (this.code.equals(whyPoint.code) && StringsKt.equalsNullable(this.dir, whyPoint.dir) && this.timeframes.equals(whyPoint.timeframes) && StringsKt.equalsNullable(this.value, whyPoint.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Uses the usual 31-multiplier chain over the four fields; a null dir or value contributes
        // 0.
        int i = this.code.hashCode() * 31;
        String str = this.dir;
        int i2 = (i + (str == null ? 0 : str.hashCode())) * 31;
        int combined = HashUtils.combineHash(this.timeframes, i2, 31);
        Double d = this.value;
        return combined + (d != null ? d.hashCode() : 0);
    }

    public final String toString() {
        String str = this.code;
        String str2 = this.dir;
        List list = this.timeframes;
        Double d = this.value;
        StringBuilder m = ComposeUtilsKt.builderOf("WhyPoint(code=", str, ", dir=", str2, ", timeframes=");
        m.append(list);
        m.append(", value=");
        m.append(d);
        m.append(")");
        return m.toString();
    }
}
