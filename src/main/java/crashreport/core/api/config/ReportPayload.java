/*
 * Read-only view of one report: session id, title, message, tags, plus free-form extras,
 * attributes and integer counts.
 */
package crashreport.core.api.config;

import java.util.List;
import java.util.Map;

public interface ReportPayload {
    String getSessionId();

    Map<String, Object> getExtras();

    Map<String, Object> getAttributes();

    Map<String, Integer> getCounts();

    String getTitle();

    String getMessage();

    List<String> getTags();
}
