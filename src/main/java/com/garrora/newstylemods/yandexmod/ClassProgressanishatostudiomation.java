package com.garrora.newstylemods.yandexmod;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Moves the splash's bar from `from` to `to`, with the percent in the text view, then opens the
 * main screen and finishes the splash.
 */
public class ClassProgressanishatostudiomation extends Animation {

    private final Context context;
    private final ProgressBar progressBar;
    private final TextView textView;
    private final float from;
    private final float to;
    private final Activity activity;

    /**
     * activity is the screen finished at the end; context only starts the main screen.
     */
    public ClassProgressanishatostudiomation(Context context, ProgressBar progressBar, TextView textView, float from, float to, Activity activity) {
        this.context = context;
        this.progressBar = progressBar;
        this.textView = textView;
        this.from = from;
        this.to = to;
        this.activity = activity;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // Linear between the ends: from 0 to 100 at interpolatedTime 0.25 gives 25.
        float value = from + (to - from) * interpolatedTime;
        // The cast truncates, so 99.6 shows as 99 until the final step.
        progressBar.setProgress((int) value);
        textView.setText((int) value + " %");
        // The last step can be drawn more than once; the splash moves on only the first time.
        if (value == to && !activity.isFinishing()) {
            context.startActivity(new Intent(context, MashatostudioinActivity.class));
            activity.finish();
        }
    }
}
