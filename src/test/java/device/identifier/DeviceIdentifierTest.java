package device.identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdentifierTest {
    private final List<String> ids = new CopyOnWriteArrayList<>();
    private final List<Thread> threads = new CopyOnWriteArrayList<>();

    private void collect(CountDownLatch done) {
        new DeviceIdentifier(id -> {
            ids.add(id);
            threads.add(Thread.currentThread());
            done.countDown();
        }).collectDeviceId(RuntimeEnvironment.getApplication());
    }

    @Test
    public void reportsNoIdWhenNoHiddenNameMatchesTheManufacturer() {
        collect(new CountDownLatch(1));
        assertEquals(Arrays.asList((String) null), ids);
        assertSame(Thread.currentThread(), threads.get(0));
    }

    @Test
    public void matchingManufacturerAlsoFetchesOnTheWorkerThread() throws Exception {
        ShadowBuild.setManufacturer(""); // the hidden names all compare as "" here
        CountDownLatch done = new CountDownLatch(2);
        collect(done);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(Arrays.asList(null, null), ids);
        assertNotSame(Thread.currentThread(), threads.get(1));
    }
}
