/*
 * Reads an identifier from a content provider: getId queries a URI and reads one named column of
 * the first row. It returns null when the query gives no cursor or no rows, or when any step
 * throws, since the exception is swallowed.
 */
package device.identifier;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class VendorIdFetcher {
    private final Context context;

    public VendorIdFetcher(Context context) {
        this.context = context;
    }

    public String getId() {
        String deviceId = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Uri.parse((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{})), null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                deviceId = cursor.getString(cursor.getColumnIndex((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{})));
            }
        } catch (Exception e) {
        }
        // The close sits after the try rather than inside it, so the cursor is still closed when
        // reading the column threw.
        if (cursor != null) {
            cursor.close();
        }
        return deviceId;
    }
}
