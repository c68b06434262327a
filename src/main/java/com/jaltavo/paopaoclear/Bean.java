/*
 * Response objects that Gson fills through their private fields; a field missing from the JSON
 * keeps 0.
 */
package com.jaltavo.paopaoclear;

/**
 * Data the game server answers with, filled by Gson.
 */
public class Bean {
    public static class DiamondBean {
        private long diamond;

        public long getDiamond() {
            return diamond;
        }
    }

    public static class PayBean {
        private int amount;
        private int anti_addict;

        public int getAmount() {
            return amount;
        }

        public int getAnti_addict() {
            return anti_addict;
        }
    }
}
