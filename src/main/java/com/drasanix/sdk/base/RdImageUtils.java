/*
 * Fetches one image on a worker thread and reports back on the main thread. doInBackground saves
 * the body of a 200 response and returns the file's absolute path, or null on any other status or
 * on an exception. onPostExecute turns that result into DOWNLOAD_OK or DOWNLOAD_FAILED for the
 * callback. Only the first URL passed to execute is used.
 */
package com.drasanix.sdk.base;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one image off the main thread and saves it as file tag in folder source. The callback
 * gets DOWNLOAD_OK with the saved file's path, or DOWNLOAD_FAILED with "".
 */
public class RdImageUtils extends AsyncTask<String, Void, String> {
    public static final int DOWNLOAD_OK = 1;
    public static final int DOWNLOAD_FAILED = 0;

    private final String m_Source;
    private final String m_Tag;
    private final IRdSdkCallback m_Callback;

    public RdImageUtils(String source, String tag, IRdSdkCallback callback) {
        m_Source = source;
        m_Tag = tag;
        m_Callback = callback;
    }

    @Override
    protected String doInBackground(String... urls) {
        // The target file is tag inside source, e.g. source "/x/heads" and tag "7.png" give
        // "/x/heads/7.png".
        File file = new File(m_Source, m_Tag);
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(urls[0]).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // A status other than 200, such as 404, returns before any folder or file is made.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                // Both streams are closed even when a read or write throws; the exception still
                // reaches the outer catch.
                out.close();
                in.close();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every exit, including the early non-200 return.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String path) {
        if (path != null) {
            m_Callback.onDownLoadCharHeadImgOKResult(DOWNLOAD_OK, path);
        } else {
            m_Callback.onDownLoadCharHeadImgOKResult(DOWNLOAD_FAILED, "");
        }
    }
}
