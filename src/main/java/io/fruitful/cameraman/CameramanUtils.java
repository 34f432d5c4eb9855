package io.fruitful.cameraman;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * File and Uri helpers for Cameraman. Files are kept in the "media" folder of the app's cache
 * directory, the folder shared through the app's FileProvider.
 */
public final class CameramanUtils {

    private static final int BUFFER_SIZE = 8192;

    private CameramanUtils() {
    }

    /**
     * Media.TYPE_VIDEO when the Uri's mime type is a video type, Media.TYPE_PHOTO otherwise
     * (including an unknown type).
     */
    public static int getTypeOfUri(Context context, Uri uri) {
        String mimeType = getMimeType(context, uri);
        return mimeType != null && mimeType.startsWith("video/") ? Media.TYPE_VIDEO : Media.TYPE_PHOTO;
    }

    /**
     * Path of a file this app created in its cache media folder, from either its file Uri or the
     * content Uri the FileProvider gave it (content://&lt;package&gt;.fileprovider/media/&lt;name&gt;).
     */
    public static String getFilePathFromApplicationUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // The provider maps the cache media folder under its own path name, so the file name is
        // the last segment, e.g. content://io.fruitful.dorsal.fileprovider/media/image1.jpg.
        return new File(getMediaFolder(context), uri.getLastPathSegment()).getAbsolutePath();
    }

    /**
     * A readable file path for media picked from another app. A file Uri gives its own path; a
     * content Uri is copied into the cache media folder under a new name, so every pick gets its
     * own file. Null when the content cannot be read.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        File output = new File(getMediaFolder(context), createFileName(getMimeType(context, uri)));
        try {
            copy(context.getContentResolver().openInputStream(uri), output);
        } catch (IOException e) {
            e.printStackTrace();
            output.delete();
            return null;
        }
        return output.getAbsolutePath();
    }

    /**
     * The content resolver's type for a content Uri, else the type that the file extension maps
     * to. Null when neither is known.
     */
    private static String getMimeType(Context context, Uri uri) {
        String mimeType = null;
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            mimeType = context.getContentResolver().getType(uri);
        }
        if (mimeType == null) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            if (!TextUtils.isEmpty(extension)) {
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
            }
        }
        return mimeType;
    }

    /**
     * Named like Cameraman.generateFileName ("image&lt;millis&gt;" or "video&lt;millis&gt;"), with the
     * extension of the mime type when one is known.
     */
    private static String createFileName(String mimeType) {
        boolean isVideo = mimeType != null && mimeType.startsWith("video/");
        String extension = mimeType == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        if (TextUtils.isEmpty(extension)) {
            extension = isVideo ? "mp4" : "jpg";
        }
        return (isVideo ? "video" : "image") + System.currentTimeMillis() + "." + extension;
    }

    private static File getMediaFolder(Context context) {
        File mediaFolder = new File(context.getCacheDir(), Cameraman.FILE_PROVIDER_NAME);
        if (!mediaFolder.exists()) mediaFolder.mkdirs();
        return mediaFolder;
    }

    private static void copy(InputStream input, File output) throws IOException {
        if (input == null) {
            throw new IOException("No content to read");
        }
        try (InputStream in = input; OutputStream out = new FileOutputStream(output)) {
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
