package device.identifier;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatcherTest {

    @Test
    public void reachesWifiIdReaderByItsCode() throws Throwable {
        // The reader's service and method names are hidden strings, so it falls back to the hidden default
        Object computed = new WifiIdReader().invoke(0, 0L, "", null);
        assertEquals("", computed);
        // Reaching the reader through Dispatcher with the WIFI_ID code must give the same result
        // as invoking it directly.
        assertEquals(computed, Dispatcher.call(HandlerRegistry.WIFI_ID, 0, 0L, "", null));
    }
}
