package crashreport.core.api.config;

/**
 * The kinds of crash a report is made for; providers are registered per kind.
 */
public enum CrashType {
    JAVA,
    NATIVE,
    ANR
}
