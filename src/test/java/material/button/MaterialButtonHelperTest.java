/*
 * Checks that MaterialButtonHelper passes stroke and shape settings to the two shape drawables it
 * finds in its layerDrawable. The test builds that drawable by hand: an outer layer holding an
 * inset, which wraps an inner layer of background (index 0) and stroke (index 1). After
 * updateStroke, the stroke takes the width and colour, and the background takes the same width
 * with colour 0. After setShapeAppearance, both drawables hold the same model object.
 */
package material.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.ContextThemeWrapper;

import org.robolectric.RuntimeEnvironment;

import com.belsalia.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaterialButtonHelperTest {
    @Test
    public void updatesStrokeAndShape() {
        MaterialButton button = new MaterialButton(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.AppTheme));
        MaterialShapeDrawable background = new MaterialShapeDrawable();
        MaterialShapeDrawable stroke = new MaterialShapeDrawable();
        MaterialButtonHelper helper = new MaterialButtonHelper(button, new ShapeAppearanceModel());
        helper.layerDrawable = new LayerDrawable(new Drawable[] {
                new InsetDrawable(new LayerDrawable(new Drawable[] {background, stroke}), 0)});

        helper.strokeWidth = 6;
        helper.strokeColor = ColorStateList.valueOf(Color.RED);
        helper.updateStroke();
        assertEquals(6f, stroke.getStrokeWidth(), 0f);
        assertSame(helper.strokeColor, stroke.getStrokeColor());
        assertEquals(6f, background.getStrokeWidth(), 0f);
        // Colour 0 is fully transparent, so only the stroke drawable paints a visible outline.
        assertEquals(0, background.getStrokeColor().getDefaultColor());

        ShapeAppearanceModel rounded = ShapeAppearanceModel.builder().setAllCornerSizes(12f).build();
        helper.setShapeAppearance(rounded);
        assertSame(rounded, stroke.getShapeAppearanceModel());
        assertSame(rounded, background.getShapeAppearanceModel());
    }
}
