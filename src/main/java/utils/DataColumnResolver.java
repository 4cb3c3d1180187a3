/*
 * Single helper that asks a content provider for one column and returns its value as a string.
 */
package utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Reads the file path (the _data column) of a content Uri from its provider.
 */
public final class DataColumnResolver {
    private DataColumnResolver() {
    }

    /**
     * The _data value of the first row that uri, selection and selectionArgs give, or null when
     * there is no such row. The selection's values are passed as selectionArgs.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor on every path; a null cursor skips close and falls
        // through to the null return.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the provider's result
                // has no _data column.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        }
        return null;
    }
}
