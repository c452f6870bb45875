package material.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;

import shape.ShapeAppearance;
import shape.ShapeAppearanceHolder;
import shape.ShapeDrawable;

import colors.ThemeColors;
import dimens.ThemeAttrs;

import com.google.android.material.button.MaterialButton;

public class MaterialButtonHelper {

    public ColorStateList backgroundTint;

    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public int strokeWidth;
    public ShapeAppearance shapeAppearance;
    public boolean useColorSurface = false;
    public PorterDuff.Mode tintMode;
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
    public MaterialButtonHelper(MaterialButton button, ShapeAppearance shapeAppearance) {
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    public final ShapeDrawable getBackgroundShape() {
        return getShapeDrawable(true);
    }

    public ShapeAppearanceHolder getRippleDrawable() {
        return layerDrawable != null && layerDrawable.getNumberOfLayers() > 1
                ? layerDrawable.getNumberOfLayers() > 2
                    ? (ShapeAppearanceHolder) layerDrawable.getDrawable(2)
                    : (ShapeAppearanceHolder) layerDrawable.getDrawable(1)
                : null;
    }


    public ShapeDrawable getStrokeShape() {
        return getShapeDrawable(false);
    }

    public final void updateStroke() {
        ShapeDrawable stroke = getStrokeShape();
        ShapeDrawable background = getBackgroundShape();
        if (stroke != null) {
            stroke.setStroke(strokeWidth, strokeColor);
            if (background != null) {
                int bgColor = useColorSurface ?
                        ThemeColors.getColor(this.button, ThemeAttrs.colorSurface) : 0;
                background.setStroke(strokeWidth, bgColor);
            }
        }
    }

    public void setShapeAppearance(ShapeAppearance shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        if (this.getStrokeShape() != null) {
            ShapeDrawable stroke = this.getStrokeShape();
            stroke.state.shapeAppearance = shapeAppearance;
            stroke.invalidateSelf();
        }

        if (this.getBackgroundShape() != null) {
            ShapeDrawable background = this.getBackgroundShape();
            background.state.shapeAppearance = shapeAppearance;
            background.invalidateSelf();
        }

        if (this.getRippleDrawable() != null) {
            this.getRippleDrawable().setShapeAppearanceModel(shapeAppearance);
        }

    }

    // The first layer wraps a layer list: index 0 is the background shape, index 1 the stroke shape.
    public final ShapeDrawable getShapeDrawable(boolean forBackground) {
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            LayerDrawable layer = (LayerDrawable) ((InsetDrawable) layerDrawable.getDrawable(0)).getDrawable();
            return (ShapeDrawable) layer.getDrawable(!forBackground ? 1 : 0);
        } else {
            return null;
        }
    }

}
