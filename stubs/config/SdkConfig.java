// Stand-in for Facebook SDK FacebookSdk settings: automatic event logging is off.
package config;

public class SdkConfig {
    public static boolean isLoggingEnabled() { return false; }
}
