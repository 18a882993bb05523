/*
 * Copies the jar named by the first argument into the one named by the second, entry by entry.
 * Each class has references under org/jetbrains/kotlin/com/intellij/ moved to com/intellij/, both
 * in its bytes and in its entry name. Other entries are copied unchanged under the same name.
 */
import java.io.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/** Copies a jar, renaming the packages it names under org/jetbrains/kotlin/com/intellij to com/intellij. */
public class RelocateJar {
    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                // Example: org/jetbrains/kotlin/com/intellij/psi/PsiElement drops its first 21
                // characters and becomes com/intellij/psi/PsiElement.
                return name.startsWith("org/jetbrains/kotlin/com/intellij/") ? name.substring("org/jetbrains/kotlin/".length()) : name;
            }
        };
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // readAllBytes stops at the end of the current entry, not the end of the jar.
                byte[] data = in.readAllBytes();
                String name = e.getName();
                if (e.getName().endsWith(".class")) {
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(data).accept(new ClassRemapper(writer, remapper), 0);
                    data = writer.toByteArray();
                    // The name is mapped without its .class suffix, so it has the internal-name
                    // form the remapper tests, and then the suffix is put back.
                    name = remapper.map(name.substring(0, name.length() - ".class".length())) + ".class";
                }
                // A fresh entry carries only the name, so times and other fields of the input
                // entry are not copied.
                out.putNextEntry(new ZipEntry(name));
                out.write(data);
            }
        }
    }
}
