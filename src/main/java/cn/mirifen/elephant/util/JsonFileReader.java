/*
 * Reads a whole asset file into memory in 4096-byte chunks and decodes it as UTF-8 text.
 */
package cn.mirifen.elephant.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class JsonFileReader {

    /** The whole asset file as UTF-8 text, or "" when it cannot be read. */
    public static String getJson(Context context, String fileName) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = context.getAssets().open(fileName)) {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                // Only len bytes are written, because the last chunk is usually shorter than the
                // buffer.
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
