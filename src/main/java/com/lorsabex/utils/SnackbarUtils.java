/*
 * Shows a short Snackbar on the given view and tints its background from a color resource chosen
 * by the type number.
 */
package com.lorsabex.utils;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.lorsabex.R;

/**
 * A short Snackbar whose background tells its type: 1 info, 2 confirm, 3 warning, 4 alert.
 */
public class SnackbarUtils {
    private static final int INFO = 1;
    private static final int CONFIRM = 2;
    private static final int WARNING = 3;
    private static final int ALERT = 4;

    public static void show(View view, String message, int type) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(view.getContext(), colorOf(type)));
        snackbar.show();
    }

    /**
     * Returns a color resource id, which show resolves through ContextCompat. WARNING shares the
     * default branch, so any type outside 1 to 4, such as 0 or 5, shows as a warning.
     */
    private static int colorOf(int type) {
        switch (type) {
            case INFO:
                return R.color.snackbar_info;
            case CONFIRM:
                return R.color.snackbar_confirm;
            case ALERT:
                return R.color.snackbar_alert;
            case WARNING:
            default:
                return R.color.snackbar_warning;
        }
    }
}
