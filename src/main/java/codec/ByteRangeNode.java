/*
 * Encoding node that copies a span of the data array as 8-bit bytes, inserting 11111 length
 * headers as it goes.
 */
package codec;

import bitio.BitWriter;

public final class ByteRangeNode extends Node {

    public final short start;

    public final short length;

    public ByteRangeNode(Node tail, int start, int length) {
        super(tail);
        this.start = (short) start;
        this.length = (short) length;
    }

    @Override
    public final void write(BitWriter writer, byte[] data) {
        // For length 40 this writes 11111 and 31 in 5 bits, then bytes 0 to 30, then 11111 and 9
        // in 5 bits, then bytes 31 to 39.
        for (int i = 0; i < length; i++) {
            // a length header precedes the first byte and, in ranges of at most 62 bytes, byte 31
            if (i == 0 || i == 31 && length <= 62) {
                writer.appendBits(0b11111, 5); // write prefix indicating length follows

                int l = length;
                if (l > 62) {
                    l -= 31;
                    // Ranges over 62 bytes get one header with length minus 31 in 16 bits; for
                    // length 100 that field holds 69.
                    writer.appendBits(l, 16);
                } else if (i == 0) {
                    writer.appendBits(Math.min(l, 31), 5);
                } else {
                    l -= 31;
                    writer.appendBits(l, 5);
                }
            }
            writer.appendBits(data[start + i], 8);
        }
    }

    @Override
    public final String toString() {
        // The end index is inclusive: start 3 with length 4 prints <3::6>.
        return "<" + start + "::" + (start + length - 1) + '>';
    }
}
