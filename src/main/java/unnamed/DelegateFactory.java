/*
 * Ignores its argument and returns a new EffectDisposer for the held EffectHost, with kind 0 when
 * this kind is 0 and kind 1 for any other value.
 */
package unnamed;

public final class DelegateFactory extends Lambda implements Function1 {

    public final byte kind;
    public final EffectHost factory;

    public DelegateFactory(EffectHost effectHost, byte b) {
        super(1);
        this.kind = b;
        this.factory = effectHost;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        EffectHost effectHost = this.factory;
        switch (b) {
            case 0:
                // A new disposer is created on every call. None is cached.
                return new EffectDisposer(effectHost, (byte) 0);
            default:
                return new EffectDisposer(effectHost, (byte) 1);
        }
    }
}
