/*
 * Builds, once at class load, a shared Registry of color converters among sRGB and Display P3.
 * Each converter is keyed by two color-space ids packed into one int.
 */
package unnamed;

public abstract class RegistryHolder {
    public static final Registry table;

    static {
        ColorSpace2 srgb = ColorSpaces.SRGB;
        int srgbId = srgb.id;
        Connector srgbConnector = new Connector(srgb, srgb, 1);
        int srgbId2 = srgb.id;
        ColorSpace2 displayP3 = ColorSpaces.DISPLAY_P3;
        // The key layout is source id | destination id << 6, so ids must stay below 64 for keys
        // not to collide.
        int i = displayP3.id << 6 | srgbId2;
        ColorTransform srgbToP3 = new ColorTransform(srgb, displayP3, 0);
        int i2 = displayP3.id | srgbId2 << 6;
        ColorTransform p3ToSrgb = new ColorTransform(displayP3, srgb, 0);
        Registry registryDefault = Registries.DEFAULT;
        Registry registry = new Registry();
        registry.register(srgbId | (srgbId << 6), srgbConnector);
        registry.register(i, srgbToP3);
        registry.register(i2, p3ToSrgb);
        table = registry;
    }
}
