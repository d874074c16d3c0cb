/*
 * Robolectric tests of MaterialButtonHelper on a MaterialButton created in a splash activity. The
 * helper's fields are set directly, its update methods are called, and the button's background and
 * padding are read back. The first test follows a built background through ripple colour, shape,
 * inset and tint changes. The second covers calls made before any background exists.
 */
package com.lorrorix.ShilatAlsharari;

import static org.junit.Assert.*;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;

import app.material.button.MaterialButtonHelper;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MaterialButtonHelperTest {
    /**
     * JUnit creates a new test instance per test, so each test gets its own button and helper; the
     * helper starts with corners of 2.
     */
    private final MaterialButton button = new MaterialButton(Robolectric.buildActivity(splash.class).create().get());
    private final MaterialButtonHelper helper = new MaterialButtonHelper(button, model(2f));

    private static ShapeAppearanceModel model(float corner) {
        return ShapeAppearanceModel.builder().setAllCornerSizes(corner).build();
    }

    /** The background is a ripple over the inset shape layers and follows colour, shape, insets and tint. */
    @Test
    public void buildsAndUpdatesRippleBackground() {
        ColorStateList red = ColorStateList.valueOf(Color.RED);
        helper.insetTop = 6;
        helper.strokeWidth = 3;
        helper.strokeColor = red;
        helper.useSurfaceColor = true;
        helper.updateBackground();
        assertTrue(button.getBackground() instanceof RippleDrawable);
        assertSame(button.getBackground(), helper.layerDrawable);
        assertSame(red, helper.getShapeLayer(false).getStrokeColor());
        // getShapeLayer(true) is expected to carry a white stroke while getShapeLayer(false) keeps
        // the red one set above.
        assertEquals(Color.WHITE, helper.getShapeLayer(true).getStrokeColor().getDefaultColor());
        assertSame(helper.layerDrawable.findDrawableByLayerId(android.R.id.mask), helper.getForegroundLayer());

        ColorStateList blue = ColorStateList.valueOf(Color.BLUE);
        helper.setRippleColor(blue);
        // The ripple's colour is read by reflection from its mState then mColor fields, because
        // the test checks for the exact ColorStateList object.
        Object state = ReflectionHelpers.getField(button.getBackground(), "mState");
        assertSame(blue, ReflectionHelpers.getField(state, "mColor"));

        ShapeAppearanceModel shape = model(8f);
        helper.setShapeAppearance(shape);
        assertSame(shape, helper.getShapeLayer(true).getShapeAppearanceModel());
        assertSame(shape, helper.getShapeLayer(false).getShapeAppearanceModel());
        assertSame(shape, ((MaterialShapeDrawable) helper.getForegroundLayer()).getShapeAppearanceModel());

        // Top padding 10 with updateInsets(4, 0) is expected to become 8, that is 10 − 6 + 4. The
        // earlier insetTop of 6 is taken off and the new one added, while the bottom stays 10.
        button.setPadding(0, 10, 0, 10);
        helper.updateInsets(4, 0);
        assertEquals(8, button.getPaddingTop());
        assertEquals(10, button.getPaddingBottom());

        helper.strokeWidth = 5;
        helper.strokeColor = blue;
        helper.updateTint();
        assertEquals(5f, helper.getShapeLayer(false).getStrokeWidth(), 0f);
        assertSame(blue, helper.getShapeLayer(false).getStrokeColor());
    }

    /** Before any background the layers are absent and updates skip them; while updating, insets keep the background. */
    @Test
    public void noBackgroundAndUpdatingBranches() {
        // No background has been built yet, so the layer getters return null, and
        // setShapeAppearance and updateTint must not throw.
        assertNull(helper.getShapeLayer(true));
        assertNull(helper.getForegroundLayer());
        helper.setShapeAppearance(model(8f));
        helper.updateTint();
        helper.updateBackground();
        Drawable built = button.getBackground();
        // With isUpdating set, the top padding is expected to be 14 (10 + 4), and the background
        // must remain the object built just before.
        helper.isUpdating = true;
        button.setPadding(0, 10, 0, 10);
        helper.updateInsets(4, 0);
        assertSame(built, button.getBackground());
        assertEquals(14, button.getPaddingTop());
    }
}
