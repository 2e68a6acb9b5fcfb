// Stand-in for media3-extractor's PsDurationReader.readScrValueFromPack as the minifier left it
// (c5.r_2.c): the system clock reference of the pack header at the buffer's position, or C.TIME_UNSET
// (-9223372036854775807) when fewer than 9 bytes are left or the marker bits are wrong. The position
// is left where it was.
package c5;

import d4.q_2;

public final class r_2 {
    private static final long TIME_UNSET = -9223372036854775807L;

    private r_2() {
    }

    public static long c(q_2 packetBuffer) {
        int originalPosition = packetBuffer.b;
        if (packetBuffer.a() < 9) {
            return TIME_UNSET;
        }
        byte[] scrBytes = new byte[9];
        packetBuffer.e(scrBytes, 0, scrBytes.length);
        packetBuffer.I(originalPosition);
        if (!checkMarkerBits(scrBytes)) {
            return TIME_UNSET;
        }
        return readScrValueFromPackHeader(scrBytes);
    }

    private static boolean checkMarkerBits(byte[] scrBytes) {
        if ((scrBytes[0] & 0xC4) != 0x44) {
            return false;
        }
        if ((scrBytes[2] & 0x04) != 0x04) {
            return false;
        }
        if ((scrBytes[4] & 0x04) != 0x04) {
            return false;
        }
        if ((scrBytes[5] & 0x01) != 0x01) {
            return false;
        }
        return (scrBytes[8] & 0x03) == 0x03;
    }

    private static long readScrValueFromPackHeader(byte[] scrBytes) {
        return ((scrBytes[0] & 0x38L) >> 3) << 30
                | (scrBytes[0] & 0x03L) << 28
                | (scrBytes[1] & 0xFFL) << 20
                | ((scrBytes[2] & 0xF8L) >> 3) << 15
                | (scrBytes[2] & 0x03L) << 13
                | (scrBytes[3] & 0xFFL) << 5
                | (scrBytes[4] & 0xF8L) >> 3;
    }
}
