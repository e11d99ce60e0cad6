/*
 * Animates ballCount colored circles bouncing inside the view, and can lift one of them into a
 * separate layout that moves to the center, grows and shows text. The constructor gives each ball
 * a color index and a velocity; onMeasure, which must run before any drawing, gives them radii and
 * positions. start() schedules a Timer that calls postInvalidate every 16 ms, and each onDraw
 * paints and then moves every ball except the selected one, so drawing drives the motion. setValue
 * copies a random ball onto the layout passed to setAnimLayout, which must be set first together
 * with setAnimTxt; stop() and start() fade it out.
 */
package com.lorsabex.widget.main.center.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorsabex.R;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MainBallView extends View {

    private int ballCount = 20;
    private int speedMin = 15;
    private int speedMax = 30;
    private int viewWidth = 200;
    private int viewHeight = 200;
    private Paint ballPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Timer timer;
    /**
     * Index of the ball shown in ballView, or null. onDraw neither draws nor moves that ball, so
     * it resumes from the same spot once a fade clears this.
     */
    private Integer selectedIndex;
    private final Random random;
    private int maxRadius;
    private int minRadius;
    public Ball[] balls;
    private LinearLayout ballView;
    private TextView ballText;
    private String displayText;
    /**
     * The fade that may still clear the selection when it ends; null when none is pending.
     */
    private AnimatorSet fadeAnim;

    public MainBallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ballPaint.setStyle(Paint.Style.FILL);
        ballPaint.setAlpha(180);
        ballPaint.setStrokeWidth(0);
        random = new Random();
        balls = new Ball[ballCount];
        int tempSpeedMax = speedMax;
        for (int i = 0; i < ballCount; i++) {
            balls[i] = new Ball();
            // speedMax − speedMin + 1 = 16, so nextInt gives 0..15 and each axis gets 5..20.
            // Divided by 10 below, that is 0.5..2.0 px per frame, with a random sign.
            int tempSpeedMin = random.nextInt(tempSpeedMax - speedMin + 1) + 5;
            int tempSpeedMax2 = random.nextInt(tempSpeedMax - speedMin + 1) + 5;
            float dx = (float) tempSpeedMin / (float) 10;
            float dy = (float) tempSpeedMax2 / (float) 10;
            balls[i].colorIndex = getRandomColor();
            balls[i].dx = random.nextBoolean() ? dx : -dx;
            balls[i].dy = random.nextBoolean() ? dy : -dy;
        }
    }

    private void showBall(String value) {
        // The field is nulled before cancel because cancel also triggers onAnimationEnd. The
        // identity check there then fails, so the old fade cannot clear the selection made below.
        AnimatorSet oldFade = fadeAnim;
        fadeAnim = null;
        if (oldFade != null)
            oldFade.cancel();
        displayText = value;
        selectedIndex = random.nextInt(ballCount);
        applyBallLayout();
        animateToCenter();
    }

    /**
     * With no selection nothing happens. Otherwise ballView fades to transparent over 1 s and
     * stays VISIBLE at zero alpha.
     */
    private void fadeOut() {
        if (selectedIndex == null)
            return;
        ObjectAnimator alpha = ObjectAnimator.ofFloat(ballView, "alpha", 1, 0);
        alpha.setDuration(1000);
        alpha.setInterpolator(new LinearInterpolator());
        AnimatorSet animSet = new AnimatorSet();
        fadeAnim = animSet;
        animSet.play(alpha);
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (fadeAnim != animation)
                    return;
                fadeAnim = null;
                selectedIndex = null;
                displayText = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animSet.start();
    }

    private void animateToCenter() {
        int centerX = getMeasuredWidth() / 2;
        int centerY = getMeasuredHeight() / 2;

        Ball ball = balls[selectedIndex];

        // The offsets move the ball's center to the view center. In a 600×600 view, a ball at
        // (100, 150) with radius 25 has left 75 and top 125, so it shifts by 200 and 150.
        ObjectAnimator moveX = ObjectAnimator.ofFloat(ballView, "translationX", 0f, centerX - ball.left() - ball.radius);
        ObjectAnimator moveY = ObjectAnimator.ofFloat(ballView, "translationY", 0f, centerY - ball.top() - ball.radius);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(ballView, "alpha", 0.8f, 1);
        ObjectAnimator anim = ObjectAnimator.ofFloat(ballText, "alpha", 0, 1);
        ObjectAnimator animText = ObjectAnimator.ofFloat(ballView, "scaleX", 1, 2);
        ObjectAnimator animText2 = ObjectAnimator.ofFloat(ballView, "scaleY", 1, 2);


        AnimatorSet animSet = new AnimatorSet();
        // With no before or after links, all the groups start together and share the 2-second
        // linear timing. Each property restarts from its explicit start value, overwriting any
        // earlier fade.
        animSet.play(moveX).with(moveY);
        animSet.play(animText).with(animText2);
        animSet.play(alpha);
        animSet.play(anim);
        animSet.setDuration(2000);
        animSet.setInterpolator(new LinearInterpolator());
        animSet.start();
    }

    /**
     * Places ballView over the ball: the margins are its bounding-box corner, and its width and
     * height are the diameter. The cast requires RelativeLayout.LayoutParams, and the drawable
     * follows the same colorIndex that onDraw uses.
     */
    private void applyBallLayout() {
        Ball ball = this.balls[selectedIndex];
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ballView.getLayoutParams();
        params.setMargins(ball.left(), ball.top(), 0, 0);
        params.width = ball.radius * 2;
        params.height = ball.radius * 2;
        ballView.setLayoutParams(params);
        switch (ball.colorIndex) {
            case 0:
                ballView.setBackgroundResource(R.drawable.oval_blue);
                break;
            case 1:
                ballView.setBackgroundResource(R.drawable.oval_green);
                break;
            case 2:
                ballView.setBackgroundResource(R.drawable.oval_red);
                break;
            case 3:
                ballView.setBackgroundResource(R.drawable.oval_yellow);
                break;
        }
        ballView.setVisibility(View.VISIBLE);
        ballText.setText(displayText);
    }

    /**
     * With the timer gone nothing requests redraws, so the balls freeze. Nulling it lets start()
     * schedule again.
     */
    public void stop() {
        fadeOut();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * A component flips only while the ball is past that edge and still heading outward, so a ball
     * that stays outside for several frames does not reverse back and forth. A corner hit takes
     * two frames to turn both components.
     */
    public void bounce(Ball ball, int index) {
        int leftBound = 0;
        int topBound = 0;
        int rightBound = getWidth();
        int bottomBound = getHeight();

        float dx = ball.dx;
        float dy = ball.dy;

        // 每次只反转一个方向：左、上、右、下依次判断
        if (ball.left() <= leftBound && dx < 0) {
            ball.dx = -ball.dx;
        } else if (ball.top() <= topBound && dy < 0) {
            ball.dy = -ball.dy;
        } else if (ball.right() >= rightBound && dx > 0) {
            ball.dx = -ball.dx;
        } else if (ball.bottom() >= bottomBound && dy > 0) {
            ball.dy = -ball.dy;
        }
    }

    class Ball {

        float x;
        float y;
        float dx;
        float dy;
        int colorIndex;
        int radius;

        /**
         * 移动
         */
        void move() {
            x += dx;
            y += dy;
        }

        int left() {
            return (int) (x - radius);
        }

        int right() {
            return (int) (x + radius);
        }

        int bottom() {
            return (int) (y + radius);
        }

        int top() {
            return (int) (y - radius);
        }
    }

    /**
     * The null check keeps repeated calls from stacking timers. The task runs on the Timer's own
     * thread, which is why it calls postInvalidate rather than invalidate.
     */
    public void start() {
        fadeOut();
        if (timer != null)
            return;
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                postInvalidate();
            }
        };

        timer = new Timer();
        timer.schedule(task, 0, 16);
    }

    /**
     * 生成随机颜色
     *
     * @return color 颜色
     */
    public int getRandomColor() {
        return random.nextInt(4);
    }

    /**
     * All balls are drawn at their current positions before any of them moves. Motion advances
     * once per draw, so speed follows the redraw rate rather than elapsed time.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < ballCount; i++) {
            if (selectedIndex == null || selectedIndex != i) {
                Ball ball = balls[i];
                switch (ball.colorIndex) {
                    case 0:
                        ballPaint.setColor(Color.parseColor("#2dbcff"));
                        break;
                    case 1:
                        ballPaint.setColor(Color.parseColor("#24d69a"));
                        break;
                    case 2:
                        ballPaint.setColor(Color.parseColor("#fa5820"));
                        break;
                    case 3:
                        ballPaint.setColor(Color.parseColor("#fdb237"));
                        break;
                }
                // setColor replaces the alpha with the color's own, so 180 is applied again after
                // every color change.
                ballPaint.setAlpha(180);
                canvas.drawCircle(ball.x, ball.y, ball.radius, ballPaint);
            }
        }

        for (int i = 0; i < ballCount; i++) {
            if (selectedIndex == null || selectedIndex != i) {
                Ball ball = balls[i];
                bounce(ball, i);
                ball.move();
            }
        }
    }

    /**
     * Every measure pass re-randomizes radii and positions. A 600 px width gives radii 25..50 and
     * centers in radius..599, so a ball can start across the right or bottom edge until bounce
     * turns it. A zero width or height makes nextInt throw.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = resolveSize(viewWidth, widthMeasureSpec);
        viewHeight = resolveSize(viewHeight, heightMeasureSpec);
        setMeasuredDimension(viewWidth, viewHeight);

        maxRadius = viewWidth / 12;
        minRadius = maxRadius / 2;

        for (int i = 0; i < balls.length; i++) {
            balls[i].radius = random.nextInt(maxRadius + 1 - minRadius) + minRadius;
            balls[i].x = random.nextInt(viewWidth - balls[i].radius) + balls[i].radius;
            balls[i].y = random.nextInt(viewHeight - balls[i].radius) + balls[i].radius;
        }
    }

    public void setAnimLayout(LinearLayout mainBallAnim) {
        ballView = mainBallAnim;
    }

    public void setAnimTxt(TextView mainCenterContent) {
        ballText = mainCenterContent;
    }

    public void setValue(String displayText) {
        showBall(displayText);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.GONE) {
            stop();
        }
    }
}
