/*
 * Birthday picker dialog that opens on initialMillis, or on today when it is 0, and allows no day
 * after the moment it opened. Save builds the chosen day at local midnight and reports it as epoch
 * millis and as zero-padded text, then dismisses; cancel just dismisses. The views are built in
 * onCreate, so the listener may be set at any time before save is tapped.
 */
package com.jalnoren.plugin.account.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;

import com.jalnoren.plugin.account.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * 选择生日，保存时给出毫秒和 yyyy-MM-dd 文字
 */
public class DatePickerDialog extends Dialog {

    public interface OnDatePickerListeners {
        void onSaveDate(long time, String birthday, String year, String month, String day);
    }

    private final long initialMillis;
    private OnDatePickerListeners listener;

    /**
     * @param initialMillis 打开时显示的日期，0 为今天
     */
    public DatePickerDialog(Context context, long initialMillis) {
        super(context);
        this.initialMillis = initialMillis;
    }

    public void setOnDatePickerListeners(OnDatePickerListeners listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_date_picker);
        DatePicker picker = findViewById(R.id.date_picker);
        Calendar calendar = Calendar.getInstance();
        // Only 0 means "no date"; any other value, including a negative one before 1970, is shown.
        if (initialMillis != 0) {
            calendar.setTimeInMillis(initialMillis);
        }
        picker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        picker.setMaxDate(System.currentTimeMillis());
        findViewById(R.id.tv_date_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_date_save).setOnClickListener(v -> {
            Calendar picked = Calendar.getInstance();
            // clear() drops the current time of day and the other fields, so the millis are local
            // midnight of the picked day.
            picked.clear();
            picked.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            String year = String.valueOf(picker.getYear());
            // DatePicker months are 0-based, hence +1; month index 2 and day 5 give "03" and "05",
            // and Locale.US keeps ASCII digits on any device locale.
            String month = String.format(Locale.US, "%02d", picker.getMonth() + 1);
            String day = String.format(Locale.US, "%02d", picker.getDayOfMonth());
            // Without a listener the choice is discarded, but the dialog still closes.
            if (listener != null) {
                listener.onSaveDate(picked.getTimeInMillis(), year + "-" + month + "-" + day, year, month, day);
            }
            dismiss();
        });
    }
}
