/*
 * Holds one lazily created configuration instance with default flag and retry-limit values.
 */
package app.shell;

public final class AppConfig {
    public boolean enabled = false;
    public int retryLimit = 3;

    public static final class ConfigSingletonHolder {
        public static final AppConfig INSTANCE = new AppConfig();
    }

}
