/*
 * Encoding node that emits a fixed bit field of value, writing its low bitCount bits to the writer
 * and ignoring the data array.
 */
package codec;

import bitio.BitWriter;

public final class BitsNode extends Node {

    public final short value;

    public final short bitCount;

    public BitsNode(Node tail, int value, int bitCount) {
        super(tail);

        this.value = (short) value;
        this.bitCount = (short) bitCount;
    }

    @Override
    public final void write(BitWriter writer, byte[] data) {
        writer.appendBits((int) value, (int) bitCount);
    }

    @Override
    public final String toString() {
        // Setting the bit just above bitCount keeps leading zeros, and substring(1) then drops
        // that marker bit; for value 5 and bitCount 5 this gives 100101, then "00101".
        String binary = Integer.toBinaryString(value & ((1 << bitCount) - 1) | 1 << bitCount | 1 << bitCount).substring(1);
        return '<' + binary + '>';
    }
}
