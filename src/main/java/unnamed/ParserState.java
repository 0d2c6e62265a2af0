/*
 * Mutable record of public fields with no behavior: buffers, positions, lengths, flags, text, a
 * list and timing values. bitCount starts at -1, and all others at zero, false or null.
 */
package unnamed;

import java.util.ArrayList;

public final class ParserState {
    public byte[] buffer;
    public int readPosition, writePosition, tokenIndex, tokenLength, bufferLength;
    public long offsetBytes;
    public boolean finished, flagEnabled;
    public int level;
    public char[] charBuffer;
    public String text;
    public long timestamp;
    public ArrayList items;
    public ParserEntry entry;
    public int bitCount = -1;

    public long startTime = 0;
    public long duration = 0;
}
