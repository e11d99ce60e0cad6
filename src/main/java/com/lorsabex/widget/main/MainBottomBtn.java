/*
 * Bottom bar of function buttons, where each slot is a Lottie animation, a label and a clickable
 * row inflated from one layout. setFunctionItems fills slot n with the nth FunctionItem, choosing
 * the animation asset and label for the item's code and wiring the row's click. A click records an
 * analytics event, resets the previously playing slot and starts the clicked one, then passes the
 * function's value string to the listener. currentAnimation is the only shared state, linking
 * selection, resetAnimation and playAnimation.
 */
package com.lorsabex.widget.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.umeng.analytics.MobclickAgent;
import com.lorsabex.R;
import com.lorsabex.constants.FunctionItemEnum;
import com.lorsabex.model.bean.FunctionItem;

import java.util.List;

public class MainBottomBtn extends LinearLayout {

    private OnFunctionClickListener clickListener;
    /**
     * This holds the animation of the most recently selected slot and stays null until the first
     * click.
     */
    private LottieAnimationView currentAnimation;

    public interface OnFunctionClickListener {
        void onFunctionClick(String key);
    }

    public MainBottomBtn(Context context) {
        super(context);
        initView();
    }

    public MainBottomBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MainBottomBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this view as root attaches the slot views as children, which
        // setFunctionItems later looks up by name.
        LayoutInflater.from(getContext()).inflate(R.layout.main_view_bottom_btn, this);
    }

    /**
     * functionId is the enum's value string and serves as both the analytics event id and the key
     * passed to the listener.
     */
    private void onFunctionSelected(LottieAnimationView view, String functionId) {
        // Umeng统计
        MobclickAgent.onEvent(getContext(), functionId);

        // Tapping the slot that is already selected notifies the listener again but does not
        // restart its animation.
        if (currentAnimation != null && view == currentAnimation) {
            if (clickListener != null) {
                clickListener.onFunctionClick(functionId);
            }
            return;
        }
        // The previous animation is rewound and stopped before the new one becomes current, so the
        // old slot doesn't keep playing.
        resetAnimation();
        currentAnimation = view;
        currentAnimation.playAnimation();

        if (clickListener != null) {
            clickListener.onFunctionClick(functionId);
        }
    }

    /**
     * currentAnimation stays set, so a later playAnimation replays the same slot.
     */
    public void resetAnimation() {
        if (currentAnimation == null) {
            return;
        }
        // Progress is set to 0 first, so once stopped the view shows its opening frame.
        currentAnimation.setProgress(0.0f);
        currentAnimation.pauseAnimation();
        currentAnimation.cancelAnimation();
    }

    /**
     * This does nothing before the first selection.
     */
    public void playAnimation() {
        if (currentAnimation == null) {
            return;
        }
        currentAnimation.playAnimation();
    }

    /**
     * Only one listener is kept: a new call replaces it, and null stops notification while
     * analytics still records clicks.
     */
    public void setClick(OnFunctionClickListener i) {
        clickListener = i;
    }

    /**
     * Items map to slots by position: item i uses the views named btn_img, btn_txt and btn_lin
     * with suffix i + 1, so the layout must provide a slot for every item. Lookups go through
     * getRootView, so the names are resolved across the whole window's hierarchy rather than only
     * this view's children.
     */
    public void setFunctionItems(List<FunctionItem> functionItems) {

        for (int i = 0; i < functionItems.size(); i++) {
            // getIdentifier turns the built name into a resource id at run time. animView is final
            // because the click listener below captures it.
            final LottieAnimationView animView = (LottieAnimationView) getRootView()
                    .findViewById(getContext()
                            .getResources()
                            .getIdentifier("btn_img" + (i + 1), "id", getContext().getPackageName()));
            TextView textView = (TextView) getRootView().findViewById(getContext().getResources().getIdentifier("btn_txt" + (i + 1), "id", getContext().getPackageName()));
            LinearLayout ln = (LinearLayout) getRootView().findViewById(getContext().getResources().getIdentifier("btn_lin" + (i + 1), "id", getContext().getPackageName()));

                      // Codes are compared in chain order, and the first match wins. The label
                      // shows the enum's key(), while clicks report its value(). An item whose
                      // code matches no branch leaves its slot as inflated, with no animation or
                      // click handler set here.
                      if (functionItems.get(i).getCode().equals(FunctionItemEnum. 心率监测.value())) {
                        // LottieAnimationView.setAnimation(String) loads the named file from the
                        // app's assets.
                        animView.setAnimation("hr.json");
                        textView.setText(FunctionItemEnum. 心率监测.key());
                        // The listener goes on the row rather than the animation, so the whole
                        // slot is tappable. Calling setFunctionItems again replaces it.
                        ln.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onFunctionSelected(animView, FunctionItemEnum. 心率监测.value());

                            }
                        });

                    } 
                    else if (functionItems.get(i).getCode().equals(FunctionItemEnum. 血压监测.value())) {
                        animView.setAnimation("bp.json");
                        textView.setText(FunctionItemEnum. 血压监测.key());
                        ln.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onFunctionSelected(animView, FunctionItemEnum. 血压监测.value());

                            }
                        });

                    } 
                    else if (functionItems.get(i).getCode().equals(FunctionItemEnum. 血氧含量.value())) {
                        animView.setAnimation("spo2.json");
                        textView.setText(FunctionItemEnum. 血氧含量.key());
                        ln.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onFunctionSelected(animView, FunctionItemEnum. 血氧含量.value());

                            }
                        });

                    } 
                    else if (functionItems.get(i).getCode().equals(FunctionItemEnum. 呼吸频率.value())) {
                        animView.setAnimation("breath.json");
                        textView.setText(FunctionItemEnum. 呼吸频率.key());
                        ln.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onFunctionSelected(animView, FunctionItemEnum. 呼吸频率.value());

                            }
                        });

                    } 
                    else if (functionItems.get(i).getCode().equals(FunctionItemEnum. 运动监控.value())) {
                        animView.setAnimation("sport.json");
                        textView.setText(FunctionItemEnum. 运动监控.key());
                        ln.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onFunctionSelected(animView, FunctionItemEnum. 运动监控.value());

                            }
                        });

                    } 
                    else if (functionItems.get(i).getCode().equals(FunctionItemEnum. 睡眠监控.value())) {
                        animView.setAnimation("sleep.json");
                        textView.setText(FunctionItemEnum. 睡眠监控.key());
                        ln.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onFunctionSelected(animView, FunctionItemEnum. 睡眠监控.value());

                            }
                        });

                    } 
                    else if (functionItems.get(i).getCode().equals(FunctionItemEnum. 体温监测.value())) {
                        animView.setAnimation("bt.json");
                        textView.setText(FunctionItemEnum. 体温监测.key());
                        ln.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onFunctionSelected(animView, FunctionItemEnum. 体温监测.value());

                            }
                        });

                    } 
                    else if (functionItems.get(i).getCode().equals(FunctionItemEnum. 情绪状态.value())) {
                        animView.setAnimation("mood.json");
                        textView.setText(FunctionItemEnum. 情绪状态.key());
                        ln.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onFunctionSelected(animView, FunctionItemEnum. 情绪状态.value());

                            }
                        });

                    } 
                    else if (functionItems.get(i).getCode().equals(FunctionItemEnum. 疲劳程度.value())) {
                        animView.setAnimation("fatigue.json");
                        textView.setText(FunctionItemEnum. 疲劳程度.key());
                        ln.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onFunctionSelected(animView, FunctionItemEnum. 疲劳程度.value());

                            }
                        });

                    } 
                    else if (functionItems.get(i).getCode().equals(FunctionItemEnum. 久坐提醒.value())) {
                        animView.setAnimation("sedentary.json");
                        textView.setText(FunctionItemEnum. 久坐提醒.key());
                        ln.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onFunctionSelected(animView, FunctionItemEnum. 久坐提醒.value());

                            }
                        });

                    } 
                    else if (functionItems.get(i).getCode().equals(FunctionItemEnum. 定位系统.value())) {
                        animView.setAnimation("location.json");
                        textView.setText(FunctionItemEnum. 定位系统.key());
                        ln.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onFunctionSelected(animView, FunctionItemEnum. 定位系统.value());

                            }
                        });

                    } 
                    else if (functionItems.get(i).getCode().equals(FunctionItemEnum. 跌倒判定.value())) {
                        animView.setAnimation("fall.json");
                        textView.setText(FunctionItemEnum. 跌倒判定.key());
                        ln.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onFunctionSelected(animView, FunctionItemEnum. 跌倒判定.value());

                            }
                        });

                    }


        }
    }
}
