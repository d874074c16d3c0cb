package app.material.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import com.google.android.material.button.MaterialButton;
import com.lorrorix.ShilatAlsharari.R;

import f4.h90;

import n0.a0_2;

import q5.b_2;

import s5.f_2;
import s5.i_2;
import s5.l_2;

/**
 * Builds the button background from a surface layer and a shape layer. On API 21+ these sit inside
 * a RippleDrawable; below that, rippleMask is stacked on top.
 */
public final class MaterialButtonHelper {
    public static final boolean isLollipop;
    public static final boolean isLollipopMr1;

    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;

    public int cornerRadius;
    public int strokeWidth;
    public int elevation;

    public boolean useSurfaceColor = false;
    public boolean isUpdating = false;
    public boolean isChecked = false;
    public boolean isEnabled = true;
    public boolean isCheckable;

    public LayerDrawable layerDrawable;

    public Drawable rippleMask;

    public i_2 shapeAppearance;

    public ColorStateList strokeColor;
    public ColorStateList backgroundTint;
    public PorterDuff.Mode backgroundTintMode;
    public ColorStateList rippleColor;

    public final MaterialButton button;

    /**
     * With three layers (below API 21) this returns rippleMask at index 2. With a RippleDrawable
     * it returns layer 1, the mask given to its constructor.
     */
    public final l_2 getForegroundLayer() {
        LayerDrawable layerDrawable = this.layerDrawable;
        return (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 1) ? null : (l_2) (this.layerDrawable.getNumberOfLayers() > 2 ? this.layerDrawable.getDrawable(2) : this.layerDrawable.getDrawable(1));
    }

    /**
     * surface true returns layer 0 (surfaceDrawable) and false returns layer 1 (shapeDrawable),
     * matching the order built in updateBackground.
     */
    public final f_2 getShapeLayer(boolean surface) {
        Drawable drawable;
        LayerDrawable layerDrawable = this.layerDrawable;
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        // With a ripple background the shape layers sit inside its inset drawable
        LayerDrawable shapeLayers = isLollipop ? (LayerDrawable) ((InsetDrawable) this.layerDrawable.getDrawable(0)).getDrawable() : this.layerDrawable;
        if (surface) {
            drawable = shapeLayers.getDrawable(0);
        } else {
            drawable = shapeLayers.getDrawable(1);
        }
        return (f_2) drawable;
    }

    public final void setRippleColor(ColorStateList colorStateList) {
        // This is an identity check only, so an equal but distinct list still updates the
        // drawable.
        if (this.rippleColor != colorStateList) {
            this.rippleColor = colorStateList;
            boolean lollipop = isLollipop;
            if (lollipop && (button.getBackground() instanceof RippleDrawable)) {
                ((RippleDrawable) button.getBackground()).setColor(b_2.a(colorStateList));
            } else if (!lollipop && (button.getBackground() instanceof q5.a_2)) {
                ((q5.a_2) button.getBackground()).setTintList(b_2.a(colorStateList));
            }
        }
    }

    public final void setShapeAppearance(i_2 shapeAppearanceModel) {
        this.shapeAppearance = shapeAppearanceModel;
        // On API 21 and 22 the background is rebuilt rather than mutated. Padding is saved first
        // and restored after, because replacing the background can change it.
        if (isLollipopMr1 && !this.isUpdating) {
            MaterialButton materialButton = this.button;
            int paddingStart = a0_2.e_2.f(materialButton);
            int paddingTop = this.button.getPaddingTop();
            int paddingEnd = a0_2.e_2.e(this.button);
            int paddingBottom = this.button.getPaddingBottom();
            updateBackground();
            a0_2.e_2.k(materialButton, paddingStart, paddingTop, paddingEnd, paddingBottom);
        } else {
            // Each layer is looked up again before use and skipped when absent, so this is a no-op
            // before any background exists.
            if (getShapeLayer(false) != null) {
                getShapeLayer(false).setShapeAppearanceModel(shapeAppearanceModel);
            }
            if (getShapeLayer(true) != null) {
                getShapeLayer(true).setShapeAppearanceModel(shapeAppearanceModel);
            }
            if (getForegroundLayer() != null) {
                getForegroundLayer().setShapeAppearanceModel(shapeAppearanceModel);
            }
        }
    }

    /**
     * Replaces the whole background, so a caller that cares about padding must restore it.
     */
    public final void updateBackground() {
        f_2 shapeDrawable = new f_2(this.shapeAppearance);
        shapeDrawable.n(this.button.getContext());
        g0.a_2.i(shapeDrawable, this.backgroundTint);
        PorterDuff.Mode mode = this.backgroundTintMode;
        if (mode != null) {
            g0.a_2.j(shapeDrawable, mode);
        }
        shapeDrawable.u(this.strokeWidth, this.strokeColor);
        f_2 surfaceDrawable = new f_2(this.shapeAppearance);
        surfaceDrawable.setTint(0);
        // The surface stroke is colorSurface when useSurfaceColor is set, otherwise 0
        // (transparent).
        surfaceDrawable.t(this.strokeWidth, this.useSurfaceColor ? h90.d(this.button, R.attr.colorSurface) : 0);
        Drawable background;
        if (isLollipop) {
            f_2 maskDrawable = new f_2(this.shapeAppearance);
            this.rippleMask = maskDrawable;
            g0.a_2.h(maskDrawable, -1);
            // Here the inset wraps only the two shape layers, and layerDrawable holds the
            // RippleDrawable itself, which getShapeLayer unwraps.
            RippleDrawable rippleDrawable = new RippleDrawable(b_2.a(this.rippleColor), new InsetDrawable(new LayerDrawable(new Drawable[]{surfaceDrawable, shapeDrawable}), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), this.rippleMask);
            background = rippleDrawable;
            this.layerDrawable = rippleDrawable;
        } else {
            this.rippleMask = new q5.a_2(this.shapeAppearance);
            g0.a_2.i(this.rippleMask, b_2.a(this.rippleColor));
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{surfaceDrawable, shapeDrawable, this.rippleMask});
            this.layerDrawable = layerDrawable;
            // Below API 21 the inset wraps all three layers, and layerDrawable holds the inner
            // stack.
            background = new InsetDrawable(layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        }
        this.button.setInternalBackground(background);
        // This must follow the layerDrawable assignment, since getShapeLayer reads that field.
        f_2 shapeLayer = getShapeLayer(false);
        if (shapeLayer != null) {
            shapeLayer.o(this.elevation);
            shapeLayer.setState(this.button.getDrawableState());
        }
    }

    public final void updateInsets(int newInsetTop, int newInsetBottom) {
        MaterialButton materialButton = this.button;
        int paddingStart = a0_2.e_2.f(materialButton);
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = a0_2.e_2.e(this.button);
        int paddingBottom = this.button.getPaddingBottom();
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        // Assigned before updateBackground, which reads these fields.
        this.insetBottom = newInsetBottom;
        this.insetTop = newInsetTop;
        if (!this.isUpdating) {
            updateBackground();
        }
        // Padding shifts by the inset change: top padding 10 with the inset going from 6 to 4
        // gives 8.
        a0_2.e_2.k(materialButton, paddingStart, (paddingTop + newInsetTop) - oldInsetTop, paddingEnd, (paddingBottom + newInsetBottom) - oldInsetBottom);
    }

    public final void updateTint() {
        f_2 shapeLayer = getShapeLayer(false);
        f_2 shapeLayer2 = getShapeLayer(true);
        if (shapeLayer != null) {
            // The surface stroke is refreshed only when the shape layer exists.
            shapeLayer.u(this.strokeWidth, this.strokeColor);
            if (shapeLayer2 != null) {
                shapeLayer2.t(this.strokeWidth, this.useSurfaceColor ? h90.d(this.button, R.attr.colorSurface) : 0);
            }
        }
    }

    static {
        // isLollipopMr1 is true only on API 21 and 22.
        int sdkInt = Build.VERSION.SDK_INT;
        isLollipop = sdkInt >= 21;
        isLollipopMr1 = sdkInt >= 21 && sdkInt <= 22;
    }

    /**
     * No background is built here; updateBackground must run before any layer can be read.
     */
    public MaterialButtonHelper(MaterialButton materialButton, i_2 shapeAppearanceModel) {
        this.button = materialButton;
        this.shapeAppearance = shapeAppearanceModel;
    }
}
