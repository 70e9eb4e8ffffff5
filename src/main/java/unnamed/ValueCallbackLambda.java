/*
 * Routes one of three slider callbacks to a shared SliderController, chosen by the kind fixed at
 * construction. Kind 0 records the press offset, kind 1 applies a new value, and any other kind
 * ends the gesture. Kind 1 clamps its input to the controller's value range and returns whether
 * the value changed. A change goes to onValueChange when one is set, otherwise to updateValue.
 */
package unnamed;

public final class ValueCallbackLambda extends FunctionBase implements FloatFunction {
    public final byte kind;
    public final SliderController controller;

    public ValueCallbackLambda(SliderController sliderController, byte kind) {
        super(1);
        this.kind = kind;
        this.controller = sliderController;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        byte kind = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        SliderController sliderController = this.controller;
        switch (kind) {
            case 0:
                // Horizontal component of the packed offset.
                float x = (int) (((PackedOffset) obj).packed >> 32);
                sliderController.pressOffset.set(x);
                result = unitValue;
                break;
            case 1:
                boolean changed = false;
                // Example: with range 0 to 10 and current value 4, input 12 is clamped to 10,
                // passed on, and the call returns true. Input 4 triggers no callback and returns
                // false.
                float rawValue = ((Number) obj).floatValue();
                FloatRange range = sliderController.valueRange;
                AnimatedFloat animatedFloat = sliderController.valueState;
                float coerced = IntRangeFactory.coerceIn(rawValue, range.start, range.end);
                if (coerced != animatedFloat.getFloatValue()) {
                    if (coerced != animatedFloat.getFloatValue()) {
                        FloatFunction onValueChange = sliderController.onValueChange;
                        if (onValueChange != null) {
                            onValueChange.invoke(Float.valueOf(coerced));
                        } else {
                            sliderController.updateValue(coerced);
                        }
                    }
                    changed = true;
                }
                result = Boolean.valueOf(changed);
                break;
            // Every kind other than 0 and 1 lands here: it dispatches a zero delta first, then
            // calls onValueChangeFinished.
            default:
                long packedSize = ((PackedSize) obj).packedValue;
                sliderController.dispatchRawDelta(0.0f);
                sliderController.onValueChangeFinished.invoke();
                result = unitValue;
                break;
        }
        return result;
    }
}
