/*
 * Holds three HTTP clients and chooses one per exchange config. The choices are a plain default
 * client, one routed through a SOCKS proxy parsed from proxyUrl, and torClient, built from
 * NetworkConfig's client with longer timeouts and an extra interceptor. Static fields initialize
 * in textual order before the static block, so proxyUrl is already set when it is parsed.
 * clientFor prefers torClient when proxyCheck yields a non-blank string, then proxyClient when
 * proxyUrl is non-blank, and otherwise returns defaultClient.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

public final class HttpClientHolder {
    public static volatile ClickAction proxyCheck;
    public static final HttpClientHolder instance = new HttpClientHolder();
    /**
     * Starts as the trimmed empty string, so at class load parseProxy returns null and proxyClient
     * carries no proxy.
     */
    public static volatile String proxyUrl = StringUtils.trim("").toString();
    public static volatile HttpClient defaultClient = buildDefaultClient();
    public static volatile HttpClient proxyClient;
    public static volatile HttpClient torClient;

    static {
        Proxy proxy = parseProxy(HttpClientHolder.proxyUrl);
        // A second call builds a separate client rather than sharing defaultClient's builder.
        HttpClientBuilder proxyBuilder = buildDefaultClient().newBuilder();
        if (proxy != null) {
            // a different proxy invalidates the cached routes
            if (!proxy.equals(proxyBuilder.proxy)) {
                proxyBuilder.routeCache = null;
            }
            proxyBuilder.proxy = proxy;
        }
        proxyClient = new HttpClient(proxyBuilder);
        RequestInterceptor interceptor = new RequestInterceptor();
        HttpClientBuilder torBuilder = NetworkConfig.httpClient.newBuilder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        torBuilder.connectTimeout(25L, timeUnit);
        torBuilder.readTimeout = Checks.toMillis(30L, timeUnit);
        timeUnit.getClass();
        torBuilder.writeTimeout = Checks.toMillis(30L, timeUnit);
        torBuilder.callTimeout = Checks.toMillis(50L, timeUnit);
        torBuilder.interceptors.add(interceptor);
        torClient = new HttpClient(torBuilder);
    }

    public static HttpClient clientFor(ExchangeConfig exchangeConfig) {
        exchangeConfig.getClass();
        // Configs without useProxy always get defaultClient, whatever the proxy settings are.
        if (exchangeConfig.useProxy) {
            ClickAction action = proxyCheck;
            if (action != null) {
                String str = (String) action.invoke();
                // When proxyCheck is null or returns a blank string, selection falls through to
                // the proxyUrl test.
                if (str != null && !StringUtils.isBlank(str)) {
                    return torClient;
                }
            }
            if (!StringUtils.isBlank(proxyUrl)) {
                return proxyClient;
            }
        }
        return defaultClient;
    }

    /**
     * Uses timeouts of 20 s to connect, 25 s to read and write, and 45 s for the whole call, and
     * follows both plain and SSL redirects.
     */
    public static HttpClient buildDefaultClient() {
        HttpClientBuilder builder = new HttpClientBuilder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.connectTimeout(20L, timeUnit);
        builder.readTimeout = Checks.toMillis(25L, timeUnit);
        timeUnit.getClass();
        builder.writeTimeout = Checks.toMillis(25L, timeUnit);
        builder.callTimeout = Checks.toMillis(45L, timeUnit);
        builder.followRedirects = true;
        builder.followSslRedirects = true;
        return new HttpClient(builder);
    }

    public static Proxy parseProxy(String str) {
        String trimmed = StringUtils.trim(str).toString();
        if (trimmed.length() == 0) {
            return null;
        }
        String rest = StringUtils.removePrefix(StringUtils.removePrefix(StringUtils.removePrefix(StringUtils.removePrefix(trimmed, "socks5h://"), "socks5://"), "SOCKS5H://"), "SOCKS5://");
        // optional "user:password@" prefix
        int atIndex = StringUtils.lastIndexOf(rest, '@', 0, 6);
        if (atIndex >= 0) {
            // The user part is split at the first ':', so a password may itself contain ':'.
            String user = rest.substring(0, atIndex);
            int hostStart = atIndex + 1;
            rest = rest.substring(hostStart);
            int colonIndex = StringUtils.indexOf(user, ':', 0, 6);
            String password = "";
            if (colonIndex >= 0) {
                String userName = user.substring(0, colonIndex);
                int passwordStart = colonIndex + 1;
                password = user.substring(passwordStart);
                user = userName;
            }
            if (!StringUtils.isBlank(user)) {
                // Credentials go into JVM-wide system properties and stay set even if the port
                // check below later returns null.
                System.setProperty("java.net.socks.username", user);
                System.setProperty("java.net.socks.password", password);
            }
        }
        int portColon = StringUtils.lastIndexOf(rest, ':', 0, 6);
        // Zero means the string starts with ':', and a negative value means it has no ':', so
        // neither names a host.
        if (portColon <= 0) {
            return null;
        }
        String host = rest.substring(0, portColon);
        int portStart = portColon + 1;
        Integer port = TextUtils3.toIntOrNull(rest.substring(portStart));
        if (port == null) {
            return null;
        }
        int portValue = port.intValue();
        System.setProperty("socksProxyRemoteDNS", "true");
        // InetSocketAddress throws IllegalArgumentException for a port outside 0 to 65535.
        return new Proxy(Proxy.Type.SOCKS, new InetSocketAddress(host, portValue));
    }
}
