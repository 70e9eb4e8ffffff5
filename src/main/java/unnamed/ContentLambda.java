/*
 * Supplies row content for bot-rules settings and picks one of three layouts by kind: kind 0 shows
 * a position-size row and a trades-per-day row, kind 1 shows a trading-hours row and a weekend
 * toggle, and any other kind shows an item selector. The untyped state, owner and modifier fields
 * are cast according to kind, so a caller must pair each kind with matching objects. Each setting
 * row receives its option list, current value and a RulesCallback that is rebuilt only when the
 * callback or the rules change. Every branch returns Unit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class ContentLambda implements Lambda2 {
    /**
     * Chooses the branch in b: 0 and 1 pick the two rules layouts and any other value picks the
     * item selector. It also decides which concrete types state, owner and modifier must have.
     */
    public final byte kind;
    public final Object state;
    public final Object owner;
    /**
     * In kinds 0 and 1 it is passed on to each setting row. In the default branch its negation
     * becomes the selector's enabled flag, so true disables the selector.
     */
    public final boolean expanded;
    public final Object modifier;


    public ContentLambda(byte kind, Object state, Object owner, Object modifier, boolean expanded) {
        this.kind = kind;
        this.state = state;
        this.owner = owner;
        this.expanded = expanded;
        this.modifier = modifier;
    }

    /**
     * Receives a receiver scope, a Composer and an Integer of change bits. The casts inside each
     * branch throw ClassCastException if the arguments or fields don't match the kind.
     */
    @Override
    public final Object b(Object receiverObj, Object composerObj, Object changedObj) {
        Integer twenty;
        Integer five;
        Integer ten;
        Integer zero;
        byte kind = this.kind;
        int unchangedBit = 4;
        Unit unit = Unit.a;
        EmptyMarker empty = ComposerDefaults.a;
        Object modifier = this.modifier;
        Object owner = this.owner;
        Object state = this.state;
        switch (kind) {
            case 0: {
                BotRules rules = (BotRules) state;
                LocalizedStrings strings = ((ScreenRepository) owner).strings;
                FloatFunction callback = (FloatFunction) modifier;
                RowContentScope rowScope = (RowContentScope) receiverObj;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                twenty = 20;
                five = 5;
                ten = 10;
                zero = 0;
                rowScope.getClass();
                // When neither the 2 bit nor the 4 bit of changed is set, one of them is filled in
                // from composer.g(rowScope): 4 when it returns true, 2 otherwise.
                if ((changed & 6) == 0) {
                    changed |= composer.g(rowScope) ? unchangedBit : 2;
                }
                // The second argument is false only when changed & 19 equals 18, that is bits 2
                // and 16 set and bit 1 clear; for example 18 and 22 give false, while 20 gives
                // true. When P returns false the branch only calls S.
                if (composer.P(changed & 1, (changed & 19) != 18)) {
                    // The icon is built once and cached.
                    ImageVector moneyIcon = ListsKt.attachMoneyIcon;
                    if (moneyIcon == null) {
                        VectorBuilder builder = new VectorBuilder("Outlined.AttachMoney", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int iconSize = Dimens.a;
                        SolidColor solid = new SolidColor(ColorDefaults.b);
                        PathBuilder path = ComposeUtilsKt.startPath(11.8f, 10.9f);
                        path.f(-2.27f, -0.59f, -3.0f, -1.2f, -3.0f, -2.15f);
                        path.f(0.0f, -1.09f, 1.01f, -1.85f, 2.7f, -1.85f);
                        path.f(1.78f, 0.0f, 2.44f, 0.85f, 2.5f, 2.1f);
                        path.h(2.21f);
                        path.f(-0.07f, -1.72f, -1.12f, -3.3f, -3.21f, -3.81f);
                        path.p(3.0f);
                        path.h(-3.0f);
                        path.q(2.16f);
                        path.f(-1.94f, 0.42f, -3.5f, 1.68f, -3.5f, 3.61f);
                        path.f(0.0f, 2.31f, 1.91f, 3.46f, 4.7f, 4.13f);
                        path.f(2.5f, 0.6f, 3.0f, 1.48f, 3.0f, 2.41f);
                        path.f(0.0f, 0.69f, -0.49f, 1.79f, -2.7f, 1.79f);
                        path.f(-2.06f, 0.0f, -2.87f, -0.92f, -2.98f, -2.1f);
                        path.h(-2.2f);
                        path.f(0.12f, 2.19f, 1.76f, 3.42f, 3.68f, 3.83f);
                        path.p(21.0f);
                        path.h(3.0f);
                        path.q(-2.15f);
                        path.f(1.95f, -0.37f, 3.5f, -1.5f, 3.5f, -3.55f);
                        path.f(0.0f, -2.84f, -2.43f, -3.81f, -4.7f, -4.4f);
                        path.d();
                        VectorBuilder.a(builder, path.a, solid);
                        moneyIcon = builder.b();
                        ListsKt.attachMoneyIcon = moneyIcon;
                    }
                    long color = Colors.accent;
                    int positionUsd = rules.positionUsd;
                    int trades = rules.tradesPerDay;
                    // A positive amount shows as "$" followed by the number, so 25 passes "$25" to
                    // displayValue. Zero or a negative amount shows the no-position label.
                    String positionText = positionUsd > 0 ? ListsKt.displayValue("$" + positionUsd) : strings.noPositionLabel;
                    LocalizedStrings_formats formats = strings.formats;
                    String title = formats.positionTitle;
                    String unitText = strings.noPositionLabel;
                    String zeroLabel = strings.noTradesLabel;
                    List zeroOption = ListsKt.listOf(new CoinReport(zero, unitText));
                    // These are the fixed position amounts. Each becomes a CoinReport of the
                    // amount and a label built from it and "$", and the zero option labelled with
                    // noPositionLabel is joined to them.
                    Iterable amounts = ListsKt.asList(new Integer[]{five, ten, twenty, 50, 100});
                    Iterable amountValues;
                    ArrayList amountOptions = new ArrayList<>(CollectionSizes.sizeOf(amountValues = amounts));
                    for (Number number : (Iterable<Number>) amountValues) {
                        int amount = number.intValue();
                        Integer boxed = amount;
                        String prefixed = HashUtils.prefixed(amount, "$");
                        amountOptions.add(new CoinReport(boxed, prefixed));
                    }
                    ArrayList positionOptions = CollectionUtils.concat(amountOptions, zeroOption);
                    Integer positionUsdValue = rules.positionUsd;
                    // Both checks always run because | does not short-circuit. A fresh
                    // RulesCallback tagged 6 is made only when either check returns true or the
                    // value from M is the empty marker; otherwise the object from M is reused.
                    boolean stateChanged = composer.g(callback) | composer.i(rules);
                    Object cb = composer.M();
                    if (stateChanged || cb == empty) {
                        cb = new RulesCallback(callback, rules, (byte) 6);
                        composer.i0(cb);
                    }
                    FloatFunction onSelect = (FloatFunction) cb;
                    Modifier rowModifier = rowScope.b(1.0f, true);
                    boolean expanded = this.expanded;
                    // The current positionUsd is passed as the selected value even when it is not
                    // one of the listed amounts.
                    PositionCardKt.SettingRow(moneyIcon, color, positionText, title, expanded, positionOptions, positionUsdValue, onSelect, rowModifier, composer, 0);
                    ListComponents.RowGap(0, composer);
                    // Built once, like the money icon, and kept in x62.repeatIcon for later calls.
                    ImageVector repeatIcon = x62.repeatIcon;
                    if (repeatIcon == null) {
                        VectorBuilder builder = new VectorBuilder("Outlined.Repeat", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int iconSize = Dimens.a;
                        SolidColor solid = new SolidColor(ColorDefaults.b);
                        PathBuilder path = new PathBuilder((byte) 1);
                        path.k(7.0f, 7.0f);
                        path.h(10.0f);
                        path.q(3.0f);
                        path.j(4.0f, -4.0f);
                        path.j(-4.0f, -4.0f);
                        path.q(3.0f);
                        path.i(5.0f, 5.0f);
                        path.q(6.0f);
                        path.h(2.0f);
                        path.i(7.0f, 7.0f);
                        path.d();
                        path.k(17.0f, 17.0f);
                        path.i(7.0f, 17.0f);
                        path.q(-3.0f);
                        path.j(-4.0f, 4.0f);
                        path.j(4.0f, 4.0f);
                        path.q(-3.0f);
                        path.h(12.0f);
                        path.q(-6.0f);
                        path.h(-2.0f);
                        path.q(4.0f);
                        path.d();
                        VectorBuilder.a(builder, path.a, solid);
                        repeatIcon = builder.b();
                        x62.repeatIcon = repeatIcon;
                    }
                    long color2 = hk3.c(4286558975L);
                    // Follows the same rule as the position text: a positive count shows the
                    // number, and zero or less shows the no-trades label.
                    String repeatText = trades > 0 ? ListsKt.displayValue(String.valueOf(trades)) : zeroLabel;
                    String subtitle = formats.tradesTitle;
                    List zeroTradesOption = ListsKt.listOf(new CoinReport(zero, zeroLabel));
                    // The trade-count choices are 3, 5, 10 and 20, each labelled with its plain
                    // number, plus a zero option labelled noTradesLabel. Their callback uses tag
                    // 7.
                    Iterable tradeCounts = ListsKt.asList(new Integer[]{3, five, ten, twenty});
                    ArrayList tradeOptions = new ArrayList<>(CollectionSizes.sizeOf(tradeCounts));
                    for (Number number : (Iterable<Number>) tradeCounts) {
                        int count = number.intValue();
                        Integer boxed = count;
                        String text = String.valueOf(count);
                        tradeOptions.add(new CoinReport(boxed, text));
                    }
                    ArrayList allTradeOptions = CollectionUtils.concat(tradeOptions, zeroTradesOption);
                    Integer tradesValue = trades;
                    boolean stateChanged2 = composer.g(callback) | composer.i(rules);
                    Object cb2 = composer.M();
                    if (stateChanged2 || cb2 == empty) {
                        cb2 = new RulesCallback(callback, rules, (byte) 7);
                        composer.i0(cb2);
                    }
                    PositionCardKt.SettingRow(repeatIcon, color2, repeatText, subtitle, expanded, allTradeOptions, tradesValue, (FloatFunction) cb2, rowScope.b(1.0f, true), composer, 48);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 1: {
                BotRules rules = (BotRules) state;
                LocalizedStrings strings = ((ScreenRepository) owner).strings;
                FloatFunction callback = (FloatFunction) modifier;
                RowContentScope rowScope = (RowContentScope) receiverObj;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                rowScope.getClass();
                if ((changed & 6) == 0) {
                    changed |= composer.g(rowScope) ? unchangedBit : 2;
                }
                if (composer.P(changed & 1, (changed & 19) != 18)) {
                    ImageVector timerIcon = Icons2.hoursIcon();
                    long color = hk3.c(4286558975L);
                    int startHour = rules.hoursStart;
                    int endHour = rules.hoursEnd;
                    // A negative hoursStart reads as any hours. Otherwise both hours print with
                    // two digits and the end taken mod 24, so start 9 with end 24 gives "09–00".
                    String rangeText = startHour >= 0 ? ListsKt.displayValue(String.format("%02d\u2013%02d", Arrays.copyOf(new Object[]{Integer.valueOf(startHour), Integer.valueOf(endHour % 24)}, 2))) : strings.formats.anyHoursLabel;
                    String rangeSecondary = strings.formats.hoursTitle;
                    int noneIndex = -1;
                    Integer none = -1;
                    String noneLabel = strings.formats.anyHoursLabel;
                    List noneOption = ListsKt.listOf(new CoinReport(none, noneLabel));
                    // Each preset is a CoinReport whose first and second values are the start and
                    // end hours of one option.
                    Iterable presets = ListComponents.presetSizes;
                    ArrayList rangeOptions = new ArrayList<>(CollectionSizes.sizeOf(presets));
                    Iterator iterator = presets.iterator();
                    while (iterator.hasNext()) {
                        Object[] parts = new Object[2];
                        CoinReport pair = (CoinReport) iterator.next();
                        int hour = ((Number) pair.first).intValue();
                        int minute = ((Number) pair.second).intValue();
                        // Options are keyed as start * 100 + end.
                        Integer key = hour * 100 + minute;
                        parts[0] = hour;
                        // Only the label wraps the end hour, and the key keeps the raw end, so a
                        // preset of 20 to 26 gets key 2026 and label "20–02".
                        parts[1] = minute % 24;
                        String label = String.format("%02d\u2013%02d", Arrays.copyOf(parts, 2));
                        rangeOptions.add(new CoinReport(key, label));
                    }
                    ArrayList allRangeOptions = CollectionUtils.concat(rangeOptions, noneOption);
                    int startHourKey = rules.hoursStart;
                    // Built to match the option keys: hoursStart 9 with hoursEnd 17 selects 917,
                    // and a negative start selects -1, the any-hours option. The hours callback
                    // uses tag 0.
                    Integer selectedKey = startHourKey >= 0 ? startHourKey * 100 + endHour : noneIndex;
                    boolean stateChanged = composer.g(callback) | composer.i(rules);
                    Object cb = composer.M();
                    if (stateChanged || cb == empty) {
                        cb = new RulesCallback(callback, rules, (byte) 0);
                        composer.i0(cb);
                    }
                    FloatFunction onSelect = (FloatFunction) cb;
                    Modifier rowModifier = rowScope.b(1.0f, true);
                    boolean expanded = this.expanded;
                    PositionCardKt.SettingRow(timerIcon, color, rangeText, rangeSecondary, expanded, allRangeOptions, selectedKey, onSelect, rowModifier, composer, 48);
                    ListComponents.RowGap(0, composer);
                    ImageVector scheduleIcon = WeekendIcons.icon();
                    long color2 = hk3.c(4294937230L);
                    String checkLabel = strings.formats.weekendsLabel;
                    // The toggle shows as on when weekends are not skipped, and its callback uses
                    // tag 1.
                    boolean enabled = !rules.skipWeekends;
                    boolean stateChanged2 = composer.g(callback) | composer.i(rules);
                    Object cb2 = composer.M();
                    if (stateChanged2 || cb2 == empty) {
                        cb2 = new RulesCallback(callback, rules, (byte) 1);
                        composer.i0(cb2);
                    }
                    ListComponents.ToggleRow(scheduleIcon, color2, checkLabel, enabled, expanded, (FloatFunction) cb2, rowScope.b(1.0f, true), composer, 48);
                } else {
                    composer.S();
                }
                return unit;
            }
            default: {
                // In the default branch, state must be an ItemSelectorState, owner an ArrayList
                // whose size is passed as the item count, and modifier an lw1 held by a
                // StateCallback tagged 10.
                ItemSelectorState selector = (ItemSelectorState) state;
                ArrayList list = (ArrayList) owner;
                lw1 selection = (lw1) modifier;
                ItemContentScope itemScope = (ItemContentScope) receiverObj;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                itemScope.getClass();
                // Unlike the rules branches, this one uses changed as given, and the second
                // argument is false only when changed & 17 equals 16.
                if (composer.P(changed & 1, (changed & 17) != 16)) {
                    int size = list.size();
                    boolean enabled = !this.expanded;
                    boolean changedState = composer.g(selection);
                    Object cb = composer.M();
                    if (changedState || cb == empty) {
                        cb = new StateCallback(selection, (byte) 10);
                        composer.i0(cb);
                    }
                    ResultUtils.ItemSelector(selector, size, enabled, (FloatFunction) cb, composer, 0);
                } else {
                    composer.S();
                }
                return unit;
            }
        }
    }

}
