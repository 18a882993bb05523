/*
 * Loads a plugin archive in four steps: the base existence check, extraction into a directory
 * beside the archive, MD5 verification of the extracted files against the plugin config, and
 * injection of the extracted directory into a class loader. load runs these steps in that order.
 * extractDir is stored on the instance before extraction begins. An extract directory that already
 * holds entries is reused without extracting again.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.library.solder.lib.io.PluginFiles;
import com.kwad.library.solder.lib.ext.DexInjector;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.FileDigest;
import com.kwad.sdk.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import guard.text.strings.decode.impl.StringDecoder;

public class ExtractingLoader extends LocalFileLoader {

    public ExtractingLoader(String id) {
        super(id);
    }

    /**
     * For each configured file name with a non-empty checksum, looks for the extracted file of
     * that name. A mismatch deletes all extracted files and throws 4008. A missing file throws
     * 4001 and deletes nothing. A null config, an empty map or a null set skips the check
     * entirely.
     */
    private void verifyChecksums(Set<File> files) throws PluginError.LoadError {
        if (pluginConfig != null && pluginConfig.checksums.size() > 0 && files != null) {
            for (Map.Entry<String, String> entry : pluginConfig.checksums.entrySet()) {
                String fileName = entry.getKey();
                String expectedChecksum = entry.getValue();
                if (!TextUtils.isEmpty(expectedChecksum)) {
                    boolean foundFile = false;
                    for (File file : files) {
                        // The digest is computed before the name comparison, so every file scanned
                        // up to the match gets hashed.
                        String checksum = FileDigest.md5(file);
                        if (file.getName().equals(fileName)) {
                            foundFile = true;
                            if (!TextUtils.equals(checksum, expectedChecksum)) {
                                deleteFiles(files);
                                throw new PluginError.LoadError(new Exception(file.getName() + com.chi.lp.StringDecoder.decode(new byte[]{}, 115) + checksum + com.chi.lp.StringDecoder.decode(new byte[]{}, 12) + expectedChecksum), 4008);
                            }
                            break;
                        }
                    }
                    if (!foundFile) {
                        throw new PluginError.LoadError(new Exception(fileName + StringDecoder.decode(new byte[]{}, 111)), 4001);
                    }
                }
            }
        }
    }

    private static void deleteFiles(Set<File> files) {
        for (File file : files) {
            FileUtils.delete(file);
        }
    }

    @Override
    public void load(Context context, String path) throws PluginError.LoadError {
        // Runs the base check first, so a missing archive fails with 4001 before any directory is
        // created.
        super.load(context, path);
        new StringBuilder(StringDecoder.decode(new byte[]{}, 27)).append(getId());
        File pluginFile = new File(path);
        File tempDir;
        try {
            // Error codes: 4003 when the directory cannot be prepared, 4004 for extraction or
            // injection failures, and 4001 or 4008 from the checksum step.
            tempDir = prepareExtractDir(pluginFile);
            this.extractDir = tempDir;
        } catch (IOException e) {
            throw new PluginError.LoadError(e, 4003);
        }
        Set<File> files;
        try {
            files = collectExtractedFiles(context, pluginFile, tempDir);
        } catch (IOException e) {
            throw new PluginError.LoadError(e, 4004);
        }
        try {
            verifyChecksums(files);
        } catch (PluginError.LoadError e) {
            // The archive itself is also deleted on a checksum failure; for 4008 the extracted
            // files were already removed.
            FileUtils.delete(pluginFile);
            throw e;
        }
        // Uses the config's class loader when one is set, and otherwise the loader that loaded
        // this class.
        ClassLoader parent = null;
        if (pluginConfig != null) {
            parent = pluginConfig.classLoader;
        }
        if (parent == null) {
            parent = getClass().getClassLoader();
        }
        // Locking on the single Runtime instance serializes injections across all loader instances
        // in the process.
        synchronized (Runtime.getRuntime()) {
            try {
                DexInjector.inject(parent, extractDir);
            } catch (Throwable e) {
                throw new PluginError.LoadError(e, 4004);
            }
        }
    }

    private Set<File> collectExtractedFiles(Context context, File sourceFile, File extractDir) throws IOException {
        new StringBuilder(com.chi.lp.StringDecoder.decode(new byte[]{}, 230)).append(extractDir);
        Set<File> collected = new HashSet<>();
        // A non-empty existing directory is returned as is, with one File per listed entry.
        if (extractDir.exists()) {
            String[] dirItems = extractDir.list();
            if (dirItems != null && dirItems.length > 0) {
                for (String item : dirItems) {
                    File extractedFile = new File(extractDir.getAbsolutePath() + File.separator + item);
                    collected.add(extractedFile);
                }
                return collected;
            }
        }
        // Entries are first extracted into a sibling temp directory, then each one is passed to
        // extractEntry into extractDir. Null results are skipped, and the temp directory is
        // deleted afterwards.
        File tempDir = new File(extractDir.getParentFile(), config.getTempDirName());
        FileUtils.mkdirs(tempDir);
        for (String entryName : PluginFiles.extractAll(sourceFile, tempDir)) {
            new StringBuilder(StringDecoder.decode(new byte[]{}, 170)).append(entryName);
            File extractedFile = PluginFiles.extractEntry(tempDir, entryName, extractDir);
            if (extractedFile != null) {
                collected.add(extractedFile);
            }
        }
        FileUtils.delete(tempDir);
        return collected;
    }

    /**
     * Creates the directory next to the archive; for example /x/p.apk gives /x/ followed by the
     * configured extract directory name.
     */
    private File prepareExtractDir(File pluginFile) throws IOException {
        File parentDir = pluginFile.getParentFile();
        File extractDir = new File(parentDir, config.getExtractDirName());
        FileUtils.mkdirs(extractDir);
        return extractDir;
    }
}
