/*
 * Picks card pictures at random from eight drawables; a style number is an index into STYLES, and
 * RA maps any int onto that range.
 */
package com.qq.e.comm.cfg.scda;

import com.galtanix.ecohappy.R;

import java.util.Random;

/** Scratch-card pictures: pR() the winning picture of a card, xs() any picture, RA(style) its drawable. */
public class vUm {
    public static final int[] STYLES = {
            R.drawable.ic_scrap_card_style_0, R.drawable.ic_scrap_card_style_1,
            R.drawable.ic_scrap_card_style_2, R.drawable.ic_scrap_card_style_3,
            R.drawable.ic_scrap_card_style_4, R.drawable.ic_scrap_card_style_5,
            R.drawable.ic_scrap_card_style_6, R.drawable.ic_scrap_card_style_7
    };
    public static final Random RANDOM = new Random();

    public static int pR() {
        // Both pickers return 0 to 7 from the shared Random.
        return RANDOM.nextInt(STYLES.length);
    }

    public static int xs() {
        return RANDOM.nextInt(STYLES.length);
    }

    public static int RA(int style) {
        // Wraps the style modulo 8, so style 10 and style -2 both give picture 2.
        return STYLES[Math.abs(style) % STYLES.length];
    }
}
