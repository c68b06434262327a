/*
 * Android entry activity that starts the libGDX Game and handles shop order results. onCreate
 * first publishes the activity, its application context and a Purchase as statics, then hands a
 * new Game to libGDX. mListener is the callback for shop orders: it ignores unpaid orders, and for
 * a paid one it turns the last character of the pay code into a shop row and credits that row's
 * diamonds through PopStar.shop. getRandomString builds random identifiers.
 */
package com.jaltavo.paopaoclear;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.jaltavo.paopaoclear.game.MenuShop;
import com.jaltavo.paopaoclear.game.PopStar;

import java.util.Random;

import billing.OnPurchaseListener;
import billing.Purchase;

public class AndroidLauncher extends AndroidApplication {
    public static AndroidLauncher _activity;
    public static Context context;
    public static Purchase purchase;
    /**
     * Answers every shop order. The pay code ends in the shop row 1..5, so a paid order asks the
     * server for that row's amount plus bonus.
     */
    public static OnPurchaseListener mListener = new OnPurchaseListener() {
        @Override
        public void onBillingFinish(int code, String payCode) {
            Log.e("tag", "purchase " + payCode + (code == Purchase.PAID ? " paid" : " not paid"));
            // Any result other than PAID stops here, so failed or cancelled orders leave the
            // diamond count alone.
            if (code != Purchase.PAID) return;
            MenuShop shop = PopStar.shop;
            // Turns the final digit into a 0-based row: a pay code ending in '3' gives index 2,
            // which selects mai[2] and song[2].
            int i = payCode.charAt(payCode.length() - 1) - '1';
            shop.obtainDiamond(shop.mai[i] + shop.song[i]);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _activity = this;
        // Must be set before initialize, because Setting reads AndroidLauncher.context when
        // Game.create constructs it.
        context = getApplicationContext();
        purchase = new Purchase();
        initialize(new Game(), new AndroidApplicationConfiguration());
    }

    /**
     * 随机字符串，字母和数字
     */
    public static String getRandomString(int length) {
        // 62 characters, so each position takes one of 62 values with equal chance.
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
        return sb.toString();
    }
}
