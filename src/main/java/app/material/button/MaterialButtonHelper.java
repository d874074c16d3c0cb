/*
 * Builds and updates a MaterialButton's background from shape, tint, stroke, ripple and inset
 * fields. updateBackground stacks a surface layer, a tinted and stroked shape layer and a ripple
 * mask. On API 21 and later the result is a RippleDrawable; below that it is a LayerDrawable
 * wrapped in an InsetDrawable. Either container is stored in layerDrawable. The getters fetch
 * layers back by index, so their indices must match that stacking order. The setters either
 * rebuild the whole background or change the existing layers in place.
 */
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

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.ripple.RippleDrawableCompat;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

public final class MaterialButtonHelper {
    /**
     * Decides whether updateBackground builds a platform RippleDrawable or a RippleDrawableCompat
     * layer.
     */
    public static final boolean isLollipop;
    /**
     * True only on API 21 and 22, where setShapeAppearance rebuilds the whole background instead
     * of changing the existing layers.
     */
    public static final boolean isLollipopMr1;

    /**
     * Applied around the layers by the InsetDrawable; updateInsets changes the top and bottom
     * values and shifts padding by the difference.
     */
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;

    public int cornerRadius;
    public int strokeWidth;
    public int elevation;

    public boolean useSurfaceColor = false;
    /**
     * While true, setShapeAppearance and updateInsets store their values without rebuilding the
     * background.
     */
    public boolean isUpdating = false;
    public boolean isChecked = false;
    public boolean isEnabled = true;
    public boolean isCheckable;

    /**
     * On API 21 and later this is the RippleDrawable itself, with the inset shapes at 0 and the
     * mask at 1. Below that it is a three-layer stack of surface, shape and ripple.
     */
    public LayerDrawable layerDrawable;

    /**
     * On API 21 and later this is a white shape drawable used as the ripple mask; below that it is
     * the RippleDrawableCompat layer.
     */
    public Drawable rippleMask;

    public ShapeAppearanceModel shapeAppearance;

    public ColorStateList strokeColor;
    public ColorStateList backgroundTint;
    public PorterDuff.Mode backgroundTintMode;
    public ColorStateList rippleColor;

    public final MaterialButton button;

    /**
     * Returns the mask or ripple layer: index 1 in the two-layer RippleDrawable, or index 2 in the
     * three-layer stack used below API 21. Returns null before any background is built or when
     * fewer than two layers exist.
     */
    public final Shapeable getForegroundLayer() {
        LayerDrawable layerDrawable = this.layerDrawable;
        return (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 1) ? null : (Shapeable) (this.layerDrawable.getNumberOfLayers() > 2 ? this.layerDrawable.getDrawable(2) : this.layerDrawable.getDrawable(1));
    }

    /**
     * true returns layer 0, which holds the surface stroke, and false returns layer 1, the tinted
     * shape. Returns null until updateBackground has run.
     */
    public final MaterialShapeDrawable getShapeLayer(boolean surface) {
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
        return (MaterialShapeDrawable) drawable;
    }

    /**
     * Does nothing when the same reference is passed again. Otherwise it changes the ripple color
     * in place on whichever ripple type the button currently has. If the button has neither type,
     * the color is only stored and takes effect at the next rebuild.
     */
    public final void setRippleColor(ColorStateList colorStateList) {
        if (this.rippleColor != colorStateList) {
            this.rippleColor = colorStateList;
            boolean lollipop = isLollipop;
            if (lollipop && (button.getBackground() instanceof RippleDrawable)) {
                ((RippleDrawable) button.getBackground()).setColor(RippleUtils.sanitizeRippleDrawableColor(colorStateList));
            } else if (!lollipop && (button.getBackground() instanceof RippleDrawableCompat)) {
                ((RippleDrawableCompat) button.getBackground()).setTintList(RippleUtils.sanitizeRippleDrawableColor(colorStateList));
            }
        }
    }

    public final void setShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
        this.shapeAppearance = shapeAppearanceModel;
        // setBackground takes padding from the InsetDrawable, so padding is read before the
        // rebuild and restored after it to keep the content from shifting.
        if (isLollipopMr1 && !this.isUpdating) {
            MaterialButton materialButton = this.button;
            int paddingStart = ViewCompat.getPaddingStart(materialButton);
            int paddingTop = this.button.getPaddingTop();
            int paddingEnd = ViewCompat.getPaddingEnd(this.button);
            int paddingBottom = this.button.getPaddingBottom();
            updateBackground();
            ViewCompat.setPaddingRelative(materialButton, paddingStart, paddingTop, paddingEnd, paddingBottom);
        } else {
            // Each getter is called twice, so every layer it finds gets the new model; missing
            // layers are skipped.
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
     * Replaces the button's background with new drawables built from the current fields; any
     * existing layers are thrown away.
     */
    public final void updateBackground() {
        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(this.shapeAppearance);
        shapeDrawable.initializeElevationOverlay(this.button.getContext());
        DrawableCompat.setTintList(shapeDrawable, this.backgroundTint);
        PorterDuff.Mode mode = this.backgroundTintMode;
        if (mode != null) {
            DrawableCompat.setTintMode(shapeDrawable, mode);
        }
        shapeDrawable.setStroke(this.strokeWidth, this.strokeColor);
        MaterialShapeDrawable surfaceDrawable = new MaterialShapeDrawable(this.shapeAppearance);
        // A tint of 0 makes the surface fill transparent, so this layer shows only its stroke.
        surfaceDrawable.setTint(0);
        // The stroke is the colorSurface theme color when useSurfaceColor is set, and transparent
        // otherwise.
        surfaceDrawable.setStroke(this.strokeWidth, this.useSurfaceColor ? MaterialColors.getColor(this.button, R.attr.colorSurface) : 0);
        Drawable background;
        if (isLollipop) {
            MaterialShapeDrawable maskDrawable = new MaterialShapeDrawable(this.shapeAppearance);
            this.rippleMask = maskDrawable;
            // A mask only needs to be opaque; -1 as a color int is 0xFFFFFFFF, opaque white.
            DrawableCompat.setTint(maskDrawable, -1);
            RippleDrawable rippleDrawable = new RippleDrawable(RippleUtils.sanitizeRippleDrawableColor(this.rippleColor), new InsetDrawable(new LayerDrawable(new Drawable[]{surfaceDrawable, shapeDrawable}), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), this.rippleMask);
            background = rippleDrawable;
            this.layerDrawable = rippleDrawable;
        } else {
            this.rippleMask = new RippleDrawableCompat(this.shapeAppearance);
            DrawableCompat.setTintList(this.rippleMask, RippleUtils.sanitizeRippleDrawableColor(this.rippleColor));
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{surfaceDrawable, shapeDrawable, this.rippleMask});
            this.layerDrawable = layerDrawable;
            background = new InsetDrawable(layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        }
        this.button.setBackground(background);
        // Elevation and drawable state are applied after setBackground, so the new shape layer
        // matches the button's current pressed or enabled state.
        MaterialShapeDrawable shapeLayer = getShapeLayer(false);
        if (shapeLayer != null) {
            shapeLayer.setElevation(this.elevation);
            shapeLayer.setState(this.button.getDrawableState());
        }
    }

    /**
     * Changes the top and bottom insets while keeping the content in the same place relative to
     * the inset background.
     */
    public final void updateInsets(int newInsetTop, int newInsetBottom) {
        MaterialButton materialButton = this.button;
        int paddingStart = ViewCompat.getPaddingStart(materialButton);
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(this.button);
        int paddingBottom = this.button.getPaddingBottom();
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        // The fields are set before updateBackground so that the new InsetDrawable uses them.
        this.insetBottom = newInsetBottom;
        this.insetTop = newInsetTop;
        if (!this.isUpdating) {
            updateBackground();
        }
        // Example: padding top 10, old inset 4 and new inset 6 give a top padding of 12, keeping 6
        // pixels between inset and content.
        ViewCompat.setPaddingRelative(materialButton, paddingStart, (paddingTop + newInsetTop) - oldInsetTop, paddingEnd, (paddingBottom + newInsetBottom) - oldInsetBottom);
    }

    /**
     * Changes only the strokes on the existing layers; it does nothing before a background exists,
     * and the surface layer is only updated when the shape layer is present.
     */
    public final void updateTint() {
        MaterialShapeDrawable shapeLayer = getShapeLayer(false);
        MaterialShapeDrawable shapeLayer2 = getShapeLayer(true);
        if (shapeLayer != null) {
            shapeLayer.setStroke(this.strokeWidth, this.strokeColor);
            if (shapeLayer2 != null) {
                shapeLayer2.setStroke(this.strokeWidth, this.useSurfaceColor ? MaterialColors.getColor(this.button, R.attr.colorSurface) : 0);
            }
        }
    }

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        isLollipop = sdkInt >= 21;
        isLollipopMr1 = sdkInt >= 21 && sdkInt <= 22;
    }

    /**
     * Only stores the button and shape; no background exists until updateBackground is called.
     */
    public MaterialButtonHelper(MaterialButton materialButton, ShapeAppearanceModel shapeAppearanceModel) {
        this.button = materialButton;
        this.shapeAppearance = shapeAppearanceModel;
    }
}
