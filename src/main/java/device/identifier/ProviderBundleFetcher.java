/*
 * Calls a content provider method named by a Dispatcher.call string and takes an identifier from
 * the returned Bundle, giving it back as a return value rather than through a callback. Above API
 * 17 it acquires a ContentProviderClient and frees it afterwards; older versions call
 * ContentResolver.call directly. The identifier is kept only when the Bundle's status int is 0.
 * Any exception, including one from a missing provider or Bundle, yields null.
 */
package device.identifier;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

public class ProviderBundleFetcher {
    private final Context context;

    public ProviderBundleFetcher(Context context) {
        this.context = context;
    }

    public String fetchProviderId() {
        String val = null;
        Uri uri = Uri.parse((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{}));
        int sdkVer = Build.VERSION.SDK_INT;
        try{
            Bundle bundleObj = null;
            if(sdkVer > Build.VERSION_CODES.JELLY_BEAN_MR1){
                ContentResolver resolver = context.getContentResolver();
                ContentProviderClient client = resolver.acquireContentProviderClient(uri);
                try{
                    bundleObj = client.call((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{}), null, null);
                }finally{
                    // ContentProviderClient.close exists only from API 24; earlier releases free
                    // the client with release.
                    if(sdkVer >= Build.VERSION_CODES.N){
                        client.close();
                    }else{
                        client.release();
                    }
                }
            }else{
                bundleObj = context.getContentResolver().call(uri, (String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{}), null, null);
            }

            // With a default of -1, a missing status key counts as failure and val stays null.
            int code = bundleObj.getInt((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{}), -1);
            if(code == 0){
                val = bundleObj.getString((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{}));
            }else{
                // The string on the error path is read and then discarded, so a non-zero status
                // still returns null.
                bundleObj.getString((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{}));
            }
        }catch (Exception e) {
        }

        return val;
    }

}
