/*
 * Splash activity that fades in its layout with the alpha animation and, after 5000 ms, runs
 * SplashToMenuRunnable with this activity.
 */
package com.lorrorix.ShilatAlsharari;

import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import app.listeners.SplashToMenuRunnable;

import androidx.appcompat.app.AppCompatActivity;

public class splash extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Animation an = AnimationUtils.loadAnimation(this, R.anim.alpha);
        // reset and clearAnimation make the animation start from its first frame even if one was
        // already attached to the view.
        an.reset();
        RelativeLayout iv = (RelativeLayout) findViewById(R.id.relativeLayout17);
        iv.clearAnimation();
        iv.startAnimation(an);

        // Posts SplashToMenuRunnable after 5000 ms on the main thread, while the splash
        // animation runs.
        new Handler().postDelayed(new SplashToMenuRunnable(this), 5000);
    }
}
