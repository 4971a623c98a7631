/*
 * Accepts any non-null File that is not a directory, including paths that do not exist.
 */
package io.legado.app.utils;

import java.io.File;
import java.io.FileFilter;

public final class NonDirectoryFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return file != null && !file.isDirectory();
    }
}
