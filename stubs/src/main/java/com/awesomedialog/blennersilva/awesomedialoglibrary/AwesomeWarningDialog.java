/*
 * Stand-in for the awesomedialog library's AwesomeWarningDialog, which no registry serves: a
 * dialog with one button (see AwesomeDialogBuilder).
 */
package com.awesomedialog.blennersilva.awesomedialoglibrary;

import android.content.Context;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

public class AwesomeWarningDialog extends AwesomeDialogBuilder<AwesomeWarningDialog> {
    private String buttonText = "";
    private Closure buttonClick;

    public AwesomeWarningDialog(Context context) {
        super(context);
    }

    public AwesomeWarningDialog setButtonText(String text) {
        buttonText = text;
        return this;
    }

    public AwesomeWarningDialog setButtonBackgroundColor(int colorResource) {
        return setButtonColor(2, 0, colorResource);
    }

    public AwesomeWarningDialog setButtonTextColor(int colorResource) {
        return setButtonColor(2, 1, colorResource);
    }

    public AwesomeWarningDialog setWarningButtonClick(Closure closure) {
        buttonClick = closure;
        return this;
    }

    @Override
    public android.support.v7.app.AlertDialog show() {
        builder.setNeutralButton(buttonText, run(buttonClick));
        return super.show();
    }
}
