/*
 * Queries a content provider URI from Dispatcher.call and passes the identifier column of the
 * first row to the callback. queryProvider runs the query, readCursorId reads the row, and the
 * cursor is closed afterwards even if reading threw. The callback gets null when the cursor is
 * null, closed, or lacks the column. It is not called at all when the query or the read throws.
 */
package device.identifier;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class ProviderIdFetcher {
    private final Context context;

    public ProviderIdFetcher(Context context) {
        this.context = context;
    }

    /**
     * On an empty cursor, getString throws after moveToFirst; queryProvider catches this, so no
     * callback is made.
     */
    private String readCursorId(Cursor cursor) {
        String deviceId = null;

        if (cursor == null) {
            return null;
        }

        if (cursor.isClosed()) {
            return null;
        }

        cursor.moveToFirst();
        int valueIdx = cursor.getColumnIndex((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{}));
        if (valueIdx >= 0) {
            deviceId = cursor.getString(valueIdx);
        }
        // The status and last-update columns are read only if present, and their values are
        // discarded.
        int statusIdx = cursor.getColumnIndex((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{}));
        if (statusIdx >= 0) {
            cursor.getInt(statusIdx);
        }
        int lastUpdateIdx = cursor.getColumnIndex((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{}));
        if (lastUpdateIdx >= 0) {
            cursor.getLong(lastUpdateIdx);
        }

        return deviceId;
    }

    public void queryProvider(DeviceIdentifier.IdCallback cb) {

        // Package lookup result is not used; a missing package is ignored
        try {
            this.context.getPackageManager().getPackageInfo((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{}), 0);
        } catch (Exception e) {

        }

        Uri uri = Uri.parse((String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{}));
        Cursor cursor = null;
        ContentResolver resolver = context.getContentResolver();
        try {
            // A Dispatcher.call string is passed as the only selection argument, with a null
            // selection and no projection.
            cursor = resolver.query(uri, null, null, new String[] { (String) Dispatcher.call(16777217, 0, 0L, "", new byte[]{}) }, null);
            String id = readCursorId(cursor);
            if (cb != null) {
                cb.onIdResult(id);
            }
        } catch (Throwable e) {
        }

        // Closing happens outside the try, so it also runs after an exception has been swallowed.
        if (cursor != null) {
            cursor.close();
        }
    }
}
