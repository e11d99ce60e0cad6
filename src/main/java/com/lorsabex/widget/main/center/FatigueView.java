/*
 * Plays a staged waiting animation over four indicator sections, then highlights one of them from
 * a fatigue result. start() fades in the first section. Each fade's end, handled in
 * onAnimationEnd, starts that section's flip loop and fades in the next section, so the sections
 * appear one by one and then keep flipping. showFatigue() schedules a step that calls stop(),
 * writes the description and dims the second image of three sections to half alpha. The cancelled
 * flag, shared by stop(), resetViews() and onAnimationEnd, ends each flip loop at its next turn,
 * and going GONE stops and resets everything.
 */
package com.lorsabex.widget.main.center;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsabex.R;
import com.lorsabex.model.bean.Fatigue;

/**
 * Registers itself as listener on all twelve animators, so this one onAnimationEnd drives the
 * whole sequence.
 */
public class FatigueView extends FrameLayout implements Animator.AnimatorListener {

    /**
     * Shows the result description; resetViews clears it.
     */
    @BindView(R.id.txt_plcd)
    TextView txt_plcd;

    /**
     * Each of the four sections follows one pattern: a container that fades in, a background
     * image, and two images swapped to form a flip, where img2 is the face whose alpha marks the
     * result.
     */
    @BindView(R.id.rel_zhongdu)
    RelativeLayout relZhongdu;

    @BindView(R.id.rel_zhongdu_bj)
    ImageView relZhongduBj;

    @BindView(R.id.rel_zhongdu_img1)
    ImageView relZhongduImg1;

    @BindView(R.id.rel_zhongdu_img2)
    ImageView relZhongduImg2;

    @BindView(R.id.rel_center)
    RelativeLayout relCenter;

    @BindView(R.id.rel_center_bj)
    ImageView relCenterBj;

    @BindView(R.id.rel_center_img1)
    ImageView relCenterImg1;

    @BindView(R.id.rel_center_img2)
    ImageView relCenterImg2;

    @BindView(R.id.rel_qingdu)
    RelativeLayout relQingdu;

    @BindView(R.id.rel_qingdu_bj)
    ImageView relQingduBj;

    @BindView(R.id.rel_qingdu_img1)
    ImageView relQingduImg1;

    @BindView(R.id.rel_qingdu_img2)
    ImageView relQingduImg2;

    @BindView(R.id.rel_good)
    RelativeLayout relGood;

    @BindView(R.id.rel_good_bj)
    ImageView relGoodBj;

    @BindView(R.id.rel_good_img1)
    ImageView relGoodImg1;

    @BindView(R.id.rel_good_img2)
    ImageView relGoodImg2;

    /**
     * Per section: a 1000 ms linear fade of the container from 0 to 1, a 300 ms Y turn of img1
     * from 0 to 90 degrees, and a 300 ms Y turn of img2 from -90 back to 0.
     */
    ObjectAnimator zhongduAlphaAnimator;
    ObjectAnimator zhongduImg1Animator;
    ObjectAnimator zhongduImg2Animator;

    ObjectAnimator centerAlphaAnimator;
    ObjectAnimator centerImg1Animator;
    ObjectAnimator centerImg2Animator;

    ObjectAnimator qingduAlphaAnimator;
    ObjectAnimator qingduImg1Animator;
    ObjectAnimator qingduImg2Animator;

    ObjectAnimator goodAlphaAnimator;
    ObjectAnimator goodImg1Animator;
    ObjectAnimator goodImg2Animator;


    /**
     * Set true by start() and false by stop() or on going GONE; nothing in this class reads it.
     */
    public boolean running = false;
    /**
     * Latest result passed to showFatigue; updateRunnable reads it when it fires, and null means
     * no result.
     */
    Fatigue fatigue;
    /**
     * Both runnables are kept in fields so stop() can remove them before they run.
     */
    private Runnable updateRunnable;
    private Runnable postRunnable;
    /**
     * Created with the looper of the thread that builds the view, which runs updateRunnable after
     * its delay.
     */
    private Handler handler = new Handler();

    public FatigueView(Context context) {
        super(context);
        init();
    }

    public FatigueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FatigueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this view as root attaches the layout and returns this view, so
        // ButterKnife binds the fields of FatigueView itself; this must come before initAnimators,
        // because the animators capture the bound views as targets.
        ButterKnife.bind(LayoutInflater.from(getContext()).inflate(R.layout.main_view_plcd, this));

        initAnimators();
    }

    /**
     * Builds the twelve animators once; start() and onAnimationEnd reuse them, so every start runs
     * again over the ranges set here.
     */
    private void initAnimators() {
        zhongduAlphaAnimator = ObjectAnimator.ofFloat(relZhongdu, "alpha", 0, 1f);
        zhongduImg1Animator = ObjectAnimator.ofFloat(relZhongduImg1, "rotationY", 0, 90f);
        zhongduImg2Animator = ObjectAnimator.ofFloat(relZhongduImg2, "rotationY", -90f, 0);

        centerAlphaAnimator = ObjectAnimator.ofFloat(relCenter, "alpha", 0, 1f);
        centerImg1Animator = ObjectAnimator.ofFloat(relCenterImg1, "rotationY", 0, 90f);
        centerImg2Animator = ObjectAnimator.ofFloat(relCenterImg2, "rotationY", -90f, 0);

        qingduAlphaAnimator = ObjectAnimator.ofFloat(relQingdu, "alpha", 0, 1f);
        qingduImg1Animator = ObjectAnimator.ofFloat(relQingduImg1, "rotationY", 0, 90f);
        qingduImg2Animator = ObjectAnimator.ofFloat(relQingduImg2, "rotationY", -90f, 0);

        goodAlphaAnimator = ObjectAnimator.ofFloat(relGood, "alpha", 0, 1f);
        goodImg1Animator = ObjectAnimator.ofFloat(relGoodImg1, "rotationY", 0, 90f);
        goodImg2Animator = ObjectAnimator.ofFloat(relGoodImg2, "rotationY", -90f, 0);


        zhongduImg1Animator.setRepeatMode(ObjectAnimator.RESTART);
        zhongduImg2Animator.setRepeatMode(ObjectAnimator.RESTART);
        centerImg1Animator.setRepeatMode(ObjectAnimator.RESTART);
        centerImg2Animator.setRepeatMode(ObjectAnimator.RESTART);
        qingduImg1Animator.setRepeatMode(ObjectAnimator.RESTART);
        qingduImg2Animator.setRepeatMode(ObjectAnimator.RESTART);
        goodImg1Animator.setRepeatMode(ObjectAnimator.RESTART);
        goodImg2Animator.setRepeatMode(ObjectAnimator.RESTART);

        zhongduAlphaAnimator.setDuration(1000);
        zhongduAlphaAnimator.setInterpolator(new LinearInterpolator());
        zhongduImg1Animator.setDuration(300);
        zhongduImg2Animator.setDuration(300);

        centerAlphaAnimator.setDuration(1000);
        centerAlphaAnimator.setInterpolator(new LinearInterpolator());
        centerImg1Animator.setDuration(300);
        centerImg2Animator.setDuration(300);

        qingduAlphaAnimator.setDuration(1000);
        qingduAlphaAnimator.setInterpolator(new LinearInterpolator());
        qingduImg1Animator.setDuration(300);
        qingduImg2Animator.setDuration(300);

        goodAlphaAnimator.setDuration(1000);
        goodAlphaAnimator.setInterpolator(new LinearInterpolator());
        goodImg1Animator.setDuration(300);
        goodImg2Animator.setDuration(300);


        // Every animator reports to this view, and onAnimationEnd tells them apart by identity.
        zhongduAlphaAnimator.addListener(this);
        zhongduImg1Animator.addListener(this);
        zhongduImg2Animator.addListener(this);

        centerAlphaAnimator.addListener(this);
        centerImg1Animator.addListener(this);
        centerImg2Animator.addListener(this);

        qingduAlphaAnimator.addListener(this);
        qingduImg1Animator.addListener(this);
        qingduImg2Animator.addListener(this);

        goodAlphaAnimator.addListener(this);
        goodImg1Animator.addListener(this);
        goodImg2Animator.addListener(this);

    }

    /**
     * Restores the pre-start look: empty text, all four containers hidden, every img2 back at full
     * alpha, and cancelled cleared so flip loops can run again; hiding relZhongdu also makes
     * onAnimationEnd ignore any fade that ends afterwards.
     */
    private void resetViews() {
        txt_plcd.setText("");

        cancelled = false;
        relZhongdu.setVisibility(View.INVISIBLE);
        relCenter.setVisibility(View.INVISIBLE);
        relQingdu.setVisibility(View.INVISIBLE);
        relGood.setVisibility(View.INVISIBLE);

        relZhongduImg2.setAlpha(1f);
        relCenterImg2.setAlpha(1f);
        relQingduImg2.setAlpha(1f);
        relGoodImg2.setAlpha(1f);
    }


    /**
     * resetViews must run first so cancelled is false and earlier dimming is undone; then only the
     * first section is shown, and the others appear from onAnimationEnd about one second apart.
     */
    public void start() {
        running = true;
        resetViews();

        relZhongdu.setVisibility(View.VISIBLE);
        zhongduAlphaAnimator.start();
    }

	/* 最终结果 */
    public void showFatigue(final Object data) {
        // data must be a Fatigue or null; any other type throws ClassCastException here.
        fatigue = data == null ? null : (Fatigue) data;

        // stop() runs first so every flip loop halts with img2 showing, then three img2 faces drop
        // to 0.5 alpha and one stays full: 0–25 keeps the first section, 26–50 the second, 51–75
        // the third, 76–100 the fourth. Branches are tested in order, so 25 picks the first; for
        // example 60 fails the first two tests and matches 50–75, dimming all but relQingduImg2.
        updateRunnable = new Runnable() {
            @Override
            public void run() {
                stop();
                String description;
                int value;
                // With no result the value is taken as 100, so the last section stays bright next
                // to a fixed prompt text.
                if (fatigue == null) {
                    value = 100;
                    description = "佩戴时间过短，请持续佩戴!";
                } else {
                    value = fatigue.getValue();
                    description = fatigue.getDesc();
                }
                txt_plcd.setText(description);
                if ((value >= 0) && (value <= 25)) {
                    relCenterImg2.setAlpha(0.5f);
                    relQingduImg2.setAlpha(0.5f);
                    relGoodImg2.setAlpha(0.5f);
                } else if ((value >= 25) && (value <= 50)) {
                    relZhongduImg2.setAlpha(0.5f);
                    relQingduImg2.setAlpha(0.5f);
                    relGoodImg2.setAlpha(0.5f);
                } else if ((value >= 50) && (value <= 75)) {
                    relZhongduImg2.setAlpha(0.5f);
                    relCenterImg2.setAlpha(0.5f);
                    relGoodImg2.setAlpha(0.5f);
                } else if ((value >= 75) && (value <= 100)) {
                    relZhongduImg2.setAlpha(0.5f);
                    relCenterImg2.setAlpha(0.5f);
                    relQingduImg2.setAlpha(0.5f);
                }
            }
        };

        // The result appears 2000 ms after this queued step runs on the view; both runnables are
        // stored so stop() can remove whichever is still pending.
        post(postRunnable = new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(updateRunnable, 2000);
            }
        });
    }

    /**
     * Removes the pending result steps and sets cancelled; a flip loop ends when its img2 turn
     * finishes and onAnimationEnd sees the flag, and the fades are left for stopAndReset to
     * cancel.
     */
    public void stop() {
        running = false;
        removeCallbacks(postRunnable);
        if ((handler != null) && (updateRunnable != null)) {
            handler.removeCallbacks(updateRunnable);
        }
        cancelled = true;

        relZhongduImg1.clearAnimation();
        relZhongduImg2.clearAnimation();
        relCenterImg1.clearAnimation();
        relCenterImg2.clearAnimation();
        relQingduImg1.clearAnimation();
        relQingduImg2.clearAnimation();
        relGoodImg1.clearAnimation();
        relGoodImg2.clearAnimation();
    }

    /**
     * The order matters: resetViews clears cancelled and hides the containers, then stop() sets
     * cancelled again so loops end; cancelling the fades fires onAnimationEnd, which returns early
     * because relZhongdu is hidden, so no further section starts.
     */
    public void stopAndReset() {
        resetViews();
        stop();
        zhongduAlphaAnimator.cancel();
        centerAlphaAnimator.cancel();
        qingduAlphaAnimator.cancel();
        goodAlphaAnimator.cancel();
    }

    /**
     * False after resetViews and true after stop(); only the branches where an img2 turn ends read
     * it.
     */
    private boolean cancelled = false;

    @Override
    public void onAnimationStart(Animator animation) {

    }

    /**
     * Each ended animator chooses its successor in next, which is started at the bottom.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        Animator next = null;
        // After a reset the first section is hidden, and a cancelled fade starts nothing more.
        if (relZhongdu.getVisibility() != View.VISIBLE && (animation.equals(zhongduAlphaAnimator) || animation.equals(centerAlphaAnimator)
                || animation.equals(qingduAlphaAnimator) || animation.equals(goodAlphaAnimator))) {
            return;
        }
        // A section's fade ending starts that section's flip, shows the next container and queues
        // its fade, so the four sections cascade.
        if (animation.equals(zhongduAlphaAnimator)) {
            zhongduImg1Animator.start();
            relCenter.setVisibility(View.VISIBLE);
            next = centerAlphaAnimator;
        } else if (animation.equals(zhongduImg1Animator)) {
            relZhongduImg1.setVisibility(View.GONE);
            relZhongduImg2.setVisibility(View.VISIBLE);
            next = zhongduImg2Animator;
        } else if (animation.equals(zhongduImg2Animator)) {
            relZhongduImg1.setVisibility(View.VISIBLE);
            relZhongduImg2.setVisibility(View.GONE);
            if (cancelled) {
                relZhongduImg1.setVisibility(View.GONE);
                relZhongduImg2.setVisibility(View.VISIBLE);
                return;
            }
            next = zhongduImg1Animator;
        } else if (animation.equals(centerAlphaAnimator)) {
            centerImg1Animator.start();
            relQingdu.setVisibility(View.VISIBLE);
            next = qingduAlphaAnimator;
        } else if (animation.equals(centerImg1Animator)) {
            relCenterImg1.setVisibility(View.GONE);
            relCenterImg2.setVisibility(View.VISIBLE);
            next = centerImg2Animator;
        } else if (animation.equals(centerImg2Animator)) {
            relCenterImg1.setVisibility(View.VISIBLE);
            relCenterImg2.setVisibility(View.GONE);
            if (cancelled) {
                relCenterImg1.setVisibility(View.GONE);
                relCenterImg2.setVisibility(View.VISIBLE);
                return;
            }
            next = centerImg1Animator;
        } else if (animation.equals(qingduAlphaAnimator)) {
            qingduImg1Animator.start();
            relGood.setVisibility(View.VISIBLE);
            next = goodAlphaAnimator;
        } else if (animation.equals(qingduImg1Animator)) {
            relQingduImg1.setVisibility(View.GONE);
            relQingduImg2.setVisibility(View.VISIBLE);
            next = qingduImg2Animator;
        } else if (animation.equals(qingduImg2Animator)) {
            relQingduImg1.setVisibility(View.VISIBLE);
            relQingduImg2.setVisibility(View.GONE);
            if (cancelled) {
                relQingduImg1.setVisibility(View.GONE);
                relQingduImg2.setVisibility(View.VISIBLE);
                return;
            }
            next = qingduImg1Animator;
        } else if (animation.equals(goodAlphaAnimator)) {
            next = goodImg1Animator;
        } else if (animation.equals(goodImg1Animator)) {
            relGoodImg1.setVisibility(View.GONE);
            relGoodImg2.setVisibility(View.VISIBLE);
            next = goodImg2Animator;
        } else if (animation.equals(goodImg2Animator)) {
            relGoodImg1.setVisibility(View.VISIBLE);
            relGoodImg2.setVisibility(View.GONE);
            if (cancelled) {
                relGoodImg1.setVisibility(View.GONE);
                relGoodImg2.setVisibility(View.VISIBLE);
                return;
            }
            next = goodImg1Animator;
        }
        // next stays null for an animator that matches no branch.
        if (next != null) {
            next.start();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    /**
     * Only a change from VISIBLE or INVISIBLE to GONE stops and resets; for example INVISIBLE to
     * GONE resets, while GONE to GONE or GONE to VISIBLE passes straight through.
     */
    @Override
    public void setVisibility(int visibility) {
        if (getVisibility() != GONE && visibility == GONE) {
            running = false;
            stopAndReset();
        }
        super.setVisibility(visibility);
    }
}
