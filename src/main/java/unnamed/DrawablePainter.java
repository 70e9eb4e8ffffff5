/*
 * Draws an Android Drawable as a Painter. The drawable's intrinsic size is kept in state, and a
 * lazily built Drawable.Callback is attached when the painter is remembered, at which point an
 * animatable drawable is started. stopAndHide reverses this when the painter is forgotten. Alpha,
 * color filter and layout direction are forwarded to the drawable, and each draw stretches the
 * drawable's bounds to the draw area and draws it between save and restore.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public final class DrawablePainter extends Painter implements StatsCallback {
    public final Drawable drawable;
    public final StateCell alpha;
    public final StateCell intrinsicSize;
    public final LazyValue callbackState;

    public DrawablePainter(Drawable drawable) {
        StateCell mutableStateOf;
        StateCell mutableStateOf2;
        drawable.getClass();
        this.drawable = drawable;
        mutableStateOf = StateFactory.mutableStateOf(0);
        this.alpha = mutableStateOf;
        LazyHolder holder = PainterDefaults.holder;
        // The constant is the packed "unspecified" size.
        long j = drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0
                ? Comparators.packSize(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()) : 9205357640488583168L;
        // A negative intrinsic width or height falls back to the unspecified constant instead of a
        // packed size.
        Size size = new Size(j);
        mutableStateOf2 = StateFactory.mutableStateOf(size);
        this.intrinsicSize = mutableStateOf2;
        // The callback is created on first access, in onRemembered.
        CallbackSupplier callbackSupplier = new CallbackSupplier(this, (byte) 12);
        this.callbackState = new LazyValue(callbackSupplier);
        // Initial bounds follow the intrinsic size when it is known; onDraw resets them to the
        // draw area on every draw.
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    @Override
    public final void onRemembered() {
        Drawable drawable = this.drawable;
        // Drawable.Callback is how the drawable asks for invalidation and schedules animation
        // frames, so it is attached before the drawable is made visible and started.
        drawable.setCallback((Drawable.Callback) this.callbackState.getValue());
        drawable.setVisible(true, true);
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    @Override
    public final void onForgotten() {
        stopAndHide();
    }

    @Override
    public final void setAlpha(float f) {
        // Maps 0..1 alpha to 0..255 with rounding and clamping: 0.4 becomes 102, and 1.2 gives
        // 306, which is clamped to 255.
        this.drawable.setAlpha(IntRangeFactory.coerceIntIn(Closeables.roundToInt(f * 255.0f), 0, 255));
    }

    @Override
    public final void setColorFilter(ColorTint colorTint) {
        // A null tint clears any color filter on the drawable.
        ColorFilter filter = colorTint != null ? colorTint.colorFilter : null;
        this.drawable.setColorFilter(filter);
    }

    @Override
    public final void stopAndHide() {
        Drawable drawable = this.drawable;
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        // Stopping, hiding and then detaching the callback means the drawable no longer holds the
        // callback that refers back to this painter.
        drawable.setVisible(false, false);
        drawable.setCallback(null);
    }

    @Override
    public final void setLayoutDirection(LayoutDirection layoutDirection) {
        int i;
        layoutDirection.getClass();
        // Ordinals 0 and 1 map to the Android layout direction values 0 (LTR) and 1 (RTL). Any
        // other ordinal reports unreachable and leaves the drawable unchanged.
        int ordinal = layoutDirection.ordinal();
        if (ordinal == 0) {
            i = 0;
        } else if (ordinal == 1) {
            i = 1;
        } else {
            ErrorReporter.unreachable();
            return;
        }
        this.drawable.setLayoutDirection(i);
    }

    @Override
    public final long getIntrinsicSize() {
        return ((Size) this.intrinsicSize.getValue()).packedValue;
    }

    @Override
    public final void onDraw(DrawScope drawScope) {
        Canvas nativeCanvas;
        DrawCanvas drawCanvas = drawScope.drawContext().canvas();
        ((Number) this.alpha.getValue()).intValue();
        // Bounds are the draw area rounded to whole pixels, so 100.6 by 50.4 gives 101 by 50, and
        // the drawable is stretched to fill them.
        this.drawable.setBounds(0, 0, Closeables.roundToInt(Size.width(drawScope.size())), Closeables.roundToInt(Size.height(drawScope.size())));
        try {
            // Because restore sits in finally, canvas changes made by the drawable are undone even
            // if draw throws.
            drawCanvas.save();
            nativeCanvas = CanvasHolder.nativeCanvas;
            drawable.draw(((NativeCanvasWrapper) drawCanvas).nativeCanvas);
        } finally {
            drawCanvas.restore();
        }
    }
}
