/*
 * Prints a count in thousands, cut to one decimal: 9998/1000 = 9.998, which RoundingMode.DOWN
 * truncates to 9.9, so it prints 9.9K where the locale uses a dot as decimal separator.
 */
package com.galvotec.respect;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class RoundOffTest {
    public static void main(String[] args) {
        double like9 = 9998;
        String value;

        Double like_counts = like9 / 1000;
        DecimalFormat format = new DecimalFormat("#.#");
        format.setRoundingMode(RoundingMode.DOWN);
        value = format.format(like_counts) + "K";
        System.out.println(value);
    }
}
