/*
 * Runs a countdown on a resend button. While time remains, each tick makes the TextView
 * unclickable and shows the whole seconds left on a gray background, with the first two characters
 * in white. On finish it makes the view clickable again, green, with the re-request text. Callers
 * begin it with CountDownTimer's start().
 */
package com.lansato.daicangCityUser.app.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.lansato.daicangCityUser.R;

/**
 * 倒计时
 */


public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;

    /**
     * @param textView          使用倒计时的按钮
     * @param millisInFuture    倒计时的时间
     * @param countDownInterval 间隔时间
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    //每个计时间隔触发
    @Override
    public void onTick(long millisUntilFinished) {

        mTextView.setClickable(false);
        // Integer division drops the fraction, so 59,700 ms left shows as 59.
        mTextView.setText((millisUntilFinished / 1000) + "秒后可重新发送");
        mTextView.setBackground(mTextView.getContext().getResources().getDrawable(R.drawable.ll_back_shape_5dp_gray));
        // The white span covers characters 0 and 1. For a count of 5 that is the digit plus the
        // next character, not only the number.
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());
        //前两个字符设为白色
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.WHITE);
        //Spanned 在【0】和【0 + 2】之间应用指定的对象
        spannableString.setSpan(redSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //设置样式
        mTextView.setText(spannableString);
    }

    //计时完毕时触发
    @Override
    public void onFinish() {
        mTextView.setText("重新获取验证码");
        mTextView.setClickable(true);
        mTextView.setBackground(mTextView.getContext().getResources().getDrawable(R.drawable.ll_back_shape_5dp_green));

    }


}
