// Stand-in for the game (Minecraft 1.21.1): a source of random numbers.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    private final Random random = new Random();

    public int nextInt(int bound) {
        return random.nextInt(bound);
    }
}
