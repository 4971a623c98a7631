/*
 * Accepts only directories; a null File is rejected instead of throwing.
 */
package io.legado.app.utils;

import java.io.File;
import java.io.FileFilter;

public final class DirectoryFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        if (file == null) {
            return false;
        }
        return file.isDirectory();
    }
}
