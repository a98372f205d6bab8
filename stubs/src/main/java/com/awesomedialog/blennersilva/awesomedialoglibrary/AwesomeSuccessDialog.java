/*
 * Stand-in for the awesomedialog library's AwesomeSuccessDialog, which no registry serves: a
 * dialog with a positive and a negative button (see AwesomeDialogBuilder).
 */
package com.awesomedialog.blennersilva.awesomedialoglibrary;

import android.content.Context;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

public class AwesomeSuccessDialog extends AwesomeDialogBuilder<AwesomeSuccessDialog> {
    private String positiveText = "";
    private String negativeText = "";
    private Closure positiveClick;
    private Closure negativeClick;

    public AwesomeSuccessDialog(Context context) {
        super(context);
    }

    public AwesomeSuccessDialog setPositiveButtonText(String text) {
        positiveText = text;
        return this;
    }

    public AwesomeSuccessDialog setPositiveButtonbackgroundColor(int colorResource) {
        return setButtonColor(0, 0, colorResource);
    }

    public AwesomeSuccessDialog setPositiveButtonTextColor(int colorResource) {
        return setButtonColor(0, 1, colorResource);
    }

    public AwesomeSuccessDialog setNegativeButtonText(String text) {
        negativeText = text;
        return this;
    }

    public AwesomeSuccessDialog setNegativeButtonbackgroundColor(int colorResource) {
        return setButtonColor(1, 0, colorResource);
    }

    public AwesomeSuccessDialog setNegativeButtonTextColor(int colorResource) {
        return setButtonColor(1, 1, colorResource);
    }

    public AwesomeSuccessDialog setPositiveButtonClick(Closure closure) {
        positiveClick = closure;
        return this;
    }

    public AwesomeSuccessDialog setNegativeButtonClick(Closure closure) {
        negativeClick = closure;
        return this;
    }

    @Override
    public android.support.v7.app.AlertDialog show() {
        builder.setPositiveButton(positiveText, run(positiveClick));
        builder.setNegativeButton(negativeText, run(negativeClick));
        return super.show();
    }
}
