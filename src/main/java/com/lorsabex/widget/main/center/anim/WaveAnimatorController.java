/*
 * Drives a MainWaveView through three property animations played together. One shifts the wave and
 * repeats every second, one raises the water level once to 0.9 over ten seconds, and one swings
 * the amplitude back and forth every five seconds. The animators are built once in the
 * constructor; startWave shows the wave and starts them, and stopWave cancels them.
 */
package com.lorsabex.widget.main.center.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

public class WaveAnimatorController {
    
    private MainWaveView waveView;
    private AnimatorSet animatorSet;
    
    public WaveAnimatorController(MainWaveView waveView) {
        this.waveView = waveView;
        buildAnimators();
    }
    
    private void buildAnimators() {
        // ObjectAnimator drives these properties by calling setWaveShiftRatio, setWaterLevelRatio
        // and setAmplitudeRatio on the view.
        List<Animator> animators = new ArrayList<>();
        
        // 水平波动动画
        ObjectAnimator waveAnimator = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f);
        waveAnimator.setRepeatCount(ValueAnimator.INFINITE);
        waveAnimator.setDuration(1000);
        waveAnimator.setInterpolator(new LinearInterpolator());
        animators.add(waveAnimator);
        
        // 水位上升动画
        ObjectAnimator waterLevelAnimator = ObjectAnimator.ofFloat(waveView, "waterLevelRatio", 0f, 0.9f);
        waterLevelAnimator.setDuration(10000); // 10秒
        waterLevelAnimator.setInterpolator(new DecelerateInterpolator());
        animators.add(waterLevelAnimator);
        
        // 震幅变化动画
        ObjectAnimator amplitudeAnimator = ObjectAnimator.ofFloat(waveView, "amplitudeRatio", 0.0001f, 0.05f);
        amplitudeAnimator.setRepeatCount(ValueAnimator.INFINITE);
        amplitudeAnimator.setRepeatMode(ValueAnimator.REVERSE);
        amplitudeAnimator.setDuration(5000);
        amplitudeAnimator.setInterpolator(new LinearInterpolator());
        animators.add(amplitudeAnimator);
        
        animatorSet = new AnimatorSet();
        // Two children repeat forever, so the set never ends by itself; only cancel stops it.
        animatorSet.playTogether(animators);
    }
    
    public void startWave() {
        waveView.setShowWave(true);
        if (animatorSet != null) {
            // Starting again replays every animator from its start value, so the water level rises
            // from 0 again.
            animatorSet.start();
        }
    }

    public void stopWave() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }
}
