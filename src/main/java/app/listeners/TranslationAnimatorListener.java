/*
 * Slides two text views as a pair: the first moves by the animated fraction of its own width, and
 * the second stays exactly one width to its left.
 */
package app.listeners;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

public final class TranslationAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final TextView first;
    public final TextView second;
    public TranslationAnimatorListener(TextView textView, TextView textView2) {
        this.first = textView;
        this.second = textView2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        View view = this.first;
        View view2 = this.second;
        // Example: width 200 and value 0.25 place the first view at 50 and the second at -150;
        // value 1 places them at 200 and 0.
        float floatValue = ((float) ((Float) valueAnimator.getAnimatedValue()).floatValue()) * ((float) view.getWidth());
        view.setTranslationX(floatValue);
        view2.setTranslationX(floatValue - ((float) view.getWidth()));
    }
}
