/*
 * Reads and writes whole text files in UTF-8 through java.nio.file.Files.
 */
package com.lin.xiahsfasttool.Util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * 文本文件读写（UTF-8）
 */
public class FileUtils {
    public static void saveStringToFile(String str, File file) throws IOException {
        // With no options, Files.write creates the file or truncates an existing one. IOException
        // reaches the caller here, whereas the read method swallows it.
        Files.write(file.toPath(), str.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * 文件内容；读取失败时为 null
     */
    public static String readFileToString(File file) {
        try {
            // The whole file is read into memory at once, and malformed UTF-8 bytes become
            // replacement characters rather than an error.
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
