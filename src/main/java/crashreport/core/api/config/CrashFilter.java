/*
 * Exposes an enabled flag and a yes/no handling decision for each throwable and its thread.
 */
package crashreport.core.api.config;

public interface CrashFilter {

    boolean isEnabled();

    boolean shouldHandle(Throwable throwable, Thread thread);
}
