/*
 * Reads a whole file into a byte array for Base64 encoding of face images; the stream is closed
 * even when a read fails.
 */
package com.brivadex.qm.business.face.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the image file that is sent Base64-encoded in a face request body.
 */
public class Base64RequestBody {

    public static byte[] readFile(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            // Presizing from the file length avoids regrowth, but the read loop does not rely on
            // it. For example, a 20000-byte file arrives in chunks of 8192, 8192 and 3616.
            ByteArrayOutputStream out = new ByteArrayOutputStream((int) Math.max(file.length(), 32));
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
