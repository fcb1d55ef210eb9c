/*
 * Holds client settings in one lazily created shared instance, with plain getters and setters for
 * the session key, account, secret, host, proxy, timeout, retry count, mode and channel. The
 * static sdkVersion and defaultVersion sit outside the instance. apiVersion takes sdkVersion's
 * value only when an instance is constructed, so the order of resetVersion, reset and getInstance
 * decides which version a new instance reports.
 */
package app.config;

public class AppConfig {
    public static String defaultVersion = "";
    public static final String PLATFORM = "android_native";
    public static String sdkVersion = "1.1.7_ cbe5c583";
    /**
     * Volatile so that a thread that reads a non-null reference in getInstance's unsynchronized
     * first check sees a fully constructed object.
     */
    public static volatile AppConfig instance;
    public String sessionKey = "";
    /**
     * Copied from sdkVersion at construction, so later changes to sdkVersion never reach an
     * existing instance.
     */
    public String apiVersion = sdkVersion;
    public String clientType = PLATFORM;
    public String accountId = "";
    public String secret = "";
    public String serverHost = "";
    public String proxyAddress = "";
    public int timeout = 0;
    public int retryCount = 0;
    public int mode = 0;
    public String channel = "";

    /**
     * Drops the shared instance, so the next getInstance builds a fresh one with every field back
     * at its initial value. Callers still holding the old reference keep using it.
     */
    public static void reset(){
        instance = null;
    }
    /**
     * Double-checked locking. The outer check avoids locking once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static AppConfig getInstance() {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Changes only the static value. For example, resetVersion then reset then getInstance gives
     * apiVersion equal to defaultVersion, while without reset the existing instance keeps its old
     * apiVersion.
     */
    public static void resetVersion(){
        sdkVersion = defaultVersion;
    }
    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setServerHost(String serverHost) {
        this.serverHost = serverHost;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getSecret() {
        return secret;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getClientType() {
        return clientType;
    }

    public void setProxyAddress(String proxyAddress) {
        this.proxyAddress = proxyAddress;
    }

    public String getProxyAddress() {
        return proxyAddress;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public int getMode() {
        return mode;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getServerHost() {
        return serverHost;
    }

    public int getTimeout() {
        return timeout;
    }

    public String getChannel() {
        return channel;
    }
}
