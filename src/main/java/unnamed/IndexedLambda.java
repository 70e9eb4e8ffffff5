/*
 * A single lambda class whose byte index picks the behavior of invoke, with thirty shared
 * instances (indices 0 to 29) created at class load, each passing 1 to LambdaBase. Many cases
 * ignore their argument and return UnitValue.INSTANCE. Others return a fixed or passed-through
 * boolean, test the argument's type, write a key into a Scope, run or post a callback, check for
 * the leanback system feature, or convert a color to a four-component vector. Arguments are cast
 * directly, so an instance given the wrong type throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class IndexedLambda extends LambdaBase implements ActivityAction {
    /**
     * Selects the case in invoke; it is set once per instance.
     */
    public final byte index;

    public static final IndexedLambda IGNORE_SCOPE;
    public static final IndexedLambda IGNORE_CONFIGURATION;
    public static final IndexedLambda ALWAYS_TRUE;
    public static final IndexedLambda ALWAYS_FALSE;
    public static final IndexedLambda PUT_VALUE_KEY;
    public static final IndexedLambda IGNORE_LONG;
    public static final IndexedLambda IGNORE_LONG_SECOND;
    public static final IndexedLambda IGNORE_ITEM;
    public static final IndexedLambda PUT_LABEL_KEY;
    public static final IndexedLambda IGNORE_ITEM_SECOND;
    public static final IndexedLambda POST_TASK;
    public static final IndexedLambda IGNORE_ITEM_THIRD;
    public static final IndexedLambda IGNORE_SCOPE_SECOND;
    public static final IndexedLambda IGNORE_VIEW;
    public static final IndexedLambda PASS_BOOLEAN;
    public static final IndexedLambda PASS_BOOLEAN_SECOND;
    public static final IndexedLambda NOT_MARKER;
    public static final IndexedLambda RUN_RECEIVER;
    public static final IndexedLambda IGNORE_STATE;
    public static final IndexedLambda CALL_CALLBACK;
    public static final IndexedLambda IGNORE_ITEM_FOURTH;
    public static final IndexedLambda IGNORE_ITEM_FIFTH;
    public static final IndexedLambda RESOLVE_LEANBACK;
    public static final IndexedLambda APPLY_DESCRIPTORS;
    public static final IndexedLambda TO_COMPONENT_VECTOR;
    public static final IndexedLambda IGNORE_LONG_THIRD;
    public static final IndexedLambda NOT_EXCLUDED;
    public static final IndexedLambda IGNORE_ITEM_SIXTH;
    public static final IndexedLambda IGNORE_VALUES;
    public static final IndexedLambda IGNORE_VALUES_SECOND;

    public IndexedLambda(int i, byte index) {
        super(i);
        this.index = index;
    }

    static {
        // Indices follow declaration order, 0 through 29; the index, not the field name, decides
        // what invoke does, so renumbering changes behavior.
        IGNORE_SCOPE = new IndexedLambda(1, (byte) 0);
        IGNORE_CONFIGURATION = new IndexedLambda(1, (byte) 1);
        ALWAYS_TRUE = new IndexedLambda(1, (byte) 2);
        ALWAYS_FALSE = new IndexedLambda(1, (byte) 3);
        PUT_VALUE_KEY = new IndexedLambda(1, (byte) 4);
        IGNORE_LONG = new IndexedLambda(1, (byte) 5);
        IGNORE_LONG_SECOND = new IndexedLambda(1, (byte) 6);
        IGNORE_ITEM = new IndexedLambda(1, (byte) 7);
        PUT_LABEL_KEY = new IndexedLambda(1, (byte) 8);
        IGNORE_ITEM_SECOND = new IndexedLambda(1, (byte) 9);
        POST_TASK = new IndexedLambda(1, (byte) 10);
        IGNORE_ITEM_THIRD = new IndexedLambda(1, (byte) 11);
        IGNORE_SCOPE_SECOND = new IndexedLambda(1, (byte) 12);
        IGNORE_VIEW = new IndexedLambda(1, (byte) 13);
        PASS_BOOLEAN = new IndexedLambda(1, (byte) 14);
        PASS_BOOLEAN_SECOND = new IndexedLambda(1, (byte) 15);
        NOT_MARKER = new IndexedLambda(1, (byte) 16);
        RUN_RECEIVER = new IndexedLambda(1, (byte) 17);
        IGNORE_STATE = new IndexedLambda(1, (byte) 18);
        CALL_CALLBACK = new IndexedLambda(1, (byte) 19);
        IGNORE_ITEM_FOURTH = new IndexedLambda(1, (byte) 20);
        IGNORE_ITEM_FIFTH = new IndexedLambda(1, (byte) 21);
        RESOLVE_LEANBACK = new IndexedLambda(1, (byte) 22);
        APPLY_DESCRIPTORS = new IndexedLambda(1, (byte) 23);
        TO_COMPONENT_VECTOR = new IndexedLambda(1, (byte) 24);
        IGNORE_LONG_THIRD = new IndexedLambda(1, (byte) 25);
        NOT_EXCLUDED = new IndexedLambda(1, (byte) 26);
        IGNORE_ITEM_SIXTH = new IndexedLambda(1, (byte) 27);
        IGNORE_VALUES = new IndexedLambda(1, (byte) 28);
        IGNORE_VALUES_SECOND = new IndexedLambda(1, (byte) 29);
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.index) {
            case 0:
            case 1:
            case 7:
            case 9:
            case 11:
            case 12:
            case 13:
            case 18:
            case 20:
            case 21:
            case 27:
                // These indices never touch the argument, so any value, including null, is
                // accepted.
                return unit;
            case 2:
                return Boolean.TRUE;
            case 3:
                return Boolean.FALSE;
            case 4: {
                Scope scope = (Scope) obj;
                Descriptor[] descriptors = DescriptorHolder.descriptors;
                // Records the unit value under VALUE_KEY in the given scope; case 8 does the same
                // with LABEL_KEY.
                scope.put(DescriptorKeys.VALUE_KEY, unit);
                return unit;
            }
            case 5:
            case 6:
            case 25:
                ((Number) obj).longValue();
                return unit;
            case 8: {
                Descriptor[] descriptors2 = DescriptorHolder.descriptors;
                ((Scope) obj).put(DescriptorKeys.LABEL_KEY, unit);
                return unit;
            }
            case 10: {
                Host host = (Host) obj;
                // Posts a new DispatchTask, wrapping host.task with variant 6, to the host's
                // handler, so the work runs later on that handler and not within this call.
                host.getHandler().post(new DispatchTask(host.task, (byte) 6));
                return unit;
            }
            case 14:
            case 15:
                // Passes the flag through unchanged.
                return (Boolean) obj;
            case 16:
                // Returns true for anything that is not a Marker, including null, since instanceof
                // is false for null; case 26 applies the same test to ExcludedElement.
                return Boolean.valueOf(!(obj instanceof Marker));
            case 17:
                ((Receiver) obj).run();
                return unit;
            case 19:
                ((Callback) obj).call();
                return unit;
            case 22: {
                LocalValueMap compositionLocalMap = (LocalValueMap) obj;
                LocalKey compositionLocal = AndroidCompositionLocals_androidKt.b;
                // Reads a Context from the composition local map and asks its package manager for
                // the leanback feature; devices without it get LeanbackOff.VALUE, others
                // LeanbackOn.VALUE.
                if (!((Context) LocalReader.read(compositionLocalMap, compositionLocal)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                    FeatureFlags.INSTANCE.getClass();
                    return LeanbackOff.VALUE;
                }
                return LeanbackOn.VALUE;
            }
            case 23:
                // Delegates to DescriptorHolder.apply, passing 0 as the second argument.
                DescriptorHolder.apply((Scope) obj, 0);
                return unit;
            case 24: {
                // The color is converted into VECTOR_SPACE first, so the extracted channels are in
                // that space.
                long converted = ColorValue.convert(((ColorValue) obj).value, ColorSpaceConstants.VECTOR_SPACE);
                float red = ColorValue.red(converted);
                float green = ColorValue.green(converted);
                float blue = ColorValue.blue(converted);
                float alpha = ColorValue.alpha(converted);
                // Alpha comes first, then red, green and blue; readers of the vector must use that
                // order.
                return new Vector4(alpha, red, green, blue);
            }
            case 26:
                return Boolean.valueOf(!(obj instanceof ExcludedElement));
            case 28:
            // Index 29, and any index outside the listed cases, also lands here and returns unit.
            default:
                return unit;
        }
    }
}
