// Build step (run by android-resources.sh). Debian's aapt 1 insists that attr be the first resource
// type (0x01), while the checked-in R classes, made by a newer aapt, have attr at 0x04 and anim at 0x01.
// aapt is given the two swapped (public ids 0x7f04.. for anim, 0x7f01.. for attr); this swaps them back
// in the linked resource table and compiled XML files: type ids, type names and every reference.
// Arguments: the resources.ap_ to rewrite in place.
import java.io.*;
import java.nio.*;
import java.nio.file.*;
import java.util.zip.*;

/**
 * Only ids in the app package (top byte 0x7f) change, and only types 1 and 4, which trade places
 * while the package and entry bits stay. For example, 0x7f010003 becomes 0x7f040003, 0x7f040010
 * becomes 0x7f010010, and a framework id such as 0x01010000 comes back unchanged.
 */
public class SwapAttrType {
    static int swap(int id) {
        if ((id >>> 24) != 0x7f) return id;
        int type = (id >>> 16) & 0xff;
        return type == 1 ? (id & 0xff00ffff) | 0x040000 : type == 4 ? (id & 0xff00ffff) | 0x010000 : id;
    }

    /**
     * A Res_value is a 2-byte size, a zero byte, the dataType and 4 data bytes. Only reference,
     * attribute and their dynamic forms (types 1, 2, 7 and 8) hold resource ids, so colours,
     * strings and numbers are left alone.
     */
    static void value(ByteBuffer b, int at) { // Res_value at 'at'
        int dataType = b.get(at + 3) & 0xff;
        if (dataType == 1 || dataType == 2 || dataType == 7 || dataType == 8) b.putInt(at + 4, swap(b.getInt(at + 4)));
    }

    /**
     * Each chunk's size sits at offset 4, so the walk hops from chunk to chunk and edits only
     * package chunks (0x0200).
     */
    static void table(ByteBuffer b) {
        int at = b.getShort(2) & 0xffff; // after the table header
        while (at < b.limit()) {
            int type = b.getShort(at) & 0xffff, size = b.getInt(at + 4);
            if (type == 0x0200) pkg(b, at);
            at += size;
        }
    }

    static void pkg(ByteBuffer b, int start) {
        int headerSize = b.getShort(start + 2) & 0xffff, size = b.getInt(start + 4);
        // Offset 268 in the package header, after the chunk header, the id and the 256-byte name,
        // points to the type string pool. Its offset array starts after the pool header, and
        // swapping slots 0 and 3 trades the names of types 1 and 4.
        int pool = start + b.getInt(start + 268), index = pool + (b.getShort(pool + 2) & 0xffff);
        int first = b.getInt(index);
        b.putInt(index, b.getInt(index + 12));
        b.putInt(index + 12, first);
        // Type spec chunks (0x0202) only need their id swapped. Type chunks (0x0201) also hold
        // entries whose values may reference the moved ids; an entry offset of -1 means the entry
        // is absent.
        for (int at = start + headerSize; at < start + size; at += b.getInt(at + 4)) {
            int type = b.getShort(at) & 0xffff;
            if (type == 0x0202) swapTypeId(b, at);
            if (type != 0x0201) continue;
            swapTypeId(b, at);
            int chunkHeader = b.getShort(at + 2) & 0xffff, count = b.getInt(at + 12), entries = at + b.getInt(at + 16);
            for (int i = 0; i < count; i++) {
                int offset = b.getInt(at + chunkHeader + 4 * i);
                if (offset == -1) continue;
                int entry = entries + offset, entrySize = b.getShort(entry) & 0xffff;
                // Flag 1 marks a complex (map) entry; a simple entry's single Res_value follows
                // its header.
                if ((b.getShort(entry + 2) & 1) == 0) { value(b, entry + entrySize); continue; }
                // The map's parent reference sits at +8 and its count at +12. Each 12-byte map
                // item is an attribute id followed by a Res_value, and either one may name an
                // attr.
                b.putInt(entry + 8, swap(b.getInt(entry + 8)));
                int maps = b.getInt(entry + 12);
                for (int m = 0, map = entry + entrySize; m < maps; m++, map += 12) {
                    b.putInt(map, swap(b.getInt(map)));
                    value(b, map + 4);
                }
            }
        }
    }

    static void swapTypeId(ByteBuffer b, int chunk) {
        int id = b.get(chunk + 8) & 0xff;
        // 5 - id turns 1 into 4 and 4 into 1.
        if (id == 1 || id == 4) b.put(chunk + 8, (byte) (5 - id));
    }

    static void xml(ByteBuffer b) {
        // The resource map (0x0180) is a plain array of attribute ids, start-element chunks
        // (0x0102) carry typed attribute values, and CDATA chunks (0x0104) hold one typed value
        // after a 4-byte string reference.
        for (int at = b.getShort(2) & 0xffff; at < b.limit(); at += b.getInt(at + 4)) {
            int type = b.getShort(at) & 0xffff, headerSize = b.getShort(at + 2) & 0xffff, size = b.getInt(at + 4);
            if (type == 0x0180) {
                for (int i = at + headerSize; i < at + size; i += 4) b.putInt(i, swap(b.getInt(i)));
            } else if (type == 0x0102) {
                // The attribute extension gives the attributes' start (+8), their size (+10) and
                // their count (+12); the typed value sits 12 bytes into each attribute.
                int ext = at + headerSize, attrs = ext + (b.getShort(ext + 8) & 0xffff);
                int attrSize = b.getShort(ext + 10) & 0xffff, count = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < count; i++) value(b, attrs + i * attrSize + 12);
            } else if (type == 0x0104) {
                value(b, at + headerSize + 4);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        Path apk = Paths.get(args[0]), out = Paths.get(args[0] + ".tmp");
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(apk));
             ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(out))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) table(b);
                else if (e.getName().endsWith(".xml") && data.length > 8 && b.getShort(0) == 0x0003) xml(b);
                ZipEntry copy = new ZipEntry(e.getName());
                copy.setMethod(e.getMethod());
                // A STORED entry needs its size and CRC set before putNextEntry, taken here over
                // the rewritten bytes. The edits never change a length, so the offsets inside each
                // file stay valid.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    copy.setSize(data.length);
                    copy.setCrc(crc.getValue());
                }
                zip.putNextEntry(copy);
                zip.write(data);
                zip.closeEntry();
            }
        }
        // The original is replaced only after the whole temporary archive has been written and
        // closed.
        Files.move(out, apk, StandardCopyOption.REPLACE_EXISTING);
    }
}
