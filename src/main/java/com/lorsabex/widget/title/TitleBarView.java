/*
 * A title bar that inflates view_title_bar into itself, caches its child views, and offers setters
 * for the title, the left back area and a right area that shows either an icon or text. Each
 * constructor reaches initViews, the one-argument one directly and the two-argument one through
 * the three-argument one, so every setter can use the cached views.
 */
package com.lorsabex.widget.title;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorsabex.R;

public class TitleBarView extends FrameLayout{
    /**
     * Filled by initViews; until then they are null.
     */
    private TextView titleText;
    private RelativeLayout leftLayout;
    private TextView rightText;
    private ImageView backImage,rightImage;
    private LinearLayout rightLayout;
    private FrameLayout commonFrameLayout;

    public TitleBarView(Context context) {
        super(context);
        initViews();
    }

    public TitleBarView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public void initViews() {
        // Inflating with this as root attaches the layout's children here, which the findViewById
        // calls below rely on.
        LayoutInflater.from(getContext()).inflate(R.layout.view_title_bar,
                this);
        titleText = (TextView) findViewById(R.id.title);
        leftLayout = (RelativeLayout) findViewById(R.id.actionbar_left);
        backImage=(ImageView)findViewById(R.id.img_back);
        rightText=(TextView)findViewById(R.id.right_text);
        rightImage=(ImageView)findViewById(R.id.right_img);
        rightLayout = (LinearLayout) findViewById(R.id.right_layout);
        commonFrameLayout=(FrameLayout)findViewById(R.id.commonactionbar_framelayout);
    }

    /**
     * 隐藏左边按钮
     */
    public void hideLeft() {
        // GONE also frees the space the left area took up.
        leftLayout.setVisibility(View.GONE);
    }

    /**
     * 设置标题栏整体颜色
     */
    public void setAbNormalTitle() {
        // Applies a white scheme: white backgrounds, a grey back icon and dark title text, with
        // the right area hidden.
        commonFrameLayout.setBackgroundColor(Color.WHITE);
        rightLayout.setVisibility(View.GONE);
        backImage.setImageResource(R.mipmap.left_hui);
        leftLayout.setBackgroundColor(Color.WHITE);
        titleText.setTextColor(Color.parseColor("#333333"));
    }

    /**
     * 设置标题栏背景色
     * @param colorId
     */
    public void setFrameLayoutColor(int colorId) {
        // colorId is a resource id, not a colour int, and it is applied to all three containers so
        // they match.
        commonFrameLayout.setBackgroundResource(colorId);
        leftLayout.setBackgroundResource(colorId);
        rightLayout.setBackgroundResource(colorId);
    }

    /**
     * Also makes the left area visible again, undoing hideLeft.
     */
    public void setLeftlistener(OnClickListener onclick) {
        leftLayout.setOnClickListener(onclick);
        leftLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 设置右边ImageButton
     *
     * @param resId
     * @param listener
     */
    public void setRightIconActionButton(int resId,
                                              OnClickListener listener) {
        rightImage.setImageResource(resId);
        // The listener goes on the whole right layout, so a tap anywhere in it fires; the text is
        // hidden for icon mode.
        rightLayout.setOnClickListener(listener);
        rightLayout.setVisibility(View.VISIBLE);
        rightImage.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.GONE);
    }

    /**
     * 设置右边的文字
     * @param str
     */
    public void setRightText(String str){
        // Sets no listener, so any listener set before on rightLayout stays in effect.
        rightText.setText(str);
        rightLayout.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.VISIBLE);
        rightImage.setVisibility(View.GONE);
    }

    /**
     * 设置右边TextView
     * @param str
     * @param listener
     */
    public void setRightTextActionButton(String str,
                                              OnClickListener listener) {
        rightText.setText(str);
        // Text mode with a click handler; the icon is hidden, the reverse of
        // setRightIconActionButton.
        rightLayout.setOnClickListener(listener);
        rightLayout.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.VISIBLE);
        rightImage.setVisibility(View.GONE);
    }

    /**
     * 设置标题
     * @param title
     */
    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * 设置标题
     * @param title
     * @param textSize
     */
    public void setTitle(String title,int textSize) {
        // TextView.setTextSize with a single number treats it as sp.
        titleText.setTextSize(textSize);
        titleText.setText(title);
    }

    public void setTitleColor(int color) {
        // Takes a colour int, unlike setFrameLayoutColor, which takes a resource id.
        titleText.setTextColor(color);
    }

}
