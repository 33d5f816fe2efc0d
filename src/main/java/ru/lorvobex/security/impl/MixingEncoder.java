/*
 * Maps an object and a position to an int. The object's hash code is combined with a key computed
 * once when the class loads, passed through a 256-entry table and several multiply-and-shift
 * mixers, then offset by the position's bucket times 17.
 */
package ru.lorvobex.security.impl;

import ru.lorvobex.security.EncoderApi;

public final class MixingEncoder implements EncoderApi {

    private static final int seedMask = 0x13F0A55A;
    private static final int roundConstant = 0x5A827999;
    private static final int finalConstant = 0x7F3A2E1C;

    /**
     * The key must be declared above the table, because buildTable reads it during static
     * initialization; placed after it, the table would be built from zero.
     */
    private static final int key = deriveKey();

    private static final int[] table = buildTable();

    @Override
    public int encode(Object value, long position) {
        // A null value gets a fixed hash instead of throwing.
        int valueHash = value == null ? 0x9E3779B9 : value.hashCode();

        int hashedReference = mixHash(valueHash ^ key);

        // The low byte picks one of the 256 table entries.
        int blended = hashedReference ^ table[hashedReference & 0xFF];

        int scrambled = scramble(blended + table[(blended >>> 8) & 0xFF]);

        return finalMix(scrambled ^ Integer.rotateLeft(key, (scrambled >>> 24) & 31))
            - toBucket(position) * 17;
    }

    private static int deriveKey() {
        String seedText = "h3X";
        int seed = seedText.hashCode() ^ seedMask;
        int rotated = Integer.rotateLeft(seed, 7);

        return rotated ^ roundConstant ^ finalConstant;
    }

    // Заполняет таблицу последовательностью xorshift32, начиная с ключа
    private static int[] buildTable() {
        int[] values = new int[256];
        int state = key;

        for (int i = 0; i < values.length; i++) {
            state ^= state << 13;
            state ^= state >>> 17;
            state ^= state << 5;
            values[i] = state;
        }

        return values;
    }

    private static int mixHash(int x) {
        x ^= x >>> 16;
        x *= 0x7FEB352D;
        x ^= x >>> 15;
        x *= 0x846CA68B;

        return x ^ (x >>> 16);
    }

    private static int scramble(int x) {
        x ^= x << 7 ^ x >>> 11;
        x *= 0x27D4EB2D;

        return Integer.rotateLeft(x, 13) ^ 0x9E3779B9;
    }

    private static int finalMix(int x) {
        x ^= x >>> 16;
        x *= 0x85EBCA6B;
        x ^= x >>> 13;
        x *= 0xC2B2AE35;

        return x ^ (x >>> 16);
    }

    /**
     * Java's remainder keeps the sign, so position 205 gives 5 (result minus 85), while position
     * -5 gives -5 (result plus 85).
     */
    private static int toBucket(long position) {
        return (int) (position % 100);
    }
}
