/*
 * Wraps one of two composable renderings in a two-argument callback. Kind 0 shows the stored error
 * list, and every other kind renders the stored bot report. Both branches pass the stored flag and
 * the composer received as the first argument.
 */
package unnamed;

import java.util.List;

public final class ActionFunction implements Function2 {
    public final byte kind;
    public final Object target;
    public final boolean flag;

    public ActionFunction(Object target, boolean flag, int unused, byte kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object firstIn, Object secondIn) {
        byte kind = this.kind;
        Object target = this.target;
        Unit unit = Unit.INSTANCE;
        boolean flag = this.flag;
        // Both branches cast the second argument to Integer and call getClass on it without using
        // its value, so a null or non-Integer argument throws here.
        switch (kind) {
            case 0:
                List<String> errors = (List<String>) target;
                Composer composer = (Composer) firstIn;
                ((Integer) secondIn).getClass();
                ErrorStrings.showErrors(errors, flag, composer, SetUtils.cacheKey(49));
                return unit;
            default:
                BotReport report = (BotReport) target;
                Composer composer2 = (Composer) firstIn;
                ((Integer) secondIn).getClass();
                MarketScreenKt.renderContent(report, flag, composer2, SetUtils.cacheKey(1));
                return unit;
        }
    }
}
