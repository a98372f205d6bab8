/*
 * Stand-in for the awesomedialog library, which no registry serves: what its two dialogs share,
 * on the support AlertDialog. Title, message, an icon on a coloured circle, buttons with the given
 * texts and colours, and the Closure of each button run when it is pressed.
 */
package com.awesomedialog.blennersilva.awesomedialoglibrary;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

abstract class AwesomeDialogBuilder<T extends AwesomeDialogBuilder<T>> {
    final Context context;
    final AlertDialog.Builder builder;
    private final int[][] buttonColors = new int[3][2];
    private int circleColor;
    private int iconResource;
    private int iconColor;

    AwesomeDialogBuilder(Context context) {
        this.context = context;
        this.builder = new AlertDialog.Builder(context);
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T setTitle(int title) {
        builder.setTitle(title);
        return self();
    }

    public T setMessage(int message) {
        builder.setMessage(message);
        return self();
    }

    public T setColoredCircle(int colorResource) {
        circleColor = colorResource;
        return self();
    }

    public T setDialogIconAndColor(int iconResource, int colorResource) {
        this.iconResource = iconResource;
        this.iconColor = colorResource;
        return self();
    }

    public T setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return self();
    }

    /** which: 0 positive, 1 negative, 2 neutral; index 0 the background, 1 the text colour. */
    T setButtonColor(int which, int part, int colorResource) {
        buttonColors[which][part] = colorResource;
        return self();
    }

    static android.content.DialogInterface.OnClickListener run(final Closure closure) {
        return (dialog, which) -> {
            if (closure != null) {
                closure.exec();
            }
        };
    }

    public AlertDialog show() {
        if (iconResource != 0) {
            Drawable icon = ContextCompat.getDrawable(context, iconResource).mutate();
            if (iconColor != 0) {
                icon.setColorFilter(ContextCompat.getColor(context, iconColor), PorterDuff.Mode.SRC_IN);
            }
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            if (circleColor != 0) {
                circle.setColor(ContextCompat.getColor(context, circleColor));
            }
            builder.setIcon(new LayerDrawable(new Drawable[]{circle, icon}));
        }
        AlertDialog dialog = builder.show();
        int[] buttons = {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL};
        for (int i = 0; i < buttons.length; i++) {
            Button button = dialog.getButton(buttons[i]);
            if (button == null) {
                continue;
            }
            if (buttonColors[i][0] != 0) {
                button.setBackgroundColor(ContextCompat.getColor(context, buttonColors[i][0]));
            }
            if (buttonColors[i][1] != 0) {
                button.setTextColor(ContextCompat.getColor(context, buttonColors[i][1]));
            }
        }
        return dialog;
    }
}
