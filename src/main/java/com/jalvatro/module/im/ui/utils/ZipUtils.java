/*
 * Extracts a zip archive one entry at a time into a target folder, creating folders as needed and
 * copying each file's bytes through one shared buffer. Each entry's resolved path is checked
 * against the canonical target folder before anything is written for it. Streams are closed in
 * finally blocks, so a failure partway through ends extraction with an IOException.
 */
package com.jalvatro.module.im.ui.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks zip archives.
 */
public class ZipUtils {

    /**
     * Unpacks every entry of the zip file into the folder (created when missing). Entries that
     * would land outside the folder are refused.
     */
    public static void unZipFolder(String zipFile, String outPath) throws IOException {
        File outDir = new File(outPath);
        if (!outDir.exists() && !outDir.mkdirs()) {
            throw new IOException("can't create " + outPath);
        }
        // The trailing separator makes the prefix test exact; without it, a target of /data/out
        // would also accept paths under /data/outside.
        String outCanonical = outDir.getCanonicalPath() + File.separator;
        ZipInputStream in = new ZipInputStream(new FileInputStream(zipFile));
        try {
            ZipEntry entry;
            byte[] buffer = new byte[4096];
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(outDir, entry.getName());
                // Canonical paths resolve "..", so an entry named ../x resolves outside the folder
                // and is refused before any file is created.
                if (!target.getCanonicalPath().startsWith(outCanonical)) {
                    throw new IOException("zip entry outside target: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                File parent = target.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                // FileOutputStream truncates a file that already exists, so extracting again
                // overwrites earlier output.
                FileOutputStream out = new FileOutputStream(target);
                try {
                    int n;
                    // read returns -1 at the end of the current entry, not the end of the archive,
                    // so this loop copies exactly one entry's bytes.
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    out.close();
                }
            }
        } finally {
            in.close();
        }
    }
}
