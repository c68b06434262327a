/*
 * Shows a full-screen 480x800 shop dialog with five purchase rows and the player's diamond
 * balance, drawn over a shadow. initButton builds one shared ClickListener that picks a branch by
 * the clicked actor's name. "close" refreshes the prop bar's diamond count and removes the dialog,
 * and "item_0" to "item_4" each start a purchase through AndroidLauncher.purchase with a string
 * from AndroidLauncher.getRandomString(64). The balance on screen is a cached copy of
 * Game.setting's value, refreshed in the constructor, when the dialog is attached and in
 * obtainDiamond. requestDiamondAmount and setRecharge send network requests whose callbacks update
 * Game.setting or react to the server's anti_addict flag.
 */
package com.jaltavo.paopaoclear.game;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.jaltavo.paopaoclear.AndroidLauncher;
import com.jaltavo.paopaoclear.Bean.DiamondBean;
import com.jaltavo.paopaoclear.Bean.PayBean;
import com.jaltavo.paopaoclear.Game;
import com.jaltavo.paopaoclear.SharedPreferencesUtility;
import com.jaltavo.paopaoclear.http.ApiCallBack;
import com.jaltavo.paopaoclear.http.BaseResponse;
import com.jaltavo.paopaoclear.http.HttpHelper;
import com.jaltavo.paopaoclear.http.RxUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class MenuShop extends Group {
    private static final int SDK_AUTH_FLAG = 2;
    private static final int SDK_PAY_FLAG = 1;
    /*
     * 这里定义的是请求权限的请求码
     */
    private final int PERMISSION_REQUESTCODE = 1;

    private Texture shadow;
    private Texture shop_item;
    private Texture title_shop;
    private Texture dialog_bg, title_bg;
    private BitmapFont white_font, black_font;
    private Button close;
    private ClickListener listener;
    private Texture diamond, zengsong;
    /**
     * Parallel arrays indexed by row i from 0 to 4: row i shows mai[i] and song[i] followed by
     * Cons.menuShopText1, and money[i] wrapped in menuShopText2 and menuShopText3. For example,
     * row 0 (top) shows 10, 10 and 1, and row 4 (bottom) shows 100, 200 and 8. Each array needs at
     * least five entries because draw loops to 5.
     */
    public int[] mai = new int[]{10, 20, 40, 60, 100};
    public int[] song = new int[]{10, 20, 40, 80, 200};
    public int[] money = new int[]{1, 2, 4, 6, 8};
    private String uid;
    private String order;
    /**
     * Balance shown on the bottom line. It is read from Game.setting only in the constructor,
     * setParent and obtainDiamond, so a later asynchronous update to Game.setting appears only
     * after the next refresh.
     */
    private long diamondAmount = 0;

    public MenuShop() {
        setBounds(0, 0, 480, 800);

        diamondAmount = Game.setting.getDiamondAmount();
        white_font = Game.assets.white_font;
        black_font = Game.assets.black_font;
        shadow = Game.assets.dialog_shadow;
        dialog_bg = Game.assets.dialog_bg;
        title_shop = Game.assets.dialog_title_shop;
        diamond = Game.assets.prop_diamond;
        zengsong = Game.assets.dialog_zengsong;
        shop_item = Game.assets.dialog_shop_item;
        initButton();
    }

    private void initButton() {
        // button listener
        listener = new ClickListener() {
            // Branches are chosen by actor name, so the names set in initButton must match these
            // strings exactly. A listener actor with any other name does nothing.
            public void clicked(InputEvent event, float x, float y) {
                String name = event.getListenerActor().getName();
                if (name.equals("close")) {
                    // PopStar.prop is a static that stays null until a PopStar screen has been
                    // constructed, so the refresh is skipped when the shop opens before that.
                    if (PopStar.prop != null)
                        PopStar.prop.refleshDiamondAmount();
                    // Detaching triggers setParent(null), which leaves diamondAmount unchanged.
                    MenuShop.this.remove();
                } else if (name.equals("item_0")) {
                    try {
                        // Any exception from starting the purchase is caught and printed, so the
                        // dialog stays open and nothing else changes.
                        order = AndroidLauncher.getRandomString(64);
                        AndroidLauncher.purchase.order(AndroidLauncher.context, "30001185854501", order, 1, false, AndroidLauncher.mListener);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (name.equals("item_1")) {
                    try {
                        order = AndroidLauncher.getRandomString(64);
                        AndroidLauncher.purchase.order(AndroidLauncher._activity, "30001185854502", AndroidLauncher.getRandomString(64), 1, false, AndroidLauncher.mListener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (name.equals("item_2")) {
                    try {
                        order = AndroidLauncher.getRandomString(64);
                        AndroidLauncher.purchase.order(AndroidLauncher._activity, "30001185854503", AndroidLauncher.getRandomString(64), 1, false, AndroidLauncher.mListener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (name.equals("item_3")) {
                    try {
                        order = AndroidLauncher.getRandomString(64);
                        AndroidLauncher.purchase.order(AndroidLauncher._activity, "30001185854504", AndroidLauncher.getRandomString(64), 1, false, AndroidLauncher.mListener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (name.equals("item_4")) {
                    try {
                        order = AndroidLauncher.getRandomString(64);
                        AndroidLauncher.purchase.order(AndroidLauncher._activity, "30001185854505", AndroidLauncher.getRandomString(64), 1, false, AndroidLauncher.mListener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        };
        // The same drawable is used for the up and down states, so the close button shows no
        // pressed look. It sits at the dialog's top-right corner.
        TextureRegionDrawable draw = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_close));
        close = new Button(draw, draw);
        close.setBounds(410, 640, 48, 48);
        close.setName("close");
        close.addListener(listener);
        addActor(close);

        TextureRegionDrawable draw_money = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_shop_money));
        // Buttons run top-down at y = 565 - i*90: item_0 is at 565 and item_4 at 205, which lines
        // each one up with the text row drawn at 600 - i*90.
        for (int i = 0; i < 5; i++) {
            Button bt = new Button(draw_money, draw_money);
            // This name is what the listener matches, so changing the pattern breaks the click
            // branches.
            bt.setName("item_" + i);
            bt.setBounds(325, 565 - i * 90, 114, 42);
            bt.addListener(listener);
            addActor(bt);
        }

    }

    /**
     * 设置钻石
     */
    private void requestDiamondAmount() {
        // Posts a JSON body holding only the uid. On respCode 0 the diamond value, narrowed to
        // int, is stored in Game.setting. Other codes and failures change nothing, and the
        // diamondAmount field is not touched here.
        String uid = SharedPreferencesUtility.getUid(AndroidLauncher._activity);
        Map map = new HashMap<>();
        map.put("uid", uid);
        Log.e("tag", "uid2222===" + uid);
        RequestBody requestBody = RxUtil.getMapBody(map);
        HttpHelper.getApiService().getDiamond(requestBody, "application/json").enqueue(new ApiCallBack<BaseResponse<DiamondBean>>() {
            @Override
            public void onFail(int respCode, String msg) {
                super.onFail(respCode, msg);

            }

            @Override
            public void onSuccess(BaseResponse<DiamondBean> t) {
                int respCode = t.getRespCode();
                if (respCode == 0) {
                    DiamondBean data = t.getData();
                    int diamond = (int) data.getDiamond();
                    Log.e("tag", "setDiamondAmount2222===" + diamond);
                    Game.setting.setDiamondAmount(diamond);
                }
            }
        });
    }

    private void setRecharge(String pay_id, String ids) {
        String uid = SharedPreferencesUtility.getUid(AndroidLauncher._activity);
        // Each device getter below returns null and asks for READ_PHONE_STATE when that permission
        // is missing, so a call made before it is granted sends null values.
        String imei = getIMEI(AndroidLauncher._activity);
        String imsi = getIMSI(AndroidLauncher._activity);
        String phone = getPhone(AndroidLauncher._activity);
        HttpHelper.getApiService().setRecharge(uid, imei, imsi, phone, pay_id, ids).enqueue(new ApiCallBack<PayBean>() {

            @Override
            public void onFail(int respCode, String msg) {
                super.onFail(respCode, msg);
            }

            @Override
            public void onSuccess(PayBean t) {
                //0 允许
                //1 拒绝
                if (t.getAnti_addict() == 1) {
                    // An anti_addict value of 1 ends the whole process at once. A value of 0 or
                    // any other value continues, and the amount is only logged.
                    System.exit(0);
                } else if (t.getAnti_addict() == 0) {

                }
                Log.e("TAG", "getAmount=====" + t.getAmount());
            }
        });
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Order sets layering: shadow, panel, title, row backgrounds, then super.draw puts the
        // buttons over the rows, and text is drawn last so it shows on top of the buttons.
        batch.draw(shadow, 0, 0, 480, 800);
        // bg
        batch.draw(dialog_bg, 20, 100, 440, 600);
        // title
        batch.draw(title_shop, 195, 635, 90, 47);

        // item
        for (int i = 0; i < 5; i++) {
            batch.draw(shop_item, 30, 190 + i * 90, 420, 76);
            batch.draw(diamond, 52, 205 + i * 90, 48, 48);
            batch.draw(zengsong, 180, 195 + i * 90, 60, 60);
        }
        super.draw(batch, parentAlpha);
        // The fonts are shared through Game.assets, so their scale is set before each use. After
        // this method white_font is left at 1 and black_font at 0.7.
        white_font.getData().setScale(0.9f);
        black_font.getData().setScale(0.9f);
        for (int i = 0; i < 5; i++) {
            // Columns sit at x = 110, 245 and 400, and y steps down 90 per row from 600, matching
            // the button positions.
            white_font.draw(batch, mai[i] + Cons.menuShopText1, 110, 600 - i * 90);
            white_font.draw(batch, song[i] + Cons.menuShopText1, 245, 600 - i * 90);
            white_font.draw(batch, Cons.menuShopText2+ money[i] + Cons.menuShopText3, 400, 597 - i * 90);
        }

        black_font.getData().setScale(0.7f);
        black_font.draw(batch, Cons.menuShopText4, 150, 170);
        batch.draw(diamond, 216, 140, 48, 40);
        white_font.getData().setScale(1);
        // Shows the cached diamondAmount, not a live read of Game.setting.
        white_font.draw(batch, diamondAmount + Cons.menuShopText1, 300, 170);
        black_font.draw(batch, Cons.SERVER_NUM,120,135);
    }

    // 获取IMEI码
    public String getIMEI(Context context) {
        String imei = null;
        //创建一个数组,和下面的权限申请方法要一致。
        String[] perms = new String[]{Manifest.permission.READ_PHONE_STATE};
        if (ContextCompat.checkSelfPermission(context, perms[0]) != PackageManager.PERMISSION_GRANTED) {//先判断有没有权限,没有就在这里进行权限的申请
            ActivityCompat.requestPermissions(AndroidLauncher._activity, perms, PERMISSION_REQUESTCODE);

        } else {//已获得读取手机状态权限

            TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = mTelephonyManager.getDeviceId();
        }

        return imei;
    }

    public String getIMSI(Context context) {
        String imsi = null;
        //创建一个数组,和下面的权限申请方法要一致。
        String[] perms = new String[]{Manifest.permission.READ_PHONE_STATE};
        if (ContextCompat.checkSelfPermission(context, perms[0]) != PackageManager.PERMISSION_GRANTED) {//先判断有没有权限,没有就在这里进行权限的申请
            ActivityCompat.requestPermissions(AndroidLauncher._activity, perms, PERMISSION_REQUESTCODE);

        } else {//已获得读取手机状态权限
            TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imsi = mTelephonyManager.getSubscriberId();
        }
        return imsi;
    }

    public String getPhone(Context context) {
        String phone = null;
        //创建一个数组,和下面的权限申请方法要一致。
        String[] perms = new String[]{Manifest.permission.READ_PHONE_STATE};
        if (ContextCompat.checkSelfPermission(context, perms[0]) != PackageManager.PERMISSION_GRANTED) {//先判断有没有权限,没有就在这里进行权限的申请
            ActivityCompat.requestPermissions(AndroidLauncher._activity, perms, PERMISSION_REQUESTCODE);

        } else {//已获得读取手机状态权限
            TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            phone = mTelephonyManager.getLine1Number();
        }
        return phone;
    }


    /**
     * Reads the cached value before starting the server fetch, so the shown number reflects the
     * state before the reply. The fetched result only reaches Game.setting.
     */
    public void obtainDiamond(int quantity) {
        diamondAmount = Game.setting.getDiamondAmount();
        requestDiamondAmount();
    }

    /**
     * Runs on both attach and remove, but only attaching, with a non-null parent, re-reads the
     * balance, so reopening the shop shows the latest stored value.
     */
    protected void setParent(Group parent) {
        super.setParent(parent);
        if (parent != null)
            diamondAmount = Game.setting.getDiamondAmount();
    }
}
