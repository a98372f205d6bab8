/*
 * Stand-in for com.kunzisoft.switchdatetime.SwitchDateTimeDialogFragment, which no registry
 * serves. Written from the app's calls: a dialog with a date picker and a time picker, a button
 * that switches between them, and a header showing the picked date and time; its buttons hand
 * the picked Date to the listener.
 */
package com.kunzisoft.switchdatetime;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SwitchDateTimeDialogFragment extends DialogFragment {
    private static final String TITLE = "title";
    private static final String POSITIVE = "positive";
    private static final String NEGATIVE = "negative";

    private Date defaultDateTime = new Date();
    private Date minimumDateTime;
    private SimpleDateFormat dayAndMonthFormat = new SimpleDateFormat("dd MMMM", Locale.getDefault());
    private boolean startAtTimeView;
    private OnButtonClickListener listener;
    private DatePicker datePicker;
    private TimePicker timePicker;
    private TextView header;

    public interface OnButtonClickListener {
        void onPositiveButtonClick(Date date);

        void onNegativeButtonClick(Date date);
    }

    public static class SimpleDateMonthAndDayFormatException extends Exception {
        SimpleDateMonthAndDayFormatException(String message) {
            super(message);
        }
    }

    public static SwitchDateTimeDialogFragment newInstance(String title, String positiveButton, String negativeButton) {
        SwitchDateTimeDialogFragment fragment = new SwitchDateTimeDialogFragment();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(POSITIVE, positiveButton);
        args.putString(NEGATIVE, negativeButton);
        fragment.setArguments(args);
        return fragment;
    }

    public void setDefaultDateTime(Date date) {
        defaultDateTime = date;
    }

    public void setMinimumDateTime(Date date) {
        minimumDateTime = date;
    }

    /** The format may hold day and month fields only. */
    public void setSimpleDateMonthAndDayFormat(SimpleDateFormat format) throws SimpleDateMonthAndDayFormatException {
        String fields = format.toPattern().replaceAll("'[^']*'", "").replaceAll("[^a-zA-Z]", "");
        if (!fields.matches("[dM]+")) {
            throw new SimpleDateMonthAndDayFormatException(format.toPattern() + " holds more than day and month");
        }
        dayAndMonthFormat = format;
    }

    public void startAtTimeView() {
        startAtTimeView = true;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(defaultDateTime);
        header = new TextView(getActivity());
        header.setTextSize(20);
        timePicker = new TimePicker(getActivity());
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        timePicker.setOnTimeChangedListener((view, hour, minute) -> showPicked());
        datePicker = new DatePicker(getActivity());
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), (view, year, month, day) -> showPicked());
        if (minimumDateTime != null) {
            datePicker.setMinDate(minimumDateTime.getTime());
        }
        final Button switchButton = new Button(getActivity());
        switchButton.setOnClickListener(view -> showTimeView(datePicker.getVisibility() == View.VISIBLE, switchButton));
        showTimeView(startAtTimeView, switchButton);
        showPicked();

        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(header);
        layout.addView(switchButton);
        layout.addView(datePicker);
        layout.addView(timePicker);
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString(TITLE))
                .setView(layout)
                .setPositiveButton(getArguments().getString(POSITIVE), (dialog, which) -> {
                    if (listener != null) listener.onPositiveButtonClick(getPicked());
                })
                .setNegativeButton(getArguments().getString(NEGATIVE), (dialog, which) -> {
                    if (listener != null) listener.onNegativeButtonClick(getPicked());
                })
                .create();
    }

    private void showTimeView(boolean timeView, Button switchButton) {
        timePicker.setVisibility(timeView ? View.VISIBLE : View.GONE);
        datePicker.setVisibility(timeView ? View.GONE : View.VISIBLE);
        switchButton.setText(timeView ? "Date" : "Time");
    }

    private void showPicked() {
        Date picked = getPicked();
        header.setText(dayAndMonthFormat.format(picked) + "  "
                + android.text.format.DateFormat.getTimeFormat(getActivity()).format(picked));
    }

    private Date getPicked() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getCurrentHour(), timePicker.getCurrentMinute());
        return calendar.getTime();
    }
}
