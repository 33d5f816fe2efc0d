/*
 * Checks the encoder's contract on one shared instance: equal inputs give equal hashes across
 * instances, position shifts the hash in steps of 17, null hashes like one fixed Integer, and one
 * input has a pinned result.
 */
package ru.lorvobex.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public final class EncoderTest {

    private final EncoderApi encoder = Encoder.create();

    @Test
    public void sameInputsGiveSameHashAndOtherInputsAnother() {
        int hash = encoder.encode("hello", 5);

        assertEquals(hash, encoder.encode("hello", 5));
        // A fresh instance must agree, so the hash cannot depend on per-instance state.
        assertEquals(hash, Encoder.create().encode("hello", 5));
        assertNotEquals(hash, encoder.encode("world", 5));
        assertNotEquals(hash, encoder.encode("hello", 6));
    }

    @Test
    public void positionCountsOnlyAsBucketOfSeventeen() {
        int hash = encoder.encode("hello", 5);

        // Position 205 must hash like 5, and each step from 5 to 99 lowers the hash by 17, so 99
        // sits 94 steps or 1598 below.
        assertEquals(hash, encoder.encode("hello", 205));
        assertEquals(hash - 17, encoder.encode("hello", 6));
        assertEquals(hash - 17 * 94, encoder.encode("hello", 99));
        // Bucket -5 adds 85 where bucket 5 subtracts 85.
        assertEquals(hash + 170, encoder.encode("hello", -5));
    }

    @Test
    public void nullEncodesLikeItsFixedHashCode() {
        assertEquals(encoder.encode(Integer.valueOf(0x9E3779B9), 7), encoder.encode(null, 7));
    }

    @Test
    public void knownHashCatchesBrokenKeyOrTable() {
        assertEquals(1752575650, encoder.encode("abc", 5));
    }
}
