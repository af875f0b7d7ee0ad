/*
 * The server base URL is read from a system property on every call, so a change to the property
 * affects the next URL built. HomeTapsTest compares against the same property.
 */
package tsou.lib.config;

/**
 * Where the server is.
 */
public class NetworkConstant {
    /** The server's base URL, ending in "/": the setting "tsou.server", this machine by default. */
    public static String sPortServe() {
        return System.getProperty("tsou.server", "http://127.0.0.1:8080/");
    }
}
