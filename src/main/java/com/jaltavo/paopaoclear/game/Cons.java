package com.jaltavo.paopaoclear.game;

/**
 * Texts shown in the game. Plain ASCII: the built-in font has no other glyphs.
 */
public class Cons {
    public static final String menuShopText1 = " diamonds";
    public static final String menuShopText2 = "Y";
    public static final String menuShopText3 = ".00";
    public static final String menuShopText4 = "You have";
    public static final String popOverText_2 = "When the countdown ends, 5 diamonds pass the level";
    public static final String SERVER_NUM = "Customer service number: not set";
    public static final String tiShiTitle = "Tip";
    public static final String tiShiText = "Tap 2 or more touching stars of one colour to clear them. Reach the target score to pass the level.";
}
