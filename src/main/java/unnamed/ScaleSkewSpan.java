/*
 * Text span that, depending on kind, either shifts the baseline by factor times the paint's ascent
 * or adds factor to the horizontal skew. Drawing and measuring apply the same change, so measured
 * and drawn text agree.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class ScaleSkewSpan extends MetricAffectingSpan {
    /** 0 shifts the baseline by a fraction of the ascent, any other value skews the text. */
    public final byte kind;

    public final float factor;

    public ScaleSkewSpan(float factor, byte kind) {
        this.kind = kind;
        this.factor = factor;
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        switch (this.kind) {
            case 0:
                // ascent is negative, so a positive factor raises the text. For example, an ascent
                // of -15 with factor 0.5 gives ceil(-7.5) = -7.
                textPaint.baselineShift += (int) Math.ceil(textPaint.ascent() * this.factor);
                break;
            default:
                // The skew is added to the current value, so nested spans add up.
                textPaint.setTextSkewX(textPaint.getTextSkewX() + this.factor);
                break;
        }
    }

    @Override // android.text.style.MetricAffectingSpan
    public final void updateMeasureState(TextPaint textPaint) {
        switch (this.kind) {
            case 0:
                textPaint.baselineShift += (int) Math.ceil(textPaint.ascent() * this.factor);
                break;
            default:
                textPaint.setTextSkewX(textPaint.getTextSkewX() + this.factor);
                break;
        }
    }
}
