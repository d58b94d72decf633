/*
 * Plain JUnit test of CrashReportConfig's accessors. It checks that custom data merges, that the
 * crash handler is null until set and then returns the same instance, that no NATIVE providers
 * exist by default, and how the hook list behaves under iteration.
 */
package crashreport.core.api.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class CrashReportConfigTest {

    @Test
    public void keepsWhatItsMembersSet() {
        CrashReportConfig config = new CrashReportConfig();
        Map<String, String> data = new HashMap<>();
        data.put("user", "a");
        data.put("build", "1");
        config.putCustomData(data);
        config.putCustomData(Map.of("user", "b"));
        // The second put replaces user with b and keeps build from the first map.
        assertEquals(Map.of("user", "b", "build", "1"), config.getCustomData());

        assertNull(config.getCrashHandler());
        CrashFilter filter = new CrashFilter() {
            @Override
            public boolean isEnabled() {
                return true;
            }

            @Override
            public boolean shouldHandle(Throwable throwable, Thread thread) {
                return true;
            }
        };
        config.setCrashHandler(filter);
        assertSame(filter, config.getCrashHandler());
        assertNull(config.getProviders(CrashType.NATIVE));

        config.getReportHooks().add("hook");
        // Adding while iterating must not throw and must end at 2 entries. So the iteration sees
        // only the one hook present when it began, and the add does not invalidate the loop.
        for (Object hook : config.getReportHooks()) {
            config.getReportHooks().add(hook);
        }
        assertEquals(2, config.getReportHooks().size());
    }
}
