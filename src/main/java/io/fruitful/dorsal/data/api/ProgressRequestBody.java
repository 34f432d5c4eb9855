/*
 * OkHttp request body that streams a file in 32768-byte chunks and, after each chunk, passes the
 * percentage written so far to an optional listener. When writing ends, a present listener gets
 * onError if an exception was thrown, then onFinish. The listener is a mutable field swapped
 * through setUploadCallbacks, which ProgressOnSubscribe uses. create gives a subclass whose
 * content type is video or image.
 */
package io.fruitful.dorsal.data.api;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class ProgressRequestBody extends RequestBody {
    private static final int DEFAULT_BUFFER_SIZE = 32768;
    private UploadCallbacks mListener;
    private File mFile;

    public ProgressRequestBody(File mFile) {
        this.mFile = mFile;
    }

    public void setUploadCallbacks(UploadCallbacks mListener) {
        this.mListener = mListener;
    }

    @Override
    public MediaType contentType() {
        // This is the default type; bodies built by create override it.
        return MediaType.parse("multipart/form-data");
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The length is read once. Percent is 100 * uploaded / fileLength in long arithmetic, so
        // writing 40000 of 80000 bytes reports 50. An empty file hits end of stream on the first
        // read, so the division never runs.
        long fileLength = this.mFile.length();
        byte[] buffer = new byte[32768];
        FileInputStream in = new FileInputStream(this.mFile);
        long uploaded = 0;
        try {
            while (true) {
                int read = in.read(buffer);
                if (read != -1) {
                    uploaded += read;
                    sink.write(buffer, 0, read);
                    // Copying the field to a local means a concurrent setUploadCallbacks(null)
                    // cannot turn the checked listener into null before it is called.
                    UploadCallbacks listener = this.mListener;
                    if (listener != null) {
                        listener.onProgressUpdate((int) ((100 * uploaded) / fileLength));
                    }
                } else {
                    // Returning still runs the finally block, which closes the file and reports
                    // finish.
                    return;
                }
            }
        } catch (Exception e) {
            // errors are reported to the listener and then rethrown
            if (this.mListener != null) {
                this.mListener.onError(e);
            }
            throw e;
        } finally {
            // Runs on both success and failure. If the FileInputStream could not be opened, the
            // try was never entered, so no callback fires.
            in.close();
            if (this.mListener != null) {
                this.mListener.onFinish();
            }
        }
    }

    /**
     * The anonymous subclass keeps the streaming logic and only changes the content type, choosing
     * it from the captured isVideo flag.
     */
    public static ProgressRequestBody create(File file,boolean isVideo){
        return new ProgressRequestBody(file){

            @Override
            public MediaType contentType() {
                return MediaType.parse(isVideo ? "video/mp4" : "image/*");
            }
        };
    }

    public interface UploadCallbacks {
        void onError(Throwable error);

        void onFinish();

        void onProgressUpdate(int percentage);
    }
}
