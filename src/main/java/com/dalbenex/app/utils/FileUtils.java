/*
 * File helpers for app-specific external storage and UTF-8 text. getStorageDir creates a
 * subdirectory under the external files directory on demand, and getStorageFile resolves names
 * inside it. writeText and readText log IO failures and report them as false or null, while
 * readStream passes them on as IOException. Both readers join lines without line separators.
 */
package com.dalbenex.app.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import timber.log.Timber;

/**
 * Provides convenient methods to work with files.
 */
public final class FileUtils {

    public static File getStorageDir(Context context) {
        File dir = new File(context.getExternalFilesDir(null), "fpl");
        if (!dir.exists()) {
            // Creates any missing parent directories as well; the boolean result is ignored.
            dir.mkdirs();
        }
        return dir;
    }

    public static File getStorageFile(Context context, String filename) {
        return new File(getStorageDir(context), filename);
    }

    public static boolean writeText(File file, String data, boolean append) {
        boolean success = false;
        BufferedWriter writer = null;
        try {
            // With append true, text goes to the end of an existing file; with false, the file is
            // truncated first.
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, append), "UTF8"));
            writer.write(data);
            success = true;
        } catch (IOException e) {
            Timber.e(e, "Failed to save data");
        } finally {
            try {
                // writer is null when the file stream could not be opened; closing it also flushes
                // the buffered text to disk.
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException e) {
                Timber.e(e, "Exception when closing stream");
            }
        }
        // success is set as soon as write returns, so a failure while closing is logged but still
        // reports true.
        return success;
    }

    public static String readText(File file) {
        String res = null;
        BufferedReader reader = null;

        try {
            StringBuilder sb = new StringBuilder();
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF8"));
            // The loop stops once ready() reports no buffered input, and readLine strips
            // separators, so a file holding "a\nb" yields "ab".
            while (reader.ready()) {
                sb.append(reader.readLine());
            }
            res = sb.toString();
        } catch (IOException e) {
            Timber.e(e, "Failed to read data.");
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                Timber.e(e, "Failed to close stream.");
            }
        }
        // Null means the file could not be opened or read.
        return res;
    }

    public static String readStream(InputStream stream) throws IOException {
        BufferedReader reader = null;
        String res = null;

        try {
            StringBuilder builder = new StringBuilder();
            reader = new BufferedReader(new InputStreamReader(stream, "UTF8"));

            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            res = builder.toString();
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new IOException("Exception when reading stream.", e);
        } finally {
            // Closing the reader also closes the caller's stream, even when reading fails.
            if (reader != null) {
                reader.close();
            }
        }
        if (res == null) {
            throw new IOException("Failed to read content from stream");
        }
        return res;
    }
}
