/*
 * Byte-level helpers for segmented buffers: a lowercase hex digit table, a trie walk that finds
 * which of several byte options the buffer starts with, and a line reader that also drops a
 * carriage return before the newline. select moves from segment to segment via f and treats
 * reaching head again as the end of data.
 */
package app.pathutil;

import fd.d0_2;
import fd.e_2;
import fd.x_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class BufferKt {
    /**
     * Index n holds the ASCII digit for value n, so 10 maps to 'a' and 15 to 'f'.
     */
    public static final byte[] HEX_DIGITS;

    static {
        byte[] bytes = "0123456789abcdef".getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        HEX_DIGITS = bytes;
    }

    // Walks the options trie over the buffer's segments. Returns the matched option index,
    // -1 when nothing matches, or -2 when the buffer ends inside a prefix and selectTruncated is set.
    public static final int select(e_2 buffer, x_2 options, boolean selectTruncated) {
        Intrinsics.checkNotNullParameter(buffer, "<this>");
        Intrinsics.checkNotNullParameter(options, "options");
        d0_2 head = buffer.p;
        int truncated = -2;
        if (head == null) {
            return !selectTruncated ? -1 : truncated;
        }
        byte[] data = head.a;
        int pos = head.b;
        int limit = head.c;
        // Each trie node is a count followed by a prefix index (-1 if none). A count of -n means n
        // bytes that must all match, then one next-step entry. A count of n means n candidate
        // bytes, then n next-step entries. A next step of 0 or more is the answer; a negative one
        // is the negated position of the next node.
        int[] trie = options.q;
        d0_2 segment = head;
        int triePos = 0;
        int prefixIndex = -1;
        navigate:
        while (true) {
            int prefixPos = triePos + 1;
            int scanOrSelect = trie[triePos];
            int childPos = prefixPos + 1;
            int possiblePrefixIndex = trie[prefixPos];
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex;
            }
            if (segment == null) {
                break;
            }
            int nextStep;
            int nextPos;
            if (scanOrSelect < 0) {
                // Scan node: a run of bytes that must all match.
                int trieLimit = scanOrSelect * -1 + childPos;
                while (true) {
                    nextPos = pos + 1;
                    int b = data[pos] & 0xff;
                    int nextChildPos = childPos + 1;
                    if (b != trie[childPos]) {
                        return prefixIndex;
                    }
                    boolean scanComplete = nextChildPos == trieLimit;
                    if (nextPos == limit) {
                        Intrinsics.checkNotNull(segment);
                        segment = segment.f;
                        Intrinsics.checkNotNull(segment);
                        nextPos = segment.b;
                        data = segment.a;
                        limit = segment.c;
                        // Segments form a ring, so arriving back at head means the data has run
                        // out. An unfinished run then goes to the truncation result. A finished
                        // run sets segment to null, so the next pass records the prefix index and
                        // stops.
                        if (segment == head) {
                            if (!scanComplete) {
                                break navigate;
                            }
                            segment = null;
                        }
                    }
                    if (scanComplete) {
                        nextStep = trie[nextChildPos];
                        break;
                    }
                    pos = nextPos;
                    childPos = nextChildPos;
                }
            } else {
                // Select node: pick the child whose byte matches.
                nextPos = pos + 1;
                int b = data[pos] & 0xff;
                // For a count of 2 at node 0, the candidate bytes are trie[2] and trie[3] and the
                // next steps are trie[4] and trie[5]; a match on trie[3] takes trie[3 + 2].
                int selectLimit = childPos + scanOrSelect;
                while (true) {
                    if (childPos == selectLimit) {
                        return prefixIndex;
                    }
                    if (b == trie[childPos]) {
                        nextStep = trie[childPos + scanOrSelect];
                        if (nextPos == limit) {
                            segment = segment.f;
                            Intrinsics.checkNotNull(segment);
                            nextPos = segment.b;
                            data = segment.a;
                            limit = segment.c;
                            if (segment == head) {
                                segment = null;
                            }
                        }
                        break;
                    }
                    childPos++;
                }
            }
            if (nextStep >= 0) {
                return nextStep;
            }
            // A step of -7 continues at the node that starts at trie[7].
            triePos = -nextStep;
            pos = nextPos;
        }
        if (selectTruncated) {
            return -2;
        }
        return prefixIndex;
    }

    public static final String readUtf8LineStrict(e_2 buffer, long newline) {
        Intrinsics.checkNotNullParameter(buffer, "<this>");
        // newline is the index of the terminating byte, and the newline > 0 guard keeps M from
        // being asked for index -1. When the byte before it is 13, i0 gets a length one shorter
        // and b gets 2 instead of 1: newline 5 passes 4 and then 2.
        if (newline > 0 && buffer.M(newline - 1) == 13) {
            // "\r\n" ending: the carriage return is skipped as well
            String line = buffer.i0(newline - 1);
            buffer.b(2L);
            return line;
        }
        String line = buffer.i0(newline);
        buffer.b(1L);
        return line;
    }
}
