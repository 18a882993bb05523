// Stand-in for the bundled ad SDK's plug-in archive helper: unpacks a plug-in archive and moves its files into place.
package com.kwad.library.solder.lib.io;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class PluginFiles {
    private PluginFiles() {
    }

    /** Unpacks every file of the archive under dir; the entry names, in archive order. */
    public static List<String> extractAll(File archive, File dir) throws IOException {
        List<String> names = new ArrayList<>();
        try (ZipFile zip = new ZipFile(archive)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(dir, entry.getName());
                if (entry.isDirectory() || !target.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                    continue;
                }
                target.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                names.add(entry.getName());
            }
        }
        return names;
    }

    /** Moves an unpacked entry into dir under its file name; null when it isn't there. */
    public static File extractEntry(File unpackedDir, String entryName, File dir) {
        File source = new File(unpackedDir, entryName);
        File target = new File(dir, source.getName());
        return source.isFile() && source.renameTo(target) ? target : null;
    }
}
