/*
 * Walks the folder named by the first argument and collects every .class file under it. Each file
 * whose bytes contain the old package prefix is rewritten in place, with its type references
 * renamed through the prefix table by ASM's ClassRemapper. Files without the prefix are not
 * rewritten.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/** Rewrites, in place, the classes under a folder that name the old support library to name AndroidX, as jetifier does. */
public class JetifyClasses {
    /**
     * Each row is {old, new}. An old name ending in "/" renames a whole package prefix; any other
     * row renames exactly one class. Rows are tried in order and the first match wins.
     */
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
        {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
    };

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (String[] m : MAP) {
                    // Example: android/support/annotation/NonNull matches the first row by prefix
                    // and becomes androidx/annotation/NonNull.
                    // android/support/v4/app/FragmentActivity matches no row, because the Fragment
                    // row needs an exact name, so it is returned unchanged.
                    if (name.equals(m[0]) || (m[0].endsWith("/") && name.startsWith(m[0]))) return m[1] + name.substring(m[0].length());
                }
                return name;
            }
        };
        List<Path> files;
        // The whole walk is gathered into a list before any file is rewritten, and the try block
        // closes the stream.
        try (Stream<Path> walk = Files.walk(Paths.get(args[0]))) {
            files = walk.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path p : files) {
            byte[] data = Files.readAllBytes(p);
            // ISO-8859-1 maps each byte to exactly one char, so the raw class bytes can be
            // searched as text without decoding errors.
            if (!new String(data, "ISO-8859-1").contains("android/support/")) continue;
            // Flags 0 leaves max stack and frames to be copied from the reader, since renaming
            // does not change code size.
            ClassWriter writer = new ClassWriter(0);
            new ClassReader(data).accept(new ClassRemapper(writer, remapper), 0);
            Files.write(p, writer.toByteArray());
        }
    }
}
