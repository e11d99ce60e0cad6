/*
 * Shows a number by counting up from 0 to it over 1000 ms, then replaces the count with the target
 * formatted with thousands separators. animateTo strips commas and minus signs before parsing an
 * int. Text that cannot be parsed, and values below 1, are shown unchanged with no animation. Only
 * one animator is kept, and each new call cancels the running one.
 */
package com.lorsabex.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;

@SuppressLint("AppCompatCustomView")
public class NumberRunningTextView extends TextView {

    private int duration = 1000;
    /**
     * The latest target string. The end listener reads it to write the final formatted text.
     */
    private String text;// 目标内容
    private ValueAnimator animator;

    public NumberRunningTextView(Context context) {
        super(context);
    }

    public NumberRunningTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberRunningTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public void animateTo(String content){
        if(animator != null){
            animator.cancel();
        }
        text = content;
        int num;
        // For example, "1,234" parses to 1234. "-50" parses to 50, so the count runs up to 50, and
        // the end listener then formats the field's "-50". Decimals such as "1.5", and numbers
        // outside the int range, fail to parse and are shown as given.
        String replace = content.replace(",","").replace("-","");
        try{
            num = Integer.parseInt(replace);
        }catch (NumberFormatException e){
            e.printStackTrace();
            setText(content);
            return;
        }
        // After stripping the minus sign only 0 can land here, so "0" or "-0" are shown as given.
        if(num < 1){
            setText(content);
            return;
        }
        ValueAnimator va = new ValueAnimator();
        // Counts in whole integers. Frames in between show plain digits without separators.
        va = ValueAnimator.ofInt(0,num);//初始值，目标值
        va.setDuration(duration);//动画时间
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (Integer) animation.getAnimatedValue();
                setText(String.valueOf(animatedValue));
            }
        });
        va.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                DecimalFormat format = new DecimalFormat("#,###");
                // Reads the field, not the argument; a later animateTo cancels this animation
                // before changing the field.
                setText(format.format(Double.parseDouble(NumberRunningTextView.this.text.replace(",", ""))));

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Kept so the next animateTo can cancel this animation.
        animator = va;
        va.start();
    }
    /**
     * Same as animateTo.
     */
    public void setContent(String content){
        animateTo(content);
    }
}
