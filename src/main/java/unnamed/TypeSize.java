/*
 * One node in a chain of QR encoding segments. It records the mode, start offset, length, charset
 * index and parent, plus `bitSize`, the running bit total from the chain head up to and including
 * this node. A new mode header is paid when the chain starts, when the mode changes or when the
 * charset changes. The payload bits then depend on the mode's ordinal and the length.
 */
package unnamed;

public final class TypeSize {

    public final TypeSize parent;

    public final int start;

    public final int index;

    public final byte length;

    public final EncodingMode type;

    public final int bitSize;

    public TypeSize(SharedHandle encoder, EncodingMode type, int start,
             int index, int length,
             TypeSize parent, QrVersion lengths) {
        this.type = type;
        this.start = start;
        // Only BYTE nodes, or a node with no parent, keep their own charset index. Other modes
        // inherit the parent's, so switching modes does not count as a charset change.
        this.index = type != EncodingMode.BYTE && parent != null ? parent.index : index;
        this.length = (byte) length;
        this.parent = parent;

        int advance = parent != null ? parent.bitSize : 0;
        // A charset switch counts when a first BYTE node uses an index other than 0, or when this
        // node's index differs from its parent's.
        boolean differentCharset = type == EncodingMode.BYTE && parent == null && this.index != 0 ||
                                   parent != null && this.index != parent.index;

        if (parent == null || type != parent.type || differentCharset) {
            // Adds 4 bits plus the mode's character-count width for this version's `lengths`.
            advance += type.countBits(lengths) + 4;
        }

        // Payload bits depend on the mode's position in the enum.
        switch(type.ordinal()) {
            case 1:
                // For ordinal 1, a length of 1 adds 4 bits, 2 adds 7 and anything else adds 10.
                advance += (length == 1) ? 4 : ((length == 2) ? 7 : 10);
                break;
            case 2:
                // For ordinal 2, a length of 1 adds 6 bits and anything else adds 11. For example,
                // a root node of length 2 totals `countBits` + 4 + 11.
                advance += (length == 1) ? 6 : 11;
                break;
            case 4:
                // The substring is encoded in the selected charset and costs 8 bits per resulting
                // byte, so multi-byte characters cost more than one byte each.
                int bytes = encoder.text.substring(start, length + start).getBytes(encoder.encoderSet.encoders[index].charset()).length;
                advance += (bytes << 3);
                if (differentCharset) {
                    // A charset switch adds a further 12 bits on top of the header.
                    advance += 12;
                }
                break;
            case 6:
                // Ordinal 6 adds a fixed 13 bits whatever the length. Every ordinal not listed
                // adds no payload bits.
                advance += 13;
                break;
            default:
                break;
        }

        this.bitSize = advance;
    }
}
