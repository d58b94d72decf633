/*
 * Picks a way to obtain a device identifier by comparing the uppercased Build.MANUFACTURER with
 * strings returned by Dispatcher.call and with two system property checks, then reports the result
 * through an IdCallback. collectDeviceId either gets a value back from a fetcher and reports it
 * itself, hands the callback to a provider-based fetcher, or defers to fetchInBackground, which
 * passes the callback to a fetcher on a new thread. getSystemProperty reads properties through
 * reflection and feeds hasPropertyMatching and hasPropertyNotMatching. The only state is the final
 * callback, and it may run on the caller's thread or on a worker thread.
 */
package device.identifier;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class DeviceIdentifier {
    /**
     * May be null: collectDeviceId checks it before calling it, and the shown fetchers check it
     * again before reporting.
     */
    private final IdCallback callback;

    /**
     * The first matching branch wins. Branches ending in return leave reporting to a fetcher or
     * the worker thread. Branches that set deviceId fall through to the single callback call at
     * the end.
     */
    public void collectDeviceId(final Context context) {
        String deviceId = null;
        // This outer branch is entered only when the manufacturer differs from all four strings
        // here; otherwise the final else sends the work to the background path.
        if(!((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{})).equals(Build.MANUFACTURER.toUpperCase()) && !((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{})).equals(Build.MANUFACTURER.toUpperCase()) && !((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{})).equals(Build.MANUFACTURER.toUpperCase()) && !((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{})).equals(Build.MANUFACTURER.toUpperCase())) {
            // This fetcher reports through the callback itself, so the method returns here;
            // falling through would call the callback a second time with a null deviceId.
            if(((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{})).equals(Build.MANUFACTURER.toUpperCase())) {
                ProviderIdFetcher contentProviderIdGetter = new ProviderIdFetcher(context);
                contentProviderIdGetter.queryProvider(callback);
                return;
            }else if(((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{})).equals(Build.MANUFACTURER.toUpperCase())) {
                ProviderBundleFetcher userSettingIdGetter = new ProviderBundleFetcher(context);
                // Synchronous lookup that can return null, for example when the provider reply has
                // no success code; that null is still passed to the callback below.
                deviceId = userSettingIdGetter.fetchProviderId();
            }else if(!((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{})).equals(Build.MANUFACTURER.toUpperCase()) && !((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{})).equals(Build.MANUFACTURER.toUpperCase())) {
                if(((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{})).equals(Build.MANUFACTURER.toUpperCase())) {
                    BrandIdFetcher brandIdFetcher = new BrandIdFetcher(context);
                    deviceId = brandIdFetcher.getId();
                }else if(((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{})).equals(Build.MANUFACTURER.toUpperCase())) {
                    VendorIdFetcher vendorIdFetcher = new VendorIdFetcher(context);
                    deviceId = vendorIdFetcher.getId();
                }else if(((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{})).equals(Build.MANUFACTURER.toUpperCase())) {
                    VendorIdFetcher vendorIdFetcher = new VendorIdFetcher(context);
                    deviceId = vendorIdFetcher.getId();
                }else if(((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{})).equals(Build.MANUFACTURER.toUpperCase()) || ((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{})).equals(Build.MANUFACTURER.toUpperCase()) || ((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{})).equals(Build.MANUFACTURER.toUpperCase()) || hasPropertyMatching() || ((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{})).equals(Build.MANUFACTURER.toUpperCase()) || hasPropertyNotMatching()) {
                    fetchInBackground(context);
                    return;
                }
            }else {
                fetchInBackground(context);
                return;
            }
        }else {
            fetchInBackground(context);
            return;
        }
        // Reached by the branches that set deviceId, or when none of the nested branches matched,
        // in which case onIdResult receives null.
        if(callback != null) {
            callback.onIdResult(deviceId);
        }
    }

    public DeviceIdentifier(IdCallback cb) {
        this.callback = cb;
    }

    /**
     * Service-based fetchers block for up to three seconds waiting for a binding, so this path
     * runs on its own thread. Any Throwable ends the thread silently. If no branch matches, no
     * fetcher runs and nothing is reported from here.
     */
    private void fetchInBackground(final Context context) {
        Thread worker = new Thread(new Runnable() {
            public void run() {
                try {
                    if(((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{})).equals(Build.MANUFACTURER.toUpperCase())) {
                        ContextIdFetcher contextIdFetcher = new ContextIdFetcher(context);
                        contextIdFetcher.fetchId(callback);
                    }else if(((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{})).equals(Build.MANUFACTURER.toUpperCase())) {
                        ServiceIdFetcher serviceIdFetcher = new ServiceIdFetcher(context);
                        serviceIdFetcher.bindAndFetch(callback);
                    }else if(((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{})).equals(Build.MANUFACTURER.toUpperCase())) {
                        AppIdFetcher appIdFetcher = new AppIdFetcher(context);
                        appIdFetcher.fetchId(callback);
                    }else if(((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{})).equals(Build.MANUFACTURER.toUpperCase())) {
                        AppIdFetcher appIdFetcher = new AppIdFetcher(context);
                        appIdFetcher.fetchId(callback);
                    }else if(!((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{})).equals(Build.MANUFACTURER.toUpperCase()) && !((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{})).equals(Build.MANUFACTURER.toUpperCase()) && !hasPropertyMatching() && !((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{})).equals(Build.MANUFACTURER.toUpperCase()) && !hasPropertyNotMatching()) {
                        if(!((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{})).equals(Build.MANUFACTURER.toUpperCase())) {
                            if(((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{})).equals(Build.MANUFACTURER.toUpperCase())) {
                                DirectServiceIdFetcher directOaidService = new DirectServiceIdFetcher(context);
                                directOaidService.bindAndFetch(callback);
                            }else if(((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{})).equals(Build.MANUFACTURER.toUpperCase())) {
                                DirectServiceIdFetcher directOaidService = new DirectServiceIdFetcher(context);
                                directOaidService.bindAndFetch(callback);
                            }
                        }
                    }
                }catch(Throwable e) {
                }
            }

        }, "");
        // The thread is started and not joined, so the caller returns before any result arrives.
        worker.start();
    }

    /**
     * Looks up a class and a method that takes two String arguments, both named by Dispatcher.call
     * strings, and invokes it with the property name and a default value. A null name or any
     * reflection failure yields null.
     */
    private String getSystemProperty(String propName) {
        if(propName == null) {
            return null;
        }
        String ret = null;
        try {
            Class<?> systemPropertiesClass = Class.forName((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{}));
            Method getMethod = systemPropertiesClass.getMethod((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{}), new Class[]{String.class, String.class});
            ret = (String)getMethod.invoke(systemPropertiesClass, new Object[]{propName, Dispatcher.call(16777217, 0, 0L, "", new byte[]{})});
        }catch(Exception ex) {
        }
        return ret;
    }

    /**
     * True only for a non-empty value that differs from the comparison string, ignoring case. An
     * unset property gives false here as well, so this is not the negation of hasPropertyMatching.
     */
    public boolean hasPropertyNotMatching() {
        String property = getSystemProperty((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{}));
        return !TextUtils.isEmpty(property) && !property.equalsIgnoreCase((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{}));
    }

    /**
     * Needs a non-empty value equal to the comparison string, ignoring case; a missing property or
     * a reflection failure gives false.
     */
    public boolean hasPropertyMatching() {
        String property = getSystemProperty((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{}));
        return !TextUtils.isEmpty(property) && property.equalsIgnoreCase((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{}));
    }

    /**
     * Receives the identifier, or null when a synchronous lookup found none; it may be called from
     * a background thread.
     */
    public interface IdCallback {
        void onIdResult(String oaid);
    }
}
