/*
 * Shows a date picker dialog whose year, month and day columns can each be hidden, and reports the
 * picked date to a listener when OK is pressed. The public constructor stores the visibility flags
 * before init inflates the layout, wires both buttons to onClick and hides columns, so the flags
 * must be set first. onClick maps the flag combination to a type of 1, 2 or 3. onOkButtonClick
 * then builds a Date from the picker and hands it over with that type, and the dialog closes.
 */
package com.lansato.daicangCityUser.app.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansato.daicangCityUser.R;

import java.util.Calendar;
import java.util.Date;

//  需要通过判断控制显示
public class DateTimeDialogYMD extends AlertDialog implements View.OnClickListener {
    private DatePicker mDatePicker;
    private MyOnDateSetListener onDateSetListener;
    private Button okButton;
    private Button cancleButton;
    private TextView tv_title;
    private int measureWidth;
    private boolean isDayVisible = true;
    private boolean isMonthVisible = true;
    private boolean isYearVisible = true;

    /**
     * Only applies the dialog style and creates no views. setTiShi and onClick depend on the views
     * that the public constructor's init call sets up.
     */
    private DateTimeDialogYMD(Context context) {
        super(context, R.style.BaseDialogStyle);
    }

    /**
     * tv_title is assigned only in init, so this works on instances made by the public
     * constructor.
     */
    public void setTiShi(String s) {
        tv_title.setText(s);
    }

    public DateTimeDialogYMD(Context context, MyOnDateSetListener onDateSetListener, boolean isDayVisible, boolean isMonthVisible, boolean isYearVisible) {
        this(context);
        this.isDayVisible = isDayVisible;
        this.isMonthVisible = isMonthVisible;
        this.isYearVisible = isYearVisible;
        this.onDateSetListener = onDateSetListener;
        this.isDayVisible = isDayVisible;

        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_date_picker, null);
        setView(view);

        mDatePicker = view.findViewById(R.id.datePicker);
        LinearLayout linearLayout = view.findViewById(R.id.buttonGroup);
        cancleButton = view.findViewById(R.id.cancelButton);
        okButton = view.findViewById(R.id.okButton);
        tv_title = view.findViewById(R.id.tv_title);
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(new Date());


        cancleButton.setOnClickListener(this);
        okButton.setOnClickListener(this);


        // Reaches into the DatePicker's own children: the first child's first child holds the
        // columns, and index 0, 1 or 2 is hidden for year, month or day.
        if (!isYearVisible) {
            ViewGroup mSpinners = (ViewGroup) (((ViewGroup) mDatePicker.getChildAt(0)).getChildAt(0));
            mSpinners.getChildAt(0).setVisibility(View.GONE);
        }
        if (!isMonthVisible) {
            ViewGroup mSpinners = (ViewGroup) (((ViewGroup) mDatePicker.getChildAt(0)).getChildAt(0));
            mSpinners.getChildAt(1).setVisibility(View.GONE);
        }
        if (!isDayVisible) {
            ViewGroup mSpinners = (ViewGroup) (((ViewGroup) mDatePicker.getChildAt(0)).getChildAt(0));
            mSpinners.getChildAt(2).setVisibility(View.GONE);
        }

    }


    /**
     * Toggles the dialog: shows it when hidden and dismisses it when showing.
     */
    public void hideOrShow() {
        if (!isShowing()) {
            show();
        } else {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelButton:
                dismiss();
                break;
            case R.id.okButton:
                // Only three flag sets lead to a callback: year only (1), year and month (2), and
                // all three (3). Any other set, such as month and day without year, just dismisses
                // the dialog.
                if (isYearVisible && !isMonthVisible && !isDayVisible) {
                    Log.e("type", "年选择器");
                    onOkButtonClick(1);
                } else if (isYearVisible && isMonthVisible && !isDayVisible) {
                    Log.e("type", "年月选择器");
                    onOkButtonClick(2);
                } else if (isYearVisible && isMonthVisible && isDayVisible) {
                    Log.e("type", "年月日选择器");
                    onOkButtonClick(3);
                }
                dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * Starts from the current time and overwrites only year, month and day, so the Date keeps the
     * clock time of the call. Hidden columns still feed their values, so type 1 still carries the
     * picker's month and day, and type only selects the number passed along.
     */
    private void onOkButtonClick(int type) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, mDatePicker.getYear());
        calendar.set(Calendar.MONTH, mDatePicker.getMonth());
        calendar.set(Calendar.DAY_OF_MONTH, mDatePicker.getDayOfMonth());
        Date date = calendar.getTime();

        if (onDateSetListener != null) {
            if (type == 1) {
                onDateSetListener.onDateSet(calendar.getTime(), 1);
            } else if (type == 2) {
                onDateSetListener.onDateSet(calendar.getTime(), 2);
            } else if (type == 3) {
                onDateSetListener.onDateSet(calendar.getTime(), 3);
            }
        }
        // DatePicker months are zero-based like Calendar.MONTH, so March reads 2 and is logged as
        // 3.
        Log.i("testss", mDatePicker.getYear() + "====" + (mDatePicker.getMonth() + 1) + "==" + mDatePicker.getDayOfMonth());
    }

    /**
     * index_date receives the type from onOkButtonClick: 1, 2 or 3.
     */
    public interface MyOnDateSetListener {
        void onDateSet(Date date, int index_date);
    }
}
