/*
 * Keeps a MaterialButton's styling state and applies stroke and shape changes to the drawables
 * inside its layered background. The background must be a LayerDrawable whose first layer is an
 * InsetDrawable around the shape layers, optionally followed by a ripple layer. The getters dig
 * those drawables out and return null while layerDrawable is unset or empty. updateStroke and
 * setShapeAppearance push the stored values into whichever drawables exist.
 */
package material.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;

import com.google.android.material.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

public class MaterialButtonHelper {

    public ColorStateList backgroundTint;

    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public int strokeWidth;
    public ShapeAppearanceModel shapeAppearance;
    public boolean useColorSurface = false;
    public PorterDuff.Mode tintMode;
    /**
     * Null until assigned; every getter and update here treats null as having no drawables to
     * touch.
     */
    public LayerDrawable layerDrawable;
    public int cornerRadius;
    public boolean checkable;
    public boolean checked = false;
    public int insetLeft;
    public int insetTop;
    public int insetRight;
    public int insetBottom;
    public Drawable rippleDrawable;
    public boolean compatPadding = false;
    public final MaterialButton button;
    public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearance) {
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    public final MaterialShapeDrawable getBackgroundShape() {
        return getShapeDrawable(true);
    }

    public Shapeable getRippleDrawable() {
        // With two layers the ripple is at index 1; with three or more it is at index 2; with none
        // or one the result is null.
        return layerDrawable != null && layerDrawable.getNumberOfLayers() > 1
                ? layerDrawable.getNumberOfLayers() > 2
                    ? (Shapeable) layerDrawable.getDrawable(2)
                    : (Shapeable) layerDrawable.getDrawable(1)
                : null;
    }


    public MaterialShapeDrawable getStrokeShape() {
        return getShapeDrawable(false);
    }

    public final void updateStroke() {
        MaterialShapeDrawable stroke = getStrokeShape();
        MaterialShapeDrawable background = getBackgroundShape();
        // Nothing changes unless a stroke shape exists, even if a background shape does.
        if (stroke != null) {
            stroke.setStroke(strokeWidth, strokeColor);
            // The background shape gets the same stroke width; its stroke color is the theme's
            // colorSurface when useColorSurface is set, and 0, fully transparent, otherwise.
            if (background != null) {
                int bgColor = useColorSurface ?
                        MaterialColors.getColor(this.button, R.attr.colorSurface) : 0;
                background.setStroke(strokeWidth, bgColor);
            }
        }
    }

    public void setShapeAppearance(ShapeAppearanceModel shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        if (this.getStrokeShape() != null) {
            MaterialShapeDrawable stroke = this.getStrokeShape();
            stroke.setShapeAppearanceModel(shapeAppearance);
            // invalidateSelf asks the drawable to redraw with the new outline.
            stroke.invalidateSelf();
        }

        if (this.getBackgroundShape() != null) {
            MaterialShapeDrawable background = this.getBackgroundShape();
            background.setShapeAppearanceModel(shapeAppearance);
            background.invalidateSelf();
        }

        // The ripple is updated through the Shapeable interface and is not invalidated here.
        if (this.getRippleDrawable() != null) {
            this.getRippleDrawable().setShapeAppearanceModel(shapeAppearance);
        }

    }

    // The first layer wraps a layer list: index 0 is the background shape, index 1 the stroke shape.
    public final MaterialShapeDrawable getShapeDrawable(boolean forBackground) {
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            // These casts rely on that layout; any other first layer throws ClassCastException.
            LayerDrawable layer = (LayerDrawable) ((InsetDrawable) layerDrawable.getDrawable(0)).getDrawable();
            return (MaterialShapeDrawable) layer.getDrawable(!forBackground ? 1 : 0);
        } else {
            return null;
        }
    }

}
