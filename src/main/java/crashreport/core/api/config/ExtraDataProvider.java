package crashreport.core.api.config;

import androidx.annotation.Nullable;

import java.util.Map;

/**
 * The {@link ExtraDataProvider} defines a callback interface to get extra data
 * for a crash report.
 */
public interface ExtraDataProvider {

    /**
     * @param crashType the kind of crash being reported
     * @return extra data to attach, or null if there is none
     */
    @Nullable
    Map<? extends String, ? extends String> provideData(CrashType crashType);

}
