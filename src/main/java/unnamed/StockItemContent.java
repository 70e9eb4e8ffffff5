/*
 * Builds the card body for one Order inside a column scope. It lays out a header row (avatar,
 * symbol, side badge and market label, then the change figures), a tappable action row, labelled
 * detail rows and a bulleted list of reason lines. The constructor captures the order, the
 * ScreenRepository labels and precomputed display values, and b only reads them. Each nested row
 * or column is opened with the same sequence of composer calls and closed later by
 * composer.p(true), so the opening and closing calls must stay paired in order. Row contents are
 * handed to SymbolRowContent, CardLambdas, PositionRowContent and AmountRowContent, which all get
 * the same config and order.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Column content of a position card: symbol header with side and market badges,
 * change percentage, a clickable action row, detail rows and the list of reasons.
 */
public final class StockItemContent implements k01 {
    public final Order item;
    public final ScreenRepository config;
    public final String sym;
    /**
     * Picks the long or short label for the side badge and is also passed on to the symbol row.
     */
    public final boolean isLong;
    /**
     * Accent color for the side badge text, the badge background derived from it, and every reason
     * bullet.
     */
    public final long clr;
    /**
     * When null, the large change text shows an em dash and the smaller second change line is
     * skipped. When set, it only gates the large figure, whose value comes from
     * item.changePercent().
     */
    public final Double changePct;
    /**
     * Color shared by both change texts.
     */
    public final long pnlColor;
    public final String posSize;
    /**
     * A double that is forwarded untouched to the amount row content only.
     */
    public final double priceTxt;

    /**
     * Stores every value as given with no checks; item and config are dereferenced inside b, so a
     * null there fails only when b runs.
     */
    public StockItemContent(Order item, ScreenRepository config, String sym, boolean isLong,
                            long clr, Double changePct, long pnlColor, String posSize, double priceTxt) {
        this.item = item;
        this.config = config;
        this.sym = sym;
        this.isLong = isLong;
        this.clr = clr;
        this.changePct = changePct;
        this.pnlColor = pnlColor;
        this.posSize = posSize;
        this.priceTxt = priceTxt;
    }

    @Override
    public final Object b(Object o, Object o1, Object o2) {
        g20 colScope = (g20) o;
        v40 composer = (v40) o1;
        int changed = (Integer) o2;
        yq start = p3.s;
        // Throws NullPointerException when no column scope is passed.
        colScope.getClass();
        // The second argument is false only when bits 0x11 of changed equal exactly 16. For
        // example 0x10 gives false, while 0x11 or 0 gives true.
        if (composer.P(changed & 1, (changed & 0x11) != 16)) {
            bu1 emptyMod = bu1.e;
            // Applied only to the outer column; every nested row and column starts from emptyMod
            // instead.
            eu1 outerMod = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.a.m(n82.t(androidx.compose.foundation.layout.c.c(emptyMod,
                    1.0F), n82.o(composer), true), 18.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 28.0F, 7);
            pk top = tk.c;
            // The policy, hash, locals and modifier are read before b0() so they belong to the
            // node opened next. The setters below then apply them in the order policy, locals,
            // hash, modifier, and this five-step pattern repeats for every nested layout.
            f20 columnPolicy = d20.a(top, start, composer, 0);
            int hash = composer.P;
            r72 locals = composer.m();
            eu1 columnMod = db1.z(composer, outerMod);
            n40.c.getClass();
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
            // The hash setter runs only when composer.O holds or the stored value differs from
            // hash, so an unchanged hash is not written again.
            if (composer.O || !eb1.o(composer.M(), hash)) {
                p32.u(hash, composer, hash, setHash);
            }
            d9 setModifier = m40.d;
            p72.v(composer, setModifier, columnMod);
            zq centerVertically = p3.q;
            ok rowStart = tk.a;
            ol2 headerPolicy = nl2.a(rowStart, centerVertically, composer, 48);
            int headerHash = composer.P;
            r72 headerLocals = composer.m();
            eu1 headerMod = db1.z(composer, emptyMod);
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
            p72.v(composer, setModifier, headerMod);
            String symbol = this.sym;
            SymbolAvatar.show(symbol, 44.0F, null, composer, 48);
            r92.c(composer, androidx.compose.foundation.layout.c.n(emptyMod, 12.0F));
            if (!(1.0F > 0.0)) {
                x81.a("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill true lets the title column take the width left over after the
            // avatar and the change column. The clamp to Float.MAX_VALUE never changes 1.0.
            LayoutWeightElement weight = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            f20 titlePolicy = d20.a(top, start, composer, 0);
            int titleHash = composer.P;
            r72 titleLocals = composer.m();
            eu1 titleMod = db1.z(composer, weight);
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, setPolicy, titlePolicy);
            p72.v(composer, setLocals, titleLocals);
            if (composer.O || !eb1.o(composer.M(), titleHash)) {
                p32.u(titleHash, composer, titleHash, setHash);
            }
            p72.v(composer, setModifier, titleMod);
            ol2 nameRowPolicy = nl2.a(rowStart, centerVertically, composer, 48);
            int nameRowHash = composer.P;
            r72 nameRowLocals = composer.m();
            eu1 nameRowMod = db1.z(composer, emptyMod);
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, setPolicy, nameRowPolicy);
            p72.v(composer, setLocals, nameRowLocals);
            if (composer.O || !eb1.o(composer.M(), nameRowHash)) {
                p32.u(nameRowHash, composer, nameRowHash, setHash);
            }
            p72.v(composer, setModifier, nameRowMod);
            String displaySymbol = TextUtils2.display(symbol);
            long textPrimary = AppTheme.colors(composer).textPrimary;
            ox0 boldWeight = ox0.m;
            ju.a(displaySymbol, null, textPrimary, o82.g(18), boldWeight, null, null, 0, 0, null, composer, 27648, 0, 2018);
            r92.c(composer, androidx.compose.foundation.layout.c.n(emptyMod, 8.0F));
            ScreenRepository c = this.config;
            boolean isLong = this.isLong;
            String sideLabel = isLong ? c.longLabel : c.shortLabel;
            Order vmItem = this.item;
            int leverage = vmItem.leverage;
            String ticker = vmItem.symbol;
            // Leverage is appended only when above 1. Leverage 5 gives the side label, a space and
            // the displayed form of "5x"; leverage 1 or less leaves the bare label.
            String sideText = sideLabel.concat(leverage > 1 ? " ".concat(TextUtils2.display(leverage + "x")) : "");
            ox0 semiBoldWeight = ox0.l;
            long badgeSize = o82.g(12);
            eu1 badgeClip = db1.f(emptyMod, il2.b(6.0F));
            long accent = this.clr;
            // Derived from the same accent as the badge text with factor 0.16, so the badge text
            // and its background stay tied to one color.
            long badgeBackground = o10.b(0.16F, accent);
            sy0 rectangle = lh2.a;
            ju.a(sideText, androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.b(badgeClip, badgeBackground, rectangle), 7.0F, 2.0F),
                    accent, badgeSize, semiBoldWeight, null, null, 0, 0, null, composer, 27648, 0, 2016);
            // Closes the name row, so the market label below sits under it inside the title
            // column.
            composer.p(true);
            String marketLabel;
            // Any market type other than Futures, including null, shows the spot label.
            if (vmItem.marketType == MarketType.Futures) {
                marketLabel = c.futuresLabel;
            } else {
                marketLabel = c.spotLabel;
            }
            ju.a(marketLabel, null, AppTheme.colors(composer).textSecondary, o82.g(12), null, null, null, 0, 0, null, composer, 3072, 0, 2034);
            // Closes the title column; the change column opened next is the header row's last
            // child.
            composer.p(true);
            f20 changePolicy = d20.a(top, p3.u, composer, 48);
            int changeHash = composer.P;
            r72 changeLocals = composer.m();
            eu1 changeMod = db1.z(composer, emptyMod);
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, setPolicy, changePolicy);
            p72.v(composer, setLocals, changeLocals);
            if (composer.O || !eb1.o(composer.M(), changeHash)) {
                p32.u(changeHash, composer, changeHash, setHash);
            }
            p72.v(composer, setModifier, changeMod);
            Double changePct = this.changePct;
            String changeText;
            // With changePct set and changePercent() returning 3.456, the text is "+3.46%"; if
            // changePercent() returns null, it prints "+0.00%". Locale.US keeps the decimal
            // separator a dot on every device locale.
            if (changePct != null) {
                Locale locale = Locale.US;
                Double orderChangePercent = vmItem.changePercent();
                changeText = String.format(locale, "%+.2f%%",
                        Arrays.copyOf(new Object[]{Double.valueOf(orderChangePercent != null ? orderChangePercent.doubleValue() : 0.0)}, 1));
            } else {
                changeText = "\u2014";
            }
            String displayChange = TextUtils2.display(changeText);
            long changeSize = o82.g(20);
            long pnlColor = this.pnlColor;
            ju.a(displayChange, null, pnlColor, changeSize, boldWeight, null, null, 0, 0, null, composer, 805334016, 0, 1506);
            // Each branch opens a group with its own key, and both groups are closed by the
            // p(false) below. The second line, formatted by kq1.f0, appears only when changePct is
            // set.
            if (changePct != null) {
                composer.X(1602688043);
                ju.a(TextUtils2.display(kq1.f0(changePct)), null, pnlColor, o82.g(13), null, null, null, 0, 0, null, composer, 3072, 0, 2034);
            } else {
                composer.X(-1898948198);
            }
            composer.p(false);
            // These two calls close the change column and then the header row, in that order.
            composer.p(true);
            composer.p(true);
            // The Context is captured by the click action built below.
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            r92.c(composer, androidx.compose.foundation.layout.c.e(emptyMod, 12.0F));
            eu1 actionBox = xl3.c(androidx.compose.foundation.a.b(db1.f(androidx.compose.foundation.layout.c.c(emptyMod, 1.0F),
                    il2.b(12.0F)), AppTheme.colors(composer).cardBackground, rectangle), 1.0F, AppTheme.colors(composer).cardBorder, il2.b(12.0F));
            // The click action is rebuilt only when the context or the order differs from the
            // stored ones, or when the slot still holds q40.a. The new action is then stored with
            // i0; otherwise the stored instance is reused.
            boolean inputsChanged = composer.i(context) | composer.i(vmItem);
            Object onClick = composer.M();
            if (inputsChanged || onClick == q40.a) {
                onClick = new PositionClickAction(context, vmItem, (byte) 1);
                composer.i0(onClick);
            }
            eu1 actionMod = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.f(actionBox, false, null, (uz0) onClick,
                    7), 14.0F, 11.0F);
            ol2 actionPolicy = nl2.a(rowStart, centerVertically, composer, 48);
            int actionHash = composer.P;
            r72 actionLocals = composer.m();
            eu1 actionRowMod = db1.z(composer, actionMod);
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, setPolicy, actionPolicy);
            p72.v(composer, setLocals, actionLocals);
            if (composer.O || !eb1.o(composer.M(), actionHash)) {
                p32.u(actionHash, composer, actionHash, setHash);
            }
            p72.v(composer, setModifier, actionRowMod);
            x71 leadingIcon = w91.v();
            long leadingTint = r10.a;
            l71.a(leadingIcon, null, androidx.compose.foundation.layout.c.j(emptyMod, 18.0F), leadingTint, composer, 432, 0);
            r92.c(composer, androidx.compose.foundation.layout.c.n(emptyMod, 10.0F));
            ScreenStrings strings = c.strings;
            ScreenStrings labels = c.strings;
            String actionLabel = strings.positionStrings.actionLabel;
            long actionColor = AppTheme.colors(composer).textPrimary;
            long actionSize = o82.g(13);
            if (!(1.0F > 0.0)) {
                x81.a("invalid weight; must be greater than zero");
            }
            // Weight 1 makes the label fill the space between the two icons, which pushes the
            // trailing icon to the row's end.
            ju.a(actionLabel, new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), actionColor, actionSize, semiBoldWeight, null,
                    null, 0, 0, null, composer, 27648, 0, 2016);
            x71 trailingIcon = ju.t();
            long trailingTint = AppTheme.colors(composer).textSecondary;
            l71.a(trailingIcon, null, androidx.compose.foundation.layout.c.j(emptyMod, 16.0F), trailingTint, composer, 432, 0);
            // Closes the action row.
            composer.p(true);
            SymbolInfo info = SymbolDirectory.find(ticker);
            // Falls back to the raw ticker when SymbolDirectory has no entry for it; the symbol
            // row gets both this name and the displayed symbol.
            String symbolName = info != null ? info.displayName : ticker;
            kq1.f(labels.positionStrings.symbolRowLabel, kq1.d0(419851519, new SymbolRowContent(c, symbolName, vmItem, isLong, accent, this.posSize, symbol), composer), composer, 48);
            // Prefer the fill price, else the order price when it is positive.
            Double shownPrice = vmItem.fillPrice;
            if (shownPrice == null) {
                double orderPrice = vmItem.orderPrice;
                shownPrice = orderPrice;
                // An order price of zero, below zero or NaN fails this test and leaves shownPrice
                // null.
                if (!(orderPrice > 0.0)) {
                    shownPrice = null;
                }
            }
            double currentPrice;
            // CardLambdas receives shownPrice only when a shown price exists and the current price
            // is positive and different from it. Example: fill 100.0 with current 102.5 takes this
            // branch, while equal values or a current price of 0 use PositionRowContent mode 0.
            if (shownPrice != null && (currentPrice = vmItem.currentPrice) > 0.0 && shownPrice.doubleValue() != currentPrice) {
                composer.X(-497618217);
                kq1.f(labels.positionStrings.priceRowLabel, kq1.d0(897821018, new CardLambdas(vmItem, shownPrice, c, (byte) 8), composer), composer, 48);
                composer.p(false);
            } else {
                composer.X(-496319069);
                kq1.f(labels.positionStrings.priceRowLabel, kq1.d0(289530275, new PositionRowContent(c, vmItem, (byte) 0), composer), composer, 48);
                composer.p(false);
            }
            // The amount row receives priceTxt and changePct alongside the order.
            kq1.f(labels.positionStrings.amountRowLabel, kq1.d0(-147885770, new AmountRowContent(c, this.priceTxt, vmItem, changePct, (byte) 0), composer), composer, 48);
            // The extra row is emitted only for a positive secondaryValue; zero, negative or NaN
            // values skip it.
            if (vmItem.secondaryValue > 0.0) {
                composer.X(-493202515);
                kq1.f(labels.positionStrings.extraRowLabel, kq1.d0(-380697903, new PositionRowContent(c, vmItem, (byte) 1), composer), composer, 48);
            } else {
                composer.X(-543593077);
            }
            composer.p(false);
            Iterable whyPoints = vmItem.whyPoints;
            // Each WhyPoint is turned into text by kq1.n0 with the config, and null results are
            // dropped. The section below therefore appears only if at least one point yields text.
            ArrayList<String> whyLines = new ArrayList<String>();
            for (WhyPoint point : (Iterable<WhyPoint>) whyPoints) {
                String line = kq1.n0(point, c);
                if (line != null) {
                    whyLines.add(line);
                }
            }
            if (!whyLines.isEmpty()) {
                p32.v(composer, -492845767, emptyMod, 14.0F, composer);
                String whyTitle = labels.whyTitle;
                long titleColor = AppTheme.colors(composer).textPrimary;
                ox0 titleWeight = ox0.m;
                ju.a(whyTitle, null, titleColor, o82.g(14), titleWeight, null, null, 0, 0, null, composer, 27648, 0, 2018);
                r92.c(composer, androidx.compose.foundation.layout.c.e(emptyMod, 8.0F));
                eu1 whyBoxMod = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.b(db1.f(androidx.compose.foundation.layout.c.c(emptyMod,
                        1.0F), il2.b(16.0F)), AppTheme.colors(composer).cardBackground, rectangle), 14.0F, 10.0F);
                f20 whyPolicy = d20.a(new rk(8.0F), start, composer, 6);
                int whyHash = composer.P;
                r72 whyLocals = composer.m();
                eu1 whyMod = db1.z(composer, whyBoxMod);
                n40.c.getClass();
                g50 whyFactory = m40.b;
                composer.b0();
                if (composer.O) {
                    composer.l(whyFactory);
                } else {
                    composer.l0();
                }
                p72.v(composer, m40.f, whyPolicy);
                p72.v(composer, m40.e, whyLocals);
                d9 whySetHash = m40.g;
                if (composer.O || !eb1.o(composer.M(), whyHash)) {
                    p32.u(whyHash, composer, whyHash, whySetHash);
                }
                p72.v(composer, m40.d, whyMod);
                composer.X(1270749227);
                int size = whyLines.size();
                int index = 0;
                // Indexed walk over the filtered lines, giving each line its own row with a bullet
                // and the text.
                while (index < size) {
                    Object entry = whyLines.get(index);
                    index++;
                    String line = (String) entry;
                    ol2 linePolicy = nl2.a(rowStart, p3.p, composer, 48);
                    int lineHash = composer.P;
                    r72 lineLocals = composer.m();
                    eu1 lineMod = db1.z(composer, emptyMod);
                    n40.c.getClass();
                    g50 lineFactory = m40.b;
                    composer.b0();
                    if (composer.O) {
                        composer.l(lineFactory);
                    } else {
                        composer.l0();
                    }
                    p72.v(composer, m40.f, linePolicy);
                    p72.v(composer, m40.e, lineLocals);
                    d9 lineSetHash = m40.g;
                    if (composer.O || !eb1.o(composer.M(), lineHash)) {
                        p32.u(lineHash, composer, lineHash, lineSetHash);
                    }
                    p72.v(composer, m40.d, lineMod);
                    // Bullet dot in the accent color
                    pu.a(androidx.compose.foundation.a.b(db1.f(androidx.compose.foundation.layout.c.j(androidx.compose.foundation.layout.a.o(emptyMod,
                            0.0F, 7.0F, 0.0F, 0.0F, 13), 5.0F), il2.a()), accent, rectangle), composer, 0);
                    r92.c(composer, androidx.compose.foundation.layout.c.n(emptyMod, 10.0F));
                    ju.a(line, null, AppTheme.colors(composer).textPrimary, o82.g(13), null, null, null, 0, 0, null, composer, 3072, 0, 2034);
                    // Closes the row for this line before the next iteration opens another.
                    composer.p(true);
                }
                // Closes the group keyed before the loop, then the reason column.
                composer.p(false);
                composer.p(true);
            } else {
                composer.X(-543593077);
            }
            composer.p(false);
            // Closes the outer column opened at the top of the body.
            composer.p(true);
        } else {
            // Taken when composer.P returns false; none of the card body runs.
            composer.S();
        }
        // The same pc3.a is returned whether or not the body ran.
        return pc3.a;
    }
}
