/*
 * Draws random integers from one shared Random.
 */
package com.lin.xiahsfasttool.Util;

import java.util.Random;

/**
 * 随机数
 */
public class RandomUtil {
    private static final Random RANDOM = new Random();

    /**
     * [min, max] 之间的随机整数，两端都包含
     */
    public static int getRandomNum(int min, int max) {
        // nextInt(n) gives 0 to n-1, so min + nextInt(max - min + 1) spans min to max; max must be
        // at least min, or nextInt throws.
        return min + RANDOM.nextInt(max - min + 1);
    }
}
