// Build tool: makes the kotlin-android-extensions plugin jar (built for kotlin-compiler-embeddable) load in the plain
// Kotlin compiler that kotlin-maven-plugin runs: rewrites the relocated IntelliJ class names back to com.intellij and
// turns AndroidComponentRegistrar.Companion.reportRemovedError(..) into a plain return. Usage: java KaeFix.java in.jar out.jar
import java.io.*;
import java.util.zip.*;

/**
 * Rewrites a jar entry by entry, sending only .class entries through fix and copying the rest
 * unchanged. fix re-serializes the class file field by field in class-file order: constant pool,
 * header, interfaces, fields, methods, then class attributes. copyAttributes handles each
 * attribute table. The utf array, filled while the constant pool is read, is what later member and
 * attribute name checks look up, so the pool must be parsed first.
 */
public class KaeFix {
    public static void main(String[] args) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            // Only the name and bytes carry over to the new entry; other entry metadata is not
            // copied.
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                if (e.getName().endsWith(".class")) data = fix(data);
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(data);
            }
        }
    }

    static String rename(String s) {
        return s.replace("org/jetbrains/kotlin/com/intellij/", "com/intellij/").replace("org.jetbrains.kotlin.com.intellij.", "com.intellij.");
    }

    static byte[] fix(byte[] data) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buf);
        // Magic number, then minor and major version, copied unchanged.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        String[] utf = new String[count];
        // Constant pool indices start at 1, so count is one more than the number of slots used.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                // writeUTF writes a fresh length, so renamed strings can shrink; this is why the
                // whole file is rewritten rather than patched in place.
                case 1: utf[i] = in.readUTF(); out.writeUTF(rename(utf[i])); break;
                // Long and double take two pool slots, so the next index is skipped and its utf
                // entry stays null.
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                // These tags hold a single two-byte index.
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                // MethodHandle: a reference-kind byte plus a two-byte index.
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                default: out.writeInt(in.readInt());
            }
        }
        // Access flags, this_class and super_class.
        for (int i = 0; i < 3; i++) out.writeShort(in.readUnsignedShort());
        int interfaces = in.readUnsignedShort();
        out.writeShort(interfaces);
        for (int i = 0; i < interfaces; i++) out.writeShort(in.readUnsignedShort());
        // Pass 0 reads fields and pass 1 reads methods; both tables share this layout.
        for (int kind = 0; kind < 2; kind++) {
            int members = in.readUnsignedShort();
            out.writeShort(members);
            for (int m = 0; m < members; m++) {
                out.writeShort(in.readUnsignedShort());
                int name = in.readUnsignedShort(), desc = in.readUnsignedShort();
                out.writeShort(name);
                out.writeShort(desc);
                // The ")V" check means the method returns void, so a lone return is a valid body.
                // utf holds the names as they were before renaming.
                boolean stub = kind == 1 && "reportRemovedError".equals(utf[name]) && utf[desc].endsWith(")V");
                copyAttributes(in, out, utf, stub);
            }
        }
        copyAttributes(in, out, utf, false);
        return buf.toByteArray();
    }

    static void copyAttributes(DataInputStream in, DataOutputStream out, String[] utf, boolean stubCode) throws IOException {
        int attrs = in.readUnsignedShort();
        out.writeShort(attrs);
        for (int a = 0; a < attrs; a++) {
            int name = in.readUnsignedShort();
            byte[] body = new byte[in.readInt()];
            in.readFully(body);
            out.writeShort(name);
            if (stubCode && "Code".equals(utf[name])) {
                // The new length is 13: 4 bytes of the original max_stack and max_locals, 4 for
                // code_length 1, 1 for the return opcode 0xB1, and 4 zero bytes for an empty
                // exception table and no attributes.
                out.writeInt(13);
                out.write(body, 0, 4);
                out.writeInt(1);
                out.writeByte(0xB1);
                out.writeInt(0);
            } else {
                out.writeInt(body.length);
                out.write(body);
            }
        }
    }
}
