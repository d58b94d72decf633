/*
 * Holds report settings: custom string data, extra-data providers per crash type, a crash filter,
 * and hook and attachment lists. Only code in this package can set custom data or the filter;
 * getters hand out the live collections, not copies.
 */
package crashreport.core.api.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class CrashReportConfig {

    private Map<CrashType, List<ExtraDataProvider>> providers = new HashMap<>();
    private Map<String, String> customData = new HashMap<>();
    /**
     * Copy-on-write lists allow iteration while other threads add entries.
     */
    private final List<Object> preSendHooks = new CopyOnWriteArrayList<>();
    private final List<Object> reportHooks = new CopyOnWriteArrayList<>();
    private final List<Object> extraHooks = new CopyOnWriteArrayList<>();
    private final List<Object> fileAttachments = new CopyOnWriteArrayList<>();
    /**
     * Null until setCrashHandler runs, so callers of getCrashHandler must check for null.
     */
    private CrashFilter crashHandler = null;

    public Map<String, String> getCustomData() {
        return customData;
    }

    @NonNull
    public List<Object> getReportHooks() {
        return reportHooks;
    }

    @Nullable
    public List<ExtraDataProvider> getProviders(CrashType crashType) {
        // Yields null when no list is stored for that crash type.
        return providers.get(crashType);
    }

    /**
     * Adds custom data to the report configuration.
     *
     * @param dataMap the custom data to add; entries replace existing custom data with the same key
     */
    void putCustomData(Map<? extends String, ? extends String> dataMap) {
        // A null map throws NullPointerException.
        customData.putAll(dataMap);
    }

    // Sets the crash filter
    void setCrashHandler(CrashFilter filter) {
        crashHandler = filter;
    }

    @Nullable
    public CrashFilter getCrashHandler() {
        return crashHandler;
    }

    @NonNull
    public List<Object> getFileAttachments() {
        return fileAttachments;
    }
}
