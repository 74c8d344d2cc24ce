package com.rentetia.fortune.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * MD5 of downloaded files, to check them against the digest the server sent.
 */
public class MD5Utils {

    /** Lower-case hex MD5 of the file, or null when it cannot be read. */
    public static String getMd5ByFile(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** True when the file's MD5 equals the given one (case ignored). */
    public static boolean checkMd5(File file, String md5) {
        String fileMd5 = getMd5ByFile(file);
        return fileMd5 != null && md5 != null && fileMd5.equalsIgnoreCase(md5);
    }
}
