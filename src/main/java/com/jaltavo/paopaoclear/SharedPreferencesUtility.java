package com.jaltavo.paopaoclear;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtility {
    /**
     * The uid the game server knows this player by, made once and kept.
     */
    public static String getUid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        String uid = sp.getString("uid", null);
        if (uid == null) {
            uid = AndroidLauncher.getRandomString(32);
            sp.edit().putString("uid", uid).apply();
        }
        return uid;
    }
}
