package codec;

/**
 * Immutable step of the encoding search. Every operation returns a new state whose node chain
 * holds the bits chosen so far.
 */
public final class EncodingState {

    public static final EncodingState INITIAL = new EncodingState(Node.ROOT, 0, 0, 0);

    public final Node node;

    // mode of this state
    public final int mode;

    public final int run;

    // number of written bits in this state
    public final int cost;

    public EncodingState(Node node, int mode, int run, int cost) {
        this.node = node;
        this.mode = mode;
        this.run = run;
        this.cost = cost;
    }

    public final EncodingState append(int value) {
        Node node = this.node;
        int mode = this.mode, cost = this.cost, run = this.run;

        if (mode == 4 || mode == 2) {
            // Modes 2 and 4 last one byte. The code in costs[mode][0] returns to mode 0; its high
            // 16 bits give the length and its low 16 bits give the bits.
            int code = EncodingTables.costs[mode][0];
            int bits = code >> 16, binary = code & 0xFFFF;

            node = new BitsNode(node, binary, bits);
            cost += bits;
            mode = 0;
        }

        // bit cost of the encoded byte
        int byteCost = (run == 0 || run == 0b11111) ? 18 : (run == 0b111110) ? 9 : 8;

        EncodingState result = new EncodingState(node, mode, ++run, cost + byteCost);

        // a run that reaches its maximum length is closed
        return run == 2078 ? result.closeRun(value + 1) : result;
    }

    public final EncodingState closeRun(int value) {
        // nothing to close without an open byte run
        int run = this.run;
        if (run == 0) return this;

        // byte range node
        Node node = this.node;
        ByteRangeNode rangeNode = new ByteRangeNode(node, value - run, run);

        return new EncodingState(rangeNode, mode, 0, cost);
    }

    public final boolean isCheaperThan(EncodingState other) {
        // Adds the bit cost of switching from this mode into the other's mode. Ties count as
        // cheaper.
        int cost = this.cost + (EncodingTables.costs[mode][other.mode] >> 16);

        int otherRun = other.run;
        int run = this.run;

        // penalty when the other state has an open byte run and this one has none or a longer one
        if (otherRun > 0 && (run == 0 || run > otherRun)) {
            cost += 10;
        }
        return cost <= other.cost;
    }

    public final EncodingState switchMode(int targetMode, int value) {
        int cost = this.cost, mode = this.mode;
        Node node = this.node;

        // mode switch node
        if (targetMode != mode) {
            int normalCode = EncodingTables.costs[mode][targetMode];

            int bits = normalCode >> 16, binary = normalCode & 0xFFFF;

            node = new BitsNode(node, binary, bits);
            cost += bits;
        }

        // Mode 2 uses 4-bit codes and every other mode uses 5.
        int modeCodeBits = targetMode == 2 ? 4 : 5;
        node = new BitsNode(node, value, modeCodeBits);

        // run restarts at 0, so an open byte run must be closed before switching or its bytes
        // never get a range node.
        return new EncodingState(node, targetMode, 0, cost + modeCodeBits);
    }

    public final EncodingState encodeExtended(int extendedCode, int value) {
        // write first code part
        Node node = this.node;

        int codeType = mode, codeTypeBits = (codeType == 2 ? 4 : 5);
        int codeTypeNormalCode = EncodingTables.codes[codeType][extendedCode];

        node = new BitsNode(node, codeTypeNormalCode, codeTypeBits);

        // write small value
        node = new BitsNode(node, value, 5);

        return new EncodingState(node, mode, 0, cost + codeTypeBits + 5);
    }

    @Override
    public final String toString() {
        return String.format("%s bits=%d bytes=%d", EncodingTables.modeNames[mode], cost, run);
    }
}
