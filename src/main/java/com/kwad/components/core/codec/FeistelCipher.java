/*
 * Turns a 64-bit id into a Base64 string and back by running it through 32 keyed rounds over four
 * 16-bit words. encodeId runs encryptBlock, which applies mixRound2 and mixRound in alternating
 * blocks of eight rounds, then writes the result as eight big-endian bytes. decodeId parses those
 * bytes and runs decryptBlock, which applies the inverse rounds in reverse order. Each round
 * passes one word through substitute, whose inverse is substituteInverse, keyed by four entries of
 * the shared key array chosen by the round number.
 */
package com.kwad.components.core.codec;

import com.kwad.sdk.core.encoding.Base64Helper;

import guard.text.codec.runtime.impl.StringCipher;

import java.nio.ByteBuffer;

public final class FeistelCipher {

    /**
     * Key schedule read by every round. Round i uses indices 4i through 4i+3 taken mod 10, so only
     * indices 0 to 9 are read and the array needs at least ten entries.
     */
    private final int[] keys;

    private FeistelCipher(int[] keys) {
        this.keys = keys;
    }


    public static FeistelCipher create(int[] keys) {
        return new FeistelCipher(keys);
    }

    // Runs the rounds of encryptBlock in reverse order.
    private static long decryptBlock(long b, int[] keys) {
        // Round numbers must match those encryptBlock used for each block: 31 down to 24 undo
        // mixRound, 23 down to 16 undo mixRound2, and so on down to 0.
        for (int i = 31; i > 23; --i) {
            b = shuffleRound2(i, keys, b);
        }
        for (int i = 23; i > 15; --i) {
            b = shuffleRound(i, keys, b);
        }
        for (int i = 15; i > 7; --i) {
            b = shuffleRound2(i, keys, b);
        }
        for (int i = 7; i >= 0; --i) {
            b = shuffleRound(i, keys, b);
        }
        return b;
    }



    // Inverse of mixRound2.
    private static long shuffleRound(int i, int[] keys, long b) {
        // Word layout: b4 is bits 48-63, b1 bits 32-47, b2 bits 16-31 and b3 bits 0-15. The masks
        // drop the sign bits that the arithmetic shift copies in.
        long b1 = (b >> 32) & 0xFFFF;
        long b2 = (b >> 16) & 0xFFFF;
        long b3 = b & 0xFFFF;
        long b4 = b >>> 48;

        long g = substituteInverse(i, keys, b1);

        // The top word holds old-low ^ t ^ (i+1) and b1 holds t, so XORing them with i+1 restores
        // the old low word.
        long low = (i + 1) ^ b4 ^ b1;

        return (g << 48) | (b2 << 32) | (b3 << 16) | low;

    }

    // Inverse of mixRound.
    private static long shuffleRound2(int i, int[] keys, long b) {
        long b1 = (b >> 32) & 0xFFFF;
        long b2 = (b >> 16) & 0xFFFF;
        long b3 = b & 0xFFFF;
        long b4 = b >>> 48;

        long g = substituteInverse(i, keys, b1);

        // b2 holds (i+1) ^ old-top ^ old-b1 from mixRound, so XORing with g (the old top) and i+1
        // leaves the old b1.
        b2 ^= g;
        b2 ^= i + 1;

        return (b2 << 32) | (g << 48) | (b3 << 16) | b4;
    }

    /**
     * Keyed 16-bit permutation with four alternating steps. Each step XORs one byte with a table
     * entry looked up by the other byte XOR a key, and substituteInverse replays the steps
     * backwards.
     */
    private static long substitute(int i, int[] keys, long b) {
        int b1 = (int) (b & 0xFF);
        int b2 = (int) (b >>> 8);
        int key = 4 * i;
        int s1 = keys[key % 10];
        int s2 = keys[(key + 1) % 10];
        int s3 = keys[(key + 2) % 10];
        int s4 = keys[(key + 3) % 10];

        b2 = b2 ^ SBox.TABLE[b1 ^ s1];
        b1 = b1 ^ SBox.TABLE[b2 ^ s2];
        b2 = b2 ^ SBox.TABLE[b1 ^ s3];
        // The last step XORs into the low byte, which is why substituteInverse starts by undoing
        // it with s4.
        return ((long) b2 << 8) | (SBox.TABLE[b2 ^ s4] ^ b1);
    }

    private static long substituteInverse(int i, int[] keys, long b) {
        int b1 = (int) (b >>> 8);
        int b2 = (int) (b & 0xFF);
        int key = 4 * i;
        int s4 = keys[(key + 3) % 10];
        int s3 = keys[(key + 2) % 10];
        int s2 = keys[(key + 1) % 10];
        int s1 = keys[key % 10];

        b2 = b2 ^ SBox.TABLE[b1 ^ s4];
        b1 = b1 ^ SBox.TABLE[b2 ^ s3];
        b2 = b2 ^ SBox.TABLE[b1 ^ s2];
        return (long) (SBox.TABLE[b2 ^ s1] ^ b1) << 8 | b2;
    }

    public final long decodeId(String id) {
        byte[] encryptedBytes = Base64Helper.getDecoder().decode(id);
        // Any input that decodes to null or to anything other than exactly eight bytes is rejected
        // with a RuntimeException that includes the input.
        if (encryptedBytes == null || encryptedBytes.length != 8) {
            throw new RuntimeException(StringCipher.decode(new byte[]{}, 57) + id);
        }

        // ByteBuffer reads big-endian, matching the byte order encodeId writes.
        long encryptedLong = ByteBuffer.wrap(encryptedBytes).getLong();
        return decryptBlock(encryptedLong, keys);
    }

    public final String encodeId(long id) {
        long encryptedLong = encryptBlock(id, keys);
        byte[] encryptedBytes = ByteBuffer.allocate(8).putLong(encryptedLong).array();
        return Base64Helper.getEncoder().encodeToString(encryptedBytes);
    }

    private static long encryptBlock(long b, int[] keys) {
        for (int i = 0; i < 8; ++i) {
            b = mixRound2(i, keys, b);
        }
        for (int i = 8; i < 16; ++i) {
            b = mixRound(i, keys, b);
        }
        for (int i = 16; i < 24; ++i) {
            b = mixRound2(i, keys, b);
        }
        for (int i = 24; i < 32; ++i) {
            b = mixRound(i, keys, b);
        }
        return b;
    }

    /**
     * Rotates the words: the old low b3 goes to the top, t = substitute(b4) to bits 32-47,
     * b4^b1^(i+1) to bits 16-31, and b2 to the bottom. For example, round 0 with b1 = 0x0005 and
     * b4 = 0x0003 gives a mixed word of 1^3^5 = 0x0007.
     */
    private static long mixRound(int i, int[] keys, long b) {
        long b4 = b >>> 48;
        long b3 = b & 0xFFFF;
        long b2 = (b >> 16) & 0xFFFF;
        long b1 = (b >> 32) & 0xFFFF;
        long t = substitute(i, keys, b4);

        long mixed = (i + 1) ^ b4 ^ b1;

        return b2 | (mixed << 16) | (t << 32) | (b3 << 48);
    }

    /**
     * Like mixRound, but the round constant and t are folded into the old low word, which moves to
     * the top, while b1 passes through unchanged.
     */
    private static long mixRound2(int i, int[] keys, long b) {
        long b4 = b >>> 48;
        long b3 = b & 0xFFFF;
        long b2 = (b >> 16) & 0xFFFF;
        long b1 = (b >> 32) & 0xFFFF;
        long t = substitute(i, keys, b4);

        b3 ^= t;
        b3 ^= i + 1;

        return b2 | (b1 << 16) | (t << 32) | (b3 << 48);
    }
}
