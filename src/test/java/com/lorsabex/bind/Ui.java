package com.lorsabex.bind;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;

/** Works a screen as a user would: taps, typing, and answers to the dialog shown last (a list item, a text input, a button, picker wheels). */
public final class Ui {
    private Ui() {
    }

    /** Taps a view and lets the main looper run: ButterKnife takes one click per turn of the looper. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types text into a field. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the item at index of the list dialog shown last. */
    public static void pick(int index) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.onItemSelected(dialog, new View(dialog.getContext()), index, dialog.getItems().get(index), false);
    }

    /** Types text into the input dialog shown last and confirms it. */
    public static void input(String text) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(text);
        confirm();
    }

    /** Taps the positive button of the dialog shown last. */
    public static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the wheels of the picker shown last (tagged options1..3 or year, month, day) to values, then taps 确定. */
    public static void wheels(String[] tags, int... values) {
        Dialog picker = ShadowDialog.getLatestDialog();
        for (int i = 0; i < tags.length; i++) {
            ((NumberPicker) picker.getWindow().getDecorView().findViewWithTag(tags[i])).setValue(values[i]);
        }
        picker.getWindow().getDecorView().findViewWithTag("btnSubmit").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A picture in the album: a content Uri whose DATA column names file and whose stream reads it. */
    public static Uri albumPicture(Context context, File file) throws IOException {
        Uri uri = Uri.parse("content://album/images/" + file.getName());
        shadowOf(context.getContentResolver()).registerInputStream(uri, new FileInputStream(file));
        shadowOf(context.getContentResolver()).setCursor(uri, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndex(String column) {
                return MediaStore.Images.Media.DATA.equals(column) ? 0 : -1;
            }

            @Override
            public int getColumnIndexOrThrow(String column) {
                return getColumnIndex(column);
            }

            @Override
            public String getString(int column) {
                return file.getPath();
            }

            @Override
            public void close() {
            }

            @Override
            public void deactivate() {
            }
        });
        return uri;
    }
}
