/*
 * Replaces a view's background with a new GradientDrawable that has a fill colour and a corner
 * radius in dp, optionally adding a stroke; a null view is ignored. The corner goes through
 * DensityUtil.dp2px, but the stroke width is passed on unchanged as pixels.
 */
package cn.net.ralrevo.study.utils;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class EasyShapeUtils {

    public static void setShapeCorner_Color(View v, int backgroundColor, float corner) {

        if(v == null)
            return;

        GradientDrawable gradientDrawable = new GradientDrawable();
        // The dp-to-px conversion uses the view's own context, so the radius follows that view's
        // screen density.
        gradientDrawable.setCornerRadius(DensityUtil.dp2px(v.getContext(),corner));
        gradientDrawable.setColor(backgroundColor);
        v.setBackground(gradientDrawable);
    }

    /**
     * @param backgroundColor 填充色
     * @param corner  弧度
     * @param strokeColor 边线色
     * @param strokeWidth 边线宽度
     */
    public static void setShapeCorner_Color_Stroke(View v, int backgroundColor, float corner,
                                                   int strokeColor, int strokeWidth) {
        if(v == null)
            return;

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(backgroundColor);
        gradientDrawable.setCornerRadius(DensityUtil.dp2px(v.getContext(), corner));
        // strokeWidth is not converted, so a value of 1 means one physical pixel.
        gradientDrawable.setStroke(strokeWidth, strokeColor);
        v.setBackground(gradientDrawable);
    }


}
