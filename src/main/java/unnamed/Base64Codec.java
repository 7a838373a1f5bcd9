/*
 * Encodes bytes to text and back with a 64-character alphabet and no padding characters. encode
 * packs each group of three bytes into a 24-bit value, and encodeChunk emits it six bits at a
 * time, lowest bits first. decode reverses this through decodeChunk, which rebuilds the value
 * starting from the first character. A final group of one or two bytes becomes two or three
 * characters.
 */
package unnamed;

/**
 * Converts to and from Base64 notation.
 */
public class Base64Codec {
    /**
     * Each character's index is its 6-bit value: '.' is 0, '/' is 1, digits are 2–11, uppercase
     * letters 12–37 and lowercase letters 38–63; decodeChunk computes the same mapping with
     * arithmetic.
     */
    public static final char[] ALPHABET = "./0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
            .toCharArray();

    public static byte[] decode(String s) {
        byte[] bArray = s.getBytes();
        int len = bArray.length;
        // This size covers full groups plus the tail: seven characters give 7*3/4 = 5 bytes (3 +
        // 2), and six give 4 (3 + 1); a single leftover character adds no byte.
        byte[] output = new byte[len * 3 / 4];
        int index = 0;
        int outIndex = 0;

        while (len >= 4) {

            long chunk = decodeChunk(bArray, index, 4);

            len -= 4;
            index += 4;

            // The first byte of the group sits highest in the chunk, so the three bytes are filled
            // from the end of the group backward.
            for (int i = 2; i >= 0; i--) {
                output[outIndex + i] = (byte) (chunk & 0xFF);
                chunk = chunk >> 8;
            }
            outIndex += 3;
        }

        // 2 bytes == 3 chars, 1 bytes == 2 chars
        if (len == 3) {
            long chunk = decodeChunk(bArray, index, 3);

            for (int i = 1; i >= 0; i--) {
                output[outIndex + i] = (byte) (chunk & 0xFF);
                chunk = chunk >> 8;
            }
        }

        if (len == 2) {
            long chunk = decodeChunk(bArray, index, 2);

            output[outIndex] = (byte) (chunk & 0xFF);
        }

        return output;
    }

    /**
     * Encode a byte array.
     */
    public static String encode(byte[] bArray) {
        int len = bArray.length;
        // Capacity only: 4 bytes give (4+2)/3*4 = 8, but the output is 4 + 2 = 6 characters
        // because no padding is appended.
        int requiredSize = (len + 2) / 3 * 4;
        StringBuffer sb = new StringBuffer(requiredSize);
        int index = 0;

        while (len >= 3) {
            long chunk = (((bArray[index + 0] & 0xff) << 16) | ((bArray[index + 1] & 0xff) << 8) | (bArray[index + 2] & 0xff));
            sb.append(encodeChunk(chunk, 4));

            index += 3;
            len -= 3;
        }

        if (len == 2) {
            long chunk = (((bArray[index + 0] & 0xff) << 8) | (bArray[index + 1] & 0xff));
            sb.append(encodeChunk(chunk, 3));
        }

        if (len == 1) {
            long chunk = bArray[index + 0] & 0xff;
            sb.append(encodeChunk(chunk, 2));
        }

        return sb.toString();
    }

    /**
     * Converts length characters long, the given chunk of binary data into a base64 string.
     */
    public static final String encodeChunk(long chunk, int length) {

        StringBuffer buf = new StringBuffer(length);

        while (length > 0) {
            // The low six bits come out first; byte 65 gives 65 & 63 = 1 → '/', then 65 >> 6 = 1 →
            // '/', so the result is "//".
            buf.append(ALPHABET[(int) (chunk & 0x3F)]);
            chunk = chunk >> 6;
            length--;
        }

        return buf.toString();
    }

    /**
     * Converts length-characters long string into a long containing a 3 byte chunk.
     */
    public static final long decodeChunk(byte[] string, int start, int length) {
        long chunk = 0;
        int shift = 0;

        while (length > 0) {
            // characters outside the alphabet, and '.', decode to 0
            long value = 0;

            int c = string[start++];

            if (c == '/')
                value = 0 + 1;
            if (c >= '0' && c <= '9')
                value = c + 2 - '0';
            if (c >= 'A' && c <= 'Z')
                value = c + 12 - 'A';
            if (c >= 'a' && c <= 'z')
                value = c + 38 - 'a';

            // Each later character lands six bits higher, matching encodeChunk's order; "//"
            // rebuilds to 1 + (1 << 6) = 65.
            chunk += value << shift;

            shift += 6;
            length--;
        }

        return chunk;
    }
}
