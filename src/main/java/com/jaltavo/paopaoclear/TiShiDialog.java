/*
 * Android dialog fragment that shows the Cons tip title and text with an OK button; the null
 * listener means OK only closes it.
 */
package com.jaltavo.paopaoclear;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.jaltavo.paopaoclear.game.Cons;

/**
 * 提示对话框: the tip shown when the game screen starts.
 */
public class TiShiDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(Cons.tiShiTitle)
                .setMessage(Cons.tiShiText)
                .setPositiveButton("OK", null)
                .create();
    }
}
