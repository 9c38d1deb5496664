/*
 * Tells whether a path names an existing regular file; null and directories both give false.
 */
package util.common;

import java.io.File;

public final class FileUtils {
    public static boolean isFileExists(String path) {
        return path != null && new File(path).isFile();
    }
}
