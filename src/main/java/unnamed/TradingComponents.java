/*
 * Draws an exchange account's wallet screen with Compose: ExchangeDetail lays out the item row, a
 * header, a balances area, three action buttons and, when a test outcome exists, ReportSheet. The
 * balances area is ErrorCard, BalancesCard or LoadingCard, chosen from the state. BalancesCard
 * sums USD values over every section, flattens and sorts the entries, and hands each to BalanceRow
 * together with a share string it computes. WalletIcon feeds IconBadge, while StatusRow, FlowDots,
 * DelayedAppear and IconFrame are not called within this class. Each function has the same shape:
 * a key passed to composer.Z, a dirty bit word built from the caller's changed flags, a body
 * guarded by composer.P, and a scope from composer.t() that, when non-null, gets an object holding
 * the same arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

/**
 * Holds only static members; the static block fills the constants once, when the class is
 * initialised.
 */
public abstract class TradingComponents {
    public static final int ZERO_INDEX;
    /**
     * Used by StatusRow as the color of the null (unknown) state.
     */
    public static final long errorColor;
    /**
     * Used by BalanceRow as the badge color when the row is not futures.
     */
    public static final long neutralColor;

    static {
        ZERO_INDEX = 0;
        errorColor = hk3.c(4294946848L);
        neutralColor = hk3.c(4283211519L);
    }

    /**
     * Draws one table row with five cells: the symbol, a spot or futures badge, the amount, the
     * USD value and the share. Their weights, passed to rowScope.b, are 1.15, 0.95, 1.2, 1.0 and
     * 0.8. BalancesCard gives its header cells the same values, so headers and rows share
     * proportions. The amount and value texts are derived here from balanceEntry; the share text
     * arrives ready-made from the caller.
     */
    public static final void BalanceRow(BalanceEntry balanceEntry, boolean isFutures, String shareText, v40 composer,
            int changed) {
        composer.Z(-446355758);
        // Each parameter owns a three-bit slot of dirty: balanceEntry bits 1 to 3, isFutures bits
        // 4 to 6, shareText bits 7 to 9. A true result from composer.g or composer.h sets the
        // slot's upper value (4, 32, 256) and a false one its lower value (2, 16, 128); both are
        // ORed onto the caller's changed.
        int dirty = changed | (composer.g(balanceEntry) ? 4 : 2) | (composer.h(isFutures) ? 32 : 16)
                | (composer.g(shareText) ? 256 : 128);
        // 0x93 keeps bit 0 and the lower bit of each slot, and the test against 146 (0x92) is
        // false only when bit 0 is clear and all three lower bits are set. Example: changed = 0
        // with all three checks false gives 2|16|128 = 146, so the second argument is false. If
        // composer.g(balanceEntry) is true instead, dirty & 0x93 is 144 and the argument is true.
        if (composer.P(dirty & 1, (dirty & 0x93) != 146)) {
            ScreenRepository strings = StringsProvider.current(composer);
            // Locale.ROOT keeps the upper-casing independent of the device language, so a
            // lower-case i never turns into a dotted capital under a Turkish locale.
            String symbol = balanceEntry.symbol.toUpperCase(Locale.ROOT);
            // The same color feeds both the badge background, through o10.b(0.14F, badgeColor),
            // and the badge text below.
            long badgeColor = isFutures ? AppColors.accent : neutralColor;
            bu1 companion = bu1.e;
            eu1 rowModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.c.c(companion, 1.0F),
                    0.0F, 10.0F, 1);
            zq centerVertically = p3.q;
            ok rowStart = tk.a;
            ol2 rowPolicy = nl2.a(rowStart, centerVertically, composer, 48);
            // Every layout node in this file is opened with the same steps. The code reads
            // composer.P and composer.m(), combines the modifier through db1.z, and branches on
            // composer.O between l(nodeFactory) and l0(). It then passes the policy, map, key hash
            // and modifier through m40.f, m40.e, m40.g and m40.d, in that order. Each opening is
            // paired with a later composer.p(true).
            int keyHash = composer.P;
            r72 localMap = composer.m();
            eu1 materialized = db1.z(composer, rowModifier);
            g50 nodeFactory = m40.b;
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            d9 setMeasurePolicy = m40.f;
            p72.v(composer, setMeasurePolicy, rowPolicy);
            d9 setLocalMap = m40.e;
            p72.v(composer, setLocalMap, localMap);
            d9 setKeyHash = m40.g;
            if (composer.O || !eb1.o(composer.M(), keyHash)) {
                p32.u(keyHash, composer, keyHash, setKeyHash);
            }
            d9 setModifier = m40.d;
            p72.v(composer, setModifier, materialized);
            ql2 rowScope = ql2.a;
            eu1 assetCellModifier = rowScope.b(1.15F, true);
            ol2 assetCellPolicy = nl2.a(rowStart, centerVertically, composer, 48);
            int keyHash2 = composer.P;
            r72 localMap2 = composer.m();
            eu1 materialized2 = db1.z(composer, assetCellModifier);
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, setMeasurePolicy, assetCellPolicy);
            p72.v(composer, setLocalMap, localMap2);
            if (composer.O || !eb1.o(composer.M(), keyHash2)) {
                p32.u(keyHash2, composer, keyHash2, setKeyHash);
            }
            p72.v(composer, setModifier, materialized2);
            i12.c(symbol, 28.0F, null, composer, 48);
            r92.c(composer, androidx.compose.foundation.layout.c.n(companion, 8.0F));
            long symbolColor = p53.b(composer).e;
            ox0 bold = ox0.m;
            q43.b(symbol, null, symbolColor, o82.g(14), bold, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 199680,
                    3120, 120786);
            composer.p(true);
            eu1 marketCellModifier = rowScope.b(0.95F, true);
            wq1 boxPolicy = pu.c(p3.g, false);
            int keyHash3 = composer.P;
            r72 localMap3 = composer.m();
            eu1 materialized3 = db1.z(composer, marketCellModifier);
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, setMeasurePolicy, boxPolicy);
            p72.v(composer, setLocalMap, localMap3);
            if (composer.O || !eb1.o(composer.M(), keyHash3)) {
                p32.u(keyHash3, composer, keyHash3, setKeyHash);
            }
            p72.v(composer, setModifier, materialized3);
            // The label follows the isFutures flag, which BalancesCard derives from the section's
            // accountType.
            String marketLabel = isFutures ? strings.futuresLabel : strings.spotLabel;
            long badgeFontSize = o82.g(10);
            ox0 semiBold = ox0.l;
            ju.a(marketLabel, androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.b(db1.f(companion,
                    il2.a()), o10.b(0.14F, badgeColor), lh2.a), 7.0F, 2.0F), badgeColor, badgeFontSize, semiBold, null,
                    null, 1, 0, null, composer, 12610560, 0, 1888);
            composer.p(true);
            String amount = balanceEntry.amount;
            Object fallback = amount;
            Object formatted;
            // Trims the amount to 4 decimals (6 below one) and falls back to the raw text if it doesn't parse
            try {
                BigDecimal decimal = new BigDecimal(amount);
                // Amounts with a magnitude of at least one keep 4 decimals and smaller ones keep
                // 6. RoundingMode.DOWN cuts toward zero rather than rounding. So "12.345678"
                // becomes 12.3456, "-2.718281" becomes -2.7182, and "0.00001234567" becomes
                // 0.000012.
                BigDecimal scaled = decimal.setScale(decimal.abs().compareTo(BigDecimal.ONE) >= 0 ? 4 : 6,
                        RoundingMode.DOWN);
                // A value that cuts down to zero (for example "0.0000001", which becomes 0.000000
                // at scale 6) is replaced by a scale-0 zero, so it reads "0". Other values have
                // their trailing zeros stripped, and toPlainString prevents exponent form: "100"
                // prints as "100" rather than "1E+2", and "1.50000" prints as "1.5".
                formatted = (scaled.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : scaled.stripTrailingZeros())
                        .toPlainString();
            } catch (Throwable e) {
                // Text such as "abc" or "1,5" makes the BigDecimal constructor throw
                // NumberFormatException. The caught error is wrapped in zj2, which serves only as
                // the marker tested below.
                formatted = new zj2(e);
            }
            // Takes the formatted text when the try block completed, and the raw amount when the
            // result is the zj2 marker.
            String amountText = lb3.K((String) (!(formatted instanceof zj2) ? formatted : fallback));
            long amountColor = p53.b(composer).e;
            long amountFontSize = o82.g(13);
            q43.b(amountText, rowScope.b(1.2F, true), amountColor, amountFontSize, null, null, 0L, new i23(6), 0L, 2,
                    false, 1, 0, null, composer, 3072, 3120, 120304);
            Double usdValue = balanceEntry.usdValue;
            String valueText;
            // A missing USD value shows a dash instead of a price. BalancesCard counts the same
            // null as 0 when it sums the total and computes shares.
            if (usdValue != null) {
                double doubleValue = usdValue.doubleValue();
                // Locale.US fixes the currency symbol and separators, so 1234.5 formats as
                // "$1,234.50" whatever the device language.
                String currency = NumberFormat.getCurrencyInstance(Locale.US).format(doubleValue);
                valueText = lb3.K(currency);
            } else {
                valueText = "\u2014";
            }
            long valueColor = p53.b(composer).e;
            long valueFontSize = o82.g(13);
            ox0 valueWeight = ox0.l;
            ju.a(valueText, rowScope.b(1.0F, true), valueColor, valueFontSize, valueWeight, null, new i23(6), 0, 0,
                    null, composer, 27648, 0, 1952);
            // Printed as given; the "0%", "<0.1%" and one-decimal cases are settled in
            // BalancesCard before this call.
            String share = lb3.K(shareText);
            long shareColor = p53.b(composer).g;
            long shareFontSize = o82.g(12);
            ju.a(share, rowScope.b(0.8F, true), shareColor, shareFontSize, null, null, new i23(6), 0, 0, null,
                    composer, 3072, 0, 1968);
            composer.p(true);
        } else {
            composer.S();
        }
        yg2 scope = composer.t();
        if (scope != null) {
            // The scope object keeps the caller's original changed flags, not the dirty word
            // computed here.
            scope.d = new qo0(balanceEntry, isFutures, shareText, changed);
        }
    }

    /**
     * The tint is used twice: it is mixed with 0.13F through o10.b for the box background, and it
     * is passed unchanged to l71.a for the icon. The box is built with 40.0F and the icon with
     * 22.0F.
     */
    public static final void IconBadge(x71 icon, long tint, v40 composer, int changed) {
        composer.Z(-927724110);
        // icon takes bits 1 to 3 (4 or 2) and tint takes bits 4 to 6 (32 or 16). No parameter
        // writes bits 7 to 9, so bit 7 of the 0x93 mask can only come from the caller's changed.
        int dirty = (composer.g(icon) ? 4 : 2) | changed | (composer.f(tint) ? 32 : 16);
        // With changed = 0 the masked value is at most 2|16 = 18, never 146, so the second
        // argument is true. WalletIcon passes 384 (bits 7 and 8), which sets bit 7. In that case
        // two false checks give 2|16|128 = 146 and the test turns false.
        if (composer.P(dirty & 1, (dirty & 0x93) != 146)) {
            bu1 companion = bu1.e;
            eu1 badgeModifier = androidx.compose.foundation.a.b(db1.f(androidx.compose.foundation.layout.c.j(companion,
                    40.0F), il2.b(13.333333F)), o10.b(0.13F, tint), lh2.a);
            wq1 boxPolicy = pu.c(p3.k, false);
            int keyHash = composer.P;
            r72 localMap = composer.m();
            eu1 materialized = db1.z(composer, badgeModifier);
            g50 nodeFactory = m40.b;
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, m40.f, boxPolicy);
            p72.v(composer, m40.e, localMap);
            d9 setKeyHash = m40.g;
            if (composer.O || !eb1.o(composer.M(), keyHash)) {
                p32.u(keyHash, composer, keyHash, setKeyHash);
            }
            p72.v(composer, m40.d, materialized);
            l71.a(icon, null, androidx.compose.foundation.layout.c.j(companion, 22.0F), tint, composer,
                    dirty & 0xe | 0x30 | dirty << 6 & 0x1c00, 0);
            composer.p(true);
        } else {
            composer.S();
        }
        yg2 scope = composer.t();
        if (scope != null) {
            scope.d = new ro0(icon, tint, changed);
        }
    }

    /**
     * Shows a tinted status badge, a title with an optional subtitle, and a status word, all
     * driven by the three states of passed. TRUE, FALSE and null each pick a color, a label from
     * the exchange strings and a mark for the badge.
     */
    public static final void StatusRow(String title, Boolean passed, String subtitle, v40 composer, int changed) {
        composer.Z(1842377046);
        // Slots are title bits 1 to 3, passed bits 4 to 6 and subtitle bits 7 to 9. The 0x93
        // versus 146 test works as in BalanceRow.
        int dirty = changed | (composer.g(title) ? 4 : 2) | (composer.g(passed) ? 32 : 16)
                | (composer.g(subtitle) ? 256 : 128);
        if (composer.P(dirty & 1, (dirty & 0x93) != 146)) {
            LocalizedStrings formStrings = StringsProvider.current(composer).wallet.exchange;
            Boolean yes = Boolean.TRUE;
            f52 colorAndLabel;
            // Each state pairs a color with a label. TRUE gives AppColors.accent with statusOk,
            // FALSE gives AppColors.danger with statusFailed, and null gives errorColor with
            // statusUnknown.
            if (eb1.o(passed, yes)) {
                long accent = AppColors.accent;
                o10 color = new o10(accent);
                String label = formStrings.statusOk;
                colorAndLabel = new f52(color, label);
            } else if (eb1.o(passed, Boolean.FALSE)) {
                long danger = AppColors.danger;
                o10 color = new o10(danger);
                String label = formStrings.statusFailed;
                colorAndLabel = new f52(color, label);
            } else {
                if (passed != null) {
                    h.c();
                    return;
                }
                o10 color = new o10(errorColor);
                String label = formStrings.statusUnknown;
                colorAndLabel = new f52(color, label);
            }
            // The pair is unpacked with casts that must match how it was built above: field e
            // holds the o10 and field f holds the String.
            long statusColor = ((o10) colorAndLabel.e).a;
            String statusLabel = (String) colorAndLabel.f;
            bu1 companion = bu1.e;
            eu1 rowModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.c.c(companion, 1.0F),
                    0.0F, 10.0F, 1);
            zq centerVertically = p3.q;
            ol2 rowPolicy = nl2.a(tk.a, centerVertically, composer, 48);
            int keyHash = composer.P;
            r72 localMap = composer.m();
            eu1 materialized = db1.z(composer, rowModifier);
            g50 nodeFactory = m40.b;
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            d9 setMeasurePolicy = m40.f;
            p72.v(composer, setMeasurePolicy, rowPolicy);
            d9 setLocalMap = m40.e;
            p72.v(composer, setLocalMap, localMap);
            d9 setKeyHash = m40.g;
            if (composer.O || !eb1.o(composer.M(), keyHash)) {
                p32.u(keyHash, composer, keyHash, setKeyHash);
            }
            d9 setModifier = m40.d;
            p72.v(composer, setModifier, materialized);
            eu1 iconCircleModifier = androidx.compose.foundation.a.b(db1.f(androidx.compose.foundation.layout.c.j(companion,
                    26.0F), il2.a), o10.b(0.14F, statusColor), lh2.a);
            wq1 boxPolicy = pu.c(p3.k, false);
            int keyHash2 = composer.P;
            r72 localMap2 = composer.m();
            eu1 materialized2 = db1.z(composer, iconCircleModifier);
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, setMeasurePolicy, boxPolicy);
            p72.v(composer, setLocalMap, localMap2);
            if (composer.O || !eb1.o(composer.M(), keyHash2)) {
                p32.u(keyHash2, composer, keyHash2, setKeyHash);
            }
            p72.v(composer, setModifier, materialized2);
            // The badge content repeats the same three-way split: hr3.y() for TRUE, vd1.A() for
            // FALSE and a bold "?" text for null, each in statusColor. Each branch passes its own
            // key to composer.X and closes with composer.p(false).
            if (eb1.o(passed, yes)) {
                composer.X(748639849);
                l71.a(hr3.y(), null, androidx.compose.foundation.layout.c.j(companion, 16.0F), statusColor, composer, 432,
                        0);
                composer.p(false);
            } else if (eb1.o(passed, Boolean.FALSE)) {
                composer.X(748742025);
                l71.a(vd1.A(), null, androidx.compose.foundation.layout.c.j(companion, 16.0F), statusColor, composer, 432,
                        0);
                composer.p(false);
            } else {
                if (passed != null) {
                    composer.X(578338107);
                    composer.p(false);
                    h.c();
                    return;
                }
                composer.X(748843302);
                ox0 bold = ox0.m;
                ju.a("?", null, statusColor, o82.g(14), bold, null, null, 0, 0, null, composer, 27654, 0, 2018);
                composer.p(false);
            }
            composer.p(true);
            r92.c(composer, androidx.compose.foundation.layout.c.n(companion, 10.0F));
            // LayoutWeightElement(1.0F, true) gives the title column weight 1 with fill on, so it
            // takes the width left between the badge and the status word.
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            f20 columnPolicy = d20.a(tk.c, p3.s, composer, 0);
            int keyHash3 = composer.P;
            r72 localMap3 = composer.m();
            eu1 materialized3 = db1.z(composer, weight);
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, setMeasurePolicy, columnPolicy);
            p72.v(composer, setLocalMap, localMap3);
            if (composer.O || !eb1.o(composer.M(), keyHash3)) {
                p32.u(keyHash3, composer, keyHash3, setKeyHash);
            }
            p72.v(composer, setModifier, materialized3);
            // title's slot is copied straight from dirty (bits 1 to 3), and 0xc00 is set for the
            // fourth argument's slot.
            ju.a(title, null, p53.b(composer).e, o82.g(14), null, null, null, 0, 0, null, composer, dirty & 0xe | 0xc00,
                    0, 2034);
            // A null subtitle adds nothing beyond the composer.X key. A present subtitle goes
            // below the title with p53.b(composer).g and o82.g(11).
            if (subtitle != null) {
                composer.X(782888510);
                // subtitle's slot moves down six places, from bits 7 to 9 to bits 1 to 3, because
                // it is the first argument of ju.a here.
                ju.a(subtitle, null, p53.b(composer).g, o82.g(11), null, null, null, 0, 0, null, composer,
                        dirty >> 6 & 0xe | 0xc00, 0, 2034);
            } else {
                composer.X(-1520415482);
            }
            composer.p(false);
            composer.p(true);
            r92.c(composer, androidx.compose.foundation.layout.c.n(companion, 8.0F));
            // statusLabel and statusColor come from the pair chosen at the top, so the word and
            // the badge follow the same branch of passed.
            ju.a(statusLabel, null, statusColor, o82.g(12), ox0.l, null, null, 0, 0, null, composer, 27648, 0, 2018);
            composer.p(true);
        } else {
            composer.S();
        }
        yg2 scope = composer.t();
        if (scope != null) {
            scope.d = new gn(title, passed, subtitle, changed, (byte) 4);
        }
    }

    /**
     * Hands onDismiss and a content object to wt1.a. The content comes from kq1.d0 with key
     * 303596317, wrapping an aj built from strings, testResult, testMessage, exchange and
     * formStrings.
     */
    public static final void ReportSheet(ExchangeConfig exchange, ConnectionTestResult testResult, String testMessage,
            uz0 onDismiss, v40 composer, int changed) {
        composer.Z(917730970);
        int dirty;
        // Unlike BalanceRow, each slot is computed only when the caller left it empty in changed.
        // The checks are (changed & 6) for exchange, 0x30 for testResult, 0x180 for testMessage
        // and 0xc00 for onDismiss. ExchangeDetail fills the exchange and onDismiss slots, which
        // skips those composer calls.
        if ((changed & 6) == 0) {
            dirty = (composer.g(exchange) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // Bit 0x40 in changed selects composer.i instead of composer.g for testResult.
            // ExchangeDetail always sets 0x40 when it calls here.
            dirty |= ((changed & 0x40) == 0 ? composer.g(testResult) : composer.i(testResult)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(testMessage) ? 256 : 128;
        }
        int dirty2 = (changed & 0xc00) == 0 ? dirty | (composer.i(onDismiss) ? 2048 : 1024) : dirty;
        // 0x493 adds bit 10, the lower bit of onDismiss's slot, to the three bits checked before.
        // The test is false only when dirty2 & 0x493 equals 1170 (0x492).
        if (composer.P(dirty2 & 1, (dirty2 & 0x493) != 1170)) {
            ScreenRepository strings = StringsProvider.current(composer);
            LocalizedStrings formStrings = strings.wallet.exchange;
            // dirty2 >> 9 & 0xe moves onDismiss's slot down from bits 10 to 12 to bits 1 to 3,
            // matching its first position in the wt1.a call.
            wt1.a(onDismiss, null, null, 0.0F, null, p53.b(composer).i, 0L, 0L, null, null, null,
                    kq1.d0(303596317, new aj(strings, testResult, testMessage, exchange, formStrings, (byte) 1), composer),
                    composer, dirty2 >> 9 & 0xe, 4062);
        } else {
            composer.S();
        }
        yg2 scope = composer.t();
        if (scope != null) {
            scope.d = new nt(exchange, testResult, testMessage, onDismiss, changed);
        }
    }

    /**
     * Shows strings.errorTitle in AppColors.danger above the message, on a card built with
     * il2.b(14.0F) shapes and a border color of o10.b(0.4F, danger). ExchangeDetail supplies the
     * message through db1.o.
     */
    public static final void ErrorCard(String message, v40 composer, int changed) {
        composer.Z(-1919682947);
        int dirty = changed | (composer.g(message) ? 4 : 2);
        // With one parameter the mask is just 3 (bits 0 and 1). The test against 2 is false only
        // when message's check was false and bit 0 is clear.
        if (composer.P(dirty & 1, (dirty & 3) != 2)) {
            ScreenRepository strings = StringsProvider.current(composer);
            bu1 companion = bu1.e;
            eu1 background = androidx.compose.foundation.a.b(db1.f(androidx.compose.foundation.layout.c.c(companion, 1.0F),
                    il2.b(14.0F)), p53.b(composer).b, lh2.a);
            long danger = AppColors.danger;
            eu1 cardModifier = androidx.compose.foundation.layout.a.k(xl3.c(background, 1.0F, o10.b(0.4F, danger),
                    il2.b(14.0F)), 16.0F);
            f20 columnPolicy = d20.a(tk.c, p3.s, composer, 0);
            int keyHash = composer.P;
            r72 localMap = composer.m();
            eu1 materialized = db1.z(composer, cardModifier);
            g50 nodeFactory = m40.b;
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, m40.f, columnPolicy);
            p72.v(composer, m40.e, localMap);
            d9 setKeyHash = m40.g;
            if (composer.O || !eb1.o(composer.M(), keyHash)) {
                p32.u(keyHash, composer, keyHash, setKeyHash);
            }
            p72.v(composer, m40.d, materialized);
            q43.b(strings.errorTitle, null, danger, 0L, ox0.l, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    196608, 0, 131034);
            r92.c(composer, androidx.compose.foundation.layout.c.e(companion, 6.0F));
            // message keeps its own slot through dirty & 0xe, and 0xc00 is set for the fourth
            // argument's slot.
            q43.b(message, null, p53.b(composer).f, o82.g(13), null, null, 0L, null, o82.g(18), 0, false, 0, 0, null,
                    composer, dirty & 0xe | 0xc00, 6, 130034);
            composer.p(true);
        } else {
            composer.S();
        }
        yg2 scope = composer.t();
        if (scope != null) {
            scope.d = new n4(message, changed, (byte) 1);
        }
    }

    /**
     * Builds the whole exchange screen as one column. It holds the item row from qq1.b and a
     * header with logo, name, market tags, a refresh box, a live chip and the update age. Below
     * that sit one of ErrorCard, BalancesCard or LoadingCard, then the test, API key and unlink
     * buttons, and ReportSheet when a test outcome exists. Everything shown comes from the state
     * fields; user actions leave only through the callback parameters.
     */
    public static final void ExchangeDetail(ExchangeConfig exchange, ExchangeDetailState state, z42 contentPadding,
            uz0 onRefresh, uz0 onApiKey, uz0 onUnlink, uz0 onTestConnection, uz0 onDismissReport, f01 onRemoveItem,
            uz0 onAddItem, v40 composer, int changed) {
        // The state's fields are read once into locals before composer.Z, and the body below works
        // from these copies.
        String exchangeId = exchange.id;
        boolean isTesting = state.isTesting;
        ExchangeError error = state.error;
        WalletSnapshot snapshot = state.snapshot;
        boolean isLoading = state.isLoading;
        composer.Z(-1615502604);
        int dirty;
        // Ten parameters give ten three-bit slots from bit 1 up. They are exchange 1 to 3, state 4
        // to 6, contentPadding 7 to 9, onRefresh 10 to 12, onApiKey 13 to 15, onUnlink 16 to 18,
        // onTestConnection 19 to 21, onDismissReport 22 to 24, onRemoveItem 25 to 27 and onAddItem
        // 28 to 30. Each slot is checked only when the caller left it empty.
        if ((changed & 6) == 0) {
            dirty = (composer.g(exchange) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.g(state) : composer.i(state)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(contentPadding) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.i(onRefresh) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.i(onApiKey) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.i(onUnlink) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.i(onTestConnection) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.i(onDismissReport) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.i(onRemoveItem) ? 67108864 : 33554432;
        }
        int dirty2 = (changed & 0x30000000) == 0 ? dirty | (composer.i(onAddItem) ? 536870912 : 268435456) : dirty;
        // 0x12492493 picks bit 0 plus the lower bit of all ten slots, and 306783378 (0x12492492)
        // is the same pattern without bit 0. Example: changed = 0 with every check false sets
        // exactly those ten lower bits, so the test fails. Any single true check leaves its lower
        // bit clear and makes the test pass.
        if (composer.P(dirty2 & 1, (dirty2 & 0x12492493) != 306783378)) {
            WeakHashMap insetsHolders = lj3.v;
            // The value from u92.a minus 10, floored at 0, plus 24 becomes the top padding. A
            // value of 30 gives 20 + 24 = 44, and a value of 6 gives 0 + 24 = 24. The bottom
            // padding is contentPadding.c() plus 16.
            float topInset = Math.max(0.0F, u92.a(r92.i(composer).f, composer).d() - 10.0F);
            ScreenRepository strings = StringsProvider.current(composer);
            eu1 screenModifier = androidx.compose.foundation.layout.a.n(n82.t(xl3.G(composer,
                    androidx.compose.foundation.layout.c.c), n82.o(composer), true), 16.0F, topInset + 24.0F, 16.0F,
                    contentPadding.c() + 16.0F);
            yq start = p3.s;
            pk top = tk.c;
            f20 columnPolicy = d20.a(top, start, composer, 0);
            int keyHash = composer.P;
            r72 localMap = composer.m();
            eu1 materialized = db1.z(composer, screenModifier);
            g50 nodeFactory = m40.b;
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            d9 setMeasurePolicy = m40.f;
            p72.v(composer, setMeasurePolicy, columnPolicy);
            d9 setLocalMap = m40.e;
            p72.v(composer, setLocalMap, localMap);
            d9 setKeyHash = m40.g;
            if (composer.O || !eb1.o(composer.M(), keyHash)) {
                p32.u(keyHash, composer, keyHash, setKeyHash);
            }
            d9 setModifier = m40.d;
            p72.v(composer, setModifier, materialized);
            List items = state.items;
            // Adding is only offered while fewer than three items are present
            uz0 addAction = items.size() < 3 ? onAddItem : null;
            WalletStrings walletStrings = strings.wallet;
            WalletStrings walletLabels = strings.wallet;
            // qq1.b receives the items, exchangeId, onRemoveItem, the possibly null add action and
            // addLabel. dirty2 >> 18 & 0x380 moves onRemoveItem's slot down from bits 25 to 27 to
            // bits 7 to 9, its third position here.
            qq1.b(items, exchangeId, onRemoveItem, null, addAction, walletStrings.exchange.addLabel, false, composer,
                    dirty2 >> 18 & 0x380, 72);
            bu1 companion = bu1.e;
            r92.c(composer, androidx.compose.foundation.layout.c.e(companion, 12.0F));
            String spotLabel = strings.spotLabel;
            // Each market label is replaced by null when MarketSupport.supports returns false for
            // that market and exchangeId. The two-element array is then passed to dl.V.
            String spot = !MarketSupport.supports(exchangeId, MarketType.Spot) ? null : spotLabel;
            String futuresLabel = strings.futuresLabel;
            ArrayList marketLabels = dl.V(new String[]{spot,
                    !MarketSupport.supports(exchangeId, MarketType.Futures) ? null : futuresLabel});
            // The q52 seeded with System.currentTimeMillis() is built only when composer.M()
            // yields the q40.a sentinel; otherwise the object composer.M() returns is used, so the
            // seed time is taken on the first pass.
            Object remembered = composer.M();
            vo empty = q40.a;
            if (remembered == empty) {
                long currentTimeMillis = System.currentTimeMillis();
                remembered = new q52(currentTimeMillis);
                composer.i0(remembered);
            }
            q52 now = (q52) remembered;
            // The j2 effect object holding now is built under the same sentinel check and handed
            // to hk3.i with pc3.a. The update age below is measured against now.h().
            Object tickerEffect = composer.M();
            if (tickerEffect == empty) {
                tickerEffect = new j2(now, null, (byte) 4);
                composer.i0(tickerEffect);
            }
            hk3.i(composer, (j01) tickerEffect, pc3.a);
            // updatedAt is null whenever no snapshot is present, and the age chip further down is
            // then skipped.
            Long updatedAt = snapshot != null ? Long.valueOf(snapshot.updatedAt) : null;
            eu1 headerClip = db1.f(androidx.compose.foundation.layout.c.c(companion, 1.0F), il2.b(18.0F));
            long accent = AppColors.accent;
            long headerBackground = o10.b(0.08F, accent);
            sy0 rectangle = lh2.a;
            eu1 headerModifier = androidx.compose.foundation.layout.a.k(xl3.c(androidx.compose.foundation.a.b(headerClip,
                    headerBackground, rectangle), 1.0F, o10.b(0.22F, accent), il2.b(18.0F)), 14.0F);
            f20 headerPolicy = d20.a(top, start, composer, 0);
            int keyHash2 = composer.P;
            r72 localMap2 = composer.m();
            eu1 materialized2 = db1.z(composer, headerModifier);
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, setMeasurePolicy, headerPolicy);
            p72.v(composer, setLocalMap, localMap2);
            if (composer.O || !eb1.o(composer.M(), keyHash2)) {
                p32.u(keyHash2, composer, keyHash2, setKeyHash);
            }
            p72.v(composer, setModifier, materialized2);
            zq centerVertically = p3.q;
            ok rowStart = tk.a;
            ol2 titleRowPolicy = nl2.a(rowStart, centerVertically, composer, 48);
            int keyHash3 = composer.P;
            r72 localMap3 = composer.m();
            eu1 materialized3 = db1.z(composer, companion);
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, setMeasurePolicy, titleRowPolicy);
            p72.v(composer, setLocalMap, localMap3);
            if (composer.O || !eb1.o(composer.M(), keyHash3)) {
                p32.u(keyHash3, composer, keyHash3, setKeyHash);
            }
            p72.v(composer, setModifier, materialized3);
            d52 logo = hr3.L(exchange.iconRes, composer, 0);
            eu1 logoSize = androidx.compose.foundation.layout.c.j(companion, 48.0F);
            hl2 circle = il2.a;
            // The logo comes from hr3.L(exchange.iconRes), and its modifier combines the 48.0F
            // size with the circle shape il2.a, which is reused for the refresh box and the live
            // dot.
            w91.i(logo, null, db1.f(logoSize, circle), null, r70.a, 0.0F, null, composer, 24624, 104);
            r92.c(composer, androidx.compose.foundation.layout.c.n(companion, 12.0F));
            if (!(1.0F > 0.0)) {
                x81.a("invalid weight; must be greater than zero");
            }
            LayoutWeightElement titleWeight = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F,
                    true);
            f20 titlePolicy = d20.a(top, start, composer, 0);
            int keyHash4 = composer.P;
            r72 localMap4 = composer.m();
            eu1 materialized4 = db1.z(composer, titleWeight);
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, setMeasurePolicy, titlePolicy);
            p72.v(composer, setLocalMap, localMap4);
            if (composer.O || !eb1.o(composer.M(), keyHash4)) {
                p32.u(keyHash4, composer, keyHash4, setKeyHash);
            }
            p72.v(composer, setModifier, materialized4);
            String name = exchange.name;
            rw0 fontFamily = mb3.a(composer);
            ox0 bold = ox0.m;
            long titleSize = o82.g(20);
            q43.b(name, null, p53.b(composer).e, titleSize, bold, fontFamily, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 199680, 0, 130962);
            // Tags are drawn only for a non-empty list. The list passes through h10.s0 with
            // walletLabels.extraTag and through h10.o0 with a middle-dot separator.
            if (!marketLabels.isEmpty()) {
                composer.X(-859168887);
                ju.a(h10.o0(h10.s0(marketLabels, walletLabels.extraTag), " \u00b7 ", null, null, null, 62), null,
                        p53.b(composer).g, o82.g(12), null, null, null, 0, 0, null, composer, 3072, 0, 2034);
            } else {
                composer.X(-866911788);
            }
            composer.p(false);
            composer.p(true);
            // The refresh box receives !isLoading together with onRefresh. Its content is qe2.a
            // while isLoading is true, and otherwise the u92.l() icon in AppColors.accent.
            eu1 refreshModifier = androidx.compose.foundation.a.f(db1.f(androidx.compose.foundation.layout.c.j(companion,
                    38.0F), circle), !isLoading, null, onRefresh, 6);
            wq1 refreshPolicy = pu.c(p3.k, false);
            int keyHash5 = composer.P;
            r72 localMap5 = composer.m();
            eu1 materialized5 = db1.z(composer, refreshModifier);
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, setMeasurePolicy, refreshPolicy);
            p72.v(composer, setLocalMap, localMap5);
            if (composer.O || !eb1.o(composer.M(), keyHash5)) {
                p32.u(keyHash5, composer, keyHash5, setKeyHash);
            }
            p72.v(composer, setModifier, materialized5);
            if (isLoading) {
                composer.X(1186399795);
                qe2.a(androidx.compose.foundation.layout.c.j(companion, 16.0F), accent, 2.0F, 0L, 0, composer, 390, 24);
                composer.p(false);
            } else {
                composer.X(1186550734);
                l71.a(u92.l(), null, androidx.compose.foundation.layout.c.j(companion, 20.0F), accent, composer, 432, 0);
                composer.p(false);
            }
            composer.p(true);
            composer.p(true);
            r92.c(composer, androidx.compose.foundation.layout.c.e(companion, 12.0F));
            ol2 statusRowPolicy = nl2.a(new rk(6.0F), centerVertically, composer, 54);
            int keyHash6 = composer.P;
            r72 localMap6 = composer.m();
            eu1 materialized6 = db1.z(composer, companion);
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, setMeasurePolicy, statusRowPolicy);
            p72.v(composer, setLocalMap, localMap6);
            if (composer.O || !eb1.o(composer.M(), keyHash6)) {
                p32.u(keyHash6, composer, keyHash6, setKeyHash);
            }
            p72.v(composer, setModifier, materialized6);
            eu1 liveChipModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.b(db1.f(companion,
                    il2.a()), o10.b(0.16F, accent), rectangle), 9.0F, 3.0F);
            ol2 liveChipPolicy = nl2.a(rowStart, centerVertically, composer, 48);
            int keyHash7 = composer.P;
            r72 localMap7 = composer.m();
            eu1 materialized7 = db1.z(composer, liveChipModifier);
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, setMeasurePolicy, liveChipPolicy);
            p72.v(composer, setLocalMap, localMap7);
            if (composer.O || !eb1.o(composer.M(), keyHash7)) {
                p32.u(keyHash7, composer, keyHash7, setKeyHash);
            }
            p72.v(composer, setModifier, materialized7);
            pu.a(androidx.compose.foundation.a.b(db1.f(androidx.compose.foundation.layout.c.j(companion, 6.0F), circle),
                    accent, rectangle), composer, 0);
            r92.c(composer, androidx.compose.foundation.layout.c.n(companion, 5.0F));
            ju.a(walletLabels.liveLabel, null, accent, o82.g(11), ox0.k, null, null, 0, 0, null, composer, 27648, 0,
                    2018);
            composer.p(true);
            // Drawn only when a snapshot supplied updatedAt; the else branch passes a different
            // composer.X key and adds nothing.
            if (updatedAt != null) {
                composer.X(461578976);
                // Integer division by 60000, the milliseconds in a minute, counts whole minutes,
                // and a negative difference (an update time after now) is clamped to 0. Example: a
                // difference of 150000 gives 2, shown through minutesAgoFormat with "2". A
                // difference of 59999 gives 0, and -30000 is clamped to 0; both show justNowLabel.
                long minutes = (now.h() - updatedAt) / 60000L;
                if (minutes < 0L) {
                    minutes = 0L;
                }
                String updatedText = minutes < 1L ? walletLabels.justNowLabel
                        : String.format(walletLabels.minutesAgoFormat, Arrays.copyOf(new Object[]{String.valueOf(minutes)}, 1));
                long updatedColor = p53.b(composer).f;
                long updatedSize = o82.g(11);
                ju.a(updatedText, androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.b(db1.f(companion,
                        il2.a()), p53.b(composer).b, rectangle), 9.0F, 3.0F), updatedColor, updatedSize, null, null, null,
                        0, 0, null, composer, 3072, 0, 2032);
            } else {
                composer.X(452026357);
            }
            composer.p(false);
            composer.p(true);
            composer.p(true);
            r92.c(composer, androidx.compose.foundation.layout.c.e(companion, 16.0F));
            // An error with no snapshot shows ErrorCard. Any snapshot shows BalancesCard, even
            // when error is also set. With neither, LoadingCard appears only while isLoading, and
            // otherwise the area stays empty.
            if (error != null && snapshot == null) {
                composer.X(380244973);
                ErrorCard(db1.o(error, composer), composer, 0);
                composer.p(false);
            } else if (snapshot != null) {
                composer.X(380247521);
                BalancesCard(snapshot.sections, composer, 0);
                composer.p(false);
            } else {
                if (isLoading) {
                    composer.X(380249875);
                    LoadingCard(0, composer);
                } else {
                    composer.X(-1107622012);
                }
                composer.p(false);
            }
            r92.c(composer, androidx.compose.foundation.layout.c.e(companion, 20.0F));
            ol2 actionsPolicy = nl2.a(new rk(10.0F), p3.p, composer, 6);
            int keyHash8 = composer.P;
            r72 localMap8 = composer.m();
            eu1 materialized8 = db1.z(composer, companion);
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, setMeasurePolicy, actionsPolicy);
            p72.v(composer, setLocalMap, localMap8);
            if (composer.O || !eb1.o(composer.M(), keyHash8)) {
                p32.u(keyHash8, composer, keyHash8, setKeyHash);
            }
            p72.v(composer, setModifier, materialized8);
            if (!(1.0F > 0.0)) {
                x81.a("invalid weight; must be greater than zero");
            }
            // The test button takes the width left beside the two icon buttons through
            // LayoutWeightElement(1, true). It receives !isTesting together with onTestConnection,
            // and it shows qe2.a while isTesting, otherwise the network-check icon, followed by
            // testConnectionLabel.
            eu1 testButtonModifier = androidx.compose.foundation.a.f(androidx.compose.foundation.a.b(db1.f(
                    androidx.compose.foundation.layout.c.e(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE
                            : 1.0F, true), 50.0F), il2.b(14.0F)), o10.b(0.12F, accent), rectangle), !isTesting, null,
                    onTestConnection, 6);
            ol2 testButtonPolicy = nl2.a(tk.d, centerVertically, composer, 54);
            int keyHash9 = composer.P;
            r72 localMap9 = composer.m();
            eu1 materialized9 = db1.z(composer, testButtonModifier);
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, setMeasurePolicy, testButtonPolicy);
            p72.v(composer, setLocalMap, localMap9);
            if (composer.O || !eb1.o(composer.M(), keyHash9)) {
                p32.u(keyHash9, composer, keyHash9, setKeyHash);
            }
            p72.v(composer, setModifier, materialized9);
            if (isTesting) {
                composer.X(1630840259);
                qe2.a(androidx.compose.foundation.layout.c.j(companion, 16.0F), accent, 2.0F, 0L, 0, composer, 390, 24);
                composer.p(false);
            } else {
                composer.X(1630982549);
                x71 networkCheckIcon = w91.h_2;
                // The icon vector is built from its path commands the first time w91.h_2 is found
                // null and is stored back there, so later passes reuse it. lb3.u and db1.j below
                // hold the key and link-off icons in the same way.
                if (networkCheckIcon == null) {
                    w71 builder = new w71("Outlined.NetworkCheck", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int defaultFillType = oe3.a;
                    pv2 fill = new pv2(o10.b);
                    c41 path = p32.g(15.9F, 5.0F);
                    path.f(-0.17F, 0.0F, -0.32F, 0.09F, -0.41F, 0.23F);
                    path.j(-0.07F, 0.15F);
                    path.j(-5.18F, 11.65F);
                    path.f(-0.16F, 0.29F, -0.26F, 0.61F, -0.26F, 0.96F);
                    path.f(0.0F, 1.11F, 0.9F, 2.01F, 2.01F, 2.01F);
                    path.f(0.96F, 0.0F, 1.77F, -0.68F, 1.96F, -1.59F);
                    path.j(0.01F, -0.03F);
                    path.i(16.4F, 5.5F);
                    path.f(0.0F, -0.28F, -0.22F, -0.5F, -0.5F, -0.5F);
                    path.d();
                    path.k(1.0F, 9.0F);
                    path.j(2.0F, 2.0F);
                    path.f(2.88F, -2.88F, 6.79F, -4.08F, 10.53F, -3.62F);
                    path.j(1.19F, -2.68F);
                    path.e(9.89F, 3.84F, 4.74F, 5.27F, 1.0F, 9.0F);
                    path.d();
                    path.k(21.0F, 11.0F);
                    path.j(2.0F, -2.0F);
                    path.f(-1.64F, -1.64F, -3.55F, -2.82F, -5.59F, -3.57F);
                    path.j(-0.53F, 2.82F);
                    path.f(1.5F, 0.62F, 2.9F, 1.53F, 4.12F, 2.75F);
                    path.d();
                    path.k(17.0F, 15.0F);
                    path.j(2.0F, -2.0F);
                    path.f(-0.8F, -0.8F, -1.7F, -1.42F, -2.66F, -1.89F);
                    path.j(-0.55F, 2.92F);
                    path.f(0.42F, 0.27F, 0.83F, 0.59F, 1.21F, 0.97F);
                    path.d();
                    path.k(5.0F, 13.0F);
                    path.j(2.0F, 2.0F);
                    path.f(1.13F, -1.13F, 2.56F, -1.79F, 4.03F, -2.0F);
                    path.j(1.28F, -2.88F);
                    path.f(-2.63F, -0.08F, -5.3F, 0.87F, -7.31F, 2.88F);
                    path.d();
                    w71.a(builder, path.a, fill);
                    networkCheckIcon = builder.b();
                    w91.h_2 = networkCheckIcon;
                }
                l71.a(networkCheckIcon, null, androidx.compose.foundation.layout.c.j(companion, 18.0F), accent, composer,
                        432, 0);
                composer.p(false);
            }
            r92.c(composer, androidx.compose.foundation.layout.c.n(companion, 8.0F));
            String testLabel = walletLabels.testConnectionLabel;
            ox0 semiBold = ox0.l;
            ju.a(testLabel, null, accent, o82.g(14), semiBold, null, null, 0, 0, null, composer, 27648, 0, 2018);
            composer.p(true);
            x71 keyIcon = lb3.u;
            if (keyIcon == null) {
                w71 builder = new w71("Outlined.Key", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int defaultFillType = oe3.a;
                pv2 fill = new pv2(o10.b);
                c41 path = new c41((byte) 1);
                path.k(21.0F, 10.0F);
                path.h(-8.35F);
                path.e(11.83F, 7.67F, 9.61F, 6.0F, 7.0F, 6.0F);
                path.f(-3.31F, 0.0F, -6.0F, 2.69F, -6.0F, 6.0F);
                path.n(2.69F, 6.0F, 6.0F, 6.0F);
                path.f(2.61F, 0.0F, 4.83F, -1.67F, 5.65F, -4.0F);
                path.g(13.0F);
                path.j(2.0F, 2.0F);
                path.j(2.0F, -2.0F);
                path.j(2.0F, 2.0F);
                path.j(4.0F, -4.04F);
                path.i(21.0F, 10.0F);
                path.d();
                path.k(7.0F, 15.0F);
                path.f(-1.65F, 0.0F, -3.0F, -1.35F, -3.0F, -3.0F);
                path.f(0.0F, -1.65F, 1.35F, -3.0F, 3.0F, -3.0F);
                path.n(3.0F, 1.35F, 3.0F, 3.0F);
                path.e(10.0F, 13.65F, 8.65F, 15.0F, 7.0F, 15.0F);
                path.d();
                w71.a(builder, path.a, fill);
                keyIcon = builder.b();
                lb3.u = keyIcon;
            }
            // onApiKey sits in bits 13 to 15 here, the same position as onClick in
            // ActionIconButton, so dirty2 & 0xe000 passes that slot across unchanged.
            ActionIconButton(keyIcon, walletLabels.apiKeyLabel, p53.b(composer).e, p53.b(composer).b, onApiKey, composer,
                    dirty2 & 0xe000);
            x71 linkOffIcon = db1.j;
            if (linkOffIcon == null) {
                w71 builder = new w71("Outlined.LinkOff", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int defaultFillType = oe3.a;
                pv2 fill = new pv2(o10.b);
                c41 path = new c41((byte) 1);
                path.k(14.39F, 11.0F);
                path.i(16.0F, 12.61F);
                path.p(11.0F);
                path.d();
                path.k(17.0F, 7.0F);
                path.h(-4.0F);
                path.q(1.9F);
                path.h(4.0F);
                path.f(1.71F, 0.0F, 3.1F, 1.39F, 3.1F, 3.1F);
                path.f(0.0F, 1.27F, -0.77F, 2.37F, -1.87F, 2.84F);
                path.j(1.4F, 1.4F);
                path.e(21.05F, 15.36F, 22.0F, 13.79F, 22.0F, 12.0F);
                path.f(0.0F, -2.76F, -2.24F, -5.0F, -5.0F, -5.0F);
                path.d();
                path.k(2.0F, 4.27F);
                path.j(3.11F, 3.11F);
                path.e(3.29F, 8.12F, 2.0F, 9.91F, 2.0F, 12.0F);
                path.f(0.0F, 2.76F, 2.24F, 5.0F, 5.0F, 5.0F);
                path.h(4.0F);
                path.q(-1.9F);
                path.g(7.0F);
                path.f(-1.71F, 0.0F, -3.1F, -1.39F, -3.1F, -3.1F);
                path.f(0.0F, -1.59F, 1.21F, -2.9F, 2.76F, -3.07F);
                path.i(8.73F, 11.0F);
                path.g(8.0F);
                path.q(2.0F);
                path.h(2.73F);
                path.i(13.0F, 15.27F);
                path.p(17.0F);
                path.h(1.73F);
                path.j(4.01F, 4.01F);
                path.j(1.41F, -1.41F);
                path.i(3.41F, 2.86F);
                path.i(2.0F, 4.27F);
                path.d();
                w71.a(builder, path.a, fill);
                linkOffIcon = builder.b();
                db1.j = linkOffIcon;
            }
            String unlinkLabel = walletLabels.unlinkLabel;
            long danger = AppColors.danger;
            // onUnlink sits in bits 16 to 18, and shifting right by 3 moves it to bits 13 to 15,
            // onClick's slot in ActionIconButton. The unlink button draws in AppColors.danger over
            // o10.b(0.12F, danger).
            ActionIconButton(linkOffIcon, unlinkLabel, danger, o10.b(0.12F, danger), onUnlink, composer,
                    dirty2 >> 3 & 0xe000);
            composer.p(true);
            composer.p(true);
            // The report is composed when at least one of testResult and testMessage is non-null.
            // With both null only the composer.X key is recorded.
            if (state.testResult == null && state.testMessage == null) {
                composer.X(1960877038);
            } else {
                composer.X(1973263553);
                // Flags for ReportSheet keep exchange's slot (0xe) and add 0x40, so testResult is
                // checked through composer.i. They also move onDismissReport down 12 places, from
                // bits 22 to 24 to bits 10 to 12, its onDismiss slot there. The result and message
                // slots are left empty, so ReportSheet checks them itself.
                ReportSheet(exchange, state.testResult, state.testMessage, onDismissReport, composer,
                        dirty2 & 0xe | 0x40 | dirty2 >> 12 & 0x1c00);
            }
            composer.p(false);
        } else {
            composer.S();
        }
        yg2 scope = composer.t();
        if (scope != null) {
            // The scope object keeps all ten arguments plus the caller's original changed flags.
            scope.d = new po0(exchange, state, contentPadding, onRefresh, onApiKey, onUnlink, onTestConnection,
                    onDismissReport, onRemoveItem, onAddItem, changed);
        }
    }

    /**
     * Draws a box whose content, a to0 built from progress and color, goes through kq1.d0.
     * progress comes from qq1.c between 0.0F and 1.0F under the labels "flow" and "dot". Its spec
     * is built from db1.I(1200, 0, vk0.c, 2) and the negated index, so index 2 passes -2 to db1.s.
     */
    public static final void FlowDots(eu1 modifier, long color, int index, v40 composer, int changed) {
        composer.Z(-1463194409);
        // modifier takes bits 1 to 3 and color bits 4 to 6. index is never checked against the
        // composer, so its slot (bits 7 to 9) carries only what the caller put in changed.
        int dirty = (composer.g(modifier) ? 4 : 2) | changed | (composer.f(color) ? 32 : 16);
        if (composer.P(dirty & 1, (dirty & 0x93) != 146)) {
            s81 progress = qq1.c(qq1.E("flow", composer, 0), 0.0F, 1.0F, db1.s(db1.I(1200, 0, vk0.c, 2), null,
                    index * -1, 2), "dot", composer, 29112, 0);
            kq1.a(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.a.m(modifier, 4.0F, 0.0F, 2),
                    8.0F), p3.j, kq1.d0(1848208173, new to0(progress, color), composer), composer, 3120);
        } else {
            composer.S();
        }
        yg2 scope = composer.t();
        if (scope != null) {
            scope.d = new uo0(modifier, color, index, changed);
        }
    }

    /**
     * icon, contentDescription and onClick go to androidx.compose.foundation.a.f on a box built
     * with il2.b(14.0F) and filled with background. The icon is drawn in tint, with the same
     * contentDescription.
     */
    public static final void ActionIconButton(x71 icon, String contentDescription, long tint, long background,
            uz0 onClick, v40 composer, int changed) {
        composer.Z(-1656748742);
        int dirty;
        // Five parameters fill slots from bit 1 up, each only when the caller left it empty.
        // ExchangeDetail pre-fills the onClick slot (bits 13 to 15) from its own dirty word.
        if ((changed & 6) == 0) {
            dirty = (composer.g(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(contentDescription) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(tint) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(background) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.i(onClick) ? 16384 : 8192;
        }
        // 0x2493 takes bit 0 and the lower bit of all five slots, and 9362 (0x2492) is that
        // pattern without bit 0, so the test is false only when all five lower bits are set and
        // bit 0 is clear.
        if (composer.P(dirty & 1, (dirty & 0x2493) != 9362)) {
            bu1 companion = bu1.e;
            eu1 buttonModifier = androidx.compose.foundation.a.f(androidx.compose.foundation.a.b(db1.f(
                    androidx.compose.foundation.layout.c.j(companion, 50.0F), il2.b(14.0F)), background, lh2.a), false,
                    contentDescription, onClick, 5);
            wq1 boxPolicy = pu.c(p3.k, false);
            int keyHash = composer.P;
            r72 localMap = composer.m();
            eu1 materialized = db1.z(composer, buttonModifier);
            g50 nodeFactory = m40.b;
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, m40.f, boxPolicy);
            p72.v(composer, m40.e, localMap);
            d9 setKeyHash = m40.g;
            if (composer.O || !eb1.o(composer.M(), keyHash)) {
                p32.u(keyHash, composer, keyHash, setKeyHash);
            }
            p72.v(composer, m40.d, materialized);
            // Flags for l71.a keep icon's slot in bits 1 to 3 and contentDescription's in bits 4
            // to 6, and mark 0x180 for the size modifier in the third slot. tint moves up three
            // places, from bits 7 to 9 to bits 10 to 12.
            l71.a(icon, contentDescription, androidx.compose.foundation.layout.c.j(companion, 20.0F), tint, composer,
                    dirty & 0xe | 0x180 | dirty & 0x70 | dirty << 3 & 0x1c00, 0);
            composer.p(true);
        } else {
            composer.S();
        }
        yg2 scope = composer.t();
        if (scope != null) {
            scope.d = new xo0(icon, contentDescription, tint, background, onClick, changed);
        }
    }

    /**
     * Shows a centred column with qe2.a in AppColors.accent above strings.loadingMessage. The
     * parameter order is (changed, composer), reversed from most functions here.
     */
    public static final void LoadingCard(int changed, v40 composer) {
        composer.Z(881220289);
        // With no parameters, changed alone drives the check: 0 makes the second argument false
        // and any nonzero value makes it true. ExchangeDetail calls it with 0.
        if (composer.P(changed & 1, changed != 0)) {
            ScreenRepository strings = StringsProvider.current(composer);
            bu1 companion = bu1.e;
            eu1 cardModifier = androidx.compose.foundation.layout.a.k(xl3.w(db1.f(androidx.compose.foundation.layout.c.c(
                    companion, 1.0F), il2.b(14.0F)), il2.b(14.0F), composer), 24.0F);
            yq centerHorizontally = p3.t;
            f20 columnPolicy = d20.a(tk.c, centerHorizontally, composer, 48);
            int keyHash = composer.P;
            r72 localMap = composer.m();
            eu1 materialized = db1.z(composer, cardModifier);
            g50 nodeFactory = m40.b;
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, m40.f, columnPolicy);
            p72.v(composer, m40.e, localMap);
            d9 setKeyHash = m40.g;
            if (composer.O || !eb1.o(composer.M(), keyHash)) {
                p32.u(keyHash, composer, keyHash, setKeyHash);
            }
            p72.v(composer, m40.d, materialized);
            qe2.a(androidx.compose.foundation.layout.c.j(companion, 28.0F), AppColors.accent, 2.0F, 0L, 0, composer, 390,
                    24);
            r92.c(composer, androidx.compose.foundation.layout.c.e(companion, 12.0F));
            ju.a(strings.loadingMessage, null, p53.b(composer).f, o82.g(13), null, null, new i23(3), 0, 0, null,
                    composer, 3072, 0, 1970);
            composer.p(true);
        } else {
            composer.S();
        }
        yg2 scope = composer.t();
        if (scope != null) {
            scope.d = new p4(changed, (byte) 20);
        }
    }

    /**
     * Stacks a bordered ring in AppColors.accent, drawn through a modifier from
     * androidx.compose.ui.graphics.a.a and the pulse value, under an IconBadge showing lb3.x() in
     * the same color.
     */
    public static final void WalletIcon(int changed, v40 composer) {
        composer.Z(332957692);
        if (composer.P(changed & 1, changed != 0)) {
            // pulse comes from qq1.c between 0.0F and 1.0F under the labels "walletPulse" and "p",
            // with its spec built from db1.I(2400, 0, vk0.b, 2).
            s81 pulse = qq1.c(qq1.E("walletPulse", composer, 0), 0.0F, 1.0F, db1.s(db1.I(2400, 0, vk0.b, 2), null, 0L,
                    6), "p", composer, 29112, 0);
            bu1 companion = bu1.e;
            eu1 boxModifier = androidx.compose.foundation.layout.c.j(companion, 40.0F);
            wq1 boxPolicy = pu.c(p3.k, false);
            int keyHash = composer.P;
            r72 localMap = composer.m();
            eu1 materialized = db1.z(composer, boxModifier);
            g50 nodeFactory = m40.b;
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, m40.f, boxPolicy);
            p72.v(composer, m40.e, localMap);
            d9 setKeyHash = m40.g;
            if (composer.O || !eb1.o(composer.M(), keyHash)) {
                p32.u(keyHash, composer, keyHash, setKeyHash);
            }
            p72.v(composer, m40.d, materialized);
            eu1 ringSize = androidx.compose.foundation.layout.c.j(companion, 40.0F);
            boolean pulseChanged = composer.g(pulse);
            Object remembered = composer.M();
            // The yo0 object wrapping pulse is rebuilt when composer.g(pulse) is true or when
            // composer.M() yields the q40.a sentinel; otherwise the returned object is reused.
            if (pulseChanged || remembered == q40.a) {
                remembered = new yo0(pulse, (byte) 0);
                composer.i0(remembered);
            }
            eu1 ringModifier = androidx.compose.ui.graphics.a.a(ringSize, (f01) remembered);
            long accent = AppColors.accent;
            pu.a(xl3.c(ringModifier, 1.5F, accent, il2.b(13.0F)), composer, 0);
            // 384 sets bits 7 and 8, outside IconBadge's two slots; the check at the start of
            // IconBadge explains how that bit changes its check.
            IconBadge(lb3.x(), accent, composer, 384);
            composer.p(true);
        } else {
            composer.S();
        }
        yg2 scope = composer.t();
        if (scope != null) {
            scope.d = new p4(changed, (byte) 21);
        }
    }

    /**
     * visible starts as false, and a zo0 effect receives delay and that state. isVisible, read
     * from the state, is the first argument to w91.c. The transition combines
     * androidx.compose.animation.b.c and b.f, both built on db1.I(350, 0, null, 6), and content is
     * wrapped in an so0 through kq1.d0.
     */
    public static final void DelayedAppear(int delay, r30 content, v40 composer, int changed) {
        composer.Z(127420304);
        // delay's slot comes from composer.e (4 or 2). content is never checked, so its slot (bits
        // 4 to 6) holds only what changed brings. The 0x13 versus 18 test looks at bit 0, delay's
        // lower bit and content's lower bit.
        int dirty = (composer.e(delay) ? 4 : 2) | changed;
        if (composer.P(dirty & 1, (dirty & 0x13) != 18)) {
            Object remembered = composer.M();
            vo empty = q40.a;
            if (remembered == empty) {
                // Boolean.FALSE seeds the visibility holder through o82.l, only when the sentinel
                // is read.
                remembered = o82.l(Boolean.FALSE);
                composer.i0(remembered);
            }
            lw1 visible = (lw1) remembered;
            // delayChanged is 1 only when delay's slot reads exactly 4, that is, composer.e
            // returned true and the caller set no bits there. Example: changed = 0 and
            // composer.e(delay) true gives 4, so a new zo0 with the current delay replaces the
            // stored effect.
            int delayChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object revealEffect = composer.M();
            if (delayChanged != 0 || revealEffect == empty) {
                revealEffect = new zo0(delay, visible, null, (byte) 0);
                composer.i0(revealEffect);
            }
            hk3.i(composer, (j01) revealEffect, pc3.a);
            boolean isVisible = (Boolean) visible.getValue();
            ln0 enterTransition = androidx.compose.animation.b.c(db1.I(350, 0, null, 6), 2);
            xa3 slideSpec = db1.I(350, 0, null, 6);
            Object slideOffset = composer.M();
            if (slideOffset == empty) {
                // The h5 object passed to androidx.compose.animation.b.f is created once under the
                // sentinel check and reused afterwards.
                slideOffset = new h5((byte) 9);
                composer.i0(slideOffset);
            }
            w91.c(isVisible, null, enterTransition.a(androidx.compose.animation.b.f((f01) slideOffset, slideSpec)), null,
                    null, kq1.d0(745742264, new so0(content, (byte) 0), composer), composer, 196992, 26);
        } else {
            composer.S();
        }
        yg2 scope = composer.t();
        if (scope != null) {
            scope.d = new si(delay, content, changed, (byte) 1);
        }
    }

    /**
     * Turns a list of BalanceSection into a table. It computes the grand USD total, a sorted flat
     * list of (entry, futures flag) rows and a share string per row. It then draws a header with
     * WalletIcon, the title, the row count and the total, a column header row, and one BalanceRow
     * per entry after a divider.
     */
    public static final void BalancesCard(List sections, v40 composer, int changed) {
        composer.Z(513183422);
        // sections is checked with composer.i rather than composer.g. Its slot is bits 1 to 3, and
        // the mask 3 versus 2 works as in ErrorCard.
        int dirty = changed | (composer.i(sections) ? 4 : 2);
        if (composer.P(dirty & 1, (dirty & 3) != 2)) {
            ScreenRepository strings = StringsProvider.current(composer);
            Iterator sectionIterator = sections.iterator();
            // The total adds every entry's usdValue across all sections and counts null as 0.
            // Example: entries worth 1200.0, null and 300.0 give 1500.0.
            double totalBalance = 0.0;
            while (sectionIterator.hasNext()) {
                Iterator entryIterator = ((BalanceSection) sectionIterator.next()).entries.iterator();
                double sectionTotal = 0.0;
                while (entryIterator.hasNext()) {
                    Double usdValue = ((BalanceEntry) entryIterator.next()).usdValue;
                    sectionTotal += usdValue != null ? usdValue.doubleValue() : 0.0;
                }
                totalBalance += sectionTotal;
            }
            ArrayList rows = new ArrayList<>();
            // Entries are flattened section by section into f52 pairs of entry and futures flag,
            // which m10.b0 receives along with rows. An entry object present in two sections
            // yields two rows.
            for (BalanceSection section : (List<BalanceSection>) sections) {
                Iterable entries = section.entries;
                ArrayList sectionRows = new ArrayList<>(i10.Z(entries));
                for (BalanceEntry entry : (Iterable<BalanceEntry>) entries) {
                    // isFutures is whatever nx2.L returns for the section's accountType with
                    // "Futures" and true. It is computed per entry, though it depends only on the
                    // section.
                    Boolean isFutures = nx2.L(section.accountType, "Futures", true);
                    sectionRows.add(new f52(entry, isFutures));
                }
                m10.b0(sectionRows, rows);
            }
            // The rows are reordered by h10.t0 with an iw0 object; that order is the display
            // order, and its size is the count shown in the header.
            List sortedRows = h10.t0(rows, new iw0((byte) 12));
            bu1 companion = bu1.e;
            eu1 cardModifier = androidx.compose.foundation.layout.a.k(xl3.w(androidx.compose.foundation.layout.c.c(
                    companion, 1.0F), il2.b(20.0F), composer), 16.0F);
            yq start = p3.s;
            pk top = tk.c;
            f20 columnPolicy = d20.a(top, start, composer, 0);
            int keyHash = composer.P;
            r72 localMap = composer.m();
            eu1 materialized = db1.z(composer, cardModifier);
            g50 nodeFactory = m40.b;
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            d9 setMeasurePolicy = m40.f;
            p72.v(composer, setMeasurePolicy, columnPolicy);
            d9 setLocalMap = m40.e;
            p72.v(composer, setLocalMap, localMap);
            d9 setKeyHash = m40.g;
            if (composer.O || !eb1.o(composer.M(), keyHash)) {
                p32.u(keyHash, composer, keyHash, setKeyHash);
            }
            d9 setModifier = m40.d;
            p72.v(composer, setModifier, materialized);
            eu1 headerModifier = androidx.compose.foundation.layout.c.c(companion, 1.0F);
            zq centerVertically = p3.q;
            ok rowStart = tk.a;
            ol2 headerPolicy = nl2.a(rowStart, centerVertically, composer, 48);
            int keyHash2 = composer.P;
            r72 localMap2 = composer.m();
            eu1 materialized2 = db1.z(composer, headerModifier);
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, setMeasurePolicy, headerPolicy);
            p72.v(composer, setLocalMap, localMap2);
            if (composer.O || !eb1.o(composer.M(), keyHash2)) {
                p32.u(keyHash2, composer, keyHash2, setKeyHash);
            }
            p72.v(composer, setModifier, materialized2);
            WalletIcon(0, composer);
            r92.c(composer, androidx.compose.foundation.layout.c.n(companion, 12.0F));
            ql2 rowScope = ql2.a;
            eu1 titleModifier = rowScope.b(1.0F, true);
            f20 titlePolicy = d20.a(top, start, composer, 0);
            int keyHash3 = composer.P;
            r72 localMap3 = composer.m();
            eu1 materialized3 = db1.z(composer, titleModifier);
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, setMeasurePolicy, titlePolicy);
            p72.v(composer, setLocalMap, localMap3);
            if (composer.O || !eb1.o(composer.M(), keyHash3)) {
                p32.u(keyHash3, composer, keyHash3, setKeyHash);
            }
            p72.v(composer, setModifier, materialized3);
            WalletStrings walletStrings = strings.wallet;
            LocalizedStrings formStrings = walletStrings.exchange;
            ju.a(walletStrings.balanceTitle, null, p53.b(composer).e, o82.g(14), ox0.k, null, null, 0, 0, null,
                    composer, 27648, 0, 2018);
            // The count is the number of flattened rows, so three spot entries and two futures
            // entries show 5.
            ju.a(String.format(formStrings.assetCountFormat, Arrays.copyOf(new Object[]{String.valueOf(sortedRows.size())},
                    1)), null, p53.b(composer).g, o82.g(11), null, null, null, 0, 0, null, composer, 3072, 0, 2034);
            composer.p(true);
            // animatedTotal is built from vd1.a(0.0F) only when the sentinel is read, and it is
            // reused on later passes.
            Object remembered = composer.M();
            vo empty = q40.a;
            if (remembered == empty) {
                remembered = vd1.a(0.0F);
                composer.i0(remembered);
            }
            ae animatedTotal = (ae) remembered;
            Double totalKey = totalBalance;
            // The ap0 effect holding animatedTotal and the current total is rebuilt when
            // composer.i(animatedTotal) or composer.c(totalBalance) is true. hk3.i receives the
            // boxed total as its last argument.
            boolean totalChanged = composer.i(animatedTotal) | composer.c(totalBalance);
            Object animateEffect = composer.M();
            if (totalChanged || animateEffect == empty) {
                animateEffect = new ap0(animatedTotal, totalBalance, null);
                composer.i0(animateEffect);
            }
            hk3.i(composer, (j01) animateEffect, totalKey);
            // The displayed number is read from animatedTotal.d() and narrowed by floatValue(), so
            // it has float precision. A held value of 1234.56 still prints as "$1,234.56", but
            // 12345678.91 prints as "$12,345,679.00".
            double shownTotal = ((Number) animatedTotal.d()).floatValue();
            String totalCurrency = NumberFormat.getCurrencyInstance(Locale.US).format(shownTotal);
            String totalText = lb3.K(totalCurrency);
            long totalColor = p53.b(composer).e;
            ox0 bold = ox0.m;
            ju.a(totalText, null, totalColor, o82.g(28), bold, null, null, 1, 0, null, composer, 12610560, 0, 1890);
            p32.w(composer, true, companion, 16.0F, composer);
            eu1 columnsModifier = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.c.c(companion,
                    1.0F), 0.0F, 0.0F, 0.0F, 8.0F, 7);
            ol2 columnsPolicy = nl2.a(rowStart, centerVertically, composer, 48);
            int keyHash4 = composer.P;
            r72 localMap4 = composer.m();
            eu1 materialized4 = db1.z(composer, columnsModifier);
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, setMeasurePolicy, columnsPolicy);
            p72.v(composer, setLocalMap, localMap4);
            if (composer.O || !eb1.o(composer.M(), keyHash4)) {
                p32.u(keyHash4, composer, keyHash4, setKeyHash);
            }
            p72.v(composer, setModifier, materialized4);
            String assetHeader = formStrings.columnAsset;
            long assetHeaderColor = p53.b(composer).g;
            long assetHeaderSize = o82.g(11);
            // The header weights 1.15, 0.95, 1.2, 1.0 and 0.8, and the i23(6) object on the last
            // three, match the cells in BalanceRow, keeping each header over its column.
            ju.a(assetHeader, rowScope.b(1.15F, true), assetHeaderColor, assetHeaderSize, null, null, null, 0, 0, null,
                    composer, 3072, 0, 2032);
            String marketHeader = formStrings.columnMarket;
            long marketHeaderColor = p53.b(composer).g;
            long marketHeaderSize = o82.g(11);
            ju.a(marketHeader, rowScope.b(0.95F, true), marketHeaderColor, marketHeaderSize, null, null, null, 0, 0,
                    null, composer, 3072, 0, 2032);
            String amountHeader = formStrings.columnAmount;
            long amountHeaderColor = p53.b(composer).g;
            long amountHeaderSize = o82.g(11);
            ju.a(amountHeader, rowScope.b(1.2F, true), amountHeaderColor, amountHeaderSize, null, null, new i23(6), 0, 0,
                    null, composer, 3072, 0, 1968);
            String valueHeader = formStrings.columnValue;
            long valueHeaderColor = p53.b(composer).g;
            long valueHeaderSize = o82.g(11);
            ju.a(valueHeader, rowScope.b(1.0F, true), valueHeaderColor, valueHeaderSize, null, null, new i23(6), 0, 0,
                    null, composer, 3072, 0, 1968);
            String shareHeader = formStrings.columnShare;
            long shareHeaderColor = p53.b(composer).g;
            long shareHeaderSize = o82.g(11);
            ju.a(shareHeader, rowScope.b(0.8F, true), shareHeaderColor, shareHeaderSize, null, null, new i23(6), 0, 0,
                    null, composer, 3072, 0, 1968);
            composer.p(true);
            composer.X(-737244903);
            // Each row first gets a divider built with 0.5F and p53.b(composer).j, then a
            // BalanceRow called with changed = 0.
            for (f52 row : (List<f52>) sortedRows) {
                BalanceEntry entry = (BalanceEntry) row.e;
                boolean isFutures = (Boolean) row.f;
                pu.a(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.e(
                        androidx.compose.foundation.layout.c.c(companion, 1.0F), 0.5F), p53.b(composer).j, lh2.a),
                        composer, 0);
                Double usdValue = entry.usdValue;
                double value = usdValue != null ? usdValue.doubleValue() : 0.0;
                String shareText;
                // A total of 0 or less makes every share "0%", which also avoids dividing by zero.
                // Otherwise the share is value / total * 100. With a total of 2000, a value of 500
                // gives "25.0%", a value of 1 gives 0.05 and so "<0.1%", and a null usdValue gives
                // 0.0 and so "0.0%".
                if (totalBalance <= 0.0) {
                    shareText = "0%";
                } else {
                    double percent = value / totalBalance * 100.0;
                    // Locale.US fixes the decimal point, so 12.5 prints as "12.5%" and not "12,5%"
                    // under a comma-decimal locale.
                    shareText = percent > 0.0 && percent < 0.1 ? "<0.1%"
                            : String.format(Locale.US, "%.1f%%", Arrays.copyOf(new Object[]{Double.valueOf(percent)}, 1));
                }
                BalanceRow(entry, isFutures, shareText, composer, 0);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.S();
        }
        yg2 scope = composer.t();
        if (scope != null) {
            scope.d = new wo0(sections, changed, (byte) 0);
        }
    }

    /**
     * Builds a box with 38.0F and il2.b(11.0F) on p53.b(composer).i, with a 1.0F border, holding
     * content. Bit 0 of defaults means the caller did not supply borderColor.
     */
    public static final void IconFrame(o10 borderColor, r30 content, v40 composer, int changed, int defaults) {
        composer.Z(1107915009);
        int noBorderColor = defaults & 1;
        int dirty;
        // When the default is in use, borderColor's slot is marked 6 without asking the composer,
        // and the body then replaces the argument with null.
        if (noBorderColor != 0) {
            dirty = changed | 6;
        } else {
            dirty = (composer.g(borderColor) ? 4 : 2) | changed;
        }
        if (composer.P(dirty & 1, (dirty & 0x13) != 18)) {
            if (noBorderColor != 0) {
                borderColor = null;
            }
            // A null borderColor falls back to o10.b(0.12F, o10.c); otherwise its field a supplies
            // the border color.
            eu1 frameModifier = xl3.c(androidx.compose.foundation.a.b(db1.f(androidx.compose.foundation.layout.c.j(bu1.e,
                    38.0F), il2.b(11.0F)), p53.b(composer).i, lh2.a), 1.0F,
                    borderColor != null ? borderColor.a : o10.b(0.12F, o10.c), il2.b(11.0F));
            wq1 boxPolicy = pu.c(p3.k, false);
            int keyHash = composer.P;
            r72 localMap = composer.m();
            eu1 materialized = db1.z(composer, frameModifier);
            g50 nodeFactory = m40.b;
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, m40.f, boxPolicy);
            p72.v(composer, m40.e, localMap);
            d9 setKeyHash = m40.g;
            if (composer.O || !eb1.o(composer.M(), keyHash)) {
                p32.u(keyHash, composer, keyHash, setKeyHash);
            }
            p72.v(composer, m40.d, materialized);
            p32.t(6, content, composer, true);
        } else {
            composer.S();
        }
        // The scope keeps the border color after defaulting, which is null when bit 0 of defaults
        // was set, together with the original changed and defaults.
        o10 finalBorderColor = borderColor;
        yg2 scope = composer.t();
        if (scope != null) {
            scope.d = new vo0(finalBorderColor, content, changed, defaults, (byte) 0);
        }
    }
}
