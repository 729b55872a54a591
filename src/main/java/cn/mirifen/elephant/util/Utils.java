/*
 * Small UI helpers: short toasts, plain or centred on screen, that are skipped when the context is
 * null; a builder for a two-button confirm dialog; and a setter for a view's layout width.
 */
package cn.mirifen.elephant.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.mirifen.elephant.R;

public class Utils {

    public static void toastMessage(Context context, String message) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void toastCenterMessage(Context context, String message) {
        if (context == null) {
            return;
        }
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Builds (but does not show) a confirm dialog from layoutId: R.id.tv_content shows messageId,
     * R.id.tv_confirm shows confirmId and runs onConfirm, R.id.tv_cancel closes the dialog.
     */
    public static Dialog addDialog(Context context, int layoutId, int messageId, int confirmId, View.OnClickListener onConfirm) {
        final Dialog dialog = new Dialog(context, R.style.ExitDialog);
        View view = View.inflate(context, layoutId, null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        View tvCancel = view.findViewById(R.id.tv_cancel);
        // Each view is null-checked, so a layout lacking any of the three ids still builds a
        // dialog, just without that part.
        if (tvContent != null) {
            tvContent.setText(messageId);
        }
        if (tvConfirm != null) {
            tvConfirm.setText(confirmId);
            // Only onConfirm runs on confirm, and the dialog stays open unless that listener
            // dismisses it.
            tvConfirm.setOnClickListener(onConfirm);
        }
        if (tvCancel != null) {
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        dialog.setContentView(view);
        // A touch outside also closes the dialog, without running onConfirm.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public static void setLayoutWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view not yet attached to a parent may have no params, so new ones get wrap_content
        // height. Otherwise only the width changes, and the parent's params type, with any
        // margins, is kept.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            params.width = width;
        }
        view.setLayoutParams(params);
    }
}
