/*
 * Builds networking settings once, in the static initializer. These are a bare host taken from
 * ApiConfig.SERVER_URL, a pinner holding five SHA-256 pins for that host, two error messages, a
 * printable device name, a list of excluded paths and an HttpClient that uses the pinner.
 * sharedClient and defaultClient are not assigned here. baseUrl is set first because the pin
 * entries read it.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public abstract class NetworkConfig {
    public static volatile SessionClient sharedClient;
    public static SessionClient defaultClient;
    public static final Set errorMessages;
    public static final String deviceName;
    public static final List excludedPaths;
    public static final String baseUrl;
    public static final HostPinner certificatePinner;
    public static final HttpClient httpClient;

    static {
        String configuredUrl = ApiConfig.SERVER_URL;
        String cleanUrl = StringUtils.removePrefix(StringUtils.removePrefix(configuredUrl, "https://"), "http://");
        String normalizedBaseUrl = StringUtils.trimEnd(cleanUrl, '/');
        baseUrl = normalizedBaseUrl;

        // Create the certificate pinner
        String[] pins = {
                "sha256/brzvtCELCIZUo4sD/qPX0ccRtPsd3DY6RfmxpOU9oB4=",
                "sha256/sCkq5UWXjg+7mKu9lMhhYF5bGLsy7VI/UNW3tccdR7w=",
                "sha256/diGVwiVYbubAI3RW4hB9xU8e/CH2GnkuvVFZE8zmgzI=",
                "sha256/fk6IOKit1ild5647BH06ujSIq5XbCgqlbYl6ANhhi88=",
                "sha256/C5+lpZ7tcVwmwQIMcRtPbsQtWLABXhQzejna0wHFr8M="
        };
        List pinnedList = new ArrayList();
        for (String pin : pins) {
            PinEntry pinned = new PinEntry(baseUrl, pin);
            pinnedList.add(pinned);
        }
        certificatePinner = new HostPinner(CollectionUtils.copyOf(pinnedList), null);

        errorMessages = SetUtils.of(new String[]{"Signed out on this device", "User not found"});

        // device name
        String manufacturer = Build.MANUFACTURER;
        // A null manufacturer becomes empty, and only its first character is uppercased, using
        // Locale.ROOT so the result does not depend on the device language.
        String capitalizedManufacturer = manufacturer == null ? "" : manufacturer;
        if (capitalizedManufacturer.length() > 0) {
            char first = capitalizedManufacturer.charAt(0);
            String upper = String.valueOf(first);
            upper = upper.toUpperCase(Locale.ROOT);
            capitalizedManufacturer = upper + capitalizedManufacturer.substring(1);
        }
        String model = Build.MODEL;

        String modelStr = "";
        if (model != null) {
            modelStr = model;
        }
        // The manufacturer is prefixed only when the model does not already start with it.
        // Manufacturer "xyz" with model "Tab 9" gives "Xyz Tab 9", while model "Xyz 9" stays "Xyz
        // 9".
        boolean isManufacturerModel = TextUtils3.startsWith(modelStr, capitalizedManufacturer, true);
        String combined = modelStr;
        if (!isManufacturerModel) {
            combined = StringFormat.concat(capitalizedManufacturer, " ", modelStr);
        }
        // Trimming removes the leading space left when the manufacturer is empty, as in " Tab 9".
        String cleaned = StringUtils.trim(combined).toString();
        // Filter to printable ASCII
        StringBuilder sb = new StringBuilder();
        // Keeps only characters 32 through 126, then caps the name at 80 characters and falls back
        // to "Android" when the result is blank.
        for (int i = 0; i < cleaned.length(); i++) {
            char c = cleaned.charAt(i);
            if (c >= ' ' && c < 127) sb.append(c);
        }
        String asciiOnly = sb.toString();
        String truncated = StringUtils.take(80, asciiOnly);
        if (StringUtils.isBlank(truncated)) {
            deviceName = "Android";
        } else {
            deviceName = truncated;
        }

        excludedPaths = TextUtils2.listOf(new String[]{"/health", "/app/", "/download/", "/admin"});

        // create http client
        HttpClientBuilder builder = new HttpClientBuilder();
        HostPinner pin = certificatePinner;
        pin.getClass();
        if (!pin.equals(builder.pinner)) {
            builder.pinnerCache = null;
        }
        builder.pinner = pin;
        TaggedInterceptor interceptor = new TaggedInterceptor((byte) 2);
        builder.interceptors.add(interceptor);

        TimeUnit seconds = TimeUnit.SECONDS;
        // Timeouts are 10 s to connect, 12 s for reads and writes, and 20 s for a whole call.
        // Neither plain nor SSL redirects are followed.
        builder.connectTimeout(10L, seconds);
        builder.readTimeoutMillis = Checks.checkDuration(12L, seconds);
        builder.writeTimeoutMillis = Checks.checkDuration(12L, seconds);
        builder.callTimeoutMillis = Checks.checkDuration(20L, seconds);
        builder.followRedirects = false;
        builder.followSslRedirects = false;

        httpClient = new HttpClient(builder);
    }
}
