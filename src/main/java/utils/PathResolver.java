/*
 * Chooses how to resolve by Uri kind. Document Uris are handled by provider authority, other
 * content Uris go straight to DataColumnResolver, and anything else falls back to the Uri's own
 * path. Media documents become an _id query on the matching media collection.
 */
package utils;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Turns a Uri into a file path: a file Uri or a plain path gives its path, and a content Uri
 * (a document of external storage, downloads or media, or a media store item) is looked up in
 * the media store.
 */
public final class PathResolver {
    private PathResolver() {
    }

    /**
     * The file path of uri, or null when it has none that can be found.
     */
    public static String getPath(Context context, Uri uri) {
        // This check comes before the content-scheme check because a document Uri is itself a
        // content Uri; otherwise it would be queried on its own provider.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // "primary:Movies/clip.mp4" lies on the primary external storage.
                String[] split = docId.split(":");
                // Only the primary volume is mapped; a docId naming any other volume returns null.
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                return null;
            }
            if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // The document id is used as the download's row id; a non-numeric id makes
                // Long.parseLong throw NumberFormatException.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                return DataColumnResolver.getDataColumn(context, contentUri, null, null);
            }
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // "video:42" is row 42 of the video collection.
                String[] split = docId.split(":");
                Uri contentUri;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    return null;
                }
                // The id is bound as a selection argument, which keeps it out of the selection
                // string.
                return DataColumnResolver.getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
            // A document from any other provider gets no path here.
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return DataColumnResolver.getDataColumn(context, uri, null, null);
        }
        // A file Uri, or a plain path parsed as a Uri without a scheme.
        return uri.getPath();
    }
}
