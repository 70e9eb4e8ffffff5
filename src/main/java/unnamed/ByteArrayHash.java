/*
 * Gives byte-array-backed hash values equality, a hash code and a lowercase hex form. Each method
 * reads the bytes by casting this to ByteArrayValue, so a subclass that is not a ByteArrayValue
 * throws ClassCastException.
 */
package unnamed;

public abstract class ByteArrayHash {
    public static final char[] HEX_DIGITS = new char[] {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public ByteArrayHash() {
    }

    public ByteArrayHash(int unused) {
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ByteArrayHash) {
            ByteArrayHash other2 = (ByteArrayHash)other;
            // Bit lengths are compared first; equal lengths then lead to a byte-by-byte
            // comparison.
            int size = ((ByteArrayValue)this).bytes.length << 3;
            ByteArrayValue cast = (ByteArrayValue)other2;
            if (size == (cast.bytes.length << 3)) {
                int equals = 1;
                if (((ByteArrayValue)this).bytes.length == cast.bytes.length) {
                    int index = 0;
                    // Walks every byte without stopping at the first difference, folding each
                    // match into a single flag.
                    while (index < ((ByteArrayValue)this).bytes.length) {
                        equals &= ((ByteArrayValue)this).bytes[index] == cast.bytes[index] ? 1 : 0;
                        ++index;
                    }
                } else {
                    equals = 0;
                }

                if (equals != 0) {
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        byte[] array = ((ByteArrayValue)this).bytes;
        // Arrays shorter than four bytes are packed little-endian into the low bytes, so bytes
        // 0x01, 0x02 give 0x0201 = 513.
        if ((array.length << 3) < 32) {
            int hashCode = array[0] & 255;

            for(int index = 1; index < array.length; ++index) {
                hashCode |= (array[index] & 255) << (index << 3);
            }

            return hashCode;
        } else if (array.length >= 4) {
            // Otherwise only the first four bytes count, little-endian: bytes 1, 2, 3, 4, 9 give
            // 0x04030201.
            return array[0] & 255 | (array[1] & 255) << 8 | (array[2] & 255) << 16 | (array[3] & 255) << 24;
        } else {
            ErrorReporter.report(ParcelHelper.format("HashCode#asInt() requires >= 4 bytes (it only has %s bytes).", array.length));
            return 0;
        }
    }

    @Override
    public final String toString() {
        byte[] array = ((ByteArrayValue)this).bytes;
        StringBuilder sb = new StringBuilder(array.length << 1);

        for(int index = 0; index < array.length; ++index) {
            int byteValue = array[index];
            char[] chars = HEX_DIGITS;
            // Masking with 15 after the shift keeps negative bytes in range, so -1 prints as ff
            // and 10 as 0a.
            sb.append(chars[byteValue >> 4 & 15]).append(chars[byteValue & 15]);
        }

        return sb.toString();
    }
}
