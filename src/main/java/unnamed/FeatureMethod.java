/*
 * Abstract operation that carries the features it needs, whether missing ones may be resolved
 * automatically, and a required version. Subclasses do the work in doExecute against a client
 * token and a result callback.
 */
package unnamed;

public abstract class FeatureMethod {

    private final Feature[] features;
    private final boolean autoResolveMissingFeatures;
    private final int requiredVersion;

    public abstract void doExecute(ClientToken client, ResultCallback result);


    public FeatureMethod(Feature[] features, boolean autoResolveMissingFeatures, int requiredVersion) {
        this.features = features;
        // Auto-resolve is forced off when features is null, whatever was requested.
        this.autoResolveMissingFeatures = features != null && autoResolveMissingFeatures;
        this.requiredVersion = requiredVersion;
    }

    public static <A extends ClientToken, ResultT> FeatureBuilder builder() {
        FeatureBuilder featureBuilder = new FeatureBuilder();
        // The builder starts with auto-resolve on and a required version of 0.
        featureBuilder.autoResolveMissingFeatures = true;
        featureBuilder.requiredVersion = 0;
        return featureBuilder;
    }


    public boolean shouldAutoResolveMissingFeatures() {
        return this.autoResolveMissingFeatures;
    }

    public final int getRequiredVersion() {
        return this.requiredVersion;
    }

    public final Feature[] getFeatures() {
        return this.features;
    }
}
