/*
 * Compose UI functions that draw a trading card for one market: a header, an optional content
 * slot, a balance row with the last price, a stats block, a toggle or play control, an expiry
 * countdown, a status notice, live session figures and pending approval requests. PositionCard
 * takes everything from its arguments and the optional BotServerStatus. It picks sections by
 * comparing the market of the bot's active session with the card's own market, and hands pieces to
 * SelectionToggle, PlayButton, CountdownLabel, IconValueRow and SectionDivider. Each composable
 * builds a dirty bit mask from its arguments, runs its body or calls composer.S() depending on
 * composer.P, and then gives the scope from composer.t() a restart object holding its original
 * arguments. formatSignedCurrency and intervalLabel are plain text helpers, and SettingRow draws a
 * row with a menu driven by a stored boolean holder.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Holds only static members; being abstract, it cannot be instantiated directly.
 */
public abstract class PositionCardKt {

    /**
     * Shared colour value built once by hk3.c. PositionCard uses it for the notice icon and text,
     * the next-run row and the pending request labels, and CountdownLabel derives every tint of
     * its box from it.
     */
    public static final long contentColor = hk3.c(4294946848L);

    /**
     * Static 24-hour formatter with US locale, used in this file only for the next-run time.
     * SimpleDateFormat formats in the JVM default time zone, which matches the expiry time below
     * that uses ZoneId.systemDefault().
     */
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);

    /**
     * Draws the card in a fixed order: header, optional content, balance row, PositionStats,
     * other-market note, toggle or play control, countdown, notice, current-session panel, pending
     * requests. Most choices come from one derived value, the market of botStatus.activeSession(),
     * compared with market. botStatus may be null; every status-dependent section then stays
     * hidden and the play control is shown. market must be non-null, because its ordinal is read.
     * changed carries bits the caller already knows, and it is forwarded as is to the restart
     * object.
     */
    public static final void PositionCard(String title, MarketType market, double lastPrice, CardVariant variant,
            FloatFunction onAssetClick, Interval interval, FloatFunction onIntervalClick, boolean hasSetting,
            FloatFunction onSettingClick, int tradeCount, FloatFunction onTradeCountClick, int winCount,
            FloatFunction onWinClick, int loseCount, FloatFunction onLoseClick, BotRules selectionRules,
            FloatFunction onSelectionRulesClick, BotServerStatus botStatus, boolean isBrowsing,
            boolean isBrowsingPending, boolean canLock, Set activeBotIds, FloatFunction onToggleLock,
            FloatFunction onEdit, FloatFunction onDelete, FloatFunction onStartTrading, ComposableLambda content,
            Composer composer, int changed) {
        yq startAlignment = p3.s;
        composer.Z(1096240114);
        // Each argument adds a pair of bits in its own three-bit slot: the higher bit when the
        // composer call returns true for it, the lower one otherwise. Slot k uses 2<<3k and 4<<3k,
        // so title (slot 0) sets 4 or 2 and lastPrice (slot 2) sets 256 or 128. market (slot 1)
        // and onAssetClick (slot 4) get no bits here and depend only on changed.
        int flags1 = changed | (composer.g(title) ? 4 : 2) | (composer.c(lastPrice) ? 256 : 128);
        // variant and interval go to composer.e as ordinals, the same way the int counters do,
        // rather than as objects.
        int flags2 = flags1 | (composer.e(variant.ordinal()) ? 2048 : 1024);
        int flags3 = flags2 | (composer.e(interval.ordinal()) ? 131072 : 65536);
        int flags4 = flags3 | (composer.i(onIntervalClick) ? 1048576 : 524288);
        int flags5 = flags4 | (composer.h(hasSetting) ? 8388608 : 4194304);
        int flags6 = flags5 | (composer.i(onSettingClick) ? 67108864 : 33554432);
        // Ten parameters fill dirty and the next ten fill dirty1: ten three-bit slots after bit 0
        // use 31 bits of an int. The last seven parameters go into dirty2, where onStartTrading's
        // slot 5 gets no bits and content takes slot 6, bits 19 to 21.
        int dirty = flags6 | (composer.e(tradeCount) ? 536870912 : 268435456);
        // The inverted test for selectionRules yields the same bits as the others: 131072 when
        // composer.i returns true and 65536 when it returns false.
        int dirty1 = (composer.i(onTradeCountClick) ? 4 : 2) | (composer.e(winCount) ? 32 : 16)
                | (composer.i(onWinClick) ? 256 : 128) | (composer.e(loseCount) ? 2048 : 1024)
                | (composer.i(onLoseClick) ? 16384 : 8192) | (!composer.i(selectionRules) ? 65536 : 131072)
                | (composer.i(onSelectionRulesClick) ? 1048576 : 524288)
                | (composer.i(botStatus) ? 8388608 : 4194304) | (composer.h(isBrowsing) ? 67108864 : 33554432)
                | (composer.h(isBrowsingPending) ? 536870912 : 268435456);
        int dirty2 = (composer.h(canLock) ? 4 : 2) | (composer.i(activeBotIds) ? 32 : 16)
                | (composer.i(onToggleLock) ? 256 : 128) | (composer.i(onEdit) ? 2048 : 1024)
                | (composer.i(onDelete) ? 16384 : 8192) | (!composer.i(content) ? 524288 : 1048576);
        // composer.P gets bit 0 of dirty and a flag. The flag is false only when each watched slot
        // holds its lower bit and bit 0 is clear. For dirty that pattern is 0x12490492, one lower
        // bit in each of the ten slots. dirty1 and dirty2 are checked the same way against their
        // own patterns. When P returns false, the whole body is bypassed and only composer.S()
        // runs.
        if (composer.P(dirty & 1,
                (dirty & 0x12490493) != 306775186 || (dirty1 & 0x12492493) != 306783378 || (dirty2 & 0x82493) != 533650)) {
            composer.U();
            if ((changed & 1) != 0 && !composer.z()) {
                composer.S();
            }
            composer.q();
            // The strings object is read once. Its fields, including the nested strings.bot and
            // strings.bot.expiry groups, supply every label below.
            MutableRes strings = StringsProvider.get(composer);
            BotSession session;
            MarketType activeMarket;
            // activeMarket is the market of botStatus.activeSession(), or null when there is no
            // status or no active session. sameMarket, otherMarket and hasSession below are all
            // derived from it.
            if (botStatus != null && (session = botStatus.activeSession()) != null) {
                activeMarket = session.market;
            } else {
                activeMarket = null;
            }
            // If activeMarket is null, sameMarket is 1 only when market is also null, which the
            // ordinal read below rules out. A card with no session therefore takes the play-button
            // path. Example: a session on the second market and a card for the first give
            // sameMarket 0, otherMarket 1 and hasSession true.
            int sameMarket;
            if (activeMarket == market) {
                sameMarket = 1;
            } else {
                sameMarket = 0;
            }
            int otherMarket;
            if (activeMarket != null && sameMarket == 0) {
                otherMarket = 1;
            } else {
                otherMarket = 0;
            }
            boolean hasSession;
            if (activeMarket != null) {
                hasSession = true;
            } else {
                hasSession = false;
            }
            DefaultModifier base = DefaultModifier.INSTANCE;
            Modifier cardModifier = androidx.compose.foundation.layout.a.k(xl3.w(db1.f(androidx.compose.foundation.layout.c.c(base, 1.0F),
                    il2.b(22.0F)), il2.b(22.0F), composer), 16.0F);
            pk columnArrangement = tk.c;
            // Every layout node in this file is emitted in the order shown here: get the policy,
            // read composer.P as the key and composer.m() as the locals, and materialize the
            // modifier. Then call composer.b0(), and composer.l(nodeFactory) when composer.O is
            // true or composer.l0() otherwise. Last, pass policy, locals, key and modifier through
            // p72.v or p32.u with m40.f, m40.e, m40.g and m40.d. Reordering these steps changes
            // what each setter receives.
            f20 cardPolicy = d20.a(columnArrangement, startAlignment, composer, 0);
            int cardKey = composer.P;
            r72 cardLocals = composer.m();
            Modifier cardMaterialized = db1.z(composer, cardModifier);
            g50 nodeFactory = m40.b;
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            d9 setPolicy = m40.f;
            p72.v(composer, setPolicy, cardPolicy);
            d9 setLocals = m40.e;
            p72.v(composer, setLocals, cardLocals);
            d9 setKeyHash = m40.g;
            // The key step through p32.u runs only when composer.O is true or eb1.o returns false
            // for the stored value and cardKey; the other three setters always run.
            if (composer.O || !eb1.o(composer.M(), cardKey)) {
                p32.u(cardKey, composer, cardKey, setKeyHash);
            }
            d9 setModifier = m40.d;
            p72.v(composer, setModifier, cardMaterialized);
            // The header row sits inside the card column, and the small bar drawn by pu.a and the
            // title column are its children. The nested blocks repeat the same node steps with
            // their own policies and keys.
            Modifier headerModifier = androidx.compose.foundation.layout.a.f(base);
            zq topAlignment = p3.p;
            ok rowArrangement = tk.a;
            ol2 headerPolicy = nl2.a(rowArrangement, topAlignment, composer, 0);
            int headerKey = composer.P;
            r72 headerLocals = composer.m();
            Modifier headerMaterialized = db1.z(composer, headerModifier);
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, setPolicy, headerPolicy);
            p72.v(composer, setLocals, headerLocals);
            if (composer.O || !eb1.o(composer.M(), headerKey)) {
                p32.u(headerKey, composer, headerKey, setKeyHash);
            }
            p72.v(composer, setModifier, headerMaterialized);
            pu.a(androidx.compose.foundation.a.b(db1.f(androidx.compose.foundation.layout.c.n(base, 3.0F)
                    .f(androidx.compose.foundation.layout.c.b), il2.b(2.0F)), r10.a, lh2.a), composer, 0);
            r92.c(composer, androidx.compose.foundation.layout.c.n(base, 11.0F));
            f20 titlePolicy = d20.a(columnArrangement, startAlignment, composer, 0);
            int titleKey = composer.P;
            r72 titleLocals = composer.m();
            Modifier titleMaterialized = db1.z(composer, base);
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, setPolicy, titlePolicy);
            p72.v(composer, setLocals, titleLocals);
            if (composer.O || !eb1.o(composer.M(), titleKey)) {
                p32.u(titleKey, composer, titleKey, setKeyHash);
            }
            p72.v(composer, setModifier, titleMaterialized);
            // Both market labels are read up front, because the subtitle here and the other-market
            // note further down each pick one of them by ordinal.
            String cardTitle = strings.cardTitle;
            String firstMarketLabel = strings.firstMarketLabel;
            String secondMarketLabel = strings.secondMarketLabel;
            ox0 mediumWeight = ox0.m;
            long titleSize = o82.g(19);
            ju.a(cardTitle, null, p53.b(composer).e, titleSize, mediumWeight, null, null, 0, 0, null, composer, 27648, 0, 2018);
            r92.c(composer, androidx.compose.foundation.layout.c.e(base, 1.0F));
            // Ordinal 0 selects firstMarketLabel and ordinal 1 selects secondMarketLabel. Any
            // other ordinal calls h.c() and returns from PositionCard at once, so none of the
            // later sections are drawn.
            int marketOrdinal = market.ordinal();
            String marketLabel;
            if (marketOrdinal != 0) {
                if (marketOrdinal != 1) {
                    h.c();
                    return;
                }
                marketLabel = secondMarketLabel;
            } else {
                marketLabel = firstMarketLabel;
            }
            // The subtitle joins the caller's title and the chosen market label with a middle dot.
            // For example, title "Gold" on the first market gives "Gold · " followed by
            // firstMarketLabel.
            ju.a(String.format("%1$s \u00b7 %2$s", Arrays.copyOf(new Object[]{title, marketLabel}, 2)), null,
                    p53.b(composer).g, o82.g(12), null, null, null, 0, 0, null, composer, 3072, 0, 2034);
            composer.p(true);
            composer.r();
            r92.c(composer, androidx.compose.foundation.layout.c.e(base, 14.0F));
            // The optional content gets its own three bits from dirty2: the shift by 18 moves bits
            // 19 to 21 down to bits 1 to 3. A 10F gap is added after it. The key -516483930 marks
            // every empty branch in this method.
            if (content != null) {
                composer.X(-509559181);
                content.invoke(composer, dirty2 >> 18 & 0xe);
                r92.c(composer, androidx.compose.foundation.layout.c.e(base, 10.0F));
            } else {
                composer.X(-516483930);
            }
            composer.s();
            Modifier balanceModifier = androidx.compose.foundation.layout.a.l(xl3.c(androidx.compose.foundation.a.c(db1.f(androidx.compose.foundation.layout.c.d(base),
                    il2.b(14.0F)), hk3.c(4279247898L)), 1.0F, hk3.c(4280171048L), il2.b(14.0F)), 14.0F, 12.0F);
            ol2 balancePolicy = nl2.a(rowArrangement, p3.q, composer, 48);
            int balanceKey = w91.x(composer);
            r72 balanceLocals = composer.m();
            Modifier balanceMaterialized = db1.z(composer, balanceModifier);
            composer.b0();
            if (composer.A()) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, setPolicy, balancePolicy);
            p72.v(composer, setLocals, balanceLocals);
            if (composer.A() || !eb1.o(composer.M(), balanceKey)) {
                p32.u(balanceKey, composer, balanceKey, setKeyHash);
            }
            p72.v(composer, setModifier, balanceMaterialized);
            ImageVector balanceIcon = lb3.x();
            long mutedColor = hk3.c(4286568858L);
            l71.a(balanceIcon, null, androidx.compose.foundation.layout.c.j(base, 18.0F), mutedColor, composer, 3504, 0);
            r92.c(composer, androidx.compose.foundation.layout.c.n(base, 8.0F));
            ju.a(strings.balanceLabel, null, hk3.c(4286568858L), o82.g(13), null, null, null, 0, 0, null, composer, 3456, 0, 2034);
            r92.c(composer, new LayoutWeightElement(1.0F, true));
            // lastPrice is formatted as US currency with the locale's default two fraction digits,
            // so 1234.5 becomes "$1,234.50". The result then passes through lb3.K before display.
            String formattedPrice = NumberFormat.getCurrencyInstance(Locale.US).format(lastPrice);
            ju.a(lb3.K(formattedPrice), null, o10.c, o82.g(18), mediumWeight, null, null, 0, 0, null, composer, 28032, 0, 2018);
            composer.r();
            // entries falls back to om0.e when there is no status or its entry list is null, so
            // PositionStats is not handed a null list from here.
            List statusEntries;
            if (botStatus != null) {
                statusEntries = botStatus.entries;
            } else {
                statusEntries = null;
            }
            List emptyList = om0.e;
            List entries = statusEntries == null ? emptyList : statusEntries;
            // noSession is the inverse of hasSession: it is true exactly when no active session
            // exists, whatever its market.
            boolean noSession = !hasSession;
            List countFlags = lb3.J(new Boolean[]{tradeCount > 0, winCount > 0, loseCount > 0});
            // number of the three counters that are above zero
            int positiveCount;
            if (countFlags.isEmpty()) {
                positiveCount = 0;
            } else {
                // For tradeCount 5, winCount 0 and loseCount 2 the flags are true, false, true,
                // and the loop ends with 2, so the result is between 0 and 3. With only three
                // flags, the negative check after the increment cannot be reached.
                Iterator iterator = countFlags.iterator();
                positiveCount = 0;
                while (iterator.hasNext()) {
                    if ((Boolean) iterator.next() && ++positiveCount < 0) {
                        lb3.S();
                        throw null;
                    }
                }
            }
            // The trade and win values with their callbacks, the interval and setting controls,
            // variant and hasSession go into the PositionStatsContent lambda. The lose counter,
            // its callback, the rules, entries and positiveCount go to PositionStats directly, so
            // the stats block draws from two sources.
            ComposableLambda statsContent = kq1.d0(2059932272, new PositionStatsContent(interval, strings, hasSession,
                    onIntervalClick, hasSetting, isBrowsingPending, onSettingClick, tradeCount, onTradeCountClick,
                    market, variant, winCount, onWinClick), composer);
            // The mask moves dirty1 bits into PositionStats' slots. Shifting right by 15 moves
            // selectionRules from bits 16 to 18 down to 1 to 3, and onSelectionRulesClick from 19
            // to 21 down to 4 to 6. Shifting left by 6 moves loseCount from 10 to 12 up to 16 to
            // 18, and onLoseClick from 13 to 15 up to 19 to 21. 0xc00 and 0x6000000 are fixed bits
            // for the market and statsContent slots.
            int shiftedRight = dirty1 >> 15;
            int shiftedLeft = dirty1 << 6;
            PositionStatsKt.PositionStats(selectionRules, onSelectionRulesClick, entries, market, noSession, loseCount,
                    onLoseClick, positiveCount, statsContent, composer,
                    shiftedRight & 0xe | 0x6000000 | shiftedRight & 0x70 | 0xc00 | shiftedLeft & 0x70000 | shiftedLeft & 0x380000);
            // Shown only when a session runs on a different market. The format receives the label
            // of activeMarket, not of the card's market. Ordinal 0 overwrites the local
            // secondMarketLabel with firstMarketLabel, ordinal 1 keeps it, and any other ordinal
            // calls h.c() and returns. Example: a card on the first market with a session on the
            // second gets secondMarketLabel.
            if (otherMarket != 0) {
                p32.v(composer, -503737474, base, 14.0F, composer);
                String otherMarketFormat = strings.otherMarketFormat;
                int activeOrdinal = activeMarket.ordinal();
                if (activeOrdinal != 0) {
                    if (activeOrdinal != 1) {
                        h.c();
                        return;
                    }
                } else {
                    secondMarketLabel = firstMarketLabel;
                }
                ju.a(String.format(otherMarketFormat, Arrays.copyOf(new Object[]{secondMarketLabel}, 1)), null,
                        p53.b(composer).g, o82.g(12), null, null, null, 0, 0, null, composer, 3072, 0, 2034);
            } else {
                composer.X(-516483930);
            }
            composer.s();
            r92.c(composer, androidx.compose.foundation.layout.c.e(base, 20.0F));
            // A new q52 is built from System.currentTimeMillis() only when the stored value equals
            // q40.a. Later passes reuse the same object, so now keeps the time from the pass that
            // first stored it rather than the current clock.
            Object rememberedNow = composer.M();
            vo empty = q40.a;
            if (rememberedNow == empty) {
                long currentTimeMillis = System.currentTimeMillis();
                rememberedNow = new q52(currentTimeMillis);
                composer.i0(rememberedNow);
            }
            q52 now = (q52) rememberedNow;
            ExpiryInfo expiry;
            // The expiry is looked up under "paper" when hasSetting is true and "live" otherwise.
            // It is dropped when missing, or when expiresAt is not after now.h(). Example: an
            // expiresAt equal to now.h() already counts as expired and yields null.
            if (botStatus == null || (expiry = (ExpiryInfo) botStatus.expiries.get(hasSetting ? "paper" : "live")) == null
                    || expiry.expiresAt <= now.h()) {
                expiry = null;
            }
            Long expiresAt = expiry != null ? Long.valueOf(expiry.expiresAt) : null;
            // A new ExpiryTicker is stored when composer.g reports expiry as changed or nothing is
            // stored yet. It is passed to hk3.i together with expiresAt, which is null whenever
            // expiry is null.
            boolean expiryChanged = composer.g(expiry);
            Object ticker = composer.M();
            if (expiryChanged || ticker == empty) {
                ticker = new ExpiryTicker(expiry, now, null, (byte) 3);
                composer.i0(ticker);
            }
            hk3.i(composer, (j01) ticker, expiresAt);
            String expiryTime;
            // expiresAt is read as epoch milliseconds and shown in 24-hour form in the device's
            // default zone, so an expiry at 14:05 local time gives "14:05". It is null whenever
            // expiry is null.
            if (expiry != null) {
                expiryTime = DateTimeFormatter.ofPattern("HH:mm", Locale.US)
                        .format(Instant.ofEpochMilli(expiry.expiresAt).atZone(ZoneId.systemDefault()));
            } else {
                expiryTime = null;
            }
            // The session runs on this card's market, so SelectionToggle is shown, enabled only
            // when canLock is false. The handler is rebuilt when onToggleLock's slot in dirty2
            // (mask 0x380, bits 7 to 9) holds its higher bit 256, or when nothing is stored. The
            // toggle path builds TradingClickHandler with byte 0, the play path with byte 1.
            if (sameMarket != 0) {
                composer.X(-502694107);
                boolean toggleEnabled = !canLock;
                int callbackChanged = (dirty2 & 0x380) == 256 ? 1 : 0;
                Object clickHandler = composer.M();
                if (callbackChanged != 0 || clickHandler == empty) {
                    clickHandler = new TradingClickHandler(onToggleLock, (byte) 0);
                    composer.i0(clickHandler);
                }
                SelectionToggle(toggleEnabled, (SessionCallback) clickHandler, composer, 0);
                composer.s();
            } else {
                composer.X(-502585824);
                // Example: canLock false, no session on another market, isBrowsing true and no
                // unexpired expiry enable the button. Any remaining expiry disables it and turns
                // its label into resumeAtFormat filled with expiryTime.
                boolean playEnabled = !canLock && otherMarket == 0 && isBrowsing && expiry == null;
                String resumeText = expiryTime != null
                        ? String.format(strings.bot.expiry.resumeAtFormat, Arrays.copyOf(new Object[]{expiryTime}, 1))
                        : null;
                // Same rebuild test as the toggle path: onToggleLock's higher bit in dirty2 or an
                // empty slot. Each branch stores its own handler object under its own key.
                int callbackChanged = (dirty2 & 0x380) == 256 ? 1 : 0;
                Object clickHandler = composer.M();
                if (callbackChanged != 0 || clickHandler == empty) {
                    clickHandler = new TradingClickHandler(onToggleLock, (byte) 1);
                    composer.i0(clickHandler);
                }
                // PlayButton takes changed first and enabled last, unlike the other composables in
                // this file.
                PlayButton(0, composer, (SessionCallback) clickHandler, resumeText, playEnabled);
                composer.s();
            }
            // The countdown appears only when the card is not on the active market and an
            // unexpired expiry exists. expiryTime is always non-null in that case, so the
            // empty-string fallback does not show. The remaining time is measured against now.h(),
            // the stored q52 value, not a fresh clock read.
            if (expiry != null && sameMarket == 0) {
                composer.X(-502255240);
                CountdownLabel(expiry, now.h(), expiryTime == null ? "" : expiryTime, composer, 0);
                composer.s();
            } else {
                composer.X(-516483930);
                composer.s();
            }
            String notice;
            // Checked in order when no countdown is shown. isBrowsing false gives
            // unavailableFormat with title. Otherwise, isBrowsingPending false on a card off the
            // active market gives waitingFormat with title. Any other case gives no notice.
            // Whenever the countdown is shown, the notice is suppressed.
            if (expiry == null || sameMarket != 0) {
                if (!isBrowsing) {
                    notice = String.format(strings.unavailableFormat, Arrays.copyOf(new Object[]{title}, 1));
                } else if (!isBrowsingPending && sameMarket == 0) {
                    notice = String.format(strings.bot.waitingFormat, Arrays.copyOf(new Object[]{title}, 1));
                } else {
                    notice = null;
                }
            } else {
                notice = null;
            }
            // The notice row uses p3.q alignment with the tk.d arrangement, and its warning icon
            // and text both take contentColor.
            if (notice != null) {
                p32.v(composer, -501839282, base, 8.0F, composer);
                Modifier noticeModifier = androidx.compose.foundation.layout.c.d(base);
                zq centerAlignment = p3.q;
                ol2 noticePolicy = nl2.a(tk.d, centerAlignment, composer, 54);
                int noticeKey = w91.x(composer);
                r72 noticeLocals = composer.x();
                Modifier noticeMaterialized = db1.z(composer, noticeModifier);
                g50 noticeFactory = m40.b;
                composer.b0();
                if (composer.A()) {
                    composer.l(noticeFactory);
                } else {
                    composer.l0();
                }
                p72.v(composer, m40.f, noticePolicy);
                p72.v(composer, m40.e, noticeLocals);
                d9 noticeSetKey = m40.g;
                if (composer.A() || !eb1.o(composer.M(), noticeKey)) {
                    p32.u(noticeKey, composer, noticeKey, noticeSetKey);
                }
                p72.v(composer, m40.d, noticeMaterialized);
                ImageVector warningIcon = i12.v();
                Modifier warningIconModifier = androidx.compose.foundation.layout.c.j(base, 13.0F);
                long warningColor = contentColor;
                l71.a(warningIcon, null, warningIconModifier, warningColor, composer, 3504, 0);
                r92.c(composer, androidx.compose.foundation.layout.c.n(base, 5.0F));
                ju.a(notice, null, warningColor, o82.g(11), null, null, new i23(3), 0, 0, null, composer, 3456, 0, 1970);
                composer.r();
            } else {
                composer.X(-516483930);
            }
            composer.s();
            BotSession currentSession;
            // The panel uses botStatus.currentSession, a field separate from the activeSession()
            // call used for sameMarket. It is kept only when it exists and its market equals this
            // card's market.
            if (botStatus == null || (currentSession = botStatus.currentSession) == null || currentSession.market != market) {
                currentSession = null;
            }
            if (currentSession != null) {
                p32.v(composer, -500945180, base, 14.0F, composer);
                SessionStats stats = currentSession.stats;
                Modifier statsModifier = androidx.compose.foundation.a.c(db1.f(androidx.compose.foundation.layout.c.d(base),
                        il2.b(14.0F)), p53.b(composer).a);
                f20 statsPolicy = d20.a(columnArrangement, startAlignment, composer, 0);
                int statsKey = w91.x(composer);
                r72 statsLocals = composer.x();
                Modifier statsMaterialized = db1.z(composer, statsModifier);
                g50 statsFactory = m40.b;
                composer.b0();
                if (composer.A()) {
                    composer.l(statsFactory);
                } else {
                    composer.l0();
                }
                p72.v(composer, m40.f, statsPolicy);
                p72.v(composer, m40.e, statsLocals);
                d9 statsSetKey = m40.g;
                if (composer.A() || !eb1.o(composer.M(), statsKey)) {
                    p32.u(statsKey, composer, statsKey, statsSetKey);
                }
                p72.v(composer, m40.d, statsMaterialized);
                // The chart icon is built from path commands the first time it is needed and
                // stored in q92.showChartIcon. Later cards and passes reuse that ImageVector
                // instead of rebuilding it.
                ImageVector chartIcon = q92.showChartIcon;
                if (chartIcon == null) {
                    w71 builder = new w71("AutoMirrored.Outlined.ShowChart", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                    int fillType = oe3.a;
                    pv2 fill = new pv2(o10.b);
                    c41 path = p32.h(3.5F, 18.49F, 6.0F, -6.01F);
                    path.j(4.0F, 4.0F);
                    path.i(22.0F, 6.92F);
                    path.j(-1.41F, -1.41F);
                    path.j(-7.09F, 7.97F);
                    path.j(-4.0F, -4.0F);
                    path.i(2.0F, 16.99F);
                    path.j(1.5F, 1.5F);
                    path.d();
                    w71.a(builder, path.a, fill);
                    chartIcon = builder.b();
                    q92.showChartIcon = chartIcon;
                }
                long positiveColor = r10.a;
                String profitLabel = strings.bot.profitLabel;
                String profitText = formatSignedCurrency(stats.profit);
                double profit = stats.profit;
                long profitColor;
                // values within half a hundredth of a cent count as zero
                if (profit > 5e-05) {
                    composer.X(45094361);
                    composer.s();
                    profitColor = positiveColor;
                } else if (profit < -5e-05) {
                    composer.X(45096599);
                    composer.s();
                    profitColor = r10.j;
                } else {
                    composer.X(45098171);
                    profitColor = p53.b(composer).e;
                    composer.s();
                }
                // The profit row passes defaults 0, so positiveColor is used as its icon colour.
                // The net-change and price rows pass 0L with defaults 16, and IconValueRow
                // replaces that with the theme colour.
                IconValueRow(chartIcon, profitLabel, profitText, profitColor, positiveColor, composer, 0, 0);
                SectionDivider(0, composer);
                IconValueRow(hk3.A(), strings.bot.netChangeLabel, formatSignedCurrency(stats.netChange),
                        p53.b(composer).e, 0L, composer, 0, 16);
                SectionDivider(0, composer);
                ImageVector priceIcon = xl3.n();
                String priceLabel = strings.bot.priceLabel;
                double price = currentSession.price;
                // The session price always shows exactly four fraction digits, so 1.5 becomes
                // "$1.5000", unlike the two-digit balance row above.
                NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(Locale.US);
                currencyInstance.setMinimumFractionDigits(4);
                currencyInstance.setMaximumFractionDigits(4);
                String priceText = currencyInstance.format(price);
                IconValueRow(priceIcon, priceLabel, priceText, p53.b(composer).e, 0L, composer, 0, 16);
                // The next-run row needs a running session and a non-null nextRunAt. The
                // epoch-millisecond value is formatted by the shared timeFormat. Passing changed
                // 27648 (0x6C00) fills the valueColor and iconColor slots, so IconValueRow adds no
                // bits of its own for either colour.
                if (currentSession.running && currentSession.nextRunAt != null) {
                    composer.X(1398745670);
                    SectionDivider(0, composer);
                    ImageVector clockIcon = wd3.r();
                    String nextRunLabel = strings.bot.nextRunLabel;
                    Date date = new Date(currentSession.nextRunAt.longValue());
                    String nextRunText = timeFormat.format(date);
                    IconValueRow(clockIcon, nextRunLabel, nextRunText, contentColor, contentColor, composer, 27648, 0);
                } else {
                    composer.X(1381811858);
                }
                composer.s();
                composer.r();
                String message;
                // The message line needs a running session, a non-null message and a false result
                // from nx2.T for it. It is drawn in r10.j, the same value used for negative
                // profit.
                if (currentSession.running && (message = currentSession.message) != null && !nx2.T(message)) {
                    composer.X(-499081150);
                    ju.a(currentSession.message, null, r10.j, o82.g(12), null, null, null, 0, 0, null, composer, 3072, 0, 2034);
                } else {
                    composer.X(-516483930);
                }
                composer.s();
            } else {
                composer.X(-516483930);
            }
            composer.s();
            List statusRequests;
            if (botStatus != null) {
                statusRequests = botStatus.requests;
            } else {
                statusRequests = null;
            }
            List allRequests = statusRequests != null ? statusRequests : emptyList;
            // First pass: keep only requests whose market equals this card's market. A null
            // request list falls back to the shared empty list taken above.
            ArrayList marketRequests = new ArrayList<>();
            Iterator iterator = allRequests.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                if (((BotRequest) item).market == market) {
                    marketRequests.add(item);
                }
            }
            composer.X(-16090378);
            // only requests that still wait for approval are shown
            ArrayList pendingRequests = new ArrayList<>();
            int size = marketRequests.size();
            int index = 0;
            while (index < size) {
                Object item = marketRequests.get(index);
                index++;
                if (((BotRequest) item).status.equals("pending_approval")) {
                    pendingRequests.add(item);
                }
            }
            // Each pending request gets a 12F gap, then a kq1.o row labelled with
            // pendingApprovalLabel in contentColor. Its PendingRequestActions lambda receives
            // activeBotIds, the request, onEdit, onDelete and the strings. The list is rebuilt on
            // every pass that runs the body.
            int pendingSize = pendingRequests.size();
            int pendingIndex = 0;
            while (pendingIndex < pendingSize) {
                BotRequest request = (BotRequest) pendingRequests.get(pendingIndex);
                r92.c(composer, androidx.compose.foundation.layout.c.e(base, 12.0F));
                String pendingLabel = strings.pendingApprovalLabel;
                ComposableLambda requestActions = kq1.d0(-694408550,
                        new PendingRequestActions(activeBotIds, request, onEdit, onDelete, strings, (byte) 0), composer);
                kq1.o(request, pendingLabel, contentColor, false, null, null, false, requestActions, composer, 12583296, 120);
                pendingIndex++;
            }
            composer.s();
            composer.r();
        } else {
            // Reached only when composer.P returns false; nothing else in the body runs in this
            // pass.
            composer.S();
        }
        // composer.t() may return null, and then nothing is registered. Otherwise a
        // PositionCardRestart holding every argument and the original changed value, not dirty,
        // goes to scope.e. The other composables here assign their restart object to scope.d.
        yg2 scope = composer.t();
        if (scope != null) {
            scope.e(new PositionCardRestart(title, market, lastPrice, variant, onAssetClick, interval, onIntervalClick,
                    hasSetting, onSettingClick, tradeCount, onTradeCountClick, winCount, onWinClick, loseCount,
                    onLoseClick, selectionRules, onSelectionRulesClick, botStatus, isBrowsing, isBrowsingPending,
                    canLock, activeBotIds, onToggleLock, onEdit, onDelete, onStartTrading, content, changed));
        }
    }

    /**
     * Draws a 52F-high track with a ring, a dot and a label. A SwipeToggleHandler receives
     * enabled, the stored coroutine scope, the progress value, the density and onToggle. The
     * progress float sets the value given to the inner fill box. Skip-test example: with changed 0
     * and neither argument reported changed, dirty is 2|16 = 18 and 18 & 0x13 is 18, so the flag
     * is false. If enabled changes, dirty is 4|16 = 20 and the body runs.
     */
    public static final void SelectionToggle(boolean enabled, SessionCallback onToggle, Composer composer, int changed) {
        composer.Z(-558744506);
        int dirty = changed | (composer.h(enabled) ? 4 : 2) | (composer.i(onToggle) ? 32 : 16);
        if (composer.P(dirty & 1, (dirty & 0x13) != 18)) {
            MutableRes strings = StringsProvider.get(composer);
            Object rememberedProgress = composer.M();
            vo empty = q40.a;
            // progress starts as vd1.a(0.0F) and the coroutine scope comes from hk3.u. Each is
            // stored once through composer.i0 and reused while composer.M() returns it.
            if (rememberedProgress == empty) {
                rememberedProgress = vd1.a(0.0F);
                composer.i0(rememberedProgress);
            }
            ae progress = (ae) rememberedProgress;
            Object rememberedScope = composer.M();
            if (rememberedScope == empty) {
                rememberedScope = hk3.u(composer);
                composer.i0(rememberedScope);
            }
            z90 coroutineScope = (z90) rememberedScope;
            y31 density = (y31) composer.k(h50.l);
            hl2 shape = il2.b(16.0F);
            DefaultModifier base = DefaultModifier.INSTANCE;
            Modifier trackModifier = db1.f(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.c(base, 1.0F),
                    52.0F), shape);
            long accent = r10.j;
            long trackColor = o10.b(0.1F, accent);
            sy0 rectangle = lh2.a;
            Modifier backgroundModifier = androidx.compose.foundation.a.b(trackModifier, trackColor, rectangle);
            // The ToggleTrackDrawer has no inputs, so it is built once and never rebuilt.
            Object drawer = composer.M();
            if (drawer == empty) {
                drawer = new ToggleTrackDrawer((byte) 0);
                composer.i0(drawer);
            }
            Modifier drawModifier = androidx.compose.ui.draw.a.a(backgroundModifier, (FloatFunction) drawer);
            Boolean pointerKey = enabled;
            // The handler is rebuilt when enabled (bits 1 to 3 equal to 4) or onToggle (bits 4 to
            // 6 equal to 32) carries its higher bit, or when composer.i reports the scope,
            // progress or density as changed. The non-short-circuit | makes every composer.i call
            // run on each pass.
            boolean handlerChanged = (dirty & 0xe) == 4 | composer.i(coroutineScope) | composer.i(progress)
                    | composer.i(density) | (dirty & 0x70) == 32;
            Object handler = composer.M();
            if (handlerChanged || handler == empty) {
                handler = new SwipeToggleHandler(enabled, coroutineScope, progress, density, onToggle);
                composer.i0(handler);
            }
            // enabled is also the key passed to c03.a along with the handler.
            Modifier pointerModifier = c03.a(drawModifier, pointerKey, (PointerInputEventHandler) handler);
            ar center = p3.k;
            wq1 boxPolicy = pu.c(center, false);
            int boxKey = composer.P;
            r72 boxLocals = composer.m();
            Modifier boxMaterialized = db1.z(composer, pointerModifier);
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
            p72.v(composer, setLocals, boxLocals);
            d9 setKeyHash = m40.g;
            if (composer.O || !eb1.o(composer.M(), boxKey)) {
                p32.u(boxKey, composer, boxKey, setKeyHash);
            }
            d9 setModifier = m40.d;
            p72.v(composer, setModifier, boxMaterialized);
            // The fill box reads progress.d() during this pass and uses its float as the size
            // argument, starting from the initial 0.0F.
            pu.a(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.c(androidx.compose.foundation.layout.b.a.a(base,
                    p3.j).f(androidx.compose.foundation.layout.c.b), ((Number) progress.d()).floatValue()), o10.b(0.35F, accent),
                    rectangle), composer, 0);
            zq centerVertically = p3.q;
            ol2 rowPolicy = nl2.a(tk.a, centerVertically, composer, 48);
            int rowKey = composer.P;
            r72 rowLocals = composer.m();
            Modifier rowMaterialized = db1.z(composer, base);
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, setPolicy, rowPolicy);
            p72.v(composer, setLocals, rowLocals);
            if (composer.O || !eb1.o(composer.M(), rowKey)) {
                p32.u(rowKey, composer, rowKey, setKeyHash);
            }
            p72.v(composer, setModifier, rowMaterialized);
            Modifier ringModifier = xl3.c(androidx.compose.foundation.layout.c.j(base, 26.0F), 2.0F, accent, il2.a);
            wq1 ringPolicy = pu.c(center, false);
            int ringKey = composer.P;
            r72 ringLocals = composer.m();
            Modifier ringMaterialized = db1.z(composer, ringModifier);
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, setPolicy, ringPolicy);
            p72.v(composer, setLocals, ringLocals);
            if (composer.O || !eb1.o(composer.M(), ringKey)) {
                p32.u(ringKey, composer, ringKey, setKeyHash);
            }
            p72.v(composer, setModifier, ringMaterialized);
            pu.a(androidx.compose.foundation.a.b(db1.f(androidx.compose.foundation.layout.c.j(base, 8.0F), il2.b(2.0F)), accent,
                    rectangle), composer, 0);
            composer.p(true);
            r92.c(composer, androidx.compose.foundation.layout.c.n(base, 10.0F));
            String toggleLabel = strings.bot.toggleLabel;
            ox0 mediumWeight = ox0.m;
            ju.a(toggleLabel, null, accent, o82.g(15), mediumWeight, null, null, 0, 0, null, composer, 27648, 0, 2018);
            composer.p(true);
            composer.p(true);
        } else {
            composer.S();
        }
        yg2 scope = composer.t();
        if (scope != null) {
            scope.d = new SelectionToggleRestart(enabled, onToggle, changed, (byte) 0);
        }
    }

    /**
     * Draws a row with icon, then value followed by " : ", then title, a weighted gap and, only
     * when enabled, an arrow. A kb.a menu follows, whose open state is the stored expanded holder.
     * SettingMenuItems receives botIds, lockSettings, onLockSettingChange and the same holder, so
     * items can act on the menu state.
     */
    public static final void SettingRow(ImageVector icon, long color, String title, String value, boolean enabled,
            List botIds, Object lockSettings, FloatFunction onLockSettingChange, Modifier modifier, Composer composer,
            int changed) {
        composer.Z(718009856);
        int flags = changed | (composer.g(icon) ? 4 : 2);
        // color's slot is filled from composer.f only when the caller left bits 0x30 of changed
        // clear. Otherwise the caller's bits stand. Example: changed 0x10 skips the check and
        // keeps 16 in that slot.
        int dirty = ((changed & 0x30) == 0 ? flags | (composer.f(color) ? 32 : 16) : flags) | (composer.g(title) ? 256 : 128)
                | (composer.g(value) ? 2048 : 1024) | (composer.h(enabled) ? 16384 : 8192)
                | (composer.i(botIds) ? 131072 : 65536) | (composer.g(lockSettings) ? 1048576 : 524288)
                | (composer.i(onLockSettingChange) ? 8388608 : 4194304) | (composer.g(modifier) ? 67108864 : 33554432);
        // 0x2492492 is the lower bit of all nine argument slots, from icon up to modifier. Any
        // argument reported changed, or bit 0 set, runs the body.
        if (composer.P(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            // expanded starts as o82.l(Boolean.FALSE) and is stored once, so the menu state is
            // kept across passes.
            Object rememberedExpanded = composer.M();
            vo empty = q40.a;
            if (rememberedExpanded == empty) {
                rememberedExpanded = o82.l(Boolean.FALSE);
                composer.i0(rememberedExpanded);
            }
            lw1 expanded = (lw1) rememberedExpanded;
            wq1 boxPolicy = pu.c(p3.g, false);
            int boxKey = composer.P;
            r72 boxLocals = composer.m();
            Modifier boxMaterialized = db1.z(composer, modifier);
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
            p72.v(composer, setLocals, boxLocals);
            d9 setKeyHash = m40.g;
            if (composer.O || !eb1.o(composer.M(), boxKey)) {
                p32.u(boxKey, composer, boxKey, setKeyHash);
            }
            d9 setModifier = m40.d;
            p72.v(composer, setModifier, boxMaterialized);
            DefaultModifier base = DefaultModifier.INSTANCE;
            Modifier fullWidth = androidx.compose.foundation.layout.c.c(base, 1.0F);
            // Both MenuExpandToggle objects wrap the same expanded holder. Byte 0 is attached to
            // the row with enabled, byte 1 is the menu's dismiss callback. Neither is rebuilt
            // after its first store.
            Object openMenu = composer.M();
            if (openMenu == empty) {
                openMenu = new MenuExpandToggle(expanded, (byte) 0);
                composer.i0(openMenu);
            }
            Modifier rowModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.f(fullWidth, enabled, null,
                    (SessionCallback) openMenu, 6), 14.0F, 13.0F);
            zq centerVertically = p3.q;
            ol2 rowPolicy = nl2.a(tk.a, centerVertically, composer, 48);
            int rowKey = composer.P;
            r72 rowLocals = composer.m();
            Modifier rowMaterialized = db1.z(composer, rowModifier);
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, setPolicy, rowPolicy);
            p72.v(composer, setLocals, rowLocals);
            if (composer.O || !eb1.o(composer.M(), rowKey)) {
                p32.u(rowKey, composer, rowKey, setKeyHash);
            }
            p72.v(composer, setModifier, rowMaterialized);
            // icon's bits pass through unchanged (dirty & 0xe). color's bits 4 to 6 move up by 6
            // to bits 10 to 12, the slot of the colour argument in l71.a.
            l71.a(icon, null, androidx.compose.foundation.layout.c.j(base, 17.0F), color, composer,
                    dirty & 0xe | 0x1b0 | dirty << 6 & 0x1c00, 0);
            r92.c(composer, androidx.compose.foundation.layout.c.n(base, 7.0F));
            // The value comes first and the title second. For example, value "Limit" and title
            // "On" read "Limit : On".
            ju.a(value.concat(" : "), null, p53.b(composer).g, o82.g(13), null, null, null, 0, 0, null, composer, 3072, 0, 2034);
            long titleColor = p53.b(composer).e;
            ox0 titleWeight = ox0.l;
            // Shifting right by 6 moves title's bits 7 to 9 down to bits 1 to 3, the first slot of
            // ju.a.
            ju.a(title, null, titleColor, o82.g(14), titleWeight, null, null, 0, 0, null, composer, dirty >> 6 & 0xe | 0x6c00, 0, 2018);
            r92.c(composer, new LayoutWeightElement(1.0F, true));
            if (enabled) {
                composer.X(2059523533);
                ImageVector arrowIcon = xl3.t();
                long arrowColor = p53.b(composer).g;
                l71.a(arrowIcon, null, androidx.compose.foundation.layout.c.j(base, 18.0F), arrowColor, composer, 432, 0);
            } else {
                composer.X(2038210444);
            }
            composer.p(false);
            composer.p(true);
            boolean isExpanded = (Boolean) expanded.getValue();
            Object dismissMenu = composer.M();
            if (dismissMenu == empty) {
                dismissMenu = new MenuExpandToggle(expanded, (byte) 1);
                composer.i0(dismissMenu);
            }
            kb.a(isExpanded, (SessionCallback) dismissMenu, null, null, null, null, p53.b(composer).i, 0.0F,
                    kq1.d0(1453862773, new SettingMenuItems(botIds, lockSettings, onLockSettingChange, expanded, (byte) 0), composer),
                    composer, 48, 1916);
            composer.p(true);
        } else {
            composer.S();
        }
        yg2 scope = composer.t();
        if (scope != null) {
            scope.d = new SettingRowRestart(icon, color, title, value, enabled, botIds, lockSettings, onLockSettingChange,
                    modifier, changed);
        }
    }

    /**
     * Draws the expiry box: a clock icon with the remaining time, timeText, a bar, a thin rule and
     * a usage line from expiry.percent, all tinted from contentColor. The figures depend only on
     * expiry and nowMs, so the text changes only when the caller passes a new nowMs or expiry.
     */
    public static final void CountdownLabel(ExpiryInfo expiry, long nowMs, String timeText, Composer composer, int changed) {
        composer.Z(-749951980);
        int dirty = changed | (composer.g(expiry) ? 4 : 2) | (composer.f(nowMs) ? 32 : 16) | (composer.g(timeText) ? 256 : 128);
        if (composer.P(dirty & 1, (dirty & 0x93) != 146)) {
            ExpiryStrings expiryStrings = StringsProvider.get(composer).bot.expiry;
            // A nowMs past expiresAt gives a negative difference. Clamping it to 0 makes the text
            // show 0 hours and 0 minutes and sets the fraction base to 1.
            long remainingMs = expiry.expiresAt - nowMs;
            if (remainingMs < 0L) {
                remainingMs = 0L;
            }
            Object[] durationArgs = new Object[2];
            // remaining time rounded up to whole minutes
            int totalMinutes = (int) ((59999L + remainingMs) / 60000L);
            String durationFormat = expiryStrings.durationFormat;
            // Example: 3,661,000 ms (1 h 1 min 1 s) gives (59999 + 3661000) / 60000 = 62 minutes,
            // so durationFormat gets 1 and 2. Exactly 60,000 ms stays at 1 minute.
            durationArgs[0] = totalMinutes / 60;
            durationArgs[1] = totalMinutes % 60;
            String duration = String.format(durationFormat, Arrays.copyOf(durationArgs, 2));
            // the bar fills up as the last 24 hours run out
            float fraction = p72.g(1.0F - remainingMs / 8.64E07F, 0.02F, 1.0F);
            DefaultModifier base = DefaultModifier.INSTANCE;
            r92.c(composer, androidx.compose.foundation.layout.c.e(base, 12.0F));
            Modifier boxModifier = db1.f(androidx.compose.foundation.layout.c.c(base, 1.0F), il2.b(14.0F));
            long warningColor = contentColor;
            long backgroundColor = o10.b(0.08F, warningColor);
            sy0 rectangle = lh2.a;
            Modifier cardModifier = androidx.compose.foundation.layout.a.l(xl3.c(androidx.compose.foundation.a.b(boxModifier,
                    backgroundColor, rectangle), 1.0F, o10.b(0.28F, warningColor), il2.b(14.0F)), 14.0F, 12.0F);
            f20 columnPolicy = d20.a(tk.c, p3.s, composer, 0);
            int columnKey = composer.P;
            r72 columnLocals = composer.m();
            Modifier columnMaterialized = db1.z(composer, cardModifier);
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
            p72.v(composer, setLocals, columnLocals);
            d9 setKeyHash = m40.g;
            if (composer.O || !eb1.o(composer.M(), columnKey)) {
                p32.u(columnKey, composer, columnKey, setKeyHash);
            }
            d9 setModifier = m40.d;
            p72.v(composer, setModifier, columnMaterialized);
            Modifier headerModifier = androidx.compose.foundation.layout.c.c(base, 1.0F);
            zq centerVertically = p3.q;
            ok rowArrangement = tk.a;
            ol2 headerPolicy = nl2.a(rowArrangement, centerVertically, composer, 48);
            int headerKey = composer.P;
            r72 headerLocals = composer.m();
            Modifier headerMaterialized = db1.z(composer, headerModifier);
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, setPolicy, headerPolicy);
            p72.v(composer, setLocals, headerLocals);
            if (composer.O || !eb1.o(composer.M(), headerKey)) {
                p32.u(headerKey, composer, headerKey, setKeyHash);
            }
            p72.v(composer, setModifier, headerMaterialized);
            l71.a(wd3.r(), null, androidx.compose.foundation.layout.c.j(base, 15.0F), warningColor, composer, 3504, 0);
            r92.c(composer, androidx.compose.foundation.layout.c.n(base, 6.0F));
            // The rounded duration string is inserted into remainingFormat. The text takes a
            // weight of 1, which pushes timeText to the far end of the header row.
            String remainingText = String.format(expiryStrings.remainingFormat, Arrays.copyOf(new Object[]{duration}, 1));
            long remainingSize = o82.g(13);
            ox0 remainingWeight = ox0.l;
            ju.a(remainingText, new LayoutWeightElement(1.0F, true), warningColor, remainingSize, remainingWeight, null, null,
                    0, 0, null, composer, 28032, 0, 2016);
            // Shifting right by 6 moves timeText's bits 7 to 9 down to bits 1 to 3 for ju.a.
            ju.a(timeText, null, p53.b(composer).g, o82.g(12), null, null, null, 0, 0, null, composer,
                    dirty >> 6 & 0xe | 0xc00, 0, 2034);
            p32.w(composer, true, base, 8.0F, composer);
            Modifier trackModifier = androidx.compose.foundation.a.b(db1.f(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.c(base,
                    1.0F), 6.0F), il2.b(3.0F)), o10.b(0.14F, warningColor), rectangle);
            wq1 trackPolicy = pu.c(p3.g, false);
            int trackKey = composer.P;
            r72 trackLocals = composer.m();
            Modifier trackMaterialized = db1.z(composer, trackModifier);
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, setPolicy, trackPolicy);
            p72.v(composer, setLocals, trackLocals);
            if (composer.O || !eb1.o(composer.M(), trackKey)) {
                p32.u(trackKey, composer, trackKey, setKeyHash);
            }
            p72.v(composer, setModifier, trackMaterialized);
            // The inner bar receives fraction, while its track above receives 1.0F, and both use
            // the 3F corner shape.
            pu.a(androidx.compose.foundation.a.b(db1.f(androidx.compose.foundation.layout.c.c(base, fraction)
                    .f(androidx.compose.foundation.layout.c.b), il2.b(3.0F)), warningColor, rectangle), composer, 0);
            p32.w(composer, true, base, 10.0F, composer);
            pu.a(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.c(base,
                    1.0F), 1.0F), o10.b(0.16F, warningColor), rectangle), composer, 6);
            r92.c(composer, androidx.compose.foundation.layout.c.e(base, 10.0F));
            ol2 footerPolicy = nl2.a(rowArrangement, centerVertically, composer, 48);
            int footerKey = composer.P;
            r72 footerLocals = composer.m();
            Modifier footerMaterialized = db1.z(composer, base);
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, setPolicy, footerPolicy);
            p72.v(composer, setLocals, footerLocals);
            if (composer.O || !eb1.o(composer.M(), footerKey)) {
                p32.u(footerKey, composer, footerKey, setKeyHash);
            }
            p72.v(composer, setModifier, footerMaterialized);
            ImageVector usageIcon = q82.i();
            long usageIconColor = o10.b(0.8F, warningColor);
            l71.a(usageIcon, null, androidx.compose.foundation.layout.c.j(base, 14.0F), usageIconColor, composer, 3504, 0);
            r92.c(composer, androidx.compose.foundation.layout.c.n(base, 7.0F));
            // expiry.percent is formatted with the US number format, which groups thousands and
            // keeps at most three fraction digits. "%" is then appended, so 40 becomes "40%",
            // before usageFormat is applied.
            ju.a(String.format(expiryStrings.usageFormat,
                    Arrays.copyOf(new Object[]{NumberFormat.getNumberInstance(Locale.US).format(expiry.percent) + "%"}, 1)), null,
                    p53.b(composer).f, o82.g(12), null, null, null, 0, 0, null, composer, 3072, 0, 2034);
            composer.p(true);
            composer.p(true);
        } else {
            composer.S();
        }
        yg2 scope = composer.t();
        if (scope != null) {
            scope.d = new CountdownLabelRestart(expiry, nowMs, timeText, changed);
        }
    }

    /**
     * Draws a full-width 52F-high box with a ring, an icon and text, all coloured by tint: r10.a
     * when enabled, the theme's p53.b(composer).g otherwise. With a label it shows that label and
     * the xl3.u() icon at 14F. Without one it shows strings.startLabel and a play-arrow icon at
     * 16F.
     */
    public static final void PlayButton(int changed, Composer composer, SessionCallback onClick, String label, boolean enabled) {
        composer.Z(-81287159);
        int dirty = changed | (composer.h(enabled) ? 4 : 2) | (composer.i(onClick) ? 32 : 16) | (composer.g(label) ? 256 : 128);
        if (composer.P(dirty & 1, (dirty & 0x93) != 146)) {
            MutableRes strings = StringsProvider.get(composer);
            long tint;
            if (enabled) {
                composer.X(-807543342);
                composer.p(false);
                tint = r10.a;
            } else {
                composer.X(-807542574);
                tint = p53.b(composer).g;
                composer.p(false);
            }
            DefaultModifier base = DefaultModifier.INSTANCE;
            Modifier backgroundModifier = androidx.compose.foundation.a.b(db1.f(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.c(base,
                    1.0F), 52.0F), il2.b(16.0F)), o10.b(0.1F, tint), lh2.a);
            // Toggling enabled changes tint, so composer.f reports it and a new PlayButtonFill is
            // stored with the new colour.
            boolean tintChanged = composer.f(tint);
            Object drawer = composer.M();
            if (tintChanged || drawer == q40.a) {
                drawer = new PlayButtonFill(tint, (byte) 0);
                composer.i0(drawer);
            }
            // enabled and onClick go into the same modifier call, so a disabled button keeps its
            // handler object but receives false.
            Modifier clickModifier = androidx.compose.foundation.a.f(androidx.compose.ui.draw.a.a(backgroundModifier,
                    (FloatFunction) drawer), enabled, null, onClick, 6);
            ar center = p3.k;
            wq1 boxPolicy = pu.c(center, false);
            int boxKey = composer.P;
            r72 boxLocals = composer.m();
            Modifier boxMaterialized = db1.z(composer, clickModifier);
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
            p72.v(composer, setLocals, boxLocals);
            d9 setKeyHash = m40.g;
            if (composer.O || !eb1.o(composer.M(), boxKey)) {
                p32.u(boxKey, composer, boxKey, setKeyHash);
            }
            d9 setModifier = m40.d;
            p72.v(composer, setModifier, boxMaterialized);
            zq centerVertically = p3.q;
            ol2 rowPolicy = nl2.a(tk.a, centerVertically, composer, 48);
            int rowKey = composer.P;
            r72 rowLocals = composer.m();
            Modifier rowMaterialized = db1.z(composer, base);
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, setPolicy, rowPolicy);
            p72.v(composer, setLocals, rowLocals);
            if (composer.O || !eb1.o(composer.M(), rowKey)) {
                p32.u(rowKey, composer, rowKey, setKeyHash);
            }
            p72.v(composer, setModifier, rowMaterialized);
            Modifier ringModifier = xl3.c(androidx.compose.foundation.layout.c.j(base, 26.0F), 2.0F, tint, il2.a);
            wq1 ringPolicy = pu.c(center, false);
            int ringKey = composer.P;
            r72 ringLocals = composer.m();
            Modifier ringMaterialized = db1.z(composer, ringModifier);
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, setPolicy, ringPolicy);
            p72.v(composer, setLocals, ringLocals);
            if (composer.O || !eb1.o(composer.M(), ringKey)) {
                p32.u(ringKey, composer, ringKey, setKeyHash);
            }
            p72.v(composer, setModifier, ringMaterialized);
            ImageVector icon;
            if (label != null) {
                icon = xl3.u();
            } else {
                // The play-arrow vector is built from four path nodes on first use and stored in
                // q92.playArrowIcon for all later buttons.
                icon = q92.playArrowIcon;
                if (icon == null) {
                    w71 builder = new w71("Filled.PlayArrow", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = oe3.a;
                    pv2 fill = new pv2(o10.b);
                    ArrayList nodes = new ArrayList<>(32);
                    nodes.add(new e62(8.0F, 5.0F));
                    nodes.add(new q62(14.0F));
                    nodes.add(new l62(11.0F, -7.0F));
                    nodes.add(a62.c);
                    w71.a(builder, nodes, fill);
                    icon = builder.b();
                    q92.playArrowIcon = icon;
                }
            }
            l71.a(icon, null, androidx.compose.foundation.layout.c.j(base, label != null ? 14.0F : 16.0F), tint, composer, 48, 0);
            composer.p(true);
            r92.c(composer, androidx.compose.foundation.layout.c.n(base, 10.0F));
            String text = label == null ? strings.startLabel : label;
            ox0 mediumWeight = ox0.m;
            ju.a(text, null, tint, o82.g(15), mediumWeight, null, null, 0, 0, null, composer, 27648, 0, 2018);
            composer.p(true);
            composer.p(true);
        } else {
            composer.S();
        }
        yg2 scope = composer.t();
        if (scope != null) {
            scope.d = new PlayButtonRestart(enabled, onClick, label, changed);
        }
    }

    /**
     * Draws one full-width rule 0.5F high in the theme colour p53.b(composer).j. Its only input is
     * changed, and every call in this file passes 0, which makes the second argument to composer.P
     * false.
     */
    public static final void SectionDivider(int changed, Composer composer) {
        composer.Z(-1056838363);
        if (composer.P(changed & 1, changed != 0)) {
            pu.a(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.c(androidx.compose.foundation.layout.a.m(DefaultModifier.INSTANCE,
                    14.0F, 0.0F, 2), 1.0F), 0.5F), p53.b(composer).j, lh2.a), composer, 0);
        } else {
            composer.S();
        }
        yg2 scope = composer.t();
        if (scope != null) {
            scope.d = new SectionDividerRestart(changed, (byte) 2);
        }
    }

    /**
     * Draws a row with an icon, a label, a weighted gap and lb3.K applied to the value. Bit 0x10
     * of defaults means iconColor was not supplied; the passed value is then replaced by the theme
     * colour p53.b(composer).g.
     */
    public static final void IconValueRow(ImageVector icon, String label, String value, long valueColor, long iconColor,
            Composer composer, int changed, int defaults) {
        composer.Z(-1802680796);
        int dirty = (composer.g(icon) ? 4 : 2) | changed | (composer.g(label) ? 32 : 16) | (composer.g(value) ? 256 : 128);
        // valueColor and iconColor are checked only when changed leaves their slots clear. The
        // next-run row passes 0x6C00 and skips both checks.
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(valueColor) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            int iconColorFlag;
            // A defaulted iconColor always gets the lower bit 8192, because the passed value,
            // usually 0L, is not the colour that will be drawn.
            if ((defaults & 0x10) == 0 && composer.f(iconColor)) {
                iconColorFlag = 16384;
            } else {
                iconColorFlag = 8192;
            }
            dirty |= iconColorFlag;
        }
        // 0x2492 is the lower bit of the five argument slots from icon to iconColor.
        if (composer.P(dirty & 1, (dirty & 0x2493) != 9362)) {
            composer.U();
            // When bit 0 of changed is set and composer.z() is false, iconColor keeps the passed
            // value and only its slot bits are cleared. The theme replacement happens only in the
            // other branch.
            if ((changed & 1) != 0 && !composer.z()) {
                composer.S();
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
            } else if ((defaults & 0x10) != 0) {
                // default icon color comes from the theme
                iconColor = p53.b(composer).g;
                dirty &= ~0xe000;
            }
            composer.q();
            DefaultModifier base = DefaultModifier.INSTANCE;
            Modifier rowModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.c.c(base, 1.0F), 14.0F,
                    11.0F);
            zq centerVertically = p3.q;
            ol2 rowPolicy = nl2.a(tk.a, centerVertically, composer, 48);
            int rowKey = composer.P;
            r72 rowLocals = composer.m();
            Modifier rowMaterialized = db1.z(composer, rowModifier);
            g50 nodeFactory = m40.b;
            composer.b0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, m40.f, rowPolicy);
            p72.v(composer, m40.e, rowLocals);
            d9 setKeyHash = m40.g;
            if (composer.O || !eb1.o(composer.M(), rowKey)) {
                p32.u(rowKey, composer, rowKey, setKeyHash);
            }
            p72.v(composer, m40.d, rowMaterialized);
            Modifier iconModifier = androidx.compose.foundation.layout.c.j(base, 17.0F);
            // Shifting right by 3 moves each argument into the callee's slot. iconColor goes from
            // bits 13 to 15 to bits 10 to 12 for l71.a. label goes from bits 4 to 6 to bits 1 to
            // 3, and valueColor from bits 10 to 12 to bits 7 to 9 for the two ju.a calls.
            int shifted = dirty >> 3;
            l71.a(icon, null, iconModifier, iconColor, composer, dirty & 0xe | 0x1b0 | shifted & 0x1c00, 0);
            r92.c(composer, androidx.compose.foundation.layout.c.n(base, 10.0F));
            ju.a(label, null, p53.b(composer).f, o82.g(13), null, null, null, 0, 0, null, composer, shifted & 0xe | 0xc00, 0, 2034);
            r92.c(composer, new LayoutWeightElement(1.0F, true));
            ju.a(lb3.K(value), null, valueColor, o82.g(14), ox0.l, null, null, 0, 0, null, composer, shifted & 0x380 | 0x6c00, 0, 2018);
            composer.p(true);
        } else {
            composer.S();
        }
        yg2 scope = composer.t();
        if (scope != null) {
            scope.d = new IconValueRowRestart(icon, label, value, valueColor, iconColor, changed, defaults);
        }
    }

    /**
     * Returns signed US-dollar text with exactly two fraction digits. Formatting the absolute
     * value and adding the sign puts "-" or "+" before the dollar symbol, whatever the locale's
     * own negative pattern would be. Examples: 3.1 gives "+$3.10", -12.5 gives "-$12.50", and
     * -0.004 gives "$0.00". A new NumberFormat is built on each call.
     */
    public static final String formatSignedCurrency(double value) {
        // amounts below half a cent are shown as zero without a sign
        if (Math.abs(value) < 0.005) {
            NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(Locale.US);
            currencyInstance.setMinimumFractionDigits(2);
            currencyInstance.setMaximumFractionDigits(2);
            String formatted = currencyInstance.format(0.0);
            return formatted;
        }
        if (value < 0.0) {
            NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(Locale.US);
            currencyInstance.setMinimumFractionDigits(2);
            currencyInstance.setMaximumFractionDigits(2);
            String formatted = currencyInstance.format(-value);
            return "-".concat(formatted);
        }
        NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(Locale.US);
        currencyInstance.setMinimumFractionDigits(2);
        currencyInstance.setMaximumFractionDigits(2);
        String formatted = currencyInstance.format(value);
        return "+".concat(formatted);
    }

    /**
     * Maps the Interval ordinal to a short label: 0 gives "15m", 1 "1h", 2 "4h", 3 "8h" and 4 the
     * infinity sign. Any other ordinal calls h.c() and returns null.
     */
    public static final String intervalLabel(Interval interval) {
        int ordinal = interval.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal == 4) {
                            return "\u221e";
                        }
                        h.c();
                        return null;
                    }
                    return "8h";
                }
                return "4h";
            }
            return "1h";
        }
        return "15m";
    }
}
