/*
 * Collects the static helpers behind the order and position screens: composable pieces such as
 * checkboxes, chips, info rows, position cards, tiles and sheets, text formatters for prices,
 * currency, percentages and elapsed time, and small coroutine, map and version utilities. Every
 * composable takes a v40 composer and a changed mask. It ORs one 3-bit field per argument into
 * that mask and compares the result with a per-function constant to choose between running its
 * body and only calling composer.S(). It then stores an object that captures its arguments in the
 * d field of composer.t(). Order values flow through targetProgress, the format helpers and the
 * shared pnl colour rules into positionCard, positionTile and the sheets, so their thresholds
 * should change together. appScreen sits on top: it resolves view models and picks a loading
 * indicator, the sign-in screen or the main scaffold.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.icu.text.SimpleDateFormat;
import android.icu.util.ULocale;
import android.net.Uri;
import android.os.Build;
import android.text.TextPaint;
import android.widget.EdgeEffect;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.material3.MinimumInteractiveModifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import sun.misc.Unsafe;

public abstract class UiComponentsKt {
    public static x71 iconCache;
    public static x71 secondIconCache;
    /**
     * Null until the first devicesIcon() call, which fills it; later calls return this instance
     * without rebuilding the path.
     */
    public static x71 devicesIcon;
    public static xa bitmapCache;
    public static v7 layerCache;
    public static jy drawableCache;
    /**
     * Shared xq and wq instances built once at class load with -1 and +1.
     */
    public static final xq negativeUnit = new xq(-1.0F);
    public static final xq positiveUnit = new xq(1.0F);
    public static final wq negativeFill = new wq(-1.0F);
    public static final wq positiveFill = new wq(1.0F);
    public static final r30 cacheHolder;
    public static final sf identityApi;
    public static final Object lock;

    static {
        // Runs once at class load. cacheHolder is an r30 wrapping a u30 built with byte 3, and it
        // gets false as its second argument, whereas rememberComposableLambda passes true for the
        // r30 instances it creates.
        u30 u = new u30((byte) 3);
        cacheHolder = new r30(1610787459, false, u);
        nf nf1 = new nf();
        ra1 ra = new ra1((byte) 0);
        // identityApi pairs the name "IdentityCredentials.API" with an ra1 and an nf created here.
        identityApi = new sf("IdentityCredentials.API", ra, nf1);
        lock = new Object();
    }

    /**
     * Shows one short text label through ju.a in textColor, outlined in borderColor; positionTile
     * builds its chip rows from it. Bit 4 of defaults means borderColor was omitted, and
     * p53.b(composer).d is then used in its place.
     */
    public static final void chip(String text, long textColor, long borderColor, v40 composer, int changed,
            int defaults) {
        composer.Z(74751001);
        // Each argument owns a 3-bit field of the mask. Slot 0 (text) at bits 1–3 gets 4 or 2 and
        // slot 1 (textColor) at bits 4–6 gets 32 or 16, depending on what composer.g and
        // composer.f report.
        int i2 = changed | (composer.g(text) ? 4 : 2) | (composer.f(textColor) ? 32 : 16);
        int i3;
        // borderColor is only probed when the caller supplied it. An omitted border records 128,
        // so it can never block the skip test below.
        if ((defaults & 4) == 0 && composer.f(borderColor)) {
            i3 = 256;
        } else {
            i3 = 128;
        }
        int i4 = i2 | i3;
        // 0x93 keeps bit 0 and the middle bit of each of the three fields. With every field at its
        // false value the masked result is 2 + 16 + 128 = 146, so P receives false and the else
        // branch only calls composer.S().
        if (composer.P(i4 & 1, (i4 & 0x93) != 146)) {
            composer.U();
            // When bit 0 of changed is set and composer.z() is false, borderColor stays as passed
            // and only its field bits are cleared. Otherwise an omitted border is read fresh from
            // p53.b(composer), and its 0x380 field is cleared so the substitute never counts as a
            // change.
            if ((changed & 1) != 0 && !composer.z()) {
                composer.S();
                if ((defaults & 4) != 0) {
                    i4 &= ~0x380;
                }
            } else if ((defaults & 4) != 0) {
                borderColor = p53.b(composer).d;
                i4 &= ~0x380;
            }
            composer.q();
            long fontSize = o82.g(11);
            hl2 hl = il2.b(6.0F);
            // The flags word forwards text's field unchanged (i4 & 0xe) and moves textColor's
            // field from bits 4–6 to bits 7–9 (i4 << 3 & 0x380) to match its position in ju.a. For
            // example, a textColor field of 32 becomes 256.
            ju.a(text, androidx.compose.foundation.layout.a.l(xl3.c(androidx.compose.foundation.a.b(db1.f(bu1.e, hl),
                    p53.b(composer).c, lh2.a), 1.0F, borderColor, il2.b(6.0F)), 7.0F, 2.0F), textColor, fontSize, null,
                    null, null, 1, 0, null, composer, i4 & 0xe | 0xc00c00 | i4 << 3 & 0x380, 0, 1904);
        } else {
            composer.S();
        }
        // When composer.t() is non-null, its d field gets a v12 holding the original changed and
        // defaults together with the borderColor that was actually used, which may be the
        // substituted theme colour.
        yg2 yg = composer.t();
        if (yg != null) {
            yg.d = new v12(text, textColor, borderColor, changed, defaults);
        }
    }

    /**
     * Wraps checkboxImpl with click handling. A non-null onClick adds a modifier built by
     * selection.b.b from onClick, state and enabled, plus MinimumInteractiveModifier.e. A null
     * onClick leaves both parts as bu1.e, so the box only displays state.
     */
    public static final void triStateCheckbox(r63 state, uz0 onClick, eu1 modifier, boolean enabled, lz colors,
            v40 composer, int changed) {
        composer.Z(-1608358065);
        int i1;
        // A field is probed only when the caller left it at 0; otherwise the caller's field is
        // kept. Six slots are covered, and the sixth is probed with composer.g(null).
        if ((changed & 6) == 0) {
            i1 = (composer.g(state) ? 4 : 2) | changed;
        } else {
            i1 = changed;
        }
        if ((changed & 0x30) == 0) {
            i1 |= composer.i(onClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            i1 |= composer.g(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            i1 |= composer.h(enabled) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            i1 |= composer.g(colors) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            i1 |= composer.g(null) ? 131072 : 65536;
        }
        // 0x12493 picks bit 0 and the middle bit of each of the six fields. 74898 is that pattern
        // with every field at its false value, and composer.B() must also return true before the
        // body is skipped.
        if ((0x12493 & i1) == 74898 && composer.B()) {
            composer.S();
        } else {
            composer.U();
            if ((changed & 1) != 0 && !composer.z()) {
                composer.S();
            }
            composer.q();
            composer.X(-97239746);
            eu1 e = bu1.e;
            // tk2.a receives false and half of qz.a, and xk2(1) is passed beside it. Without an
            // onClick, toggleModifier stays bu1.e.
            eu1 toggleModifier = onClick != null
                    ? androidx.compose.foundation.selection.b.b(onClick, tk2.a(false, qz.a / 2.0F, composer, 54, 4),
                    new xk2(1), state, enabled) : e;
            composer.p(false);
            if (onClick != null) {
                pk0 a1 = ma1.a;
                e = MinimumInteractiveModifier.e;
            }
            // The modifier order is the caller's modifier, then e, then the toggle part, then
            // layout.a.k with 2.0. The flags move enabled's field from slot 3 (bits 10–12) to slot
            // 0, state's from slot 0 to slot 1 and colors' from slot 4 to slot 3, because
            // checkboxImpl takes (enabled, state, modifier, colors). The modifier field is not
            // forwarded, so checkboxImpl probes it itself.
            checkboxImpl(enabled, state, androidx.compose.foundation.layout.a.k(modifier.f(e).f(toggleModifier), 2.0F),
                    colors, composer, i1 >> 9 & 0xe | i1 << 3 & 0x70 | i1 >> 3 & 0x1c00);
        }
        yg2 yg = composer.t();
        if (yg != null) {
            yg.d = new pz(state, onClick, modifier, enabled, colors, changed);
        }
    }

    /**
     * Attaches suppressed to exception. The version in ub1.a decides between a reflective call
     * through x82.a and the direct Throwable.addSuppressed. Identical arguments are ignored,
     * because Throwable.addSuppressed rejects self-suppression.
     */
    public static void addSuppressed(Throwable exception, Throwable suppressed) {
        try {
            // getClass() raises a NullPointerException for a null argument. The catch below
            // rethrows it unchanged through sneakyThrow.
            exception.getClass();
            suppressed.getClass();
            if (exception != suppressed) {
                Integer apiVersion = ub1.a;
                // Only a known version below 19 takes the reflective path; a null ub1.a counts as
                // a current runtime. On that path, if x82.a is null, nothing is attached and no
                // error is raised.
                if (apiVersion != null && apiVersion.intValue() < 19) {
                    Method addSuppressedMethod = x82.a;
                    if (addSuppressedMethod != null) {
                        addSuppressedMethod.invoke(exception, suppressed);
                        return;
                    }
                } else {
                    exception.addSuppressed(suppressed);
                }
            }
        } catch (Throwable thrown) {
            // Any failure, including an InvocationTargetException from the reflective call,
            // escapes as is and unchecked, without further wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the modifier itself for an alpha of exactly 1.0, so opaque callers add nothing.
     * Every other value goes through androidx.compose.ui.graphics.a.b, including NaN, because NaN
     * == 1.0F is false.
     */
    public static final eu1 withAlpha(eu1 modifier, float alpha) {
        if (alpha == 1.0F) {
            return modifier;
        }
        return androidx.compose.ui.graphics.a.b(modifier, alpha, 0.0F, 0.0F, null, true, 126971);
    }

    /**
     * Shifts a 3-bit value into the field of the given parameter slot and leaves bit 0 free. The
     * shift is slot % 10 * 3 + 1: slot 2 shifts by 7, so 0b100 becomes 0x200, and slot 10 wraps to
     * a shift of 1, the same as slot 0.
     */
    public static final int changedBits(int bits, int slot) {
        return bits << slot % 10 * 3 + 1;
    }

    /**
     * Overwrites whatever holder.a holds with the shared e80.a instance.
     */
    public static final void resetState(h80 holder) {
        e80 initial = e80.a;
        holder.a.setValue(initial);
    }

    /**
     * Takes the lifecycle from the al1 that composer.k(rn1.a) provides and delegates with 48 as
     * the flags word.
     */
    public static final lw1 collectFlowAsState(gu0 flow, Object initialValue, v40 composer) {
        return collectFlowAsStateWithLifecycle(flow, initialValue, ((al1) composer.k(rn1.a)).getLifecycle(), composer,
                48);
    }

    /**
     * Builds three remembered pieces in a fixed order: an l5 collector over lifecycle and flow, a
     * state holder seeded with initialValue, and an ev2 producer linking the two. It then stores a
     * gf1 with the composer's context and the producer whenever one of the four keys changes. The
     * same state object is returned on every call.
     */
    public static final lw1 collectFlowAsStateWithLifecycle(gu0 flow, Object initialValue, qk1 lifecycle, v40 composer,
            int changed) {
        Object[] keys = new Object[4];
        keys[0] = flow;
        keys[1] = lifecycle;
        // pk1.STARTED is fixed here. composer.e compares it through its ordinal, so the enum's
        // order matters to the change check.
        pk1 minState = pk1.STARTED;
        keys[2] = minState;
        mm0 context = (mm0) (keys[3] = mm0.e);
        boolean z = composer.i(lifecycle) | composer.e(minState.ordinal()) | composer.i(context) | composer.i(flow);
        Object o1 = composer.M();
        vo empty = q40.a;
        // The collector is rebuilt when lifecycle, the minimum state's ordinal, the context or
        // flow reports a change, or when the slot still holds q40.a.
        if (z || o1 == empty) {
            o1 = new l5(lifecycle, flow, null, (byte) 19);
            composer.i0(o1);
        }
        j01 collector = (j01) o1;
        Object o2 = composer.M();
        // The state holder is created only once, so an initialValue passed on later calls is
        // ignored. The holder keeps whatever value was last written into it.
        if (o2 == empty) {
            o2 = o82.l(initialValue);
            composer.i0(o2);
        }
        lw1 state = (lw1) o2;
        Object[] keysCopy = Arrays.copyOf(keys, 4);
        boolean i1 = composer.i(collector);
        Object o3 = composer.M();
        // A new collector instance leads to a new producer, so replacing the flow or lifecycle
        // also replaces the effect's input.
        if (i1 || o3 == empty) {
            o3 = new ev2(collector, state, null, (byte) 1);
            composer.i0(o3);
        }
        j01 producer = (j01) o3;
        q90 effectContext = composer.b.h();
        Object[] effectKeys = Arrays.copyOf(keysCopy, keysCopy.length);
        boolean invalid = false;
        // Each of the four keys is probed with composer.g. If none changed and the slot is filled,
        // the existing state is returned without storing a new gf1.
        for (Object key : effectKeys) {
            invalid |= composer.g(key);
        }
        Object o4 = composer.M();
        if (!invalid && o4 != empty) {
            return state;
        }
        composer.i0(new gf1(effectContext, producer));
        return state;
    }

    /**
     * Reads flow.e.getValue() at call time and uses it as the initial value, so the first frame
     * already shows the flow's current value. Passes 0 as the flags word, so every field is
     * probed.
     */
    public static final lw1 collectStateFlowAsState(vf2 flow, v40 composer) {
        al1 owner = (al1) composer.k(rn1.a);
        return collectFlowAsStateWithLifecycle(flow, flow.e.getValue(), owner.getLifecycle(), composer, 0);
    }

    /**
     * Rounds away from zero and then flips the sign. 2.3 gives ceil 3 and then -3, -2.3 gives
     * floor -3 and then 3, and 0.0 gives 0. The int cast binds before the multiplication, so NaN
     * becomes 0 through it.
     */
    public static final int negatedRoundAwayFromZero(float value) {
        return (int) (float) (value >= 0.0F ? Math.ceil(value) : Math.floor(value)) * -1;
    }

    /**
     * Builds the continuation that starts block with receiver and resumes completion. A vp block
     * supplies its own through a(completion, receiver). Otherwise completion's context decides:
     * fb1 when it is exactly mm0.e, and gb1, which also carries the context, for anything else.
     */
    public static n80 createContinuation(n80 receiver, n80 completion, j01 block) {
        // getClass() raises a NullPointerException for a null block before anything is created.
        block.getClass();
        if (block instanceof vp) {
            return ((vp) block).a(completion, receiver);
        }
        q90 context = completion.e();
        if (context == mm0.e) {
            return new fb1(completion, receiver, block);
        }
        return new gb1(completion, context, block, receiver);
    }

    /**
     * Pairs a q21 over context with a va value. On API 31 and later the value comes from
     * px0.a.a(context); below that it is always 0.
     */
    public static final ow0 createWithContext(Context context) {
        q21 q1 = new q21(context, (byte) 1);
        int value = Build.VERSION.SDK_INT >= 31 ? px0.a.a(context) : 0;
        va va1 = new va(value);
        return new ow0(q1, va1);
    }

    // Progress from entry toward take-profit (positive) or stop-loss (negative).
    public static final Float targetProgress(Order order, boolean isLong) {
        // The stop price is order.k when present and order.i otherwise. positionCard uses the same
        // fallback for its stop label.
        Double k = order.k;
        double stopPrice;
        if (k != null) {
            stopPrice = k;
        } else {
            stopPrice = order.i;
        }
        Number current = order.w;
        // Without a current price in order.w the result is null, and callers then draw no
        // progress.
        if (current != null) {
            double currentPrice = current.doubleValue();
            double entry = order.f;
            double target = order.j;
            double moved;
            double toTarget;
            double toStop;
            // The short branch mirrors every difference, so a favourable move is positive in both
            // directions. Long example: entry 100, target 110, stop 95 and current 104 give moved
            // 4 and toTarget 10, so 0.4. Current 97 gives moved -3 and toStop 5, so -0.6.
            if (isLong) {
                moved = currentPrice - entry;
                toTarget = target - entry;
                toStop = entry - stopPrice;
            } else {
                moved = entry - currentPrice;
                toTarget = entry - target;
                toStop = stopPrice - entry;
            }
            // A non-positive entry, stop or target falls through to null. So does a target or stop
            // on the wrong side of entry, where toTarget or toStop is not positive for the
            // matching sign of moved.
            if (!(entry <= 0.0) && !(stopPrice <= 0.0) && !(target <= 0.0)) {
                if (moved >= 0.0 && toTarget > 0.0) {
                    // p72.g gets the ratio with bounds 0 and 1 for gains and -1 and 0 for losses,
                    // so the two sides never overlap. A move of exactly 0 with a valid target
                    // takes the gain branch and gives 0.
                    return p72.g((float) (moved / toTarget), 0.0F, 1.0F);
                }
                if (moved < 0.0 && toStop > 0.0) {
                    return p72.g((float) (moved / toStop), -1.0F, 0.0F);
                }
            }
        }
        return null;
    }

    /**
     * Builds the icon on first use from three sub-paths, each ended by d(), and stores it in the
     * devicesIcon field so later calls return it directly.
     */
    public static final x71 devicesIcon() {
        x71 cached = UiComponentsKt.devicesIcon;
        if (cached != null) {
            return cached;
        }
        w71 w = new w71("Outlined.Devices", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int a1 = oe3.a;
        pv2 pv = new pv2(o10.b);
        c41 path = new c41((byte) 1);
        path.k(4.0F, 6.0F);
        path.h(18.0F);
        path.i(22.0F, 4.0F);
        path.i(4.0F, 4.0F);
        path.f(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
        path.q(11.0F);
        path.i(0.0F, 17.0F);
        path.q(3.0F);
        path.h(14.0F);
        path.q(-3.0F);
        path.i(4.0F, 17.0F);
        path.i(4.0F, 6.0F);
        path.d();
        path.k(23.0F, 8.0F);
        path.h(-6.0F);
        path.f(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
        path.q(10.0F);
        path.f(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
        path.h(6.0F);
        path.f(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
        path.i(24.0F, 9.0F);
        path.f(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
        path.d();
        path.k(22.0F, 17.0F);
        path.h(-4.0F);
        path.q(-7.0F);
        path.h(4.0F);
        path.q(7.0F);
        path.d();
        w71.a(w, path.a, pv);
        return UiComponentsKt.devicesIcon = w.b();
    }

    /**
     * On API 31 and later the distance comes from xk0.b(effect); older releases always report 0.
     */
    public static float getDistance(EdgeEffect effect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return xk0.b(effect);
        }
        return 0.0F;
    }

    /**
     * Uses System.identityHashCode, so the result ignores any hashCode override and stays fixed
     * for the object's lifetime. toDebugString uses it after the '@'.
     */
    public static final String hexIdentity(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }

    /**
     * Returns a zx for continuation and reuses one already held in a ch0 when it can. Any non-ch0
     * continuation gets a fresh zx(1, ...). For a ch0, the field at offset ch0.l is taken over by
     * writing dh0.b into it with Unsafe volatile writes and compare-and-swap, so two callers
     * cannot both take the same stored zx.
     */
    public static final zx getOrCreateCancellableContinuation(n80 continuation) {
        if (!(continuation instanceof ch0)) {
            return new zx(1, continuation);
        }
        ch0 dispatched = (ch0) continuation;
        long offset = ch0.l;
        Unsafe unsafe;
        zx result;
        zx reusable;
        outer: while (true) {
            unsafe = el.a;
            Object state = unsafe.getObjectVolatile(dispatched, offset);
            result = null;
            ct2 marker = dh0.b;
            // An empty field gets the dh0.b marker and nothing is reused; the result is a fresh
            // zx(2, ...).
            if (state == null) {
                unsafe.putObjectVolatile(dispatched, offset, marker);
                reusable = null;
                break;
            }
            // A stored zx is taken by swapping the marker in. The inner loop retries the swap only
            // while the field still holds that same zx; once it changes, the outer loop reads the
            // field again and re-checks it.
            if (state instanceof zx) {
                do {
                    unsafe = el.a;
                    if (unsafe.compareAndSwapObject(dispatched, ch0.l, state, marker)) {
                        reusable = (zx) state;
                        break outer;
                    }
                } while (unsafe.getObjectVolatile(dispatched, offset) == state);
                continue;
            }
            // A value other than the marker, a zx or a Throwable is reported through n31.p and
            // null is returned. The marker or a Throwable sends the outer loop back to read the
            // field again.
            if (state != marker && !(state instanceof Throwable)) {
                n31.p(state, "Inconsistent state ");
                return null;
            }
        }
        if (reusable != null) {
            long stateOffset = zx.l;
            Object state = unsafe.getObjectVolatile(reusable, stateOffset);
            // A zx taken over whose state is a v20 with a non-null d is not reused: q() is called
            // on it and a fresh zx(2, ...) is returned instead.
            if (state instanceof v20 && ((v20) state).d != null) {
                reusable.q();
            } else {
                // Otherwise the zx is reset in place: its int at offset zx.j gets a fixed value
                // and its state becomes g3.a before it is returned.
                unsafe.putIntVolatile(reusable, zx.j, 536870911);
                unsafe.putObjectVolatile(reusable, stateOffset, g3.a);
                result = reusable;
            }
            if (result != null) {
                return result;
            }
        }
        return new zx(2, continuation);
    }

    /**
     * Tells a key mapped to null apart from an absent key. Only when get returns null is
     * containsKey checked, and only absence throws NoSuchElementException naming the key. A null
     * map fails in getClass().
     */
    public static Object getValue(HashMap map, Object key) {
        map.getClass();
        Object value = map.get(key);
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }

    /**
     * For a p80, returns its cached g when set. Otherwise it looks up an s90 in the p80's context
     * with key p3.D and wraps the p80 in a ch0 with it, or uses the p80 itself when none is found.
     * The result is cached in g, so the lookup runs at most once per p80. Any other continuation
     * comes back unchanged.
     */
    public static n80 intercepted(n80 continuation) {
        continuation.getClass();
        p80 impl;
        if (continuation instanceof p80) {
            impl = (p80) continuation;
        } else {
            impl = null;
        }
        if (impl != null) {
            continuation = impl.g;
            if (continuation == null) {
                s90 dispatcher = (s90) impl.e().r(p3.D);
                n80 wrapped;
                if (dispatcher != null) {
                    wrapped = new ch0(dispatcher, impl);
                } else {
                    wrapped = impl;
                }
                impl.g = wrapped;
                return wrapped;
            }
        }
        return continuation;
    }

    // True when the given version is newer than 1.0.37.
    public static boolean isNewerVersion(String version) {
        ArrayList parts = parseVersion(version);
        ArrayList current = parseVersion("1.0.37");
        Integer zero = 0;
        int max = Math.max(parts.size(), current.size());
        int i = 0;
        // Components compare as integers, not text. "1.0.4" stops at 4 < 37 and gives false,
        // "1.0.40" gives true at 40 > 37, and "1.1" gives true at 1 > 0 in the second component.
        while (i < max) {
            int part = ((Number) (i >= 0 && i < parts.size() ? parts.get(i) : zero)).intValue();
            int currentPart = ((Number) (i >= 0 && i < current.size() ? current.get(i) : zero)).intValue();
            if (part == currentPart) {
                i++;
                continue;
            }
            if (part > currentPart) {
                return true;
            }
            // The first smaller component ends the comparison with false. Equal versions run out
            // of components and also return false.
            break;
        }
        return false;
    }

    /**
     * nx2.g0 is applied with '-' and the result is split by nx2.c0 at '.'. Each piece becomes an
     * Integer through ux2.J, and a piece that ux2.J returns null for is stored as 0, so the list
     * always has one entry per piece.
     */
    public static final ArrayList parseVersion(String version) {
        Iterable iterable = nx2.c0(nx2.g0(version, '-'), new char[]{'.'});
        ArrayList list = new ArrayList<>(i10.Z(iterable));
        for (String part : (Iterable<String>) iterable) {
            Integer number = ux2.J(part);
            list.add(Integer.valueOf(number != null ? number.intValue() : 0));
        }
        return list;
    }

    /**
     * Sizes a hash map so that expectedSize entries fit under the default 0.75 load factor without
     * resizing. For example, 0 gives 1, 2 gives 3, 3 gives (int)(3 / 0.75 + 1) = 5 and 12 gives
     * 17. A negative input is returned unchanged, and sizes from 2^30 up give Integer.MAX_VALUE.
     */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < 1073741824) {
            return (int) (expectedSize / 0.75F + 1.0F);
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Keeps insertion order through LinkedHashMap. A repeated key keeps its first position but
     * takes the last value. With no pairs, the shared pm0.e is returned instead of a new
     * LinkedHashMap.
     */
    public static Map mapOf(f52... pairs) {
        if (pairs.length > 0) {
            LinkedHashMap map = new LinkedHashMap<>(mapCapacity(pairs.length));
            putAll(map, pairs);
            return map;
        }
        return pm0.e;
    }

    /**
     * On API 31 and later the value returned by xk0.c is passed back. Below that, wk0.a is called
     * for its effect and deltaDistance is returned unchanged.
     */
    public static float onPullDistance(EdgeEffect effect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return xk0.c(effect, deltaDistance, displacement);
        }
        wk0.a(effect, deltaDistance, displacement);
        return deltaDistance;
    }

    /**
     * Measures the time since timestamp, in milliseconds against System.currentTimeMillis(), in
     * whole minutes and drops partial minutes. A timestamp in the future counts as 0 minutes.
     */
    public static final String formatElapsed(long timestamp, ScreenRepository strings) {
        long minutes = (System.currentTimeMillis() - timestamp) / 60000L;
        if (minutes < 0L) {
            minutes = 0L;
        }
        // From one day up, the template gets days and the remaining hours: 3000 minutes gives 2
        // days and 120 / 60 = 2 hours, and the remaining minutes are dropped.
        if (minutes >= 1440L) {
            return String.format(strings.R2.s0,
                    Arrays.copyOf(new Object[]{Long.valueOf(minutes / 1440L), Long.valueOf(minutes % 1440L / 60L)}, 2));
        }
        // From one hour up, it gets hours and minutes: 135 gives 2 and 15. Below an hour, only the
        // minute count goes into u0.
        if (minutes >= 60L) {
            return String.format(strings.R2.t0,
                    Arrays.copyOf(new Object[]{Long.valueOf(minutes / 60L), Long.valueOf(minutes % 60L)}, 2));
        }
        return String.format(strings.R2.u0, Arrays.copyOf(new Object[]{Long.valueOf(minutes)}, 1));
    }

    /**
     * Opens an external chart page for the order's symbol through an "android.intent.action.VIEW"
     * intent. Any Throwable from startActivity, such as no app being able to handle the link, is
     * swallowed, so the call can silently do nothing.
     */
    public static final void openTradingViewChart(Context context, Order order) {
        context.getClass();
        order.getClass();
        String symbol = order.b;
        // The symbol goes through nx2.g0 with '-' and then '/', then nx2.h0 with "USDT". When
        // nx2.T reports true for that result the raw symbol is used, before nx2.Y with "1000" and
        // upper-casing. Locale.ROOT keeps the upper-casing independent of the device language.
        String s = nx2.h0(nx2.g0(nx2.g0(symbol, '-'), '/'), "USDT");
        String base = nx2.Y(!nx2.T(s) ? s : symbol, "1000").toUpperCase(Locale.ROOT);
        base.getClass();
        // For XAU and XAG, p32.n gets "OANDA:", the base and "USD". Every other base gets "USDT"
        // plus ".P" for w73.Futures orders, or an empty suffix otherwise.
        int futures = order.c == w73.Futures ? 1 : 0;
        String chartSymbol = !base.equals("XAU") && !base.equals("XAG")
                ? p32.n(base, "USDT", futures != 0 ? ".P" : "")
                : p32.n("OANDA:", base, "USD");
        try {
            // Uri.encode escapes the chart symbol, so characters such as the ':' after "OANDA" are
            // percent-encoded inside the query.
            context.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("https://www.tradingview.com/chart/?symbol=" + Uri.encode(chartSymbol)))
                    .addFlags(268435456));
        } catch (Throwable e) {}
    }

    /**
     * Builds a measure policy from alignment with pu.c and gives ey2.a a remembered x6 that
     * combines it with content. 0x180 is ORed in as alignment's field, so alignment is never
     * probed. The x6 is rebuilt only when the measure policy reports a change or the slot still
     * holds q40.a.
     */
    public static final void boxWithConstraints(eu1 modifier, ar alignment, r30 content, v40 composer, int changed) {
        composer.Z(1781813501);
        int i1 = (composer.g(modifier) ? 4 : 2) | changed | 0x180;
        if (composer.P(i1 & 1, (i1 & 0x493) != 1170)) {
            wq1 measurePolicy = pu.c(alignment, false);
            boolean g = composer.g(measurePolicy);
            Object o = composer.M();
            if (g || o == q40.a) {
                o = new x6(measurePolicy, content, (byte) 6);
                composer.i0(o);
            }
            ey2.a(modifier, (j01) o, composer, i1 & 0xe, 0);
        } else {
            composer.S();
        }
        yg2 yg = composer.t();
        if (yg != null) {
            yg.d = new p9(modifier, alignment, content, changed, (byte) 2);
        }
    }

    /**
     * Magnitudes below 0.00005 return "$0.00" with no sign. From 1 upward the magnitude uses two
     * grouped decimals, so -1234.5 gives "-$1,234.50". Below 1 it is formatted with four decimals
     * and passed through nx2.l0 with '0'. "%.2f" replaces that when nx2.d0(trimmed, '.', trimmed)
     * is shorter than two characters.
     */
    public static final String formatSignedDollars(double value) {
        double abs = Math.abs(value);
        if (abs < 5e-05) {
            return "$0.00";
        }
        String s;
        if (abs >= 1.0) {
            s = String.format(Locale.US, "%,.2f", Arrays.copyOf(new Object[]{Double.valueOf(abs)}, 1));
        } else {
            Locale locale = Locale.US;
            String trimmed = nx2.l0(String.format(locale, "%.4f", Arrays.copyOf(new Object[]{Double.valueOf(abs)}, 1)),
                    '0');
            s = nx2.d0(trimmed, '.', trimmed).length() < 2
                    ? String.format(locale, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(abs)}, 1)) : trimmed;
        }
        // The prefix depends on the sign of value, not of abs, so 0.5 gives "+$…" and -0.5 gives
        // "-$…".
        return (value < 0.0 ? "-$" : "+$").concat(s);
    }

    /**
     * Maps a boolean to r63.On or r63.Off and delegates to triStateCheckbox, turning
     * onCheckedChange into a remembered mz handler. A null callback passes a null onClick, which
     * leaves the box without click handling.
     */
    public static final void checkbox(boolean checked, f01 onCheckedChange, eu1 modifier, boolean enabled, lz colors,
            v40 composer, int changed) {
        composer.Z(-1406741137);
        // Constant fields 0xd80 cover modifier and enabled, and 0x30000 covers the last slot. Only
        // checked and colors are probed, and onCheckedChange's field stays 0.
        int i1 = (composer.h(checked) ? 4 : 2) | changed | 0xd80 | (composer.g(colors) ? 16384 : 8192) | 0x30000;
        eu1 eu2;
        if ((0x12493 & i1) == 74898 && composer.B()) {
            composer.S();
            eu2 = modifier;
        } else {
            composer.U();
            int i2 = 1;
            if ((changed & 1) != 0 && !composer.z()) {
                composer.S();
            } else {
                // Whenever this branch runs, the modifier and enabled arguments are replaced with
                // bu1.e and true, whatever the caller passed.
                modifier = bu1.e;
                enabled = true;
            }
            eu2 = modifier;
            composer.q();
            r63 state = checked ? r63.On : r63.Off;
            composer.X(1046936362);
            uz0 onClick;
            if (onCheckedChange != null) {
                // The mz is rebuilt when checked's field is 4, onCheckedChange reports a change or
                // the slot still holds q40.a.
                int i3 = (i1 & 0xe) == 4 | composer.i(onCheckedChange) ? i2 : 0;
                Object o = composer.M();
                if (i3 != 0 || o == q40.a) {
                    o = new mz(onCheckedChange, checked, (byte) 0);
                    composer.i0(o);
                }
                onClick = (uz0) o;
            } else {
                onClick = null;
            }
            composer.p(false);
            // i1 & 0x7ff80 drops the fields for slots 0 and 1, because triStateCheckbox receives
            // the derived state and onClick in those positions, and keeps slots 2 to 5.
            triStateCheckbox(state, onClick, eu2, enabled, colors, composer, i1 & 0x7ff80);
        }
        yg2 yg = composer.t();
        if (yg != null) {
            yg.d = new nz(checked, onCheckedChange, eu2, enabled, colors, changed);
        }
    }

    /**
     * Picks decimals by magnitude: 2 from 1000 up, 4 from 1, 6 from 0.01 and 8 below that,
     * negatives included. For example, 0.5 selects 6 and formats as "0.500000" before the nx2
     * steps. If the nx2.d0 part of the nx2.l0 result has at least two characters it is returned;
     * otherwise the text is rebuilt from nx2.g0 of that result and nx2.j0(2, …) of the original.
     */
    public static final String formatPrice(double price) {
        int decimals = price >= 1000.0 ? 2 : price >= 1.0 ? 4 : price >= 0.01 ? 6 : 8;
        String s = String.format(Locale.US, ei1.k("%,.", decimals, "f"),
                Arrays.copyOf(new Object[]{Double.valueOf(price)}, 1));
        String trimmed = nx2.l0(s, '0');
        if (nx2.d0(trimmed, '.', "").length() >= 2) {
            return trimmed;
        }
        return p32.n(nx2.g0(trimmed, '.'), ".", nx2.j0(2, nx2.d0(s, '.', s)));
    }

    /**
     * Animates and draws the checkbox for state. A transition over state drives two animated
     * fractions (aa and aa1) and three colours (qw, qw1 and qw3), and all five feed a remembered
     * ru that db1.b draws with. Disabled boxes take their two state colours without animation.
     */
    public static final void checkboxImpl(boolean enabled, r63 state, eu1 modifier, lz colors, v40 composer,
            int changed) {
        composer.Z(2007131616);
        int i1;
        if ((changed & 6) == 0) {
            i1 = (composer.h(enabled) ? 4 : 2) | changed;
        } else {
            i1 = changed;
        }
        if ((changed & 0x30) == 0) {
            i1 |= composer.g(state) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            i1 |= composer.g(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            i1 |= composer.g(colors) ? 2048 : 1024;
        }
        if ((i1 & 0x493) != 1170 || !composer.B()) {
            // state's field moves from slot 1 to slot 0 (i1 >> 3 & 0xe) because ha3.d takes the
            // state first.
            ca3 transition = ha3.d(state, null, composer, i1 >> 3 & 0xe, 2);
            s52 d = transition.d;
            gb3 a1 = le3.a;
            r63 r1 = (r63) transition.c();
            composer.X(1800065638);
            // Target of the first fraction: ordinals 0 and 2 map to 1 and ordinal 1 maps to 0. Any
            // other ordinal calls h.c() and leaves the function. The same mapping is then applied
            // to d's value.
            int ordinal = r1.ordinal();
            float f = 0.0F;
            float f1;
            if (ordinal != 0) {
                if (ordinal == 1) {
                    f1 = 0.0F;
                } else {
                    if (ordinal != 2) {
                        h.c();
                        return;
                    }
                    f1 = 1.0F;
                }
            } else {
                f1 = 1.0F;
            }
            composer.p(false);
            Float f2 = f1;
            r63 value = (r63) d.getValue();
            composer.X(1800065638);
            int ordinal1 = value.ordinal();
            float f3;
            if (ordinal1 != 0) {
                if (ordinal1 == 1) {
                    f3 = 0.0F;
                } else {
                    if (ordinal1 != 2) {
                        h.c();
                        return;
                    }
                    f3 = 1.0F;
                }
            } else {
                f3 = 1.0F;
            }
            composer.p(false);
            Float f4 = f3;
            z93 z1 = transition.f();
            composer.X(1373301606);
            Object a2 = z1.a;
            r63 r2 = r63.Off;
            // The timing of the first fraction depends on transition.f(): an a equal to r63.Off
            // picks db1.I(100, ...), a b equal to r63.Off picks qu2(100), and anything else gets
            // db1.E(7, null).
            st0 st = a2 == r2 ? db1.I(100, 0, null, 6) : z1.b == r2 ? new qu2(100) : db1.E(7, null);
            composer.p(false);
            aa3 aa = ha3.c(transition, f2, f4, st, a1, composer, 0);
            r63 r3 = (r63) transition.c();
            composer.X(-1426969489);
            // Second fraction: only ordinal 2 maps to 1, and ordinals 0 and 1 map to 0. Its timing
            // picks qu2(0), qu2(100) or db1.I(100, ...) through the same two tests.
            int ordinal2 = r3.ordinal();
            float f5;
            if (ordinal2 != 0 && ordinal2 != 1) {
                if (ordinal2 != 2) {
                    h.c();
                    return;
                }
                f5 = 1.0F;
            } else {
                f5 = 0.0F;
            }
            composer.p(false);
            Float f6 = f5;
            r63 value1 = (r63) d.getValue();
            composer.X(-1426969489);
            int ordinal3 = value1.ordinal();
            if (ordinal3 != 0 && ordinal3 != 1) {
                if (ordinal3 != 2) {
                    h.c();
                    return;
                }
                f = 1.0F;
            }
            composer.p(false);
            Float f7 = f;
            z93 z2 = transition.f();
            composer.X(-1324481169);
            st0 st1 = z2.a == r2 ? new qu2(0) : z2.b == r2 ? new qu2(100) : db1.I(100, 0, null, 6);
            composer.p(false);
            aa3 aa1 = ha3.c(transition, f6, f7, st1, a1, composer, 0);
            // The kz is created once and is handed to every ru built afterwards, so it survives
            // rebuilds of the drawing object.
            Object o = composer.M();
            vo a3 = q40.a;
            if (o == a3) {
                o = new kz();
                composer.i0(o);
            }
            kz kz1 = (kz) o;
            long b1;
            int i2;
            // r63.Off uses colors.b with a 100 duration and every other state uses colors.a with
            // 50, both animated through gt2.a.
            if (state == r2) {
                b1 = colors.b;
                i2 = 100;
            } else {
                b1 = colors.a;
                i2 = 50;
            }
            qw2 qw = gt2.a(b1, db1.I(i2, 0, null, 6), null, composer, 0, 12);
            long d1;
            // Enabled boxes use colors.c for ordinals 0 and 2 and colors.d for ordinal 1. Disabled
            // boxes use e, f and g for ordinals 0, 1 and 2.
            if (enabled) {
                int ordinal4 = state.ordinal();
                if (ordinal4 != 0) {
                    if (ordinal4 == 1) {
                        d1 = colors.d;
                    } else {
                        if (ordinal4 != 2) {
                            h.c();
                            return;
                        }
                        d1 = colors.c;
                    }
                } else {
                    d1 = colors.c;
                }
            } else {
                int ordinal4 = state.ordinal();
                if (ordinal4 != 0) {
                    if (ordinal4 != 1) {
                        if (ordinal4 != 2) {
                            h.c();
                            return;
                        }
                        d1 = colors.g;
                    } else {
                        d1 = colors.f;
                    }
                } else {
                    d1 = colors.e;
                }
            }
            qw2 qw1;
            // Only enabled boxes animate this colour through gt2.a, with 100 for r63.Off and 50
            // otherwise. Disabled ones wrap the chosen value in o10 and pass it to o82.n.
            if (enabled) {
                composer.X(-392211906);
                qw1 = gt2.a(d1, db1.I(state == r2 ? 100 : 50, 0, null, 6), null, composer, 0, 12);
                composer.p(false);
            } else {
                composer.X(-392031362);
                qw1 = o82.n(new o10(d1), composer);
                composer.p(false);
            }
            long i3;
            // The third colour follows the same pattern: h for ordinals 0 and 2 and i for ordinal
            // 1 when enabled, and j, k, l when disabled.
            if (enabled) {
                int ordinal4 = state.ordinal();
                if (ordinal4 != 0) {
                    if (ordinal4 == 1) {
                        i3 = colors.i;
                    } else {
                        if (ordinal4 != 2) {
                            h.c();
                            return;
                        }
                        i3 = colors.h;
                    }
                } else {
                    i3 = colors.h;
                }
            } else {
                int ordinal4 = state.ordinal();
                if (ordinal4 != 0) {
                    if (ordinal4 != 1) {
                        if (ordinal4 != 2) {
                            h.c();
                            return;
                        }
                        i3 = colors.l;
                    } else {
                        i3 = colors.k;
                    }
                } else {
                    i3 = colors.j;
                }
            }
            qw2 qw3;
            if (enabled) {
                composer.X(-1725816497);
                qw3 = gt2.a(i3, db1.I(state == r2 ? 100 : 50, 0, null, 6), null, composer, 0, 12);
                composer.p(false);
            } else {
                composer.X(-1725635953);
                qw3 = o82.n(new o10(i3), composer);
                composer.p(false);
            }
            eu1 eu2 = androidx.compose.foundation.layout.c.g(androidx.compose.foundation.layout.c.q(modifier));
            // The drawing object is rebuilt when any of the three colours or two fractions reports
            // a change through composer.g.
            boolean z3 = composer.g(qw1) | composer.g(qw3) | composer.g(qw) | composer.g(aa) | composer.g(aa1);
            Object o1 = composer.M();
            if (z3 || o1 == a3) {
                o1 = new ru(qw1, qw3, qw, aa, aa1, kz1, (byte) 1);
                composer.i0(o1);
            }
            db1.b(eu2, (f01) o1, composer, 0);
        } else {
            composer.S();
        }
        yg2 yg = composer.t();
        if (yg != null) {
            yg.d = new oz(enabled, state, modifier, colors, changed);
        }
    }

    /**
     * Writes each pair's e as the key and f as the value in array order, so a repeated key ends up
     * with the last value.
     */
    public static final void putAll(HashMap map, f52[] pairs) {
        for (f52 pair : pairs) {
            map.put(pair.e, pair.f);
        }
    }

    /**
     * Works out the pnl shown in the sheet and its colour, then opens wt1.a with onDismiss and an
     * n12 content lambda that receives the inputs and the derived values.
     */
    public static final void positionSheet(String tickerSymbol, String sideLabel, Order order, uz0 onDismiss,
            uz0 onConfirm, v40 composer, int changed) {
        composer.Z(-770353849);
        int i1;
        if ((changed & 6) == 0) {
            i1 = (composer.g(tickerSymbol) ? 4 : 2) | changed;
        } else {
            i1 = changed;
        }
        if ((changed & 0x30) == 0) {
            i1 |= composer.g(sideLabel) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            i1 |= composer.i(order) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            i1 |= composer.i(onDismiss) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            i1 |= composer.i(onConfirm) ? 16384 : 8192;
        }
        if (composer.P(i1 & 1, (i1 & 0x2493) != 9362)) {
            ScreenRepository screenRepository = fk.b(composer);
            s00 w0 = screenRepository.R2.W2.w0;
            Number x1 = order.x;
            Double pnl = null;
            Double d1;
            // d1 is order.x plus order.K, with a null K counting as 0, and is null when order.x is
            // null. For example, x 120 and K 5 give 125.
            if (x1 != null) {
                double doubleValue = x1.doubleValue();
                Double d2 = order.K;
                d1 = doubleValue + (d2 != null ? d2.doubleValue() : 0.0);
            } else {
                d1 = null;
            }
            Number number = order.N;
            Double d2;
            // d2 is order.D plus order.N when N is present; for example, N 100 and D 2 give 102.
            if (number != null) {
                double doubleValue = number.doubleValue();
                d2 = order.D + doubleValue;
            } else {
                d2 = null;
            }
            Double d3 = order.O;
            // order.O wins when present. Otherwise pnl is d1 - d2 only if both exist (125 - 102 =
            // 23), and null if not.
            if (d3 != null) {
                pnl = d3;
            } else if (d1 != null && d2 != null) {
                pnl = d1 - d2;
            }
            boolean z;
            // z marks a pnl within 0.00005 of zero. Such a pnl, or a null one, is coloured with
            // p53.b(composer).e instead of r10.a or r10.j.
            if (pnl != null && Math.abs(pnl.doubleValue()) < 5e-05) {
                z = true;
            } else {
                z = false;
            }
            long a1;
            if (pnl != null && !z) {
                if (pnl > 0.0) {
                    composer.X(-1575651472);
                    composer.p(false);
                    a1 = r10.a;
                } else {
                    composer.X(-1575650642);
                    composer.p(false);
                    a1 = r10.j;
                }
            } else {
                composer.X(-1575652526);
                a1 = p53.b(composer).e;
                composer.p(false);
            }
            // i1 >> 9 & 0xe moves onDismiss's field from slot 3 (bits 10–12) to slot 0, matching
            // its first position in wt1.a.
            wt1.a(onDismiss, null, null, 0.0F, null, p53.b(composer).i, 0L, 0L, null, null, null,
                    rememberComposableLambda(-1668988188, new n12(tickerSymbol, screenRepository, sideLabel, w0, pnl,
                            a1, z, order, d1, d2, onDismiss, onConfirm), composer), composer, i1 >> 9 & 0xe, 4062);
        } else {
            composer.S();
        }
        yg2 yg = composer.t();
        if (yg != null) {
            yg.d = new q41(tickerSymbol, sideLabel, order, onDismiss, onConfirm, changed);
        }
    }

    /**
     * Returns the r30 stored at this position and creates it with key and content on the first
     * call. Later calls keep that instance and its first key, and they store the new content when
     * eb1.o finds it different from lambda.g.
     */
    public static final r30 rememberComposableLambda(int key, r01 content, v40 composer) {
        Object o = composer.M();
        vo a1 = q40.a;
        int i1 = 1;
        if (o == a1) {
            o = new r30(key, true, content);
            composer.i0(o);
        }
        r30 lambda = (r30) o;
        if (!eb1.o(lambda.g, content)) {
            Object previous = lambda.g;
            int i2 = 0;
            // i3 is 1 only when there was no previous content, so the first content assignment
            // never triggers the calls below.
            int i3 = previous != null ? 0 : i1;
            lambda.g = content;
            // When content is replaced and lambda.f is true, q(scope, null) is called on the b of
            // lambda.h and of every entry in lambda.i. Then h is set to null and the list is
            // cleared, so each recorded scope is handled once per replacement.
            if (i3 == 0 && lambda.f) {
                yg2 scope = lambda.h;
                if (scope != null) {
                    c50 b1 = scope.b;
                    if (b1 != null) {
                        b1.q(scope, null);
                    }
                    lambda.h = null;
                }
                ArrayList scopes = lambda.i;
                if (scopes != null) {
                    int size = scopes.size();
                    for (; i2 < size; i2++) {
                        yg2 yg = (yg2) scopes.get(i2);
                        c50 b1 = yg.b;
                        if (b1 != null) {
                            b1.q(yg, null);
                        }
                    }
                    scopes.clear();
                }
            }
        }
        return lambda;
    }

    /**
     * Draws one row: an optional icon, the label with weight 1, a column holding the value and an
     * optional caption, and a divider below unless isLast. Bits 4, 8, 0x10 and 0x20 of defaults
     * mean valueColor, isLast, caption and emphasized were omitted.
     */
    public static final void infoRow(String label, String value, o10 valueColor, boolean isLast, String caption,
            boolean emphasized, x71 icon, v40 composer, int changed, int defaults) {
        composer.Z(-627268641);
        int i2 = (composer.g(label) ? 4 : 2) | changed | (composer.g(value) ? 32 : 16);
        int i3 = defaults & 4;
        int i4;
        o10 o1;
        // An omitted argument has its field set to a constant (0x180, 0xc00, 0x6000 or 0x30000)
        // and is never probed. For isLast and emphasized that also overrides any field the caller
        // passed.
        if (i3 != 0) {
            i4 = i2 | 0x180;
            o1 = valueColor;
        } else {
            o1 = valueColor;
            i4 = i2 | (composer.g(valueColor) ? 256 : 128);
        }
        int i5 = defaults & 8;
        if (i5 != 0) {
            i4 |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            i4 |= composer.h(isLast) ? 2048 : 1024;
        }
        int i6 = defaults & 0x10;
        int i7;
        String s3;
        if (i6 != 0) {
            i7 = i4 | 0x6000;
            s3 = caption;
        } else {
            s3 = caption;
            i7 = i4 | (composer.g(caption) ? 16384 : 8192);
        }
        int i9 = defaults & 0x20;
        if (i9 != 0) {
            i7 |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            i7 |= composer.h(emphasized) ? 131072 : 65536;
        }
        int i11 = i7 | (composer.g(icon) ? 1048576 : 524288);
        if (composer.P(i11 & 1, (i11 & 0x92493) != 599186)) {
            // Defaults are applied only after the skip test passes: a null colour, false isLast,
            // an empty caption and false emphasized.
            if (i3 != 0) {
                o1 = null;
            }
            if (i5 != 0) {
                isLast = false;
            }
            if (i6 != 0) {
                s3 = "";
            }
            if (i9 != 0) {
                emphasized = false;
            }
            bu1 e = bu1.e;
            eu1 eu = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.c.c(e, 1.0F), 0.0F,
                    11.0F, 1);
            zq q1 = p3.q;
            ol2 ol = nl2.a(tk.a, q1, composer, 48);
            int i13 = composer.P;
            r72 r = composer.m();
            eu1 eu2 = db1.z(composer, eu);
            n40.c.getClass();
            g50 b1 = m40.b;
            composer.b0();
            // Every container in this file uses the same steps: b0(), then l(b1) when composer.O
            // is true or l0() otherwise, then p72.v with m40.f and the layout value, m40.e and the
            // r72 from m(), the m40.g step when composer.O is true or the stored value differs
            // from P, and finally m40.d with the modifier. Keep this order; each container is
            // matched by a later p(true).
            if (composer.O) {
                composer.l(b1);
            } else {
                composer.l0();
            }
            d9 f = m40.f;
            p72.v(composer, f, ol);
            d9 e1 = m40.e;
            p72.v(composer, e1, r);
            d9 g = m40.g;
            if (composer.O || !eb1.o(composer.M(), i13)) {
                p32.u(i13, composer, i13, g);
            }
            d9 d = m40.d;
            p72.v(composer, d, eu2);
            // icon's field moves from slot 6 (bits 19–21) to slot 0 through i11 >> 18 & 0xe. The
            // icon is tinted p53.b(composer).g and followed by a 10.0 spacer.
            if (icon != null) {
                composer.X(-1946251492);
                long g1 = p53.b(composer).g;
                l71.a(icon, null, androidx.compose.foundation.layout.c.j(e, 17.0F), g1, composer,
                        i11 >> 18 & 0xe | 0x1b0, 0);
                r92.c(composer, androidx.compose.foundation.layout.c.n(e, 10.0F));
            } else {
                composer.X(-2000531841);
            }
            composer.p(false);
            long e2;
            ox0 l;
            // Emphasized rows draw the label in p53.b(composer).e with ox0.l, and normal rows draw
            // it in .g with null for that argument.
            if (emphasized) {
                composer.X(214319278);
                e2 = p53.b(composer).e;
                composer.p(false);
                l = ox0.l;
            } else {
                composer.X(214320108);
                e2 = p53.b(composer).g;
                composer.p(false);
                l = null;
            }
            long g1 = o82.g(13);
            ju.a(label, new LayoutWeightElement(1.0F, true), e2, g1, l, null, null, 0, 0, null, composer,
                    i11 & 0xe | 0xc00, 0, 2016);
            yq u = p3.u;
            f20 f1 = d20.a(tk.c, u, composer, 48);
            int i14 = composer.P;
            r72 r1 = composer.m();
            eu1 eu3 = db1.z(composer, e);
            composer.b0();
            if (composer.O) {
                composer.l(b1);
            } else {
                composer.l0();
            }
            p72.v(composer, f, f1);
            p72.v(composer, e1, r1);
            if (composer.O || !eb1.o(composer.M(), i14)) {
                p32.u(i14, composer, i14, g);
            }
            p72.v(composer, d, eu3);
            long e3;
            // An explicit valueColor wins, and null falls back to p53.b(composer).e. Emphasized
            // values use ox0.m with size 15 instead of ox0.l with 14.
            if (o1 == null) {
                composer.X(-2018453916);
                e3 = p53.b(composer).e;
                composer.p(false);
            } else {
                composer.X(-2018454629);
                composer.p(false);
                e3 = o1.a;
            }
            ox0 m;
            long g2;
            if (emphasized) {
                m = ox0.m;
                g2 = o82.g(15);
            } else {
                m = ox0.l;
                g2 = o82.g(14);
            }
            ju.a(value, null, e3, g2, m, null, null, 0, 0, null, composer, i11 >> 3 & 0xe, 0, 2018);
            // The caption is drawn only when nx2.T(s3) is false; the "" default goes through the
            // same test.
            if (!nx2.T(s3)) {
                composer.X(-2018448518);
                ju.a(s3, null, p53.b(composer).g, o82.g(11), null, null, null, 0, 0, null, composer,
                        i11 >> 12 & 0xe | 0xc00, 0, 2034);
            } else {
                composer.X(1797673353);
            }
            composer.p(false);
            composer.p(true);
            composer.p(true);
            // The last row gets no divider. Every other row gets a strip made with c.c(e, 1.0) and
            // c.e(…, 0.5) in p53.b(composer).j.
            if (!isLast) {
                composer.X(-1509706585);
                pu.a(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.e(
                        androidx.compose.foundation.layout.c.c(e, 1.0F), 0.5F), p53.b(composer).j, lh2.a), composer, 0);
            } else {
                composer.X(388707651);
            }
            composer.p(false);
        } else {
            composer.S();
        }
        yg2 yg = composer.t();
        if (yg != null) {
            // The captured object holds the substituted defaults (o1, isLast, s3 and emphasized)
            // together with the original defaults mask.
            yg.d = new z12(label, value, o1, isLast, s3, emphasized, icon, changed, defaults);
        }
    }

    /**
     * NaN leaves the paint untouched. Other values are clamped to [0, 1] and scaled to 0–255 with
     * Math.round, so 0.5 gives 128, 1.7 gives 255 and -0.2 gives 0.
     */
    public static final void setAlpha(TextPaint paint, float alpha) {
        if (!Float.isNaN(alpha)) {
            if (alpha < 0.0F) {
                alpha = 0.0F;
            }
            paint.setAlpha(Math.round((alpha > 1.0F ? 1.0F : alpha) * 255.0F));
        }
    }

    /**
     * Draws a titled block: a 16.0 spacer, the title in p53.b(composer).f at size 12 with ox0.l,
     * then a single container with background p53.b(composer).c and shape il2.b(16.0), whose
     * children come from content.
     */
    public static final void section(String title, r30 content, v40 composer, int changed) {
        composer.Z(1921483206);
        int i1 = changed | (composer.g(title) ? 4 : 2);
        if (composer.P(i1 & 1, (i1 & 0x13) != 18)) {
            bu1 e = bu1.e;
            r92.c(composer, androidx.compose.foundation.layout.c.e(e, 16.0F));
            long f = p53.b(composer).f;
            ox0 l = ox0.l;
            long g = o82.g(12);
            ju.a(title, androidx.compose.foundation.layout.a.o(e, 4.0F, 0.0F, 0.0F, 6.0F, 6), f, g, l, null, null, 0,
                    0, null, composer, i1 & 0xe | 0x6c30, 0, 2016);
            eu1 eu = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.a.b(db1.f(
                    androidx.compose.foundation.layout.c.c(e, 1.0F), il2.b(16.0F)), p53.b(composer).c, lh2.a), 14.0F,
                    0.0F, 2);
            f20 f1 = d20.a(tk.c, p3.s, composer, 0);
            int i2 = composer.P;
            r72 r1 = composer.m();
            eu1 eu2 = db1.z(composer, eu);
            n40.c.getClass();
            g50 b1 = m40.b;
            composer.b0();
            if (composer.O) {
                composer.l(b1);
            } else {
                composer.l0();
            }
            p72.v(composer, m40.f, f1);
            p72.v(composer, m40.e, r1);
            d9 g1 = m40.g;
            if (composer.O || !eb1.o(composer.M(), i2)) {
                p32.u(i2, composer, i2, g1);
            }
            p72.v(composer, m40.d, eu2);
            // p32.t runs content with 6 and true; this function draws nothing else inside the
            // container.
            p32.t(6, content, composer, true);
        } else {
            composer.S();
        }
        yg2 yg = composer.t();
        if (yg != null) {
            yg.d = new rn((byte) 7, changed, title, content);
        }
    }

    /**
     * Adds an explicit sign around formatCurrency. Magnitudes below half a cent fall back to
     * formatCurrency(0.0) with no sign, so 0.004 gives "$0.00". Negatives format their magnitude
     * behind "-", so -12.5 gives "-$12.50" instead of the currency format's own negative pattern,
     * and positives get "+", as in "+$12.50".
     */
    public static final String formatSignedCurrency(double value) {
        if (Math.abs(value) < 0.005) {
            return formatCurrency(0.0);
        }
        if (value < 0.0) {
            return "-".concat(formatCurrency(-value));
        }
        return "+".concat(formatCurrency(value));
    }

    /**
     * Splits a signed progress into magnitude and sign: negative values use r10.j and the rest
     * r10.a, and q12 receives abs(progress), the flag, the colour and alpha. vd1.b gets
     * h50.n.a(mf1.Ltr) together with the content, the same pairing used by priceRangeBar,
     * priceSliderPanel and swipeableItem.
     */
    public static final void progressBar(float progress, float alpha, v40 composer, int changed) {
        composer.Z(596335367);
        // progress is probed only when the caller left its field at 0; alpha is always probed.
        int i1 = ((changed & 6) == 0 ? (composer.d(progress) ? 4 : 2) | changed : changed)
                | (composer.d(alpha) ? 32 : 16);
        if (composer.P(i1 & 1, (i1 & 0x13) != 18)) {
            boolean negative;
            if (progress < 0.0F) {
                negative = true;
            } else {
                negative = false;
            }
            long color = negative ? r10.j : r10.a;
            float abs = Math.abs(progress);
            vd1.b(h50.n.a(mf1.Ltr), rememberComposableLambda(-214503481, new q12(abs, negative, color, alpha),
                    composer), composer, 56);
        } else {
            composer.S();
        }
        yg2 yg = composer.t();
        if (yg != null) {
            yg.d = new r12(progress, alpha, changed);
        }
    }

    /**
     * A ch0 uses its own toString(). Anything else becomes toString() plus "@" and hexIdentity. If
     * toString() throws, the throwable is wrapped in zj2, and when ak2.a on that wrapper is
     * non-null, the class name takes the place of toString().
     */
    public static final String toDebugString(n80 continuation) {
        if (continuation instanceof ch0) {
            return ((ch0) continuation).toString();
        }
        Object o;
        try {
            o = continuation + "@" + hexIdentity(continuation);
        } catch (Throwable e) {
            o = new zj2(e);
        }
        return (String) (ak2.a(o) != null
                ? new StringBuilder(continuation.getClass().getName()).append('@').append(hexIdentity(continuation))
                .toString() : o);
    }

    /**
     * Draws one segment of a multi-segment bar. An inactive segment has fill 0, and an active one
     * passes position - index to p72.g with bounds 0 and 1. For position 2.4, index 1 gives 1.4,
     * index 2 gives 0.4 and index 3 gives -0.6 before the bounds apply.
     */
    public static final void progressSegment(float position, long color, float alpha, int index, boolean active,
            v40 composer) {
        float fill;
        if (!active) {
            fill = 0.0F;
        } else {
            fill = p72.g(position - index, 0.0F, 1.0F);
        }
        if (!(1.0F > 0.0)) {
            x81.a("invalid weight; must be greater than zero");
        }
        eu1 eu = db1.f(androidx.compose.foundation.layout.c.e(new LayoutWeightElement(!(1.0F > Float.MAX_VALUE) ? 1.0F
                : Float.MAX_VALUE, true), 8.0F), il2.b(2.0F));
        // A fill of 1 or more keeps the full colour, a partial fill applies alpha through
        // o10.b(alpha, color), and no fill uses p53.b(composer).c.
        if (fill >= 1.0F) {
            composer.X(1237112230);
            composer.p(false);
        } else if (fill > 0.0F) {
            composer.X(1237114258);
            composer.p(false);
            color = o10.b(alpha, color);
        } else {
            composer.X(1237116488);
            color = p53.b(composer).c;
            composer.p(false);
        }
        pu.a(androidx.compose.foundation.a.b(eu, color, lh2.a), composer, 0);
    }

    /**
     * Copies before wrapping, so later changes to list do not show through. An empty list returns
     * the shared om0.e, and a single element returns a singletonList of h10.j0(list).
     */
    public static final List toImmutableList(ArrayList list) {
        int size = list.size();
        if (size != 0) {
            if (size != 1) {
                return Collections.unmodifiableList(new ArrayList<>(list));
            }
            return Collections.singletonList(h10.j0(list));
        }
        return om0.e;
    }

    /**
     * A span of 0 or less is reported through c91.a with the message; the int is then returned
     * widened to long.
     */
    public static final long gridItemSpan(int span) {
        if ((span > 0 ? 1 : 0) == 0) {
            c91.a("The span value should be higher than 0");
        }
        return span;
    }

    /**
     * Uses the same size split as toImmutableList: pm0.e, a singletonMap of the only entry, or an
     * unmodifiable LinkedHashMap copy that keeps the entry order.
     */
    public static final Map toImmutableMap(Map map) {
        int size = map.size();
        if (size != 0) {
            if (size != 1) {
                return Collections.unmodifiableMap(new LinkedHashMap<>(map));
            }
            Map.Entry entry = (Map.Entry) h10.i0((Iterable) map.entrySet());
            return Collections.singletonMap(entry.getKey(), entry.getValue());
        }
        return pm0.e;
    }

    /**
     * Creates a Bitmap with hasAlpha true in the colour space that z10.e resolves to and wraps it
     * in xa. config goes through hk3.h0 to get a Bitmap.Config.
     */
    public static xa createBitmap(int width, int height, int config) {
        lk2 e = z10.e;
        hk3.h0(config);
        Bitmap.Config config1 = hk3.h0(config);
        ColorSpace space;
        // The predefined z10 constants are tested in a fixed order and the first match wins; each
        // maps to one ColorSpace.Named value.
        if (eb1.o(e, e)) {
            space = ColorSpace.get(ColorSpace.Named.SRGB);
        } else if (eb1.o(e, z10.q)) {
            space = ColorSpace.get(ColorSpace.Named.ACES);
        } else if (eb1.o(e, z10.r)) {
            space = ColorSpace.get(ColorSpace.Named.ACESCG);
        } else if (eb1.o(e, z10.o)) {
            space = ColorSpace.get(ColorSpace.Named.ADOBE_RGB);
        } else if (eb1.o(e, z10.j)) {
            space = ColorSpace.get(ColorSpace.Named.BT2020);
        } else if (eb1.o(e, z10.i)) {
            space = ColorSpace.get(ColorSpace.Named.BT709);
        } else if (eb1.o(e, z10.t)) {
            space = ColorSpace.get(ColorSpace.Named.CIE_LAB);
        } else if (eb1.o(e, z10.s)) {
            space = ColorSpace.get(ColorSpace.Named.CIE_XYZ);
        } else if (eb1.o(e, z10.k)) {
            space = ColorSpace.get(ColorSpace.Named.DCI_P3);
        } else if (eb1.o(e, z10.l)) {
            space = ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
        } else if (eb1.o(e, z10.g)) {
            space = ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB);
        } else if (eb1.o(e, z10.h)) {
            space = ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB);
        } else if (eb1.o(e, z10.f)) {
            space = ColorSpace.get(ColorSpace.Named.LINEAR_SRGB);
        } else if (eb1.o(e, z10.m)) {
            space = ColorSpace.get(ColorSpace.Named.NTSC_1953);
        } else if (eb1.o(e, z10.p)) {
            space = ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB);
        } else if (eb1.o(e, z10.n)) {
            space = ColorSpace.get(ColorSpace.Named.SMPTE_C);
        } else {
            int sdk = Build.VERSION.SDK_INT;
            ColorSpace.Rgb.TransferParameters parameters = null;
            resolved: {
                // ColorSpace.Named.BT2020_HLG and BT2020_PQ exist only from API 34, so they are
                // checked only there. Older releases fall through to building a custom space.
                if (sdk >= 34) {
                    if (eb1.o(e, z10.v)) {
                        space = ColorSpace.get(ColorSpace.Named.BT2020_HLG);
                    } else if (eb1.o(e, z10.w)) {
                        space = ColorSpace.get(ColorSpace.Named.BT2020_PQ);
                    } else {
                        space = null;
                    }
                    if (space != null) {
                        break resolved;
                    }
                }
                if (e != null) {
                    String name = e.a;
                    float[] primaries = e.d.a();
                    h93 transfer = e.g;
                    // The h93 fields go into ColorSpace.Rgb.TransferParameters in the order b, c,
                    // d, e, f, g, a, which that constructor calls a through g. Without a transfer,
                    // y10 wrappers over e.l and e.o serve as the two functions, with the range e.e
                    // to e.f.
                    if (transfer != null) {
                        double b1 = transfer.b;
                        double c1 = transfer.c;
                        double d = transfer.d;
                        double e1 = transfer.e;
                        double f = transfer.f;
                        double g1 = transfer.g;
                        double a2 = transfer.a;
                        parameters = new ColorSpace.Rgb.TransferParameters(b1, c1, d, e1, f, g1, a2);
                    }
                    if (parameters != null) {
                        float[] whitePoint = e.h_2;
                        space = new ColorSpace.Rgb(name, whitePoint, primaries, parameters);
                    } else {
                        float[] whitePoint = e.h_2;
                        kk2 l = e.l;
                        y10 oetf = new y10(l, (byte) 0);
                        kk2 o = e.o;
                        y10 eotf = new y10(o, (byte) 1);
                        float min = e.e;
                        float max = e.f;
                        space = new ColorSpace.Rgb(name, whitePoint, primaries, oetf, eotf, min, max);
                    }
                } else {
                    // A null e falls back to SRGB.
                    space = ColorSpace.get(ColorSpace.Named.SRGB);
                }
            }
        }
        // No DisplayMetrics is passed, and hasAlpha is true.
        Bitmap bitmap = Bitmap.createBitmap(null, width, height, config1, true, space);
        return new xa(bitmap);
    }

    /**
     * Gives the same result shapes as mapOf: pm0.e when empty, a singletonMap for one pair, or a
     * LinkedHashMap in list order in which later duplicate keys overwrite earlier values.
     */
    public static Map pairsToMap(ArrayList list) {
        int size = list.size();
        if (size != 0) {
            int i = 0;
            if (size != 1) {
                Map map = new LinkedHashMap<>(mapCapacity(list.size()));
                int size1 = list.size();
                while (i < size1) {
                    Object o = list.get(i);
                    i++;
                    f52 pair = (f52) o;
                    map.put(pair.e, pair.f);
                }
                return map;
            }
            f52 pair = (f52) list.get(0);
            pair.getClass();
            Map map = Collections.singletonMap(pair.e, pair.f);
            map.getClass();
            return map;
        }
        return pm0.e;
    }

    /**
     * Top-level screen. It resolves six view models, then picks from the auth state: a progress
     * indicator while l is false, the sign-in screen xn.b when k is missing or n is true, or the
     * p72.a scaffold with lifecycle effects, an optional balance dialog, a bar (gn) and the body
     * ne1.
     */
    public static final void appScreen(hk entry, f01 onAuthenticated, f01 onNavigate, uz0 onBack, go authViewModel,
            z41 portfolioViewModel, qh3 accountViewModel, yq0 marketsViewModel, mq1 profileViewModel,
            v73 tradingViewModel, v40 composer, int changed) {
        entry.getClass();
        onAuthenticated.getClass();
        onNavigate.getClass();
        composer.Z(-378537455);
        // entry is compared by ordinal through composer.e, and only entry, onAuthenticated and
        // onNavigate are probed. The other fields come from the constant 0x10492000.
        int i1 = changed | (composer.e(entry.ordinal()) ? 4 : 2) | (composer.i(onAuthenticated) ? 32 : 16)
                | (composer.i(onNavigate) ? 256 : 128) | 0x10492000;
        mq1 mq2;
        yq0 yq2;
        z41 z1;
        v73 v3;
        qh3 qh1;
        go go2;
        if (composer.P(i1 & 1, (0x10492493 & i1) != 273228946)) {
            composer.U();
            int i2;
            z41 z2;
            yq0 yq3;
            v73 v4;
            if ((changed & 1) != 0 && !composer.z()) {
                composer.S();
                z2 = portfolioViewModel;
                qh1 = accountViewModel;
                yq3 = marketsViewModel;
                mq2 = profileViewModel;
                v4 = tradingViewModel;
                i2 = i1 & 0x80001fff;
                go2 = authViewModel;
            } else {
                // Each view model comes from the owner returned by tn1.a(composer), with creation
                // extras from a41 when the owner is one and qa0.b otherwise. The view model
                // arguments are ignored on this path. A missing owner is reported through h.u and
                // the function returns without drawing.
                qg3 qg = tn1.a(composer);
                if (qg == null) {
                    h.u("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ra0 ra = qg instanceof a41 ? ((a41) qg).getDefaultViewModelCreationExtras() : qa0.b;
                go2 = (go) t62.p(sh2.a(go.class), qg, ra, composer);
                qg3 qg1 = tn1.a(composer);
                if (qg1 == null) {
                    h.u("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ra0 ra2 = qg1 instanceof a41 ? ((a41) qg1).getDefaultViewModelCreationExtras() : qa0.b;
                z2 = (z41) t62.p(sh2.a(z41.class), qg1, ra2, composer);
                qg3 qg2 = tn1.a(composer);
                if (qg2 == null) {
                    h.u("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ra0 ra3 = qg2 instanceof a41 ? ((a41) qg2).getDefaultViewModelCreationExtras() : qa0.b;
                qh1 = (qh3) t62.p(sh2.a(qh3.class), qg2, ra3, composer);
                qg3 qg4 = tn1.a(composer);
                if (qg4 == null) {
                    h.u("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ra0 ra4 = qg4 instanceof a41 ? ((a41) qg4).getDefaultViewModelCreationExtras() : qa0.b;
                yq3 = (yq0) t62.p(sh2.a(yq0.class), qg4, ra4, composer);
                qg3 qg5 = tn1.a(composer);
                if (qg5 == null) {
                    h.u("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ra0 ra5 = qg5 instanceof a41 ? ((a41) qg5).getDefaultViewModelCreationExtras() : qa0.b;
                mq2 = (mq1) t62.p(sh2.a(mq1.class), qg5, ra5, composer);
                qg3 qg6 = tn1.a(composer);
                if (qg6 == null) {
                    h.u("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ra0 ra6 = qg6 instanceof a41 ? ((a41) qg6).getDefaultViewModelCreationExtras() : qa0.b;
                v4 = (v73) t62.p(sh2.a(v73.class), qg6, ra6, composer);
                i2 = i1 & 0x80001fff;
            }
            composer.q();
            lw1 lw = collectStateFlowAsState(go2.f, composer);
            // While l is false only the indicator is drawn and the function returns early. The
            // captured oe1 holds the resolved view models, not the parameters.
            if (!((yn) lw.getValue()).l) {
                composer.X(1575442348);
                FillElement c4 = androidx.compose.foundation.layout.c.c;
                wq1 wq2 = pu.c(p3.k, false);
                int i3 = composer.P;
                r72 r = composer.m();
                eu1 eu = db1.z(composer, c4);
                n40.c.getClass();
                g50 b1 = m40.b;
                composer.b0();
                if (composer.O) {
                    composer.l(b1);
                } else {
                    composer.l0();
                }
                p72.v(composer, m40.f, wq2);
                p72.v(composer, m40.e, r);
                d9 g = m40.g;
                if (composer.O || !eb1.o(composer.M(), i3)) {
                    p32.u(i3, composer, i3, g);
                }
                p72.v(composer, m40.d, eu);
                qe2.a(null, r10.a, 2.0F, 0L, 0, composer, 384, 25);
                composer.p(true);
                composer.p(false);
                yg2 yg = composer.t();
                if (yg != null) {
                    yg.d = new oe1(entry, onAuthenticated, onNavigate, onBack, go2, z2, qh1, yq3, mq2, v4, changed,
                            (byte) 1);
                    return;
                }
                return;
            }
            composer.X(1571184529);
            composer.p(false);
            zn k = ((yn) lw.getValue()).k;
            vo a1 = q40.a;
            // The sign-in screen is shown when k is missing, or when n is true even with k
            // present.
            if (k == null || ((yn) lw.getValue()).n) {
                composer.X(1575767972);
                yn value = (yn) lw.getValue();
                boolean i3 = composer.i(go2);
                Object o = composer.M();
                // Each callback is a reference to a go method and is rebuilt only when go2 reports
                // a change, so xn.b receives the same instances across calls.
                if (i3 || o == a1) {
                    go go3;
                    o = new q(1, go3 = go2, go.class, "setMode", "setMode(Lcom/example/app/auth/AuthMode;)V", 0,
                            (byte) 15);
                    go2 = go3;
                    composer.i0(o);
                }
                f01 f2 = (f01) (gd1) o;
                boolean i4 = composer.i(go2);
                Object o1 = composer.M();
                if (i4 || o1 == a1) {
                    o1 = new q(1, go2, go.class, "onEmailChange", "onEmailChange(Ljava/lang/String;)V", 0, (byte) 16);
                    composer.i0(o1);
                }
                f01 f3 = (f01) (gd1) o1;
                boolean i5 = composer.i(go2);
                Object o2 = composer.M();
                if (i5 || o2 == a1) {
                    o2 = new q(1, go2, go.class, "onPasswordChange", "onPasswordChange(Ljava/lang/String;)V", 0,
                            (byte) 17);
                    composer.i0(o2);
                }
                f01 f4 = (f01) (gd1) o2;
                boolean i6 = composer.i(go2);
                Object o3 = composer.M();
                if (i6 || o3 == a1) {
                    o3 = new q(1, go2, go.class, "onConfirmPasswordChange",
                            "onConfirmPasswordChange(Ljava/lang/String;)V", 0, (byte) 18);
                    composer.i0(o3);
                }
                f01 f5 = (f01) (gd1) o3;
                boolean i7 = composer.i(go2);
                Object o4 = composer.M();
                if (i7 || o4 == a1) {
                    o4 = new q(1, go2, go.class, "onReferralCodeChange", "onReferralCodeChange(Ljava/lang/String;)V",
                            0, (byte) 19);
                    composer.i0(o4);
                }
                f01 f6 = (f01) (gd1) o4;
                boolean i9 = composer.i(go2);
                Object o5 = composer.M();
                if (i9 || o5 == a1) {
                    o5 = new q(1, go2, go.class, "onRememberMeChange", "onRememberMeChange(Z)V", 0, (byte) 20);
                    composer.i0(o5);
                }
                f01 f7 = (f01) (gd1) o5;
                boolean i11 = composer.i(go2);
                Object o6 = composer.M();
                if (i11 || o6 == a1) {
                    o6 = new g8(0, go2, go.class, "onForgotPassword", "onForgotPassword()V", 0, (byte) 5);
                    composer.i0(o6);
                }
                uz0 uz1 = (uz0) (gd1) o6;
                boolean i13 = composer.i(go2);
                Object o7 = composer.M();
                if (i13 || o7 == a1) {
                    o7 = new g8(0, go2, go.class, "submit", "submit()V", 0, (byte) 6);
                    composer.i0(o7);
                }
                uz0 uz2 = (uz0) (gd1) o7;
                boolean i14 = composer.i(go2);
                Object o8 = composer.M();
                if (i14 || o8 == a1) {
                    o8 = new i8(2, go2, go.class, "signInWithGoogle",
                            "signInWithGoogle(Landroid/app/Activity;Lkotlin/jvm/functions/Function1;)V", 0, (byte) 2);
                    composer.i0(o8);
                }
                j01 j = (j01) (gd1) o8;
                boolean i15 = composer.i(go2);
                Object o9 = composer.M();
                if (i15 || o9 == a1) {
                    o9 = new q(1, go2, go.class, "onGoogleSignInResult",
                            "onGoogleSignInResult(Landroid/content/Intent;)V", 0, (byte) 4);
                    composer.i0(o9);
                }
                f01 f8 = (f01) (gd1) o9;
                boolean i16 = composer.i(go2);
                Object o11 = composer.M();
                if (i16 || o11 == a1) {
                    o11 = new g8(0, go2, go.class, "onGoogleSignInCancelled", "onGoogleSignInCancelled()V", 0,
                            (byte) 7);
                    composer.i0(o11);
                }
                uz0 uz3 = (uz0) (gd1) o11;
                boolean i17 = composer.i(go2);
                Object o13 = composer.M();
                if (i17 || o13 == a1) {
                    o13 = new q(1, go2, go.class, "tryAutoGoogle", "tryAutoGoogle(Landroid/app/Activity;)V", 0,
                            (byte) 5);
                    composer.i0(o13);
                }
                f01 f9 = (f01) (gd1) o13;
                boolean i18 = composer.i(go2);
                Object o14 = composer.M();
                if (i18 || o14 == a1) {
                    o14 = new g8(0, go2, go.class, "signInWithGitHub", "signInWithGitHub()V", 0, (byte) 8);
                    composer.i0(o14);
                }
                uz0 uz4 = (uz0) (gd1) o14;
                boolean i19 = composer.i(go2);
                Object o15 = composer.M();
                if (i19 || o15 == a1) {
                    o15 = new g8(0, go2, go.class, "enterHomeAfterSignup", "enterHomeAfterSignup()V", 0, (byte) 9);
                    composer.i0(o15);
                }
                uz0 uz5 = (uz0) (gd1) o15;
                // pe1 also depends on onAuthenticated, and it is rebuilt when that field is 32
                // after the mask.
                boolean z3 = composer.i(go2) | (i2 & 0x70) == 32;
                Object o16 = composer.M();
                if (z3 || o16 == a1) {
                    o16 = new pe1(go2, onAuthenticated, (byte) 0);
                    composer.i0(o16);
                }
                f01 f10 = (f01) o16;
                boolean i20 = composer.i(go2);
                Object o17 = composer.M();
                if (i20 || o17 == a1) {
                    o17 = new q(1, go2, go.class, "submitTwoStep", "submitTwoStep(Ljava/lang/String;)V", 0, (byte) 6);
                    composer.i0(o17);
                }
                f01 f11 = (f01) (gd1) o17;
                boolean i21 = composer.i(go2);
                Object o18 = composer.M();
                if (i21 || o18 == a1) {
                    go go3;
                    o18 = new g8(0, go3 = go2, go.class, "cancelTwoStep", "cancelTwoStep()V", 0, (byte) 10);
                    go2 = go3;
                    composer.i0(o18);
                }
                xn.b(value, f2, f3, f4, f5, f6, f7, uz1, uz2, j, f8, uz3, f9, uz4, uz5, f10, f11, (uz0) (gd1) o18,
                        composer, 0);
                composer.p(false);
                yg2 yg = composer.t();
                if (yg != null) {
                    yg.d = new oe1(entry, onAuthenticated, onNavigate, onBack, go2, z2, qh1, yq3, mq2, v4, changed,
                            (byte) 2);
                    return;
                }
                return;
            }
            composer.X(1571184529);
            composer.p(false);
            zn k1 = ((yn) lw.getValue()).k;
            // Main content. k.a, or null, keys the lifecycle observer. lifecycleObserverEffect
            // gets a null owner and flags 0, so it reads the owner from composer.k(rn1.a) itself.
            String s = k1 != null ? k1.a : null;
            boolean z3 = composer.i(go2) | composer.i(yq3) | composer.i(qh1);
            Object o = composer.M();
            if (z3 || o == a1) {
                o = new ri(go2, yq3, qh1, (byte) 4);
                composer.i0(o);
            }
            lifecycleObserverEffect(s, null, (f01) o, composer, 0);
            zn k3 = ((yn) lw.getValue()).k;
            String s1 = k3 != null ? k3.a : null;
            boolean z5 = composer.i(qh1) | composer.g(lw) | composer.i(yq3) | composer.i(v4);
            Object o1 = composer.M();
            if (z5 || o1 == a1) {
                yq0 yq4;
                v73 v5;
                o1 = new h90(qh1, yq4 = yq3, v5 = v4, lw, null, (byte) 1);
                v4 = v5;
                yq3 = yq4;
                composer.i0(o1);
            }
            // hk3.i receives the same k.a value as its key and an h90 over the account, markets
            // and trading view models and the auth state.
            hk3.i(composer, (j01) o1, s1);
            Object[] os = new Object[0];
            Object o2 = composer.M();
            if (o2 == a1) {
                o2 = new ek((byte) 13);
                composer.i0(o2);
            }
            // lw2 and lw4 come from t62.n with empty key arrays and ek initialisers stored once.
            lw1 lw2 = (lw1) t62.n(os, null, (uz0) o2, composer, 0, 6);
            lw1 lw3 = collectStateFlowAsState(qh1.e, composer);
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            t3 t = new t3((byte) 3);
            boolean i3 = composer.i(qh1);
            Object o3 = composer.M();
            if (i3 || o3 == a1) {
                o3 = new x(qh1, (byte) 7);
                composer.i0(o3);
            }
            // ur3.G gets a new t3 on each call and an x callback over qh1 that is rebuilt only
            // when qh1 changes.
            tp1 tp = ur3.G(t, (f01) o3, composer, 0);
            Object[] os1 = new Object[0];
            Object o4 = composer.M();
            if (o4 == a1) {
                o4 = new ek((byte) 14);
                composer.i0(o4);
            }
            lw1 lw4 = (lw1) t62.n(os1, null, (uz0) o4, composer, 0, 6);
            f73 i4 = ((mh3) lw3.getValue()).i;
            String s2 = i4 != null ? i4.a : null;
            f73 i5 = ((mh3) lw3.getValue()).i;
            String s3 = i5 != null ? i5.e : null;
            boolean z6 = composer.g(lw3) | composer.g(lw4) | composer.i(tp) | composer.i(context);
            Object o5 = composer.M();
            lw1 lw5;
            if (!z6 && o5 != a1) {
                lw5 = lw3;
            } else {
                o5 = new h90(tp, context, lw5 = lw3, lw4, null, (byte) 2);
                composer.i0(o5);
            }
            // hk3.j is keyed on i.a and i.e of the account state, both null when i is null, and
            // runs an h90 over tp, context, the account state and lw4.
            hk3.j(s2, s3, (j01) o5, composer);
            boolean z7;
            // z7 holds only when the account state's c is true, a.b is false and a.a is below 2.0.
            // Then set contains xe1.Exchange and xe1.Trade; otherwise it is the shared tm0.e.
            if (((mh3) lw5.getValue()).c && !((mh3) lw5.getValue()).a.b && ((mh3) lw5.getValue()).a.a < 2.0) {
                z7 = true;
            } else {
                z7 = false;
            }
            Set set;
            if (z7) {
                set = xr2.q(new xe1[]{xe1.Exchange, xe1.Trade});
            } else {
                set = tm0.e;
            }
            Object o6 = composer.M();
            if (o6 == a1) {
                o6 = o82.l(Boolean.FALSE);
                composer.i0(o6);
            }
            lw1 lw6 = (lw1) o6;
            Object o7 = composer.M();
            if (o7 == a1) {
                o7 = o82.l(Boolean.FALSE);
                composer.i0(o7);
            }
            lw1 lw7 = (lw1) o7;
            Boolean b1 = z7;
            boolean z8 = composer.h(z7) | composer.i(set) | composer.g(lw2);
            Object o8 = composer.M();
            if (z8 || o8 == a1) {
                Set set1;
                o8 = new p(z7, set1 = set, lw2, null, (byte) 20);
                set = set1;
                composer.i0(o8);
            }
            // The p effect takes z7 as its key, with set and lw2 captured; it is rebuilt when z7,
            // set or lw2 reports a change.
            hk3.i(composer, (j01) o8, b1);
            // lw6 and lw7 start false and are created once. The balance dialog appears only while
            // lw6 is true, with a.a as the balance.
            if ((Boolean) lw6.getValue()) {
                composer.X(1579348100);
                double a2 = ((mh3) lw5.getValue()).a.a;
                boolean g = composer.g(lw2);
                Object o9 = composer.M();
                if (g || o9 == a1) {
                    o9 = new qe1(lw6, lw7, lw2, (byte) 0);
                    composer.i0(o9);
                }
                uz0 uz1 = (uz0) o9;
                Object o11 = composer.M();
                if (o11 == a1) {
                    o11 = new z4(lw6, (byte) 18);
                    composer.i0(o11);
                }
                balanceDialog(a2, uz1, (uz0) o11, composer, 384);
            } else {
                composer.X(1571184529);
            }
            composer.p(false);
            eu1 eu = xl3.G(composer, androidx.compose.foundation.layout.c.c);
            long f2 = o10.f;
            long o9 = ((v10) composer.k(w10.a)).o;
            ut0 ut = new ut0();
            // The scaffold gets o10.f, the o colour of w10.a and a new ut0. Both lambdas go
            // through rememberComposableLambda, so their r30 instances persist while their
            // captured values are replaced.
            p72.a(eu, null, rememberComposableLambda(-960178196, new gn(set, lw2, lw6, (byte) 6), composer), null, null,
                    0, f2, o9, ut,
                    rememberComposableLambda(1292251234,
                    new ne1(z1 = z2, set, lw2, v3 = v4, yq2 = yq3, qh1, entry, go2, onAuthenticated, onNavigate,
                            onBack, lw6, lw, lw5, lw7), composer),
                    composer, 806879616);
        } else {
            composer.S();
            go2 = authViewModel;
            z1 = portfolioViewModel;
            qh1 = accountViewModel;
            yq2 = marketsViewModel;
            mq2 = profileViewModel;
            v3 = tradingViewModel;
        }
        yg2 yg = composer.t();
        if (yg != null) {
            yg.d = new oe1(entry, onAuthenticated, onNavigate, onBack, go2, z1, qh1, yq2, mq2, v3, changed, (byte) 0);
        }
    }

    /**
     * One entry gives an immutable singletonMap and none gives the shared pm0.e, but two or more
     * give a mutable LinkedHashMap copy, so callers cannot rely on the result being mutable or
     * immutable.
     */
    public static Map copyMap(Map map) {
        map.getClass();
        int size = map.size();
        if (size != 0) {
            if (size != 1) {
                return new LinkedHashMap<>(map);
            }
            Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
            Map single = Collections.singletonMap(entry.getKey(), entry.getValue());
            single.getClass();
            return single;
        }
        return pm0.e;
    }

    /**
     * Remembers a dl1 over the owner's lifecycle and hands it to lifecycleObserverEffectImpl. The
     * dl1 is recreated when key or the owner changes, so changing key replaces it.
     */
    public static final void lifecycleObserverEffect(Object key, al1 lifecycleOwner, f01 onEvent, v40 composer,
            int changed) {
        composer.Z(1220373486);
        int i1 = ((changed & 6) == 0 ? (composer.i(key) ? 4 : 2) | changed : changed) | 0x10
                | (composer.i(onEvent) ? 256 : 128);
        if ((i1 & 0x93) == 146 && composer.B()) {
            composer.S();
        } else {
            composer.U();
            if ((changed & 1) != 0 && !composer.z()) {
                composer.S();
            } else {
                // Outside the composer.S() path, lifecycleOwner is always replaced by the al1 from
                // composer.k(rn1.a), even when one was passed.
                lifecycleOwner = (al1) composer.k(rn1.a);
            }
            // i2 clears the owner's field, and only onEvent's field (0x380) is forwarded.
            int i2 = i1 & ~0x70;
            composer.q();
            boolean z = composer.g(key) | composer.g(lifecycleOwner);
            Object o1 = composer.M();
            if (z || o1 == q40.a) {
                o1 = new dl1(lifecycleOwner.getLifecycle());
                composer.i0(o1);
            }
            lifecycleObserverEffectImpl(lifecycleOwner, (dl1) o1, onEvent, composer, i2 & 0x380);
        }
        al1 owner = lifecycleOwner;
        yg2 yg = composer.t();
        if (yg != null) {
            yg.d = new uk1(key, owner, onEvent, changed, (byte) 0);
        }
    }

    /**
     * Uses the US currency format, so 1234.5 gives "$1,234.50" whatever the device locale.
     */
    public static final String formatCurrency(double value) {
        String s = NumberFormat.getCurrencyInstance(Locale.US).format(value);
        s.getClass();
        return s;
    }

    /**
     * Remembers an ri over owner, observer and onEvent and passes it to hk3.f together with owner
     * and observer. The ri is rebuilt when observer or owner reports a change or onEvent's field
     * is 256.
     */
    public static final void lifecycleObserverEffectImpl(al1 lifecycleOwner, dl1 observer, f01 onEvent, v40 composer,
            int changed) {
        composer.Z(912823238);
        int i1;
        if ((changed & 6) == 0) {
            i1 = (composer.i(lifecycleOwner) ? 4 : 2) | changed;
        } else {
            i1 = changed;
        }
        if ((changed & 0x30) == 0) {
            i1 |= composer.i(observer) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            i1 |= composer.i(onEvent) ? 256 : 128;
        }
        if ((i1 & 0x93) == 146 && composer.B()) {
            composer.S();
        } else {
            boolean z = composer.i(observer) | (i1 & 0x380) == 256 | composer.i(lifecycleOwner);
            Object o = composer.M();
            if (z || o == q40.a) {
                o = new ri(lifecycleOwner, observer, onEvent, (byte) 6);
                composer.i0(o);
            }
            hk3.f(lifecycleOwner, observer, (f01) o, composer);
        }
        yg2 yg = composer.t();
        if (yg != null) {
            yg.d = new mj(lifecycleOwner, observer, onEvent, changed, (byte) 1);
        }
    }

    /**
     * Accepts 0 to size - 1. checkIndex(3, 3) throws with "index (3) is out of bound of [0, 3)",
     * and a size of 0 rejects every index.
     */
    public static final void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") is out of bound of [0, " + size + ")");
        }
    }

    /**
     * Shows an i12.f dialog whose se1 content gets a fixed colour from hk3.c, the strings, a US
     * currency formatter and the balance. Only balance and onConfirm are probed; onDismiss is not.
     */
    public static final void balanceDialog(double balance, uz0 onConfirm, uz0 onDismiss, v40 composer, int changed) {
        composer.Z(1334167875);
        int i1 = (composer.c(balance) ? 4 : 2) | changed | (composer.i(onConfirm) ? 32 : 16);
        if (composer.P(i1 & 1, (i1 & 0x93) != 146)) {
            ScreenRepository screenRepository = fk.b(composer);
            long c1 = hk3.c(4294293565L);
            // A new formatter is created each time the body runs and is captured by se1 rather
            // than remembered.
            NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(Locale.US);
            i12.f(onDismiss, null, rememberComposableLambda(-1788479988,
                    new se1(c1, screenRepository, currencyInstance, balance, onDismiss, onConfirm), composer), composer,
                    390, 2);
        } else {
            composer.S();
        }
        yg2 yg = composer.t();
        if (yg != null) {
            yg.d = new te1(balance, onConfirm, onDismiss, changed);
        }
    }

    /**
     * Turns one signal into a sentence from the nu1 templates in strings.R2. Returns null when the
     * kind is unknown or the value it needs is missing. Numbers are formatted with Locale.US and
     * wrapped in lb3.K before they go into the template.
     */
    public static final String describeSignal(xh3 signal, ScreenRepository strings) {
        signal.getClass();
        String direction = signal.b;
        Double d = signal.d;
        strings.getClass();
        nu1 nu = strings.R2;
        String kind = signal.a;
        // Each case label is the String.hashCode() of the literal tested inside it, and the
        // equals() check rules out other strings with the same hash.
        switch (kind.hashCode()) {
            case -881115896:
                if (kind.equals("takers") && d != null) {
                    // takers needs a positive d. For "sellers" the ratio is inverted, so d 0.5
                    // becomes "2.00" in template p2; any other direction uses o2 with d as it is.
                    if (!(d.doubleValue() > 0.0)) {
                        d = null;
                    }
                    if (d != null) {
                        double doubleValue = d.doubleValue();
                        double ratio = eb1.o(direction, "sellers") ? 1.0 / doubleValue : doubleValue;
                        return String.format(eb1.o(direction, "sellers") ? nu.p2 : nu.o2,
                                Arrays.copyOf(new Object[]{lb3.K(String.format(Locale.US, "%.2f",
                                Arrays.copyOf(new Object[]{Double.valueOf(ratio)}, 1)))}, 1));
                    }
                }
                break;
            case -810883302:
                if (kind.equals("volume") && d != null) {
                    Object[] os = new Object[1];
                    Object[] os1 = new Object[1];
                    double doubleValue = d.doubleValue();
                    String k21 = nu.k2;
                    Locale locale = Locale.US;
                    os1[0] = doubleValue;
                    os[0] = lb3.K(String.format(locale, "%.1f", Arrays.copyOf(os1, 1)));
                    return String.format(k21, Arrays.copyOf(os, 1));
                }
                break;
            case 3546:
                if (kind.equals("oi") && d != null) {
                    Object[] os = new Object[1];
                    Object[] os1 = new Object[1];
                    double doubleValue = d.doubleValue();
                    String n2 = nu.n2;
                    Locale locale = Locale.US;
                    os1[0] = doubleValue;
                    // oi shows an explicit sign and one decimal: 2.5 gives "+2.5%" and -1 gives
                    // "-1.0%". volume and rr use the same one-decimal number without a sign.
                    os[0] = lb3.K(String.format(locale, "%+.1f%%", Arrays.copyOf(os1, 1)));
                    return String.format(n2, Arrays.copyOf(os, 1));
                }
                break;
            case 3648:
                if (kind.equals("rr") && d != null) {
                    Object[] os = new Object[1];
                    Object[] os1 = new Object[1];
                    double doubleValue = d.doubleValue();
                    String h2 = nu.h2;
                    Locale locale = Locale.US;
                    os1[0] = doubleValue;
                    os[0] = lb3.K(String.format(locale, "%.1f", Arrays.copyOf(os1, 1)));
                    return String.format(h2, Arrays.copyOf(os, 1));
                }
                break;
            case 105115:
                if (kind.equals("jev")) {
                    // jev and scenarios use formatPercent, which truncates, so 0.456 becomes
                    // "45%". A null d makes formatPercent return null, and the method then returns
                    // null.
                    String s = formatPercent(d);
                    if (s != null) {
                        return String.format(nu.g2, Arrays.copyOf(new Object[]{s}, 1));
                    }
                }
                break;
            case 3377875:
                if (kind.equals("news")) {
                    // news needs no value: "negative" picks d2 and any other direction picks e2.
                    if (eb1.o(direction, "negative")) {
                        return nu.d2;
                    }
                    return nu.e2;
                }
                break;
            case 3506395:
                if (kind.equals("room")) {
                    // room returns i2 for "clear" without a value. Otherwise it needs d, formatted
                    // with one decimal into j2.
                    if (eb1.o(direction, "clear")) {
                        return nu.i2;
                    }
                    if (d != null) {
                        Object[] os = new Object[1];
                        Object[] os1 = new Object[1];
                        double doubleValue = d.doubleValue();
                        String j2 = nu.j2;
                        Locale locale = Locale.US;
                        os1[0] = doubleValue;
                        os[0] = lb3.K(String.format(locale, "%.1f", Arrays.copyOf(os1, 1)));
                        return String.format(j2, Arrays.copyOf(os, 1));
                    }
                }
                break;
            case 110625181:
                if (kind.equals("trend")) {
                    List timeframes = signal.c;
                    // An empty timeframe list counts as missing. Otherwise h10.o0 receives the
                    // list and ", ", and the text goes into b2 for "down" or c2 for anything else.
                    if (timeframes.isEmpty()) {
                        timeframes = null;
                    }
                    if (timeframes != null) {
                        return String.format(eb1.o(direction, "down") ? nu.b2 : nu.c2,
                                Arrays.copyOf(new Object[]{lb3.K(h10.o0(timeframes, ", ", null, null, null, 62))}, 1));
                    }
                }
                break;
            case 1038429708:
                if (kind.equals("crowded") && d != null) {
                    double doubleValue = d.doubleValue();
                    // crowded shows three decimals with a sign, so 0.05 gives "+0.050%"; "longs"
                    // picks m2 and other directions l2.
                    return String.format(eb1.o(direction, "longs") ? nu.m2 : nu.l2,
                            Arrays.copyOf(new Object[]{lb3.K(String.format(Locale.US, "%+.3f%%",
                            Arrays.copyOf(new Object[]{Double.valueOf(doubleValue)}, 1)))}, 1));
                }
                break;
            case 1726545635:
                if (kind.equals("scenarios")) {
                    String s = formatPercent(d);
                    if (s != null) {
                        return String.format(nu.f2, Arrays.copyOf(new Object[]{s}, 1));
                    }
                }
                break;
            case 1729655594:
                if (kind.equals("fear_greed") && d != null) {
                    Object[] os = new Object[1];
                    double doubleValue = d.doubleValue();
                    String q2 = nu.q2;
                    // fear_greed truncates toward zero, so 72.9 shows as 72.
                    os[0] = lb3.K(String.valueOf((int) doubleValue));
                    return String.format(q2, Arrays.copyOf(os, 1));
                }
                break;
            default:
                break;
        }
        return null;
    }

    /**
     * Full position card: a header with the symbol, order.g as currency and a direction badge, the
     * pnl percent and amount, a progress bar toward target or stop, the target and stop prices, an
     * optional action row and a footer. Three remembered flags open positionSheet (lw, needs
     * onClose), positionDetailsSheet (lw2) and editPositionSheet (lw3, needs editor).
     */
    public static final void positionCard(Order order, String label, long accentColor, boolean loading, uz0 onClose,
            uf0 editor, boolean detailsEnabled, j01 footer, v40 composer, int changed, int defaults) {
        order.getClass();
        String symbol = order.b;
        composer.Z(1340646381);
        int i2 = (composer.i(order) ? 4 : 2) | changed | (composer.g(label) ? 32 : 16);
        if ((changed & 0x180) == 0) {
            i2 |= composer.f(accentColor) ? 256 : 128;
        }
        // Bits 8, 0x10, 0x20, 0x40 and 0x80 of defaults mark loading, onClose, editor,
        // detailsEnabled and footer as omitted. Their defaults (false, null, null, false and
        // w91.d) are applied only outside the composer.S() path.
        int i3 = defaults & 8;
        int i4;
        if (i3 != 0) {
            i4 = i2 | 0xc00;
        } else {
            i4 = i2 | (composer.h(loading) ? 2048 : 1024);
        }
        int i5 = defaults & 0x10;
        int i6;
        uz0 uz1;
        if (i5 != 0) {
            i6 = i4 | 0x6000;
            uz1 = onClose;
        } else {
            uz1 = onClose;
            i6 = i4 | (composer.i(onClose) ? 16384 : 8192);
        }
        int i7 = defaults & 0x20;
        int i9;
        uf0 uf1;
        if (i7 != 0) {
            i9 = i6 | 0x30000;
            uf1 = editor;
        } else {
            uf1 = editor;
            i9 = i6 | (composer.i(editor) ? 131072 : 65536);
        }
        int i11 = defaults & 0x40;
        if (i11 != 0) {
            i9 |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            i9 |= composer.h(detailsEnabled) ? 1048576 : 524288;
        }
        int i13 = defaults & 0x80;
        int i14 = 12582912;
        if (i13 == 0) {
            if ((changed & 0xc00000) == 0) {
                i14 = composer.i(footer) ? 8388608 : 4194304;
                i9 |= i14;
            }
        } else {
            i9 |= i14;
        }
        j01 j1;
        uz0 uz2;
        if (composer.P(i9 & 1, (i9 & 0x492493) != 4793490)) {
            composer.U();
            if ((changed & 1) != 0 && !composer.z()) {
                composer.S();
                j1 = footer;
            } else {
                if (i3 != 0) {
                    loading = false;
                }
                if (i5 != 0) {
                    uz1 = null;
                }
                if (i7 != 0) {
                    uf1 = null;
                }
                if (i11 != 0) {
                    detailsEnabled = false;
                }
                if (i13 != 0) {
                    j1 = w91.d;
                } else {
                    j1 = footer;
                }
            }
            composer.q();
            ScreenRepository screenRepository = fk.b(composer);
            Object o = composer.M();
            vo a1 = q40.a;
            if (o == a1) {
                o = o82.l(Boolean.FALSE);
                composer.i0(o);
            }
            lw1 lw = (lw1) o;
            Object o1 = composer.M();
            if (o1 == a1) {
                o1 = o82.l(Boolean.FALSE);
                composer.i0(o1);
            }
            lw1 lw2 = (lw1) o1;
            Object o2 = composer.M();
            if (o2 == a1) {
                o2 = o82.l(Boolean.FALSE);
                composer.i0(o2);
            }
            lw1 lw3 = (lw1) o2;
            if ((Boolean) lw2.getValue()) {
                composer.X(-128993527);
                Object o3 = composer.M();
                if (o3 == a1) {
                    o3 = new z4(lw2, (byte) 21);
                    composer.i0(o3);
                }
                // The details sheet's dismiss handler is a z4 over lw2 stored once. order's field
                // is kept in slot 0 and 0x30 is added for slot 1.
                positionDetailsSheet(order, (uz0) o3, composer, i9 & 0xe | 0x30);
            } else {
                composer.X(291147573);
            }
            composer.p(false);
            if ((Boolean) lw3.getValue() && uf1 != null) {
                composer.X(-128990289);
                Object o3 = composer.M();
                if (o3 == a1) {
                    o3 = new z4(lw3, (byte) 24);
                    composer.i0(o3);
                }
                editPositionSheet(order, uf1, (uz0) o3, composer, i9 & 0xe | 0x180 | i9 >> 12 & 0x70);
            } else {
                composer.X(291147573);
            }
            composer.p(false);
            // Only order.d equal to "short" counts as short. Every other value, including an
            // unexpected one, is drawn as long with r10.a and screenRepository.n2.
            boolean equals = order.d.equals("short");
            String o21;
            long j2;
            if (equals) {
                j2 = r10.j;
                o21 = screenRepository.o2;
            } else {
                j2 = r10.a;
                o21 = screenRepository.n2;
            }
            int h1 = order.h;
            // A suffix is added only when order.h is above 1; ei1.k builds it from " ", h and "x".
            String s1 = o21.concat(h1 > 1 ? ei1.k(" ", h1, "x") : "");
            Double k = order.k;
            double doubleValue;
            if (k != null) {
                doubleValue = k;
            } else {
                doubleValue = order.i;
            }
            Double d = order.O;
            // The shown pnl prefers order.O and falls back to order.x, the same rule as
            // positionDetailsSheet and positionTile. positionSheet derives its value from more
            // fields.
            Double d1 = d == null ? order.x : d;
            double d2 = 0.0;
            long a2;
            if (d1 != null && !(Math.abs(d1.doubleValue()) < 5e-05)) {
                if (d1 > 0.0) {
                    composer.X(-128973386);
                    composer.p(false);
                    a2 = r10.a;
                } else {
                    composer.X(-128972556);
                    composer.p(false);
                    a2 = r10.j;
                }
            } else {
                composer.X(-128974376);
                a2 = p53.b(composer).e;
                composer.p(false);
            }
            hl2 hl = il2.b(16.0F);
            bu1 e = bu1.e;
            eu1 eu = androidx.compose.foundation.a.b(db1.f(androidx.compose.foundation.layout.c.c(e, 1.0F), hl),
                    p53.b(composer).b, lh2.a);
            long b2;
            // Border priority: an explicit label uses accentColor at 0.45; otherwise a pnl above
            // 0.00005 uses r10.a at 0.55, one below -0.00005 uses r10.j at 0.55, and anything else
            // p53.b(composer).d.
            if (label != null) {
                composer.X(-128962912);
                composer.p(false);
                b2 = o10.b(0.45F, accentColor);
            } else if (d1 != null) {
                if (d1 > 5e-05) {
                    composer.X(-128960288);
                    composer.p(false);
                    b2 = o10.b(0.55F, r10.a);
                } else if (d1 < -5e-05) {
                    composer.X(-128957696);
                    composer.p(false);
                    b2 = o10.b(0.55F, r10.j);
                } else {
                    composer.X(-128955885);
                    b2 = p53.b(composer).d;
                    composer.p(false);
                }
            } else {
                composer.X(-128955885);
                b2 = p53.b(composer).d;
                composer.p(false);
            }
            eu1 eu2 = xl3.c(eu, 1.0F, b2, hl);
            Object o3 = composer.M();
            if (o3 == a1) {
                o3 = new z4(lw2, (byte) 26);
                composer.i0(o3);
            }
            // Tapping the card sets lw2 through the stored z4, and only when detailsEnabled is
            // true.
            eu1 eu3 = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.a.f(eu2, detailsEnabled, null,
                    (uz0) o3, 6), 14.0F);
            f20 f = d20.a(tk.c, p3.s, composer, 0);
            int i15 = composer.P;
            r72 r = composer.m();
            eu1 eu4 = db1.z(composer, eu3);
            n40.c.getClass();
            g50 b3 = m40.b;
            composer.b0();
            if (composer.O) {
                composer.l(b3);
            } else {
                composer.l0();
            }
            d9 f1 = m40.f;
            p72.v(composer, f1, f);
            d9 e1 = m40.e;
            p72.v(composer, e1, r);
            d9 g = m40.g;
            if (composer.O || !eb1.o(composer.M(), i15)) {
                p32.u(i15, composer, i15, g);
            }
            d9 d3 = m40.d;
            p72.v(composer, d3, eu4);
            if (label != null) {
                composer.X(94256784);
                ox0 l1 = ox0.l;
                ju.a(label, null, accentColor, o82.g(12), l1, null, null, 0, 0, null, composer,
                        i9 >> 3 & 0xe | 0x6c00 | i9 & 0x380, 0, 2018);
                r92.c(composer, androidx.compose.foundation.layout.c.e(e, 6.0F));
                composer.p(false);
            } else {
                composer.X(87876395);
                composer.p(false);
            }
            zq q1 = p3.q;
            ok a3 = tk.a;
            ol2 ol = nl2.a(a3, q1, composer, 48);
            int i16 = composer.P;
            r72 r1 = composer.m();
            eu1 eu5 = db1.z(composer, e);
            composer.b0();
            if (composer.O) {
                composer.l(b3);
            } else {
                composer.l0();
            }
            p72.v(composer, f1, ol);
            p72.v(composer, e1, r1);
            if (composer.O || !eb1.o(composer.M(), i16)) {
                p32.u(i16, composer, i16, g);
            }
            p72.v(composer, d3, eu5);
            // The symbol gets the same nx2.g0 / nx2.h0 treatment as openTradingViewChart; when
            // nx2.T reports true for the result, the raw symbol is shown.
            String s2 = nx2.h0(nx2.g0(nx2.g0(symbol, '-'), '/'), "USDT");
            String s3 = lb3.K(nx2.T(s2) ? symbol : s2);
            long z2 = w91.z(composer);
            ox0 l1 = ox0.l;
            ju.a(s3, null, z2, o82.g(16), l1, null, null, 0, 0, null, composer, 27648, 0, 2018);
            r92.c(composer, androidx.compose.foundation.layout.c.n(e, 8.0F));
            ju.a(lb3.K(formatCurrency(order.g)), null, w91.y(composer), o82.g(12), null, null, null, 0, 0, null,
                    composer, 3072, 0, 2034);
            ql2 a4 = ql2.a;
            r92.c(composer, pl2.a(a4, 1.0F));
            eu1 eu6 = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.c(db1.f(e, il2.b(7.0F)),
                    o10.b(0.16F, j2)), 8.0F, 3.0F);
            wq1 wq2 = pu.c(p3.g, false);
            int x1 = w91.x(composer);
            r72 r2 = composer.m();
            eu1 eu7 = db1.z(composer, eu6);
            composer.b0();
            if (composer.A()) {
                composer.l(b3);
            } else {
                composer.l0();
            }
            p72.v(composer, f1, wq2);
            p72.v(composer, e1, r2);
            if (composer.A() || !eb1.o(composer.M(), x1)) {
                p32.u(x1, composer, x1, g);
            }
            p72.v(composer, d3, eu7);
            ju.a(lb3.K(s1), null, j2, o82.g(12), l1, null, null, 0, 0, null, composer, 27648, 0, 2018);
            composer.r();
            composer.r();
            lw1 lw4;
            // The close sheet is drawn only while lw is true and onClose is non-null. Its o41
            // confirm handler is rebuilt when onClose's field is 16384.
            if ((Boolean) lw.getValue() && uz1 != null) {
                composer.X(95391198);
                String s4 = nx2.h0(nx2.g0(nx2.g0(symbol, '-'), '/'), "USDT");
                if (nx2.T(s4)) {
                    s4 = symbol;
                }
                String s5 = equals ? screenRepository.o2 : screenRepository.n2;
                Object o4 = composer.M();
                if (o4 == a1) {
                    o4 = new z4(lw4 = lw, (byte) 27);
                    composer.i0(o4);
                } else {
                    lw4 = lw;
                }
                uz0 uz3 = (uz0) o4;
                int i17 = (i9 & 0xe000) == 16384 ? 1 : 0;
                Object o5 = composer.M();
                if (i17 == 0 && o5 != a1) {
                    uz2 = uz1;
                } else {
                    o5 = new o41(uz2 = uz1, lw4, (byte) 2);
                    composer.i0(o5);
                }
                positionSheet(s4, s5, order, uz3, (uz0) o5, composer, i9 << 6 & 0x380 | 0xc00);
            } else {
                uz2 = uz1;
                lw4 = lw;
                composer.X(87876395);
            }
            composer.s();
            r92.c(composer, androidx.compose.foundation.layout.c.e(e, 8.0F));
            ol2 ol1 = nl2.a(a3, q1, composer, 48);
            int x2 = w91.x(composer);
            r72 r3 = composer.x();
            eu1 eu8 = db1.z(composer, e);
            composer.b0();
            if (composer.A()) {
                composer.l(b3);
            } else {
                composer.l0();
            }
            p72.v(composer, f1, ol1);
            p72.v(composer, e1, r3);
            if (composer.A() || !eb1.o(composer.M(), x2)) {
                p32.u(x2, composer, x2, g);
            }
            p72.v(composer, d3, eu8);
            String s4 = "\u2014";
            String s5;
            // The percent comes from order.a(), or 0 when that is null, and is shown only when a
            // pnl exists; otherwise an em dash is shown.
            if (d1 != null) {
                Locale locale = Locale.US;
                Double d4 = order.a();
                s5 = String.format(locale, "%+.2f%%",
                        Arrays.copyOf(new Object[]{Double.valueOf(d4 != null ? d4.doubleValue() : d2)}, 1));
            } else {
                s5 = "\u2014";
            }
            ju.a(lb3.K(s5), null, a2, o82.g(26), l1, null, null, 0, 0, null, composer, 805334016, 0, 1506);
            r92.c(composer, pl2.a(a4, 1.0F));
            if (d1 != null) {
                composer.X(-258177411);
                ju.a(lb3.K(formatSignedCurrency(d1)), null, a2, o82.g(14), l1, null, null, 0, 0, null, composer, 27648,
                        0, 2018);
            } else {
                composer.X(-266607706);
            }
            composer.s();
            composer.r();
            // Progress is measured as long unless order.d is "short".
            Float f2 = targetProgress(order, !equals);
            // The "breath" animation repeats between 0.35 and 0.85 over 700 with reversing repeats
            // and supplies the bar's alpha. Without progress, the bar is drawn at 0 with flags 6.
            s81 s6 = qq1.c(qq1.E("card", composer, 0), 0.35F, 0.85F,
                    db1.s(db1.I(700, 0, null, 6), ri2.Reverse, 0L, 4), "breath", composer, 29112, 0);
            r92.c(composer, androidx.compose.foundation.layout.c.e(e, 14.0F));
            if (f2 != null) {
                composer.X(695860789);
                progressBar(f2, ((Number) s6.h.getValue()).floatValue(), composer, 0);
            } else {
                composer.X(695861935);
                progressBar(0.0F, ((Number) s6.h.getValue()).floatValue(), composer, 6);
            }
            composer.s();
            r92.c(composer, androidx.compose.foundation.layout.c.e(e, 8.0F));
            eu1 eu9 = androidx.compose.foundation.layout.c.d(e);
            ol2 ol3 = nl2.a(a3, q1, composer, 48);
            int x3 = w91.x(composer);
            r72 r4 = composer.x();
            eu1 eu10 = db1.z(composer, eu9);
            composer.b0();
            if (composer.A()) {
                composer.l(b3);
            } else {
                composer.l0();
            }
            p72.v(composer, f1, ol3);
            p72.v(composer, e1, r4);
            if (composer.A() || !eb1.o(composer.M(), x3)) {
                p32.u(x3, composer, x3, g);
            }
            p72.v(composer, d3, eu10);
            // The label percentage truncates, so -0.426 gives 42 with the W2.c template. A value
            // of 0, or no progress at all, uses w91.y instead of r10.j or r10.a.
            int i17 = (int) (Math.abs(f2 != null ? f2.floatValue() : 0.0F) * 100.0F);
            int i18;
            if ((f2 != null ? f2.floatValue() : 0.0F) < 0.0F) {
                i18 = 1;
            } else {
                i18 = 0;
            }
            if (f2 != null) {
                s4 = String.format(i18 != 0 ? screenRepository.R2.W2.c : screenRepository.R2.W2.b,
                        Arrays.copyOf(new Object[]{lb3.K(i17 + "%")}, 1));
            }
            long j3;
            if (f2 != null && i17 != 0) {
                if (i18 != 0) {
                    composer.X(1129945634);
                    composer.s();
                    j3 = r10.j;
                } else {
                    composer.X(1129946180);
                    composer.s();
                    j3 = r10.a;
                }
            } else {
                composer.X(1129944964);
                j3 = w91.y(composer);
                composer.s();
            }
            ju.a(s4, null, j3, o82.g(12), l1, null, null, 0, 0, null, composer, 27648, 0, 2018);
            r92.c(composer, pl2.a(a4, 1.0F));
            ju.a(lb3.K(screenRepository.k2.concat(" ")), null, w91.y(composer), o82.g(12), null, null, null, 0, 0,
                    null, composer, 3072, 0, 2034);
            ju.a(lb3.K(formatPrice(order.j)), null, r10.a, o82.g(12), null, null, null, 0, 0, null, composer, 3072, 0,
                    2034);
            ju.a(lb3.K(" \u00b7 " + screenRepository.j2 + " "), null, w91.y(composer), o82.g(12), null, null, null, 0,
                    0, null, composer, 3072, 0, 2034);
            String s7 = lb3.K(formatPrice(doubleValue));
            long j4 = r10.j;
            ju.a(s7, null, j4, o82.g(12), null, null, null, 0, 0, null, composer, 3072, 0, 2034);
            composer.r();
            // The action row, and the 12.0 spacer before it, appear only when at least one action
            // is available: onClose, detailsEnabled or editor.
            if (uz2 == null && !detailsEnabled && uf1 == null) {
                composer.X(87876395);
                composer.s();
            } else {
                composer.X(695899349);
                r92.c(composer, androidx.compose.foundation.layout.c.e(e, 12.0F));
                composer.s();
            }
            if (uz2 == null && !detailsEnabled && uf1 == null) {
                composer.X(87876395);
            } else {
                composer.X(695908283);
                eu1 eu11 = androidx.compose.foundation.a.c(db1.f(androidx.compose.foundation.layout.c.e(
                        androidx.compose.foundation.layout.c.d(e), 40.0F), il2.b(12.0F)), p53.b(composer).c);
                ol2 ol4 = nl2.a(a3, q1, composer, 48);
                int x4 = w91.x(composer);
                r72 r5 = composer.x();
                eu1 eu12 = db1.z(composer, eu11);
                composer.b0();
                if (composer.A()) {
                    composer.l(b3);
                } else {
                    composer.l0();
                }
                p72.v(composer, f1, ol4);
                p72.v(composer, e1, r5);
                if (composer.A() || !eb1.o(composer.M(), x4)) {
                    p32.u(x4, composer, x4, g);
                }
                p72.v(composer, d3, eu12);
                // first starts true, so the first visible action draws no divider;
                // dividerIfNotFirst clears it for the rest.
                mh2 first = new mh2();
                first.e = true;
                o32 d4 = tk.d;
                if (detailsEnabled) {
                    composer.X(257721476);
                    dividerIfNotFirst(first, composer);
                    eu1 eu13 = androidx.compose.foundation.layout.c.b(pl2.a(a4, 1.0F));
                    Object o4 = composer.M();
                    if (o4 == a1) {
                        o4 = new z4(lw2, (byte) 28);
                        composer.i0(o4);
                    }
                    eu1 eu14 = androidx.compose.foundation.a.f(eu13, false, null, (uz0) o4, 7);
                    ol2 ol5 = nl2.a(d4, q1, composer, 54);
                    int x5 = w91.x(composer);
                    r72 r6 = composer.x();
                    eu1 eu15 = db1.z(composer, eu14);
                    composer.b0();
                    if (composer.A()) {
                        composer.l(b3);
                    } else {
                        composer.l0();
                    }
                    p72.v(composer, f1, ol5);
                    p72.v(composer, e1, r6);
                    if (composer.A() || !eb1.o(composer.M(), x5)) {
                        p32.u(x5, composer, x5, g);
                    }
                    p72.v(composer, d3, eu15);
                    x71 x7 = i12.v();
                    long f3 = p53.b(composer).f;
                    l71.a(x7, null, androidx.compose.foundation.layout.c.j(e, 16.0F), f3, composer, 432, 0);
                    r92.c(composer, androidx.compose.foundation.layout.c.n(e, 6.0F));
                    ju.a(screenRepository.R2.W2.L, null, w91.z(composer), o82.g(13), l1, null, null, 1, 0, null,
                            composer, 12610560, 0, 1890);
                    composer.r();
                    composer.s();
                } else {
                    composer.X(246830308);
                    composer.s();
                }
                if (uf1 != null) {
                    composer.X(258424990);
                    dividerIfNotFirst(first, composer);
                    eu1 eu13 = androidx.compose.foundation.layout.c.b(pl2.a(a4, 1.0F));
                    // The edit and close actions are disabled while loading.
                    boolean z3 = !loading;
                    Object o4 = composer.M();
                    if (o4 == a1) {
                        o4 = new z4(lw3, (byte) 29);
                        composer.i0(o4);
                    }
                    eu1 eu14 = androidx.compose.foundation.a.f(eu13, z3, null, (uz0) o4, 6);
                    ol2 ol5 = nl2.a(d4, q1, composer, 54);
                    int x5 = w91.x(composer);
                    r72 r6 = composer.x();
                    eu1 eu15 = db1.z(composer, eu14);
                    composer.b0();
                    if (composer.A()) {
                        composer.l(b3);
                    } else {
                        composer.l0();
                    }
                    p72.v(composer, f1, ol5);
                    p72.v(composer, e1, r6);
                    if (composer.A() || !eb1.o(composer.M(), x5)) {
                        p32.u(x5, composer, x5, g);
                    }
                    p72.v(composer, d3, eu15);
                    l71.a(q82.i(), null, androidx.compose.foundation.layout.c.j(e, 16.0F), j4, composer, 432, 0);
                    r92.c(composer, androidx.compose.foundation.layout.c.n(e, 6.0F));
                    ju.a(screenRepository.R2.W2.j0, null, w91.z(composer), o82.g(13), l1, null, null, 1, 0, null,
                            composer, 12610560, 0, 1890);
                    composer.r();
                    composer.s();
                } else {
                    composer.X(246830308);
                    composer.s();
                }
                if (uz2 != null) {
                    composer.X(259138238);
                    eu1 eu13 = androidx.compose.foundation.a.c(androidx.compose.foundation.layout.c.b(
                            pl2.a(a4, 1.1F)), j4);
                    boolean z3 = !loading;
                    Object o4 = composer.M();
                    if (o4 == a1) {
                        o4 = new b22(lw4, (byte) 0);
                        composer.i0(o4);
                    }
                    eu1 eu14 = androidx.compose.foundation.a.f(eu13, z3, null, (uz0) o4, 6);
                    ol2 ol5 = nl2.a(d4, q1, composer, 54);
                    int x5 = w91.x(composer);
                    r72 r6 = composer.x();
                    eu1 eu15 = db1.z(composer, eu14);
                    composer.b0();
                    if (composer.A()) {
                        composer.l(b3);
                    } else {
                        composer.l0();
                    }
                    p72.v(composer, f1, ol5);
                    p72.v(composer, e1, r6);
                    if (composer.A() || !eb1.o(composer.M(), x5)) {
                        p32.u(x5, composer, x5, g);
                    }
                    p72.v(composer, d3, eu15);
                    // While loading, the close action shows a qe2.a indicator in place of its icon
                    // and label.
                    if (loading) {
                        composer.X(1348834246);
                        qe2.a(androidx.compose.foundation.layout.c.j(e, 15.0F), o10.c, 1.5F, 0L, 0, composer, 438, 24);
                        composer.s();
                    } else {
                        composer.X(1348995012);
                        x71 x7 = vd1.A();
                        long c3 = o10.c;
                        l71.a(x7, null, androidx.compose.foundation.layout.c.j(e, 16.0F), c3, composer, 3504, 0);
                        r92.c(composer, androidx.compose.foundation.layout.c.n(e, 6.0F));
                        ju.a(screenRepository.R2.W2.a, null, c3, o82.g(13), l1, null, null, 1, 0, null, composer,
                                12610944, 0, 1890);
                        composer.s();
                    }
                    composer.r();
                } else {
                    composer.X(246830308);
                }
                composer.s();
                composer.r();
            }
            composer.s();
            // footer always runs; its field moves from slot 7 (bits 22–24) to slot 0 through i9 >>
            // 21 & 0xe.
            j1.invoke(composer, i9 >> 21 & 0xe);
            composer.r();
        } else {
            composer.S();
            j1 = footer;
            uz2 = uz1;
        }
        yg2 yg = composer.t();
        if (yg != null) {
            // Unlike the other functions here, this one passes the captured object to yg.e(...)
            // instead of assigning it to yg.d.
            yg.e(new c22(order, label, accentColor, loading, uz2, uf1, detailsEnabled, j1, changed, defaults));
        }
    }

    /**
     * Multiplies by 100 and truncates toward zero, so 0.1299 gives "12%" and -0.055 gives "-5%";
     * null gives null.
     */
    public static final String formatPercent(Double fraction) {
        if (fraction != null) {
            return lb3.K((int) (fraction.doubleValue() * 100.0) + "%");
        }
        return null;
    }

    // Draws a vertical divider before every item except the first one.
    public static final void dividerIfNotFirst(mh2 first, v40 composer) {
        // The flag is cleared after every call, so within one row only the first caller skips the
        // divider. Each row needs its own mh2 with e set to true.
        if (!first.e) {
            composer.X(-83181063);
            pu.a(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.e(
                    androidx.compose.foundation.layout.c.n(bu1.e, 1.0F), 22.0F), p53.b(composer).j, lh2.a), composer,
                    0);
        } else {
            composer.X(1705622765);
        }
        composer.p(false);
        first.e = false;
    }

    /**
     * Calls block directly with receiver and a wrapper around completion: hb1 when the context is
     * exactly mm0.e and ib1, which carries the context, otherwise, the same split as
     * createContinuation. lb3.l(2, block) runs first, and whatever block returns is passed back
     * unchanged.
     */
    public static Object invokeWithContinuation(j01 block, Object receiver, n80 completion) {
        block.getClass();
        q90 context = completion.e();
        vp continuation = context == mm0.e ? new hb1(completion) : new ib1(completion, context);
        lb3.l(2, block);
        return block.invoke(receiver, continuation);
    }

    /**
     * List row for a position, built on swipeableItem with a k12 click handler over context and
     * order. lw opens positionDetailsSheet and lw2 opens positionSheet.
     */
    public static final void positionListItem(Order order, uz0 onClose, v40 composer, int changed) {
        order.getClass();
        String symbol = order.b;
        composer.Z(-1607393831);
        int i1 = (composer.i(order) ? 4 : 2) | changed | (composer.i(onClose) ? 32 : 16);
        if (composer.P(i1 & 1, (i1 & 0x13) != 18)) {
            ScreenRepository screenRepository = fk.b(composer);
            Object o = composer.M();
            vo a1 = q40.a;
            if (o == a1) {
                o = o82.l(Boolean.FALSE);
                composer.i0(o);
            }
            lw1 lw = (lw1) o;
            if ((Boolean) lw.getValue()) {
                composer.X(1482760949);
                Object o1 = composer.M();
                if (o1 == a1) {
                    o1 = new b22(lw, (byte) 1);
                    composer.i0(o1);
                }
                positionDetailsSheet(order, (uz0) o1, composer, i1 & 0xe | 0x30);
            } else {
                composer.X(-1302816055);
            }
            composer.p(false);
            // The symbol is shortened as in positionCard, and the raw symbol is kept when nx2.T
            // reports true for the result.
            String s = nx2.h0(nx2.g0(nx2.g0(symbol, '-'), '/'), "USDT");
            if (!nx2.T(s)) {
                symbol = s;
            }
            boolean equals = order.d.equals("short");
            boolean z = !equals;
            Object o1 = composer.M();
            if (o1 == a1) {
                o1 = o82.l(Boolean.FALSE);
                composer.i0(o1);
            }
            lw1 lw2 = (lw1) o1;
            if ((Boolean) lw2.getValue() && onClose != null) {
                composer.X(-1278730481);
                String s1 = !equals ? screenRepository.n2 : screenRepository.o2;
                Object o2 = composer.M();
                if (o2 == a1) {
                    o2 = new z4(lw2, (byte) 22);
                    composer.i0(o2);
                }
                uz0 uz1 = (uz0) o2;
                int i2 = (i1 & 0x70) == 32 ? 1 : 0;
                Object o3 = composer.M();
                if (i2 != 0 || o3 == a1) {
                    o3 = new o41(onClose, lw2, (byte) 1);
                    composer.i0(o3);
                }
                positionSheet(symbol, s1, order, uz1, (uz0) o3, composer, i1 << 6 & 0x380 | 0xc00);
            } else {
                composer.X(-1302816055);
            }
            composer.p(false);
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            uz0 uz1;
            // The swipe close action exists only when onClose is non-null and order.e equals
            // "open"; otherwise swipeableItem receives null for it.
            if (onClose != null && order.e.equals("open")) {
                composer.X(-1278218578);
                Object o2 = composer.M();
                if (o2 == a1) {
                    o2 = new z4(lw2, (byte) 23);
                    composer.i0(o2);
                }
                uz1 = (uz0) o2;
                composer.p(false);
            } else {
                composer.X(-1278186556);
                composer.p(false);
                uz1 = null;
            }
            // k12 is rebuilt when context or order reports a change.
            boolean z1 = composer.i(context) | composer.i(order);
            Object o2 = composer.M();
            if (z1 || o2 == a1) {
                o2 = new k12(context, order, (byte) 0);
                composer.i0(o2);
            }
            swipeableItem(uz1, (uz0) o2, screenRepository.R2.W2.a,
                    rememberComposableLambda(-2077575610, new ij(order, symbol, z, lw), composer), composer, 3072);
        } else {
            composer.S();
        }
        yg2 yg = composer.t();
        if (yg != null) {
            yg.d = new rn((byte) 6, changed, order, onClose);
        }
    }

    /**
     * Details sheet. It works out the direction colour, pnl colour, order.g per unit of order.h
     * and an opened-at string, then hands them to o12 inside wt1.a.
     */
    public static final void positionDetailsSheet(Order order, uz0 onDismiss, v40 composer, int changed) {
        order.getClass();
        long openedAt = order.s;
        String symbol = order.b;
        onDismiss.getClass();
        composer.Z(-1434884162);
        int i1;
        if ((changed & 6) == 0) {
            i1 = changed | (composer.i(order) ? 4 : 2);
        } else {
            i1 = changed;
        }
        int i2 = (changed & 0x30) == 0 ? i1 | (composer.i(onDismiss) ? 32 : 16) : i1;
        if (composer.P(i2 & 1, (i2 & 0x13) != 18)) {
            ScreenRepository screenRepository = fk.b(composer);
            Locale locale = lb3.h(composer);
            String s1 = nx2.h0(nx2.g0(nx2.g0(symbol, '-'), '/'), "USDT");
            if (!nx2.T(s1)) {
                symbol = s1;
            }
            boolean equals = order.d.equals("short");
            boolean z = !equals;
            long l = !equals ? r10.a : r10.j;
            Double d = order.O;
            if (d == null) {
                d = order.x;
            }
            long a1;
            if (d != null && !(Math.abs(d.doubleValue()) < 5e-05)) {
                if (d > 0.0) {
                    composer.X(-239159993);
                    composer.p(false);
                    a1 = r10.a;
                } else {
                    composer.X(-239159163);
                    composer.p(false);
                    a1 = r10.j;
                }
            } else {
                composer.X(-239160983);
                a1 = p53.b(composer).e;
                composer.p(false);
            }
            int h1 = order.h;
            double g = order.g;
            // order.g is divided only for a positive order.h, so 500 with h 10 gives 50 and h 0
            // leaves 500.
            if (h1 > 0) {
                g /= (double) h1;
            }
            // The date string is remembered and rebuilt only when openedAt or locale reports a
            // change.
            boolean z1 = composer.f(openedAt) | composer.g(locale);
            Object o = composer.M();
            if (z1 || o == q40.a) {
                Date date = new Date(openedAt);
                ULocale locale1 = ULocale.forLocale(locale);
                // For "fa" the ICU locale gets the calendar keyword "persian", which the ICU
                // SimpleDateFormat honours. The time uses java.text with Locale.US and "HH:mm",
                // and the two parts are joined with " · ".
                ULocale locale2 = eb1.o(locale.getLanguage(), "fa") ? locale1.setKeywordValue("calendar", "persian")
                        : locale1;
                String s2 = new SimpleDateFormat("d MMM yyyy", locale2).format(date);
                String s3 = new java.text.SimpleDateFormat("HH:mm", Locale.US).format(date);
                s3.getClass();
                o = s2 + " \u00b7 " + lb3.K(s3);
                composer.i0(o);
            }
            String s2 = (String) o;
            wt1.a(onDismiss, null, null, 0.0F, null, p53.b(composer).i, 0L, 0L, null, null, null,
                    rememberComposableLambda(1718063617,
                            new o12(order, screenRepository, symbol, z, l, d, a1, s2, g), composer),
                    composer, i2 >> 3 & 0xe, 4062);
        } else {
            composer.S();
        }
        yg2 yg = composer.t();
        if (yg != null) {
            yg.d = new p12(order, onDismiss, changed, (byte) 0);
        }
    }

    /**
     * formatSignedCurrency with lb3.K applied, as the cards do for shown amounts.
     */
    public static final String formatSignedCurrencyIsolated(double value) {
        return lb3.K(formatSignedCurrency(value));
    }

    /**
     * Formats with two decimals and a percent sign, so 3.456 gives "3.46%", and puts the result
     * into W2.U; null gives null.
     */
    public static final String formatPercentLabel(ScreenRepository strings, Double value) {
        if (value != null) {
            Object[] os = new Object[1];
            Object[] os1 = new Object[1];
            double doubleValue = value.doubleValue();
            String s = strings.R2.W2.U;
            Locale locale = Locale.US;
            os1[0] = doubleValue;
            os[0] = lb3.K(String.format(locale, "%.2f%%", Arrays.copyOf(os1, 1)));
            return String.format(s, Arrays.copyOf(os, 1));
        }
        return null;
    }

    /**
     * value must be non-null, since doubleValue() runs first. A value within 0.00005 of zero
     * returns null so the caller picks its own colour; positive gives r10.a and negative r10.j.
     */
    public static final o10 pnlColor(Double value) {
        if (Math.abs(value.doubleValue()) < 5e-05) {
            return null;
        }
        if (value > 0.0) {
            long a1 = r10.a;
            return new o10(a1);
        }
        long j = r10.j;
        return new o10(j);
    }

    /**
     * Compact tile with the symbol, direction badge, chips for order.g per unit of order.h, pnl,
     * elapsed time and progress, a large pnl percent, a glow and stripe column, and a progress bar
     * when targetProgress returns a value.
     */
    public static final void positionTile(Order order, String symbol, boolean isLong, uz0 onClick, v40 composer,
            int changed) {
        composer.Z(575164590);
        int i1 = changed | (composer.i(order) ? 4 : 2) | (composer.g(symbol) ? 32 : 16)
                | (composer.h(isLong) ? 256 : 128);
        if (composer.P(i1 & 1, (i1 & 0x493) != 1170)) {
            ScreenRepository screenRepository = fk.b(composer);
            String n2;
            long a1;
            if (isLong) {
                a1 = r10.a;
                n2 = screenRepository.n2;
            } else {
                a1 = r10.j;
                n2 = screenRepository.o2;
            }
            int h1 = order.h;
            // A suffix is added only above 1, so h 5 gives " 5x" after the direction label.
            String s1 = n2.concat(h1 > 1 ? " ".concat(lb3.K(h1 + "x")) : "");
            Double d = order.O;
            Double d1 = d == null ? order.x : d;
            double d2 = 0.0;
            o10 o;
            // The pnl colour here uses a threshold of 0.005, wider than the 0.00005 in
            // positionCard and pnlColor, so a pnl under half a cent shows as neutral on tiles.
            if (d1 != null && !(Math.abs(d1.doubleValue()) < 0.005)) {
                if (d1 > 0.0) {
                    long a2 = r10.a;
                    o = new o10(a2);
                } else {
                    long j = r10.j;
                    o = new o10(j);
                }
            } else {
                o = null;
            }
            int h2 = order.h;
            double g = order.g;
            double d3 = h2 > 0 ? g / h2 : g;
            Float f = targetProgress(order, isLong);
            o10 o1;
            // The glow colour applies only from the half-way point: f at or below -0.5 uses r10.j,
            // at or above 0.5 uses r10.a, and anything in between gets none.
            if (f != null) {
                if (f <= -0.5F) {
                    long j = r10.j;
                    o1 = new o10(j);
                } else if (f >= 0.5F) {
                    long a2 = r10.a;
                    o1 = new o10(a2);
                } else {
                    o1 = null;
                }
            } else {
                o1 = null;
            }
            u81 u = qq1.E("tile", composer, 0);
            xa3 xa1 = db1.I(700, 0, null, 6);
            ri2 ri1 = ri2.Reverse;
            // Two repeating animations: "breath" from 0.35 to 0.85 over 700 sets the progress
            // bar's alpha, and "pulse" from 0 to 1 over 600 sets the glow alpha through a factor
            // of 0.32.
            s81 s2 = qq1.c(u, 0.35F, 0.85F, db1.s(xa1, ri1, 0L, 4), "breath", composer, 29112, 0);
            s81 s3 = qq1.c(u, 0.0F, 1.0F, db1.s(db1.I(600, 0, null, 6), ri1, 0L, 4), "pulse", composer, 29112, 0);
            hl2 hl = il2.b(16.0F);
            bu1 e = bu1.e;
            eu1 eu = xl3.w(db1.f(androidx.compose.foundation.layout.c.c(e, 1.0F), hl), hl, composer);
            boolean clickChanged = composer.i(onClick);
            Object o2 = composer.M();
            // s12 is rebuilt when onClick reports a change or the slot still holds q40.a.
            if (clickChanged || o2 == q40.a) {
                o2 = new s12(onClick, (byte) 0);
                composer.i0(o2);
            }
            eu1 eu2 = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.f(eu, false, null,
                    (uz0) o2, 7), 14.0F, 12.0F);
            yq s4 = p3.s;
            pk c1 = tk.c;
            f20 f1 = d20.a(c1, s4, composer, 0);
            int i2 = composer.P;
            r72 r = composer.m();
            eu1 eu3 = db1.z(composer, eu2);
            n40.c.getClass();
            g50 b1 = m40.b;
            composer.b0();
            if (composer.O) {
                composer.l(b1);
            } else {
                composer.l0();
            }
            d9 f2 = m40.f;
            p72.v(composer, f2, f1);
            d9 e1 = m40.e;
            p72.v(composer, e1, r);
            d9 g1 = m40.g;
            if (composer.O || !eb1.o(composer.M(), i2)) {
                p32.u(i2, composer, i2, g1);
            }
            d9 d4 = m40.d;
            p72.v(composer, d4, eu3);
            zq q1 = p3.q;
            ok a2 = tk.a;
            ol2 ol = nl2.a(a2, q1, composer, 48);
            int i3 = composer.P;
            r72 r1 = composer.m();
            eu1 eu4 = db1.z(composer, e);
            composer.b0();
            if (composer.O) {
                composer.l(b1);
            } else {
                composer.l0();
            }
            p72.v(composer, f2, ol);
            p72.v(composer, e1, r1);
            if (composer.O || !eb1.o(composer.M(), i3)) {
                p32.u(i3, composer, i3, g1);
            }
            p72.v(composer, d4, eu4);
            i12.c(symbol, 36.0F, null, composer, i1 >> 3 & 0xe | 0x30);
            r92.c(composer, androidx.compose.foundation.layout.c.n(e, 12.0F));
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            f20 f3 = d20.a(c1, s4, composer, 0);
            int i4 = composer.P;
            r72 r2 = composer.m();
            eu1 eu5 = db1.z(composer, element);
            composer.b0();
            if (composer.O) {
                composer.l(b1);
            } else {
                composer.l0();
            }
            p72.v(composer, f2, f3);
            p72.v(composer, e1, r2);
            if (composer.O || !eb1.o(composer.M(), i4)) {
                p32.u(i4, composer, i4, g1);
            }
            p72.v(composer, d4, eu5);
            ol2 ol1 = nl2.a(a2, q1, composer, 48);
            int i5 = composer.P;
            r72 r3 = composer.m();
            eu1 eu6 = db1.z(composer, e);
            composer.b0();
            if (composer.O) {
                composer.l(b1);
            } else {
                composer.l0();
            }
            p72.v(composer, f2, ol1);
            p72.v(composer, e1, r3);
            if (composer.O || !eb1.o(composer.M(), i5)) {
                p32.u(i5, composer, i5, g1);
            }
            p72.v(composer, d4, eu6);
            String s5 = lb3.K(symbol);
            long e2 = p53.b(composer).e;
            ox0 l = ox0.l;
            ju.a(s5, null, e2, o82.g(15), l, null, null, 0, 0, null, composer, 27648, 0, 2018);
            r92.c(composer, androidx.compose.foundation.layout.c.n(e, 7.0F));
            long g2 = o82.g(11);
            eu1 eu7 = db1.f(e, il2.b(6.0F));
            long b2 = o10.b(0.14F, a1);
            sy0 a3 = lh2.a;
            ju.a(s1, androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.b(eu7, b2, a3), 6.0F, 1.0F),
                    a1, g2, l, null, null, 0, 0, null, composer, 27648, 0, 2016);
            composer.p(true);
            r92.c(composer, androidx.compose.foundation.layout.c.e(e, 5.0F));
            ol2 ol3 = nl2.a(new rk(6.0F), p3.p, composer, 6);
            int i6 = composer.P;
            r72 r4 = composer.m();
            eu1 eu8 = db1.z(composer, e);
            composer.b0();
            if (composer.O) {
                composer.l(b1);
            } else {
                composer.l0();
            }
            p72.v(composer, f2, ol3);
            p72.v(composer, e1, r4);
            if (composer.O || !eb1.o(composer.M(), i6)) {
                p32.u(i6, composer, i6, g1);
            }
            p72.v(composer, d4, eu8);
            nu1 nu = screenRepository.R2;
            nu1 nu2 = screenRepository.R2;
            // The first chip passes 0L as borderColor with defaults 4, so chip uses its theme
            // border.
            chip(String.format(nu.T2, Arrays.copyOf(new Object[]{lb3.K(formatCurrency(d3))}, 1)),
                    p53.b(composer).f, 0L, composer, 0, 4);
            if (d1 != null) {
                composer.X(-1777866327);
                // pnl chip: colour o, or o10.c when the pnl is neutral, with a border at 0.6 of
                // that colour.
                long l1 = o != null ? o.a : o10.c;
                chip(String.format(nu2.U2,
                        Arrays.copyOf(new Object[]{lb3.K(formatSignedCurrency(d1.doubleValue()))}, 1)),
                        o != null ? o.a : o10.c, o10.b(0.6F, l1), composer, 0, 0);
            } else {
                composer.X(-1810539831);
            }
            composer.p(false);
            composer.p(true);
            composer.p(true);
            f20 f4 = d20.a(c1, p3.u, composer, 48);
            int i7 = composer.P;
            r72 r5 = composer.m();
            eu1 eu9 = db1.z(composer, e);
            composer.b0();
            if (composer.O) {
                composer.l(b1);
            } else {
                composer.l0();
            }
            p72.v(composer, f2, f4);
            p72.v(composer, e1, r5);
            if (composer.O || !eb1.o(composer.M(), i7)) {
                p32.u(i7, composer, i7, g1);
            }
            p72.v(composer, d4, eu9);
            String s6;
            if (d1 != null) {
                Locale locale = Locale.US;
                Double d5 = order.a();
                s6 = String.format(locale, "%+.2f%%",
                        Arrays.copyOf(new Object[]{Double.valueOf(d5 != null ? d5.doubleValue() : d2)}, 1));
            } else {
                s6 = "\u2014";
            }
            String s7 = lb3.K(s6);
            long e3;
            if (o == null) {
                composer.X(1239281952);
                e3 = p53.b(composer).e;
                composer.p(false);
            } else {
                composer.X(1239281425);
                composer.p(false);
                e3 = o.a;
            }
            ox0 m = ox0.m;
            ju.a(s7, null, e3, o82.g(18), m, null, null, 0, 0, null, composer, 805334016, 0, 1506);
            r92.c(composer, androidx.compose.foundation.layout.c.e(e, 5.0F));
            ol2 ol4 = nl2.a(new rk(6.0F), q1, composer, 54);
            int i9 = composer.P;
            r72 r6 = composer.m();
            eu1 eu10 = db1.z(composer, e);
            composer.b0();
            if (composer.O) {
                composer.l(b1);
            } else {
                composer.l0();
            }
            p72.v(composer, f2, ol4);
            p72.v(composer, e1, r6);
            if (composer.O || !eb1.o(composer.M(), i9)) {
                p32.u(i9, composer, i9, g1);
            }
            p72.v(composer, d4, eu10);
            Long q2 = order.q;
            // Elapsed time counts from order.q when present and from order.s otherwise.
            chip(formatElapsed(q2 != null ? q2.longValue() : order.s, screenRepository), p53.b(composer).g, 0L,
                    composer, 0, 4);
            if (f != null) {
                composer.X(1534890734);
                // The progress chip truncates |f| * 100. A value of 0 uses o10.c, negative r10.j
                // and positive r10.a, with text at 0.9 and the border at 0.6.
                int i11 = (int) (Math.abs(f.floatValue()) * 100.0F);
                long c3;
                if (i11 == 0) {
                    c3 = o10.c;
                } else if (f < 0.0F) {
                    c3 = r10.j;
                } else {
                    c3 = r10.a;
                }
                float floatValue = f;
                chip(String.format(floatValue < 0.0F ? nu2.W2.c : nu2.W2.b,
                        Arrays.copyOf(new Object[]{lb3.K(i11 + "%")}, 1)), o10.b(0.9F, c3), o10.b(0.6F, c3), composer,
                        0, 0);
            } else {
                composer.X(1500938697);
            }
            composer.p(false);
            composer.p(true);
            composer.p(true);
            r92.c(composer, androidx.compose.foundation.layout.c.n(e, 5.0F));
            eu1 eu11 = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.n(e, 12.0F), 44.0F);
            wq1 wq2 = pu.c(p3.k, false);
            int i11 = composer.P;
            r72 r7 = composer.m();
            eu1 eu12 = db1.z(composer, eu11);
            composer.b0();
            if (composer.O) {
                composer.l(b1);
            } else {
                composer.l0();
            }
            p72.v(composer, f2, wq2);
            p72.v(composer, e1, r7);
            if (composer.O || !eb1.o(composer.M(), i11)) {
                p32.u(i11, composer, i11, g1);
            }
            p72.v(composer, d4, eu12);
            // The glow box is drawn only when o1 is set, and its alpha is the pulse value times
            // 0.32, so it peaks at 0.32.
            if (o1 != null) {
                composer.X(-1677790439);
                eu1 eu13 = db1.f(androidx.compose.foundation.layout.c.c, il2.b(6.0F));
                long a4 = o1.a;
                pu.a(androidx.compose.foundation.a.b(eu13,
                        o10.b(((Number) s3.h.getValue()).floatValue() * 0.32F, a4), a3), composer, 0);
            } else {
                composer.X(-1712681900);
            }
            composer.p(false);
            eu1 eu13 = db1.f(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.n(e, 4.0F),
                    36.0F), il2.b(2.0F));
            long d5;
            if (o == null) {
                composer.X(1331365396);
                d5 = p53.b(composer).d;
                composer.p(false);
            } else {
                composer.X(1331364869);
                composer.p(false);
                d5 = o.a;
            }
            pu.a(androidx.compose.foundation.a.b(eu13, d5, a3), composer, 0);
            composer.p(true);
            composer.p(true);
            // The bar, with a 10.0 spacer before it, appears only when targetProgress returned a
            // value.
            if (f != null) {
                p32.v(composer, -1547126614, e, 10.0F, composer);
                progressBar(f, ((Number) s2.h.getValue()).floatValue(), composer, 0);
            } else {
                composer.X(-1582547586);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.S();
        }
        yg2 yg = composer.t();
        if (yg != null) {
            yg.d = new ij(order, symbol, isLong, onClick, changed, (byte) 3);
        }
    }

    /**
     * Places entry and current price on a bar from minPrice to order.j. entryFraction is (order.f
     * - minPrice) / (order.j - minPrice) through p72.f with bounds 0 and 1, and currentFraction
     * does the same for order.w or is null without it. For example, min 90, j 110, f 100 and w 105
     * give 0.5 and 0.75.
     */
    public static final void priceRangeBar(Order order, double minPrice, String title, long color, String leftLabel,
            String rightLabel, String leftCaption, String rightCaption, v40 composer, int changed) {
        composer.Z(1564203024);
        int i1 = changed | (composer.i(order) ? 4 : 2) | (composer.c(minPrice) ? 32 : 16)
                | (composer.g(title) ? 256 : 128) | (composer.f(color) ? 2048 : 1024)
                | (composer.g(leftLabel) ? 16384 : 8192) | (composer.g(rightLabel) ? 131072 : 65536)
                | (composer.g(leftCaption) ? 1048576 : 524288) | (composer.g(rightCaption) ? 8388608 : 4194304);
        if (composer.P(i1 & 1, (0x492493 & i1) != 4793490)) {
            ScreenRepository screenRepository = fk.b(composer);
            // When order.j equals minPrice, range is 0 and the quotients become NaN or infinite
            // before p72.f.
            double range = order.j - minPrice;
            float entryFraction = (float) p72.f((order.f - minPrice) / range, 0.0, 1.0);
            Number w = order.w;
            Float currentFraction = w != null
                    ? Float.valueOf((float) p72.f((w.doubleValue() - minPrice) / range, 0.0, 1.0)) : null;
            long j = p53.b(composer).j;
            long e = p53.b(composer).e;
            vd1.b(h50.n.a(mf1.Ltr), rememberComposableLambda(403344592, new x12(title, color, screenRepository, j,
                    entryFraction, currentFraction, e, minPrice, leftLabel, leftCaption, order, rightLabel,
                    rightCaption), composer), composer, 56);
        } else {
            composer.S();
        }
        yg2 yg = composer.t();
        if (yg != null) {
            yg.d = new y12(order, minPrice, title, color, leftLabel, rightLabel, leftCaption, rightCaption, changed);
        }
    }

    /**
     * Edit sheet. Two nullable states start at null; a k2 effect over editor and both states is
     * keyed on order.a, and the l12 content receives the same states.
     */
    public static final void editPositionSheet(Order order, uf0 editor, uz0 onDismiss, v40 composer, int changed) {
        composer.Z(-1181390425);
        int i1;
        if ((changed & 6) == 0) {
            i1 = (composer.i(order) ? 4 : 2) | changed;
        } else {
            i1 = changed;
        }
        if ((changed & 0x30) == 0) {
            i1 |= composer.i(editor) ? 32 : 16;
        }
        int i2 = (changed & 0x180) == 0 ? i1 | (composer.i(onDismiss) ? 256 : 128) : i1;
        if (composer.P(i2 & 1, (i2 & 0x93) != 146)) {
            ScreenRepository screenRepository = fk.b(composer);
            Object o = composer.M();
            vo a1 = q40.a;
            if (o == a1) {
                o = o82.l(null);
                composer.i0(o);
            }
            lw1 lw = (lw1) o;
            Object o1 = composer.M();
            if (o1 == a1) {
                o1 = o82.l(null);
                composer.i0(o1);
            }
            lw1 lw2 = (lw1) o1;
            Integer id = order.a;
            boolean i3 = composer.i(editor);
            Object o2 = composer.M();
            lw1 lw3;
            // The k2 is rebuilt when editor reports a change, and hk3.i receives order.a as its
            // key.
            if (!i3 && o2 != a1) {
                lw3 = lw;
            } else {
                k2 k = new k2(editor, lw3 = lw, lw2, null, (byte) 9);
                composer.i0(k);
                o2 = k;
            }
            hk3.i(composer, (j01) o2, id);
            wt1.a(onDismiss, null, null, 0.0F, null, p53.b(composer).i, 0L, 0L, null, null, null,
                    rememberComposableLambda(571390570,
                            new l12(screenRepository, order, editor, onDismiss, lw3, lw2, (byte) 0), composer),
                    composer, i2 >> 6 & 0xe, 4062);
        } else {
            composer.S();
        }
        yg2 yg = composer.t();
        if (yg != null) {
            yg.d = new mj(order, editor, onDismiss, changed);
        }
    }

    /**
     * Panel for picking a new price between panel.e and panel.f. It shows the chosen price, its
     * percent distance from panel.b, the projected pnl, and cancel and confirm buttons; confirm is
     * enabled only once the price has moved from panel.d.
     */
    public static final void priceSliderPanel(fx2 panel, f01 onConfirm, uz0 onCancel, v40 composer, int changed) {
        composer.Z(-1266252421);
        int i1 = changed | (composer.g(panel) ? 4 : 2) | (composer.i(onConfirm) ? 32 : 16)
                | (composer.i(onCancel) ? 256 : 128);
        if (composer.P(i1 & 1, (i1 & 0x93) != 146)) {
            ScreenRepository screenRepository = fk.b(composer);
            String side = panel.a;
            double f1 = panel.f;
            double e = panel.e;
            double b1 = panel.b;
            boolean equals = side.equals("short");
            // The bounds are sorted, so panel.e and panel.f may come in either order.
            double min = Math.min(e, f1);
            double max = Math.max(e, f1);
            Object o = composer.M();
            vo a2 = q40.a;
            if (o == a2) {
                // The slider state starts at panel.d passed through p72.f with min and max, and is
                // created once, so a new panel does not reset it.
                o = o82.l(p72.f(panel.d, min, max));
                composer.i0(o);
            }
            lw1 lw = (lw1) o;
            // The decimals follow panel.b: 2 from 1000 up, 4 from 1 and 6 below. Rounding is
            // HALF_UP on the exact double's BigDecimal, so with b 0.5 the value 0.1234567 becomes
            // 0.123457.
            int i2 = b1 >= 1000.0 ? 2 : b1 >= 1.0 ? 4 : 6;
            double doubleValue = new BigDecimal(((Number) lw.getValue()).doubleValue())
                    .setScale(i2, RoundingMode.HALF_UP).doubleValue();
            double g = panel.g;
            // Projected pnl is (rounded - panel.c) * panel.g, negated for short. c 100, rounded
            // 110 and g 2 give +20 long and -20 short; a pnl of exactly 0 takes the gain colour.
            double d = (doubleValue - panel.c) * g * (!equals ? 1 : -1);
            long l = d >= 0.0 ? r10.a : r10.j;
            // Percent distance from panel.b: b 100 and rounded 95 give 5.00%.
            double d1 = Math.abs(doubleValue - b1) / b1 * 100.0;
            zq r = p3.r;
            ol2 ol = nl2.a(tk.a, r, composer, 48);
            int i3 = composer.P;
            r72 r1 = composer.m();
            bu1 e1 = bu1.e;
            eu1 eu = db1.z(composer, e1);
            n40.c.getClass();
            g50 b2 = m40.b;
            composer.b0();
            if (composer.O) {
                composer.l(b2);
            } else {
                composer.l0();
            }
            d9 f2 = m40.f;
            p72.v(composer, f2, ol);
            d9 e2 = m40.e;
            p72.v(composer, e2, r1);
            d9 g1 = m40.g;
            if (composer.O || !eb1.o(composer.M(), i3)) {
                p32.u(i3, composer, i3, g1);
            }
            d9 d2 = m40.d;
            p72.v(composer, d2, eu);
            ql2 a3 = ql2.a;
            eu1 eu2 = a3.b(1.0F, true);
            yq s = p3.s;
            pk c2 = tk.c;
            f20 f3 = d20.a(c2, s, composer, 0);
            int i4 = composer.P;
            r72 r2 = composer.m();
            eu1 eu3 = db1.z(composer, eu2);
            composer.b0();
            if (composer.O) {
                composer.l(b2);
            } else {
                composer.l0();
            }
            p72.v(composer, f2, f3);
            p72.v(composer, e2, r2);
            if (composer.O || !eb1.o(composer.M(), i4)) {
                p32.u(i4, composer, i4, g1);
            }
            p72.v(composer, d2, eu3);
            String j2 = screenRepository.j2;
            mu1 mu = screenRepository.R2.W2;
            ju.a(j2, null, p53.b(composer).g, o82.g(12), null, null, null, 0, 0, null, composer, 3072, 0, 2034);
            String s1 = lb3.K(formatPrice(doubleValue));
            long j = r10.j;
            ox0 m = ox0.m;
            ju.a(s1, null, j, o82.g(28), m, null, null, 0, 0, null, composer, 805334016, 0, 1506);
            ju.a(String.format(mu.m0,
                    Arrays.copyOf(new Object[]{lb3.K(String.format(Locale.US, "%.2f%%",
                    Arrays.copyOf(new Object[]{Double.valueOf(d1)}, 1)))}, 1)), null, p53.b(composer).g, o82.g(12),
                    null, null, null, 0, 0, null, composer, 3072, 0, 2034);
            composer.p(true);
            f20 f4 = d20.a(c2, p3.u, composer, 48);
            int i5 = composer.P;
            r72 r3 = composer.m();
            eu1 eu4 = db1.z(composer, e1);
            composer.b0();
            if (composer.O) {
                composer.l(b2);
            } else {
                composer.l0();
            }
            p72.v(composer, f2, f4);
            p72.v(composer, e2, r3);
            if (composer.O || !eb1.o(composer.M(), i5)) {
                p32.u(i5, composer, i5, g1);
            }
            p72.v(composer, d2, eu4);
            ju.a(mu.l0, null, p53.b(composer).g, o82.g(12), null, null, null, 0, 0, null, composer, 3072, 0, 2034);
            ju.a(lb3.K(formatSignedCurrency(d)), null, l, o82.g(20), m, null, null, 0, 0, null, composer, 27648, 0,
                    2018);
            composer.p(true);
            composer.p(true);
            r92.c(composer, androidx.compose.foundation.layout.c.e(e1, 10.0F));
            vd1.b(h50.n.a(mf1.Ltr), rememberComposableLambda(-2114938309,
                    new w12(min, max, lw, screenRepository, panel), composer), composer, 56);
            r92.c(composer, androidx.compose.foundation.layout.c.e(e1, 10.0F));
            // The footer text is q0 with formatCurrency(panel.j) when panel.h is true, and o0
            // otherwise.
            ju.a(panel.h ? String.format(mu.q0, Arrays.copyOf(new Object[]{lb3.K(formatCurrency(panel.j))}, 1))
                    : mu.o0, null, p53.b(composer).g, o82.g(12), null, null, null, 0, 0, null, composer, 3072, 0, 2034);
            r92.c(composer, androidx.compose.foundation.layout.c.e(e1, 18.0F));
            ol2 ol1 = nl2.a(new rk(10.0F), p3.p, composer, 6);
            int i6 = composer.P;
            r72 r4 = composer.m();
            eu1 eu5 = db1.z(composer, e1);
            composer.b0();
            if (composer.O) {
                composer.l(b2);
            } else {
                composer.l0();
            }
            p72.v(composer, f2, ol1);
            p72.v(composer, e2, r4);
            if (composer.O || !eb1.o(composer.M(), i6)) {
                p32.u(i6, composer, i6, g1);
            }
            p72.v(composer, d2, eu5);
            eu1 eu6 = db1.f(androidx.compose.foundation.layout.c.e(a3.b(1.0F, true), 48.0F), il2.b(14.0F));
            long c3 = p53.b(composer).c;
            sy0 a4 = lh2.a;
            eu1 eu7 = androidx.compose.foundation.a.f(androidx.compose.foundation.a.b(eu6, c3, a4), false, null,
                    onCancel, 7);
            ar k = p3.k;
            wq1 wq2 = pu.c(k, false);
            int i7 = composer.P;
            r72 r5 = composer.m();
            eu1 eu8 = db1.z(composer, eu7);
            composer.b0();
            if (composer.O) {
                composer.l(b2);
            } else {
                composer.l0();
            }
            p72.v(composer, f2, wq2);
            p72.v(composer, e2, r5);
            if (composer.O || !eb1.o(composer.M(), i7)) {
                p32.u(i7, composer, i7, g1);
            }
            p72.v(composer, d2, eu8);
            String cancelLabel = screenRepository.z;
            long e3 = p53.b(composer).e;
            ox0 l1 = ox0.l;
            ju.a(cancelLabel, null, e3, 0L, l1, null, null, 0, 0, null, composer, 24576, 0, 2026);
            composer.p(true);
            boolean z1;
            // Confirm is enabled when the rounded price differs from panel.d by more than a
            // millionth of panel.b, that is more than 0.05 when b is 50000.
            if (Math.abs(doubleValue - panel.d) > 1e-06 * b1) {
                z1 = true;
            } else {
                z1 = false;
            }
            eu1 eu9 = db1.f(androidx.compose.foundation.layout.c.e(a3.b(1.0F, true), 48.0F), il2.b(14.0F));
            long a5 = r10.a;
            // A disabled confirm shows r10.a at 0.3, and z1 is also its enabled argument, so
            // clicks are ignored too.
            eu1 eu10 = androidx.compose.foundation.a.b(eu9, !z1 ? o10.b(0.3F, a5) : a5, a4);
            // j93 is rebuilt when onConfirm's field is 32 or the rounded price changes, so confirm
            // sends the value currently shown.
            boolean z2 = (i1 & 0x70) == 32 | composer.c(doubleValue);
            Object o1 = composer.M();
            if (z2 || o1 == a2) {
                o1 = new j93(onConfirm, doubleValue);
                composer.i0(o1);
            }
            eu1 eu11 = androidx.compose.foundation.a.f(eu10, z1, null, (uz0) o1, 6);
            wq1 wq3 = pu.c(k, false);
            int i9 = composer.P;
            r72 r6 = composer.m();
            eu1 eu12 = db1.z(composer, eu11);
            composer.b0();
            if (composer.O) {
                composer.l(b2);
            } else {
                composer.l0();
            }
            p72.v(composer, f2, wq3);
            p72.v(composer, e2, r6);
            if (composer.O || !eb1.o(composer.M(), i9)) {
                p32.u(i9, composer, i9, g1);
            }
            p72.v(composer, d2, eu12);
            ju.a(mu.n0, null, hk3.c(4278588428L), 0L, l1, null, null, 0, 0, null, composer, 24960, 0, 2026);
            composer.p(true);
            composer.p(true);
        } else {
            composer.S();
        }
        yg2 yg = composer.t();
        if (yg != null) {
            yg.d = new gn(panel, onConfirm, onCancel, changed, (byte) 9);
        }
    }

    /**
     * Prepares a swipeable row: a z90 stored once from hk3.u, an ae stored once from vd1.a(0.0),
     * 96 and 140 passed through density.x, the y31 from h50.l and a flag starting false. m12
     * receives all of these together with the callbacks, closeLabel and content.
     */
    public static final void swipeableItem(uz0 onClose, uz0 onClick, String closeLabel, r30 content, v40 composer,
            int changed) {
        composer.Z(-1765526135);
        int i1 = changed | (composer.i(onClose) ? 4 : 2) | (composer.i(onClick) ? 32 : 16)
                | (composer.g(closeLabel) ? 256 : 128);
        if (composer.P(i1 & 1, (i1 & 0x493) != 1170)) {
            Object o = composer.M();
            vo a1 = q40.a;
            if (o == a1) {
                o = hk3.u(composer);
                composer.i0(o);
            }
            z90 scope = (z90) o;
            Object o1 = composer.M();
            if (o1 == a1) {
                o1 = vd1.a(0.0F);
                composer.i0(o1);
            }
            ae offset = (ae) o1;
            y31 y = (y31) composer.k(h50.l);
            pf0 density = (pf0) composer.k(h50.h);
            float x1 = density.x(96.0F);
            float x2 = density.x(140.0F);
            Object o2 = composer.M();
            if (o2 == a1) {
                o2 = o82.l(Boolean.FALSE);
                composer.i0(o2);
            }
            lw1 lw = (lw1) o2;
            hl2 hl = il2.b(16.0F);
            pk0 n = h50.n;
            mf1 mf = (mf1) composer.k(n);
            // The mf value read from h50.n before the Ltr override is handed to m12 as well.
            vd1.b(n.a(mf1.Ltr), rememberComposableLambda(-885364535,
                    new m12(offset, x1, hl, onClose, onClick, scope, x2, y, closeLabel, lw, mf, content), composer),
                    composer, 56);
        } else {
            composer.S();
        }
        yg2 yg = composer.t();
        if (yg != null) {
            yg.d = new gj(onClose, onClick, closeLabel, content, changed);
        }
    }

    /**
     * Rethrows any Throwable without declaring it: the cast to T is erased at run time, so checked
     * exceptions pass through unchanged. It never returns, and the RuntimeException return type
     * only lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
