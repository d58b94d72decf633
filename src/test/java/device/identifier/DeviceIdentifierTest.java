/*
 * Robolectric tests for device-id collection. DeviceIdentifier picks a route by the build
 * manufacturer and reports through a callback: on the calling thread when no route matches, on a
 * worker when one does. Three fetcher classes are also tested alone, each reporting the id it gets
 * through a callback. ids and threads record every report and the thread that made it.
 */
package device.identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Binder;
import android.os.Build;
import android.os.Looper;
import android.os.Parcel;
import android.provider.Settings;

import java.time.Duration;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdentifierTest {
    /**
     * Copy-on-write lists, because reports can arrive from worker threads while the test thread
     * reads them.
     */
    private final List<String> ids = new CopyOnWriteArrayList<>();
    private final List<Thread> threads = new CopyOnWriteArrayList<>();

    /**
     * The latch counts down once per report, so a test can wait for a report made on another
     * thread.
     */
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
        // With no match, a single null is reported on the calling thread, so no wait is needed.
        assertEquals(Arrays.asList((String) null), ids);
        assertSame(Thread.currentThread(), threads.get(0));
    }

    @Test
    public void matchingManufacturerReportsOnlyTheWorkerThreadsId() throws Exception {
        ShadowBuild.setManufacturer(""); // the hidden names all compare as "" here
        // Stores id-1 under the same empty key the matching route reads.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "", "id-1");
        CountDownLatch done = new CountDownLatch(1);
        collect(done);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // The short sleep catches any second report after the latch opens; the list must still
        // hold exactly one.
        Thread.sleep(100);
        assertEquals(Arrays.asList("id-1"), ids);
        assertNotSame(Thread.currentThread(), threads.get(0));
    }

    @Test
    public void directServiceReportsTheIdOnceConnected() throws Exception {
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                reply.writeNoException();
                reply.writeString("id-2");
                return true;
            }
        };
        // Binding to a ComponentName with empty package and class returns this binder, which
        // answers every call with no exception and id-2.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName("", ""), service);
        // bindAndFetch runs on a worker because it waits for a connection that arrives on the main
        // looper. The loop below advances that looper in 10 ms steps, up to 100 times, while
        // joining the worker.
        Thread worker = new Thread(() -> new DirectServiceIdFetcher(RuntimeEnvironment.getApplication()).bindAndFetch(ids::add));
        worker.start();
        for (int i = 0; i < 100 && worker.isAlive(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            worker.join(10);
        }
        assertEquals(Arrays.asList("id-2"), ids);
    }

    @Test
    public void serviceThatNeverConnectsDoesNotHangTheFetch() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        // Forces SDK_INT to 30 for this fetch; the finally block restores the real value so other
        // tests are unaffected.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        try {
            // the connection is posted to the main looper, which this thread does not run meanwhile
            Thread worker = new Thread(() -> new ServiceIdFetcher(RuntimeEnvironment.getApplication()).bindAndFetch(ids::add));
            worker.start();
            // The worker must end by itself within 10 s. That shows bindAndFetch stops waiting
            // without a connection and reports nothing.
            worker.join(10000);
            assertFalse(worker.isAlive());
            assertTrue(ids.isEmpty());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void providerIdIsReadFromTheFirstColumn() {
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Arrays.asList("")); // the hidden column names all read as "" here
        // One row holding 3 in a single column; the fetcher must report that first-column value.
        cursor.setResults(new Object[][]{{"3"}});
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(cursor);
        new ProviderIdFetcher(RuntimeEnvironment.getApplication()).queryProvider(ids::add);
        assertEquals(Arrays.asList("3"), ids);
    }
}
