/*
 * Wraps a single EditText in a FrameLayout. Once text is typed, it shows the field's hint as a
 * small floating label above the field, and it draws a thin underline whose color follows focus.
 * The two constructors that take attributes build the label from the flet* attributes and add it
 * first, and every constructor adds the divider. When the EditText arrives through addView, it is
 * pushed to the bottom, below the label. setEditText then hooks a text watcher that fades the
 * label in or out and a focus listener that recolors the divider.
 */
package com.lorsabex.base.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorsabex.R;
import com.lorsabex.utils.DensityUtil;

public class FloatLabeledEditText extends FrameLayout {
	/**
	 * Created only by setAttributes, so it exists only when a constructor that takes an
	 * AttributeSet has run.
	 */
	private TextView hintView;
	private EditText editText;
	private Context context;
	private View divider;

	public FloatLabeledEditText(Context context) {
		super(context);
		this.context = context;
		initDivider();
	}

	public FloatLabeledEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setAttributes(attrs);
		initDivider();
	}

	@TargetApi(11)
	public FloatLabeledEditText(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		setAttributes(attrs);
		initDivider();
	}

	/**
	 * Builds the floating label. Padding, an optional background and the text appearance come from
	 * the attributes, and then the size and color are forced to fixed values.
	 */
	private void setAttributes(AttributeSet attrs) {
		hintView = new TextView(context);
		TypedArray attributeArray = context.obtainStyledAttributes(attrs,
				R.styleable.FloatLabeledEditText);
		// A nonzero padding attribute overrides the four side-specific ones. The left padding
		// defaults to 2dp.
		int padding = attributeArray.getDimensionPixelSize(
				R.styleable.FloatLabeledEditText_fletPadding, 0);
		int paddingLeft = attributeArray.getDimensionPixelSize(
				R.styleable.FloatLabeledEditText_fletPaddingLeft,
				(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
								getResources().getDisplayMetrics()));
		int paddingTop = attributeArray.getDimensionPixelSize(
				R.styleable.FloatLabeledEditText_fletPaddingTop, 0);
		int paddingRight = attributeArray.getDimensionPixelSize(
				R.styleable.FloatLabeledEditText_fletPaddingRight, 0);
		int paddingBottom = attributeArray.getDimensionPixelSize(
				R.styleable.FloatLabeledEditText_fletPaddingBottom, 0);
		Drawable hintBackground = attributeArray.getDrawable(R.styleable.FloatLabeledEditText_fletBackground);
		if (padding != 0) {
			hintView.setPadding(padding, padding, padding, padding);
		} else {
			hintView.setPadding(paddingLeft, paddingTop, paddingRight,
					paddingBottom);
		}
		if (hintBackground != null) {
			setHintBackground(hintBackground);
		}
		hintView.setTextAppearance(
				context,
				attributeArray.getResourceId(R.styleable.FloatLabeledEditText_fletTextAppearance,
								android.R.style.TextAppearance_Small));
		// 默认不显示hint
		hintView.setVisibility(View.INVISIBLE);

		// Called after setTextAppearance, so the fixed 11sp size and the login_edit_hint color
		// override the size and color of the appearance.
		hintView.setTextSize(11);
		hintView.setTextColor(getResources().getColor(R.color.login_edit_hint));

		// The label is added before the other children, so later children draw over it, and it
		// sits at the frame's top-left by default.
		this.addView(hintView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		attributeArray.recycle();
	}

	private void initDivider() {
		divider = new View(context);
		divider.setBackgroundResource(R.color.login_edit_hint);
		// A full-width line, 0.5dp tall, pinned to the frame's bottom; it starts in the unfocused
		// color.
		LayoutParams lp = new LayoutParams(
				LayoutParams.MATCH_PARENT,
				DensityUtil.dp2px(context,
						0.5f));
		lp.gravity = Gravity.BOTTOM;
		lp.bottomMargin = DensityUtil.dp2px(context, 1); // 距底部1dp

		divider.setLayoutParams(lp);
		this.addView(divider);
	}

	private void updateDividerColor(boolean isFocused) {
		if (isFocused) {
			divider.setBackgroundResource(R.color.colorPrimary);
		} else {
			divider.setBackgroundResource(R.color.login_edit_hint);
		}
	}

	private void setEditText(EditText editText) {
		this.editText = editText;
		// Only afterTextChanged does any work, so the label follows whether the text is empty
		// after each edit.
		this.editText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}//监听输入框的变化

			@Override
			public void afterTextChanged(Editable s) {//输入框中字符为空 则隐藏hint

				setShowHint(!TextUtils.isEmpty(s));
			}
		});

		// This replaces any focus listener already set on the EditText. A listener the caller sets
		// later would replace this one and stop the divider updates.
		this.editText.setOnFocusChangeListener(new OnFocusChangeListener() { // 监听焦点变化实现特殊效果
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						updateDividerColor(hasFocus); // 更新下划线颜色
					}
				});

		// The label copies the EditText's hint only once, here; later hint changes need to go
		// through setHint to keep the two in sync.
		hintView.setText(this.editText.getHint());

		// 已有输入时直接显示hint
		if (!TextUtils.isEmpty(this.editText.getText())) {
			hintView.setVisibility(View.VISIBLE);
		}
	}//输入框上面的hint的背景

	@SuppressLint("NewApi")
	private void setHintBackground(Drawable drawable) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			hintView.setBackground(drawable);
		} else {
			hintView.setBackgroundDrawable(drawable);
		}
	}//根据输入框中字符是否为空设置hint的状态

	private void setShowHint(final boolean showHint) {
		AnimatorSet animatorSet = null;
		// Animates only on a real change, from visible to hidden or from hidden to shown; a call
		// that asks for the current state does nothing.
		if (hintView.getVisibility() == View.VISIBLE && !showHint) {
			animatorSet = new AnimatorSet();
			// Slides the label down by an eighth of its height while it fades out. For a 40px
			// label that is 0 to 5px, and integer division drops any remainder.
			ObjectAnimator translationY = ObjectAnimator.ofFloat(hintView,
					"translationY", 0, hintView.getHeight() / 8);

			ObjectAnimator alpha = ObjectAnimator.ofFloat(hintView, "alpha",
					1, 0);

			animatorSet.playTogether(translationY, alpha);
			animatorSet.playTogether(translationY);
		} else if ((hintView.getVisibility() != View.VISIBLE && showHint)) {
			animatorSet = new AnimatorSet();
			ObjectAnimator translationY = ObjectAnimator.ofFloat(hintView,
					"translationY", hintView.getHeight() / 8, 0);

			ObjectAnimator alpha = ObjectAnimator.ofFloat(hintView, "alpha", 0,
					1);
			animatorSet.playTogether(translationY, alpha);
		}

		if (animatorSet != null) {
			// onAnimationStart makes the label visible so the fade can be seen, and onAnimationEnd
			// applies the final state, which hides the label after a fade-out.
			animatorSet.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					hintView.setVisibility(showHint ? View.VISIBLE
							: View.INVISIBLE);
				}

				@Override
				public void onAnimationStart(Animator animation) {
					super.onAnimationStart(animation);
					hintView.setVisibility(View.VISIBLE);
				}
			});

			animatorSet.start();
		}
	}

	@Override
	public final void addView(View child, int index,
			ViewGroup.LayoutParams params) {
		// Every child passes through here, including the label and the divider added by the
		// constructors, but only an EditText is repositioned.
		if ((child instanceof EditText)) {
			if (editText != null) {
				throw new IllegalArgumentException(
						"Can only have one Edittext subview");
			}
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
					params);
			layoutParams.gravity = Gravity.BOTTOM;
			// The top margin reserves room for the label: its text size in pixels plus its top and
			// bottom padding. For example, 11sp at a scale of 2 is 22px, and with the default top
			// and bottom padding of 0 the margin is 22px.
			layoutParams.topMargin = (int) (hintView.getTextSize()
					+ hintView.getPaddingBottom() + hintView
					.getPaddingTop());
			setEditText((EditText) child);
			params = layoutParams;
		}
		super.addView(child, index, params);
	}

	public EditText getEditText() {
		return editText;
	}

	public CharSequence getHint() {
		return hintView.getText();
	}

	/**
	 * Requires an EditText child to have been added already; it updates both the field's own hint
	 * and the floating label.
	 */
	public void setHint(String hint) {
		editText.setHint(hint);
		hintView.setText(hint);
	}
}
