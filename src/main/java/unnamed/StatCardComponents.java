/*
 * Builds a session statistics card in Jetpack Compose. drawSessionCard shows a standby layout (a
 * drawStandbyIndicator chip plus drawRadarAnimation) when the session is live but not connected.
 * Otherwise it shows wins and losses via drawLabeledValue, an uptime badge with drawLivePulse, a
 * progress bar fed the win share, and a two-by-two grid of drawStatItem tiles. Each method
 * computes dirty from changed, runs its body only when composer.P accepts it and calls S()
 * otherwise, then hands t()'s scope a new object built from its own arguments. Inline rows,
 * columns and boxes are each set up with b0, then l or l0 depending on composer.O, then the m40
 * setters.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

public abstract class StatCardComponents {

    /**
     * These four colors are built once through hk3.c from fixed long values. drawSessionCard uses
     * them in order: primary and secondary for the top grid row, tertiary and quaternary for the
     * bottom row.
     */
    public static final long accentColorPrimary = hk3.c(4286953451L);
    public static final long accentColorSecondary = hk3.c(4289702380L);
    public static final long accentColorTertiary = hk3.c(4284336805L);
    public static final long accentColorQuaternary = hk3.c(4293893927L);

    /**
     * Draws one stat tile as a row: the icon tinted with accentColor, a 6-unit spacer, the label
     * stretched by a weight of 1, and the compact count at the end.
     */
    public static final void drawStatItem(final x71 icon, final long accentColor, final Integer value, final String label, final eu1 modifier, v40 composer, final int changed) {
        int dirty;
        composer.Z(1382081241);
        // Only icon, value, label and modifier add bits to dirty; each adds the higher of its two
        // constants when composer.g reports true for it. For example, a true result for label adds
        // 2048 and a false one adds 1024.
        dirty = changed | (composer.g(icon) ? 4 : 2) | (composer.g(value) ? 256 : 128) | (composer.g(label) ? 2048 : 1024) | (composer.g(modifier) ? 16384 : 8192);
        // When P rejects dirty, only S() runs and nothing is emitted; the scope update after the
        // if runs in both cases.
        if (composer.P(dirty & 1, (9363 & dirty) != 9362)) {
            zq cc = p3.q;
            // The tile background comes from p53.b(composer).c, the same theme value
            // drawRadarAnimation uses to fill its node circles.
            eu1 md = androidx.compose.foundation.a.b(db1.f(modifier, il2.b(10.0f)), p53.b(composer).c, lh2.a);
            eu1 rowModifier = androidx.compose.foundation.layout.a.l(md, 10.0f, 8.0f);
            ol2 rowPolicy = nl2.a(tk.a, cc, composer, 48);
            int hash = composer.P;
            r72 locals = composer.m();
            eu1 materialized = db1.z(composer, rowModifier);
            g50 nodeFactory = m40.b;
            composer.b0();
            // composer.O chooses between l with the node factory and l0; the same two-way step
            // precedes every inline layout in this file.
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, m40.f, rowPolicy);
            p72.v(composer, m40.e, locals);
            d9 setHash = m40.g;
            // setHash is applied through p32.u only when O is set or when M() no longer matches
            // the current hash, so an unchanged hash skips the write.
            if (composer.O || !eb1.o(composer.M(), hash)) {
                p32.u(hash, composer, hash, setHash);
            }
            p72.v(composer, m40.d, materialized);
            bu1 defaultModifier = bu1.e;
            // dirty & 14 forwards the two bits that composer.g(icon) contributed, merged with the
            // constant flags 3504.
            l71.a(icon, null, androidx.compose.foundation.layout.c.j(defaultModifier, 16.0f), accentColor, composer, dirty & 14 | 3504, 0);
            r92.c(composer, androidx.compose.foundation.layout.c.n(defaultModifier, 6.0f));
            long labelColor = p53.b(composer).f;
            long labelSize = o82.g(12);
            // dirty >> 9 & 14 shifts label's bits into the lowest argument slot: 2048 becomes 4
            // and 1024 becomes 2. The LayoutWeightElement with weight 1 gives the label the
            // leftover row width, so the count sits at the row's end.
            ju.a(label, new LayoutWeightElement(1.0f, true), labelColor, labelSize, null, null, null, 1, 0, null, composer, (dirty >> 9 & 14) | 12585984, 0, 1904);
            // Compact count: whole thousands from 100000, rounded thousands from 10000, one decimal from 1000
            String countText = value != null
                    ? lb3.K(value >= 100000 ? (value / 1000) + "k" : value >= 10000 ? String.format(Locale.US, "%.0fk", Arrays.copyOf(new Object[]{Double.valueOf((double) value / 1000)}, 1)) : value >= 1000 ? String.format(Locale.US, "%.1fk", Arrays.copyOf(new Object[]{Double.valueOf((double) value / 1000)}, 1)) : String.valueOf(value))
                    : "—";
            // The count text follows the branches above, for example: 123456 gives "123k" by
            // integer division, 45678 gives "46k" after rounding 45.678, 1234 gives "1.2k", 999
            // stays "999", and a null value shows the dash. Locale.US keeps the decimal point a
            // dot.
            ju.a(countText, null, p53.b(composer).e, o82.g(14), ox0.l, null, null, 1, 0, null, composer, 12610560, 0, 1890);
            composer.p(true);
        } else {
            composer.S();
        }
        // The q4 object gets this call's original changed value, not dirty, along with the same
        // five arguments.
        yg2 scope = composer.t();
        if (scope != null) {
            scope.d = new q4(icon, accentColor, value, label, modifier, changed);
        }
    }

    /**
     * Lays out a full-width card column whose content depends on two session flags. The standby
     * layout is used only when live is true and connected is false. Every other combination,
     * including live being false, gets the statistics summary.
     */
    public static final void drawSessionCard(final SessionData session, final SessionCallback listener, v40 composer, final int changed) {
        int dirty;
        zq cc = p3.q;
        long sessionStartEpoch = session.startedAt;
        boolean connected = session.connected;
        composer.Z(1427198982);
        // Only session adds bits here (4 or 2, from composer.i), so dirty never carries bits for
        // listener.
        dirty = changed | (composer.i(session) ? 4 : 2);
        if (composer.P(dirty & 1, (3 & dirty) != 2)) {
            // Every visible string comes from this texts object: p is the standby title, q the
            // standby chip message, j and k the standby lines, h and i the wins and losses labels,
            // o the uptime format, and a to d the grid labels.
            n41 texts = fk.b(composer).R2.W2.v0;
            rs stats = session.stats;
            boolean live = session.live;
            bu1 defaultModifier = bu1.e;
            eu1 cardModifier =
                    androidx.compose.foundation.layout.a.k(xl3.w(db1.f(androidx.compose.foundation.layout.c.c(defaultModifier, 1.0f), il2.b(22.0f)), il2.b(22.0f), composer), 16.0f);
            yq cc2 = p3.s;
            pk ab = tk.c;
            f20 columnPolicy = d20.a(ab, cc2, composer, 0);
            int hash = composer.P;
            r72 locals = composer.m();
            eu1 materialized = db1.z(composer, cardModifier);
            g50 nodeFactory = m40.b;
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            d9 setPolicy = m40.f;
            p72.v(composer, setPolicy, columnPolicy);
            d9 setLocals = m40.e;
            p72.v(composer, setLocals, locals);
            d9 setHash = m40.g;
            if (composer.O || !eb1.o(composer.M(), hash)) {
                p32.u(hash, composer, hash, setHash);
            }
            d9 setModifier = m40.d;
            p72.v(composer, setModifier, materialized);
            // Each X call in this method is matched by a later p(false) in the same branch. The
            // standby branch closes both its own group and this one at its end, while the summary
            // branch closes its own group at once and this one after the grid.
            composer.X(1609994138);
            if (live && !connected) {
                composer.X(1609941778);
                yq cc3 = p3.t;
                eu1 standbyModifier = androidx.compose.foundation.layout.c.c(defaultModifier, 1.0f);
                f20 standbyPolicy = d20.a(ab, cc3, composer, 48);
                int standbyHash = composer.P;
                r72 standbyLocals = composer.m();
                eu1 standbyMaterialized = db1.z(composer, standbyModifier);
                composer.b0();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.l0();
                }
                p72.v(composer, setPolicy, standbyPolicy);
                p72.v(composer, setLocals, standbyLocals);
                if (composer.O || !eb1.o(composer.M(), standbyHash)) {
                    p32.u(standbyHash, composer, standbyHash, setHash);
                }
                p72.v(composer, setModifier, standbyMaterialized);
                eu1 headerModifier = androidx.compose.foundation.layout.c.c(defaultModifier, 1.0f);
                ok vc = tk.a;
                ol2 headerPolicy = nl2.a(vc, cc, composer, 48);
                int headerHash = composer.P;
                r72 headerLocals = composer.m();
                eu1 headerMaterialized = db1.z(composer, headerModifier);
                composer.b0();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.l0();
                }
                p72.v(composer, setPolicy, headerPolicy);
                p72.v(composer, setLocals, headerLocals);
                if (composer.O || !eb1.o(composer.M(), headerHash)) {
                    p32.u(headerHash, composer, headerHash, setHash);
                }
                p72.v(composer, setModifier, headerMaterialized);
                // The title takes the leftover width through a weight of 1, which pushes the
                // standby chip to the right end of the header row.
                String title = texts.p;
                ju.a(title, new LayoutWeightElement(1.0f, true), p53.b(composer).g, o82.g(11), ox0.k, null, null, 0, 0, null, composer, 27648, 0, 2016);
                String standbyMessage = texts.q;
                // The chip shows texts.q with a pulsing dot; drawStandbyIndicator builds its own
                // inner row.
                drawStandbyIndicator(standbyMessage, composer, 0);
                p32.w(composer, true, defaultModifier, 6.0f, composer);
                // The radar is drawn below the header, followed by two centered lines of text
                // (texts.j larger, texts.k smaller) separated by a 2-unit spacer.
                drawRadarAnimation(0, composer);
                r92.c(composer, androidx.compose.foundation.layout.c.e(defaultModifier, 12.0f));
                String standbyLabel = texts.j;
                ju.a(standbyLabel, null, p53.b(composer).e, o82.g(16), ox0.l, null, new i23(3), 0, 0, null, composer, 27648, 0, 1954);
                r92.c(composer, androidx.compose.foundation.layout.c.e(defaultModifier, 2.0f));
                String standbyHint = texts.k;
                ju.a(standbyHint, null, p53.b(composer).g, o82.g(12), null, null, new i23(3), 0, 0, null, composer, 3072, 0, 1970);
                composer.p(true);
                composer.p(false);
                composer.p(false);
            } else {
                composer.X(1605988038);
                composer.p(false);
                // totalGames stays 0 when stats is null, which the next line relies on to avoid a
                // division.
                int totalGames = 0;
                if (stats != null) {
                    totalGames = stats.f + stats.e;
                }
                // winPct is the share of stats.e in stats.e + stats.f. For example, 3 and 1 give 3
                // / 4 = 0.75, and a zero total gives 0 instead of the NaN that 0f / 0f would
                // produce.
                float winPct = stats != null && totalGames > 0 ? (float) stats.e / (float) totalGames : 0.0f;
                // hasWins is false both for null stats and for zero wins; it goes to the progress
                // bar together with winPct.
                boolean hasWins = stats != null && stats.e > 0;
                eu1 summaryModifier = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.c.c(defaultModifier, 1.0f), 0.0f, 4.0f, 0.0f, 0.0f, 13);
                ok vc2 = tk.a;
                ol2 summaryPolicy = nl2.a(vc2, cc, composer, 48);
                int summaryHash = composer.P;
                r72 summaryLocals = composer.m();
                eu1 summaryMaterialized = db1.z(composer, summaryModifier);
                composer.b0();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.l0();
                }
                p72.v(composer, setPolicy, summaryPolicy);
                p72.v(composer, setLocals, summaryLocals);
                if (composer.O || !eb1.o(composer.M(), summaryHash)) {
                    p32.u(summaryHash, composer, summaryHash, setHash);
                }
                p72.v(composer, setModifier, summaryMaterialized);
                // %,d with Locale.US groups digits with commas, so 12345 wins show as "12,345" on
                // every device locale; null stats show the dash.
                String wins = stats != null ? String.format(Locale.US, "%,d", Arrays.copyOf(new Object[]{stats.e}, 1)) : "—";
                String string = texts.h;
                long color = r10.a;
                ql2 rowScope = ql2.a;
                drawLabeledValue(wins, string, color, rowScope.b(1.0f, true), composer, 0);
                // The uptime badge appears only when connected and startedAt is positive. The two
                // branches that emit nothing open X with the same key, 1322431906, and the
                // p(false) after this if closes whichever branch ran.
                if (!connected) {
                    composer.X(1322431906);
                } else if (sessionStartEpoch > 0) {
                    composer.X(1328064451);
                    eu1 badgeShape = db1.f(defaultModifier, il2.b(999.0f));
                    long j = o10.c;
                    eu1 md = xl3.c(androidx.compose.foundation.a.b(badgeShape, o10.b(0.05f, j), lh2.a), 1.0f, o10.b(0.1f, j), il2.b(999.0f));
                    eu1 badgeModifier = androidx.compose.foundation.layout.a.l(md, 12.0f, 7.0f);
                    ok vc3 = vc2;
                    ol2 badgePolicy = nl2.a(vc3, cc, composer, 48);
                    int badgeHash = composer.P;
                    r72 badgeLocals = composer.m();
                    eu1 badgeMaterialized = db1.z(composer, badgeModifier);
                    composer.b0();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.l0();
                    }
                    p72.v(composer, setPolicy, badgePolicy);
                    p72.v(composer, setLocals, badgeLocals);
                    if (composer.O || !eb1.o(composer.M(), badgeHash)) {
                        p32.u(badgeHash, composer, badgeHash, setHash);
                    }
                    p72.v(composer, setModifier, badgeMaterialized);
                    drawLivePulse(0, composer);
                    r92.c(composer, androidx.compose.foundation.layout.c.n(defaultModifier, 6.0f));
                    String timeFormat = texts.o;
                    // Whole minutes since startedAt, using integer division by 60000 ms. A start
                    // time later than the device clock would give a negative count, so it is
                    // clamped to 0.
                    long elapsedMinutes = (System.currentTimeMillis() - sessionStartEpoch) / 60000;
                    if (elapsedMinutes < 0) {
                        elapsedMinutes = 0L;
                    }
                    // The uptime text keeps only the two largest units. For example, 1500 minutes
                    // gives 1 day and (1500 % 1440) / 60 = 1 hour, so "1d 1h". 135 minutes gives
                    // "2h 15m", and 45 minutes gives "45m".
                    long dayCount = elapsedMinutes / 1440;
                    long hourCount = (elapsedMinutes % 1440) / 60;
                    long minuteCount = elapsedMinutes % 60;
                    String uptimeText =
                            lb3.K(dayCount > 0 ? dayCount + "d " + hourCount + "h" : hourCount > 0 ? hourCount + "h " + minuteCount + "m" : minuteCount + "m");
                    // texts.o is used as a format string with exactly one argument, the uptime
                    // text; a format with a different number of placeholders would not match.
                    ju.a(String.format(timeFormat, Arrays.copyOf(new Object[]{uptimeText}, 1)), null, p53.b(composer).e, o82.g(12), ox0.k, null, null, 0, 0, null, composer, 27648, 0, 2018);
                    composer.p(true);
                } else {
                    composer.X(1322431906);
                }
                composer.p(false);
                // Losses use stats.f with the same grouping and dash fallback as wins, colored
                // with r10.j instead of r10.a.
                String losses = stats != null ? String.format(Locale.US, "%,d", Arrays.copyOf(new Object[]{stats.f}, 1)) : "—";
                String string2 = texts.i;
                eu1 f = rowScope.b(1.0f, true);
                drawLabeledValue(losses, string2, r10.j, f, composer, 0);
                p32.w(composer, true, defaultModifier, 12.0f, composer);
                // The progress bar is always laid out left to right
                vd1.b(h50.n.a(mf1.Ltr), kq1.d0(2112221756, new l4(winPct, hasWins), composer), composer, 56);
                r92.c(composer, androidx.compose.foundation.layout.c.e(defaultModifier, 12.0f));
                // Both grid rows space their tiles 6 units apart and align them with p3.p. Each
                // tile gets the same rowScope.b(1.0f, true) modifier, and changed is passed as 48.
                rk spacedBy = new rk(6.0f);
                zq sh = p3.p;
                ol2 topRowPolicy = nl2.a(spacedBy, sh, composer, 6);
                int topRowHash = composer.P;
                r72 topRowLocals = composer.m();
                eu1 topRowMaterialized = db1.z(composer, defaultModifier);
                composer.b0();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.l0();
                }
                p72.v(composer, setPolicy, topRowPolicy);
                p72.v(composer, setLocals, topRowLocals);
                if (composer.O || !eb1.o(composer.M(), topRowHash)) {
                    p32.u(topRowHash, composer, topRowHash, setHash);
                }
                p72.v(composer, setModifier, topRowMaterialized);
                x71 topLeftIcon = eb1.L();
                // When stats is null, all four counts are null, and drawStatItem renders a null
                // count as the dash.
                Integer topLeftCount = stats != null ? Integer.valueOf(stats.a) : null;
                String string3 = texts.a;
                eu1 f2 = rowScope.b(1.0f, true);
                // Top row: stats.a with texts.a and the eb1.L icon, then stats.b with texts.b and
                // the w91.v icon. These two icon calls also supply the first two radar nodes.
                drawStatItem(topLeftIcon, accentColorPrimary, topLeftCount, string3, f2, composer, 48);
                x71 topRightIcon = w91.v();
                Integer topRightCount = stats != null ? Integer.valueOf(stats.b) : null;
                String string4 = texts.b;
                eu1 f3 = rowScope.b(1.0f, true);
                drawStatItem(topRightIcon, accentColorSecondary, topRightCount, string4, f3, composer, 48);
                composer.p(true);
                r92.c(composer, androidx.compose.foundation.layout.c.e(defaultModifier, 6.0f));
                rk spacedBy2 = new rk(6.0f);
                zq cc4 = sh;
                ol2 bottomRowPolicy = nl2.a(spacedBy2, cc4, composer, 6);
                int bottomRowHash = composer.P;
                r72 bottomRowLocals = composer.m();
                eu1 bottomRowMaterialized = db1.z(composer, defaultModifier);
                composer.b0();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.l0();
                }
                p72.v(composer, setPolicy, bottomRowPolicy);
                p72.v(composer, setLocals, bottomRowLocals);
                if (composer.O || !eb1.o(composer.M(), bottomRowHash)) {
                    p32.u(bottomRowHash, composer, bottomRowHash, setHash);
                }
                p72.v(composer, setModifier, bottomRowMaterialized);
                // Bottom row: stats.c with texts.c and the u92.k icon, then stats.d with texts.d
                // and the q82.i icon, matching the last two radar nodes.
                x71 bottomLeftIcon = u92.k();
                Integer bottomLeftCount = stats != null ? Integer.valueOf(stats.c) : null;
                String string5 = texts.c;
                eu1 f4 = rowScope.b(1.0f, true);
                drawStatItem(bottomLeftIcon, accentColorTertiary, bottomLeftCount, string5, f4, composer, 48);
                x71 bottomRightIcon = q82.i();
                Integer bottomRightCount = stats != null ? Integer.valueOf(stats.d) : null;
                String string6 = texts.d;
                eu1 f5 = rowScope.b(1.0f, true);
                drawStatItem(bottomRightIcon, accentColorQuaternary, bottomRightCount, string6, f5, composer, 48);
                composer.p(true);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.S();
        }
        yg2 scope = composer.t();
        if (scope != null) {
            // The m4 object gets session, listener, the original changed and the byte tag 0.
            scope.d = new m4(session, listener, changed, (byte) 0);
        }
    }

    /**
     * Stacks three layers in a box sized 132 through c.j: a sweep drawn by the cached o4 object, a
     * 30-unit core circle holding a 16-unit center icon, and four 26-unit icon nodes placed around
     * the center.
     */
    public static final void drawRadarAnimation(final int changed, v40 composer) {
        int dirty;
        ar bottomEnd = p3.k;
        composer.Z(925913462);
        dirty = changed;
        if (composer.P(dirty & 1, dirty != 0)) {
            u81 infiniteTransition = qq1.E("radar", composer, 0);
            // Both values come from the single "radar" transition: scanAngle runs from 0 to 360,
            // and corePulse moves between 0.4 and 1.0 with ri2.Reverse.
            s81 scanAngle = qq1.c(infiniteTransition, 0.0f, 360.0f, db1.s(db1.I(6000, 0, vk0.c, 2), null, 0L, 6), "sweep", composer, 29112, 0);
            s81 corePulse = qq1.c(infiniteTransition, 0.4f, 1.0f, db1.s(db1.I(1600, 0, null, 6), ri2.Reverse, 0L, 4), "core", composer, 29112, 0);
            long scanColor = p53.b(composer).d;
            // The same four icon calls, in the same order as the stat grid, so node index 0
            // matches the top-left tile and index 3 the bottom-right tile.
            Iterable icons = lb3.J(new x71[]{eb1.L(), w91.v(), u92.k(), q82.i()});
            bu1 defaultModifier = bu1.e;
            eu1 boxModifier = androidx.compose.foundation.layout.c.j(defaultModifier, 132.0f);
            wq1 boxPolicy = pu.c(bottomEnd, false);
            int hash = composer.P;
            r72 locals = composer.m();
            eu1 materialized = db1.z(composer, boxModifier);
            g50 nodeFactory = m40.b;
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            d9 setPolicy = m40.f;
            p72.v(composer, setPolicy, boxPolicy);
            d9 setLocals = m40.e;
            p72.v(composer, setLocals, locals);
            d9 setHash = m40.g;
            if (composer.O || !eb1.o(composer.M(), hash)) {
                p32.u(hash, composer, hash, setHash);
            }
            d9 setModifier = m40.d;
            p72.v(composer, setModifier, materialized);
            eu1 sweepModifier = androidx.compose.foundation.layout.c.j(defaultModifier, 132.0f);
            // The previous o4 object from M() is reused unless the f or g checks on scanColor,
            // scanAngle or corePulse return true, or M() returns the q40.a marker. In those cases
            // a new o4 is built and stored with i0.
            boolean invalid = composer.f(scanColor) | composer.g(scanAngle) | composer.g(corePulse);
            Object drawSweep = composer.M();
            if (invalid || drawSweep == q40.a) {
                drawSweep = new o4(scanColor, scanAngle, corePulse);
                composer.i0(drawSweep);
            }
            db1.b(sweepModifier, (f01) drawSweep, composer, 6);
            eu1 coreSize = androidx.compose.foundation.layout.c.j(defaultModifier, 30.0f);
            hl2 cc = il2.a;
            eu1 coreModifier = xl3.c(androidx.compose.foundation.a.b(db1.f(coreSize, cc), hk3.c(4279510555L), lh2.a), 1.0f, o10.b(0.6f, r10.a), cc);
            wq1 corePolicy = pu.c(bottomEnd, false);
            int coreHash = composer.P;
            r72 coreLocals = composer.m();
            eu1 coreMaterialized = db1.z(composer, coreModifier);
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, setPolicy, corePolicy);
            p72.v(composer, setLocals, coreLocals);
            if (composer.O || !eb1.o(composer.M(), coreHash)) {
                p32.u(coreHash, composer, coreHash, setHash);
            }
            p72.v(composer, setModifier, coreMaterialized);
            // The center icon and every node's fade target share colorIP, which is r10.a.
            x71 centerIcon = g82.l();
            long colorIP = r10.a;
            eu1 modifier = androidx.compose.foundation.layout.c.j(defaultModifier, 16.0f);
            l71.a(centerIcon, null, modifier, colorIP, composer, 432, 0);
            composer.p(true);
            // This X group wraps the whole node loop and is closed by the p(false) after the loop.
            composer.X(-1524489530);
            Iterator it = icons.iterator();
            int index = 0;
            while (it.hasNext()) {
                int index2 = index + 1;
                if (index >= 0) {
                    x71 icon = (x71) it.next();
                    // Nodes sit every 90 degrees and light up as the sweep passes over them
                    float nodeAngle = index * 90.0f;
                    // Java's % keeps the sign of the dividend, so the raw difference can be
                    // negative. Adding 360 and taking % again maps it into 0 to 360: with scan 30
                    // and node 90, raw is -60 and angle becomes 300.
                    float raw = (((Number) scanAngle.h.getValue()).floatValue() - nodeAngle) % 360.0f;
                    float angle = (raw + 360.0f) % 360.0f;
                    // Brightness falls linearly over the 120 degrees after the sweep passes a
                    // node. For example, scan 120 and node 90 give angle 30 and alpha 1 - 30 / 120
                    // = 0.75; any angle of 120 or more gives 0.
                    float alpha = angle < 120.0f ? 1.0f - (angle / 120.0f) : 0.0f;
                    // Subtracting 90 degrees puts node 0 at the top. On a radius of 50, indexes 0
                    // to 3 get offsets of about (0, -50), (50, 0), (0, 50) and (-50, 0).
                    double radians = Math.toRadians(nodeAngle - 90.0f);
                    float offsetX = (float) Math.cos(radians) * 50.0f;
                    float offsetY = (float) Math.sin(radians) * 50.0f;
                    eu1 offsetModifier = androidx.compose.foundation.layout.a.i(defaultModifier, offsetX, offsetY);
                    eu1 nodeSize = androidx.compose.foundation.layout.c.j(offsetModifier, 26.0f);
                    hl2 cc2 = il2.a;
                    // alpha drives the node outline color through hk3.K and, scaled by 0.8, the
                    // icon tint below, so outline and icon fade together.
                    eu1 nodeModifier = xl3.c(androidx.compose.foundation.a.b(db1.f(nodeSize, cc2), p53.b(composer).c, lh2.a), 1.0f, hk3.K(p53.b(composer).d, o10.b(0.7f, colorIP), alpha), cc2);
                    wq1 nodePolicy = pu.c(bottomEnd, false);
                    int nodeHash = composer.P;
                    r72 nodeLocals = composer.m();
                    eu1 nodeMaterialized = db1.z(composer, nodeModifier);
                    g50 nodeFactory2 = m40.b;
                    composer.b0();
                    if (composer.O) {
                        composer.l(nodeFactory2);
                    } else {
                        composer.l0();
                    }
                    p72.v(composer, m40.f, nodePolicy);
                    p72.v(composer, m40.e, nodeLocals);
                    d9 setNodeHash = m40.g;
                    if (composer.O || !eb1.o(composer.M(), nodeHash)) {
                        p32.u(nodeHash, composer, nodeHash, setNodeHash);
                    }
                    p72.v(composer, m40.d, nodeMaterialized);
                    long tinted = hk3.K(p53.b(composer).g, colorIP, alpha * 0.8f);
                    l71.a(icon, null, androidx.compose.foundation.layout.c.j(defaultModifier, 14.0f), tinted, composer, 432, 0);
                    composer.p(true);
                    // index is advanced only after the node is emitted, so each node's angle uses
                    // its position in the list.
                    index = index2;
                } else {
                    lb3.T();
                    throw null;
                }
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.S();
        }
        yg2 scope = composer.t();
        if (scope != null) {
            scope.d = new p4(changed, (byte) 0);
        }
    }

    /**
     * Draws a column with value above label: the value uses o82.g(22), weight ox0.m and
     * accentColor, and the label uses o82.g(11) in theme color g. The value first goes through
     * lb3.K.
     */
    public static final void drawLabeledValue(final String value, final String label, final long accentColor, final eu1 modifier, v40 composer, final int changed) {
        int dirty;
        composer.Z(-312270226);
        // Bit pairs per argument: value 4 or 2, label 32 or 16, accentColor 256 or 128, modifier
        // 2048 or 1024.
        dirty = changed | (composer.g(value) ? 4 : 2) | (composer.g(label) ? 32 : 16) | (composer.f(accentColor) ? 256 : 128) | (composer.g(modifier) ? 2048 : 1024);
        if (composer.P(dirty & 1, (1171 & dirty) != 1170)) {
            yq cc = p3.t;
            pk cc2 = tk.c;
            f20 columnPolicy = d20.a(cc2, cc, composer, 48);
            int hash = composer.P;
            r72 locals = composer.m();
            eu1 materialized = db1.z(composer, modifier);
            g50 nodeFactory = m40.b;
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            d9 setPolicy = m40.f;
            p72.v(composer, setPolicy, columnPolicy);
            d9 setLocals = m40.e;
            p72.v(composer, setLocals, locals);
            d9 setHash = m40.g;
            if (composer.O || !eb1.o(composer.M(), hash)) {
                p32.u(hash, composer, hash, setHash);
            }
            d9 setModifier = m40.d;
            p72.v(composer, setModifier, materialized);
            String normalizedValue = lb3.K(value);
            ox0 bold = ox0.m;
            // dirty & 896 keeps only the bits accentColor contributed and forwards them alongside
            // the color.
            ju.a(normalizedValue, null, accentColor, o82.g(22), bold, null, null, 1, 0, null, composer, 12610560 | (dirty & 896), 0, 1890);
            long secondaryColor = p53.b(composer).g;
            long labelSize = o82.g(11);
            // dirty >> 3 & 14 moves label's bits down to the first slot: 32 becomes 4 and 16
            // becomes 2.
            ju.a(label, null, secondaryColor, labelSize, null, null, null, 1, 0, null, composer, 12585984 | (dirty >> 3 & 14), 0, 1906);
            composer.p(true);
        } else {
            composer.S();
        }
        yg2 scope = composer.t();
        if (scope != null) {
            // The r4 object gets the same four arguments and the original changed value.
            scope.d = new r4(value, label, accentColor, modifier, changed);
        }
    }

    /**
     * Draws a 7-unit dot in r10.a whose alpha comes from the "live" transition; drawSessionCard
     * places it before the uptime text in the badge.
     */
    public static final void drawLivePulse(final int changed, v40 composer) {
        int dirty;
        composer.Z(1828242395);
        dirty = changed;
        if (composer.P(dirty & 1, dirty != 0)) {
            u81 infiniteTransition = qq1.E("live", composer, 0);
            // The alpha moves between 1.0 and 0.25 and back through ri2.Reverse.
            s81 alpha = qq1.c(infiniteTransition, 1.0f, 0.25f, db1.s(db1.I(900, 0, null, 6), ri2.Reverse, 0L, 4), "alpha", composer, 29112, 0);
            bu1 defaultModifier = bu1.e;
            eu1 dotModifier = androidx.compose.foundation.layout.c.j(defaultModifier, 7.0f);
            // The current animated value is read each time this body runs and applied to the dot
            // before it is clipped to the il2.a shape and filled.
            eu1 fadedDot = kq1.D(dotModifier, ((Number) alpha.h.getValue()).floatValue());
            hl2 cc = il2.a;
            eu1 clippedDot = db1.f(fadedDot, cc);
            long dotColor = r10.a;
            eu1 md = androidx.compose.foundation.a.b(clippedDot, dotColor, lh2.a);
            pu.a(md, composer, 0);
        } else {
            composer.S();
        }
        yg2 scope = composer.t();
        if (scope != null) {
            // Uses the same p4 class as drawRadarAnimation, but with byte tag 1 instead of 0.
            scope.d = new p4(changed, (byte) 1);
        }
    }

    /**
     * Draws the standby chip: a row with a pulsing 6-unit dot, a 6-unit spacer and the message.
     * The dot and the text both use theme color f, and the outline uses theme color d.
     */
    public static final void drawStandbyIndicator(final String message, v40 composer, final int changed) {
        int dirty;
        composer.Z(306788326);
        dirty = changed | (composer.g(message) ? 4 : 2);
        if (composer.P(dirty & 1, (3 & dirty) != 2)) {
            u81 infiniteTransition = qq1.E("standby", composer, 0);
            // The dot's alpha moves between 0.35 and 0.95, so it never fully disappears, unlike
            // the live dot, which dims to 0.25.
            s81 dotAlpha = qq1.c(infiniteTransition, 0.35f, 0.95f, db1.s(db1.I(1400, 0, null, 6), ri2.Reverse, 0L, 4), "standbyDot", composer, 29112, 0);
            zq cc = p3.q;
            bu1 defaultModifier = bu1.e;
            eu1 md = xl3.c(db1.f(defaultModifier, il2.a()), 1.0f, p53.b(composer).d, il2.a());
            eu1 rowModifier = androidx.compose.foundation.layout.a.l(md, 9.0f, 3.0f);
            ol2 rowPolicy = nl2.a(tk.a, cc, composer, 48);
            int hash = composer.P;
            r72 locals = composer.m();
            eu1 materialized = db1.z(composer, rowModifier);
            g50 nodeFactory = m40.b;
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            d9 setPolicy = m40.f;
            p72.v(composer, setPolicy, rowPolicy);
            d9 setLocals = m40.e;
            p72.v(composer, setLocals, locals);
            d9 setHash = m40.g;
            if (composer.O || !eb1.o(composer.M(), hash)) {
                p32.u(hash, composer, hash, setHash);
            }
            d9 setModifier = m40.d;
            p72.v(composer, setModifier, materialized);
            eu1 dotModifier = androidx.compose.foundation.layout.c.j(defaultModifier, 6.0f);
            eu1 fadedDot = kq1.D(dotModifier, ((Number) dotAlpha.h.getValue()).floatValue());
            hl2 cc2 = il2.a;
            eu1 clippedDot = db1.f(fadedDot, cc2);
            long dotColor = p53.b(composer).f;
            eu1 md2 = androidx.compose.foundation.a.b(clippedDot, dotColor, lh2.a);
            pu.a(md2, composer, 0);
            eu1 spacerModifier = androidx.compose.foundation.layout.c.n(defaultModifier, 6.0f);
            r92.c(composer, spacerModifier);
            long textColor = p53.b(composer).f;
            long textSize = o82.g(11);
            // dirty & 14 forwards the bits composer.g(message) contributed, merged with the
            // constant 3072.
            ju.a(message, null, textColor, textSize, null, null, null, 0, 0, null, composer, dirty & 14 | 3072, 0, 2034);
            composer.p(true);
        } else {
            composer.S();
        }
        yg2 scope = composer.t();
        if (scope != null) {
            // The n4 object gets the message, the original changed and the byte tag 0.
            scope.d = new n4(message, changed, (byte) 0);
        }
    }
}
