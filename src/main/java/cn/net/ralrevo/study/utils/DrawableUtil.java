/*
 * Static factories build drawables and colour lists in code: filled or stroked rectangles and
 * ovals, a two-layer ring, StateListDrawable selectors and ColorStateLists keyed on pressed,
 * enabled, window-focused, checked or selected, and tint helpers. A state list uses the first
 * entry whose states all match, so each factory puts the most specific entry first and ends with
 * an empty catch-all. The methods share no state, and every size, radius and stroke is in pixels
 * as passed.
 */
package cn.net.ralrevo.study.utils;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.DisplayMetrics;

import cn.net.ralrevo.study.SkbApp;

/**
 * 动态生成ShapeDrawable
 */

public class DrawableUtil {
    /**
     * corners is the radius in pixels for all four corners; 0 gives square corners.
     */
    public static Drawable generateDrawable(int fillColor, float corners) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(fillColor);
        drawable.setCornerRadius(corners);
        return drawable;
    }

    /**
     * 带边框的圆，内层叠加一个稍小的圆
     *
     * @param circleColor 外圆边框颜色
     * @param circleRadius 圆半径
     */
    public static Drawable genRoundAddDrawable(int circleColor, float circleRadius) {
        //外圈
        GradientDrawable gd = new GradientDrawable();
        // The ring's stroke is fixed at 2 px, whatever the radius.
        gd.setShape(GradientDrawable.OVAL);
        gd.setStroke(2, circleColor);
        // Diameter rounded to the nearest pixel: radius 10.3 gives 20.6 + 0.5 = 21.1, truncated to
        // 21.
        int size = (int) (circleRadius * 2 + 0.5f);
        gd.setSize(size, size);
        gd.setCornerRadius(circleRadius);
        //内圈
        GradientDrawable gd2 = new GradientDrawable();
        gd2.setShape(GradientDrawable.OVAL);
        // Alpha byte 00 makes this fill fully transparent, so only the outer ring's stroke is
        // visible.
        gd2.setColor(0x00FF00FF);
        int size2 = size - 2;
        gd2.setSize(size2, size2);
        gd2.setCornerRadius(circleRadius);

        Drawable[] drawables = new Drawable[2];
        drawables[0] = gd;
        drawables[1] = gd2;

        LayerDrawable ld = new LayerDrawable(drawables);
        // Layer 1 (the inner oval) is inset 1 px from the right and bottom edges only.
        ld.setLayerInset(1, 0, 0, 1, 1);

        return ld;
    }

    /**
     * 带边框的圆
     */
    public static Drawable genRoundDrawable(int strokeColor, float circleRadius, int strokeWidth) {
        //外圈
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.OVAL);
        gd.setStroke(strokeWidth, strokeColor);
        // Same rounding as above: radius 8 gives a 16 x 16 intrinsic size.
        int size = (int) (circleRadius * 2 + 0.5f);
        gd.setSize(size, size);
        gd.setCornerRadius(circleRadius);
        return gd;
    }

    /**
     * 纯色圆
     */
    public static Drawable genRoundDrawable(int fillColor, float circleRadius) {
        //外圈
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.OVAL);
        gd.setColor(fillColor);
        int size = (int) (circleRadius * 2 + 0.5f);
        gd.setSize(size, size);
        gd.setCornerRadius(circleRadius);
        return gd;
    }

    /**
     * 自定义填充圆
     */
    public static Drawable genRoundDrawable(float circleRadius, int fillColor, int strokeColor, int strokeWidth) {
        //外圈
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.OVAL);
        gd.setStroke(strokeWidth, strokeColor);
        gd.setColor(fillColor);
        // The stroke is drawn over the fill at the oval's edge; the intrinsic size follows the
        // same rounding.
        int size = (int) (circleRadius * 2 + 0.5f);
        gd.setSize(size, size);
        gd.setCornerRadius(circleRadius);
        return gd;
    }


    public static Drawable generateDrawable_bgAndUnderline(int fillColor,
                                                           int underLineColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(fillColor);
        return drawable;
    }

    public static Drawable generateSelector(Drawable pressedDrawable, Drawable normalDrawable,
                                            Drawable disableDrawable) {
        StateListDrawable selector = new StateListDrawable();
        // The first match wins: pressed beats enabled, and the empty set catches every remaining
        // state, which here means not enabled.
        selector.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        selector.addState(new int[]{android.R.attr.state_enabled}, normalDrawable);
        selector.addState(new int[]{}, disableDrawable);
        // GINGERBREAD_MR1 is API 10; the fade setters exist from API 11, so older devices switch
        // states without a fade.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            selector.setEnterFadeDuration(500);
            selector.setExitFadeDuration(500);
        }
        return selector;
    }

    public static Drawable generateSelector(Drawable normalDrawable,
                                            Drawable disableDrawable) {

        StateListDrawable selector = new StateListDrawable();
        // Without a pressed entry, an enabled view shows normalDrawable in every state.
        selector.addState(new int[]{android.R.attr.state_enabled}, normalDrawable);
        selector.addState(new int[]{}, disableDrawable);
        return selector;
    }

    /**
     * Colours pair with states by index: pressed and enabled gives pressed, enabled alone gives
     * normal, anything else gives normal.
     */
    public static ColorStateList createColorStateList(int normal, int pressed) {
        // 颜色数组
        int[] colors = new int[]{pressed, normal, normal};
        //状态数组
        int[][] states = {{android.R.attr.state_pressed, android.R.attr.state_enabled}, {android.R.attr.state_enabled}, {}};
        return new ColorStateList(states, colors);
    }

    /**
     * The window-focused entry is reached only when the view is not enabled, because every enabled
     * state already matches the second entry; a disabled view in a focused window gets focused.
     */
    public static ColorStateList createColorStateList(int normal, int pressed, int focused) {
        // 颜色数组
        int[] colors = new int[]{pressed, normal, focused, normal};
        //状态数组
        int[][] states = {{android.R.attr.state_pressed, android.R.attr.state_enabled}, {android.R.attr.state_enabled}, {android.R.attr.state_window_focused}, {}};
        return new ColorStateList(states, colors);
    }

    /**
     * Checked gives checked, and every other state falls through to the empty set and gets
     * unchecked.
     */
    public static ColorStateList createColorStateListChecked(int unchecked, int checked) {
        int[] colors = new int[]{checked, unchecked};
        //状态数组
        int[][] states = {{android.R.attr.state_checked}, {}};
        return new ColorStateList(states, colors);
    }

    public static ColorStateList createColorStateListSelected(int unselected, int selected) {
        int[] colors = new int[]{selected, unselected};
        //状态数组
        int[][] states = {{android.R.attr.state_selected}, {}};
        return new ColorStateList(states, colors);
    }

    /**
     * 创建一个Selector
     */
    public static StateListDrawable newSelector(Drawable normal, Drawable press, Drawable focused) {
        // Same ordering as the three-colour list: focused applies only to a disabled view in a
        // focused window.
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, press);
        bg.addState(new int[]{android.R.attr.state_enabled}, normal);
        bg.addState(new int[]{android.R.attr.state_window_focused}, focused);
        bg.addState(new int[]{}, normal);
        return bg;
    }

    /**
     * 创建一个Selector
     */
    public static StateListDrawable newSelector(Drawable normal, Drawable focused) {
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, focused);
        bg.addState(new int[]{android.R.attr.state_enabled}, normal);
        bg.addState(new int[]{}, normal);
        // Only the exit fade is set (250 ms), so the outgoing drawable fades while the new one
        // appears at once.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            bg.setExitFadeDuration(250);
        }
        return bg;
    }

    /**
     * Bitmap转换成BitmapDrawable，生成一个BitmapDrawable 背景
     */
    public static Drawable bitmap2drawable(Bitmap bmp){
        // The Resources are built over the app's assets with a fresh, unfilled DisplayMetrics, and
        // the BitmapDrawable takes its target density from these metrics.
        DisplayMetrics dm = new DisplayMetrics();
        Resources res = new Resources(SkbApp.getmContext().getAssets(), dm, null);
        return new BitmapDrawable(res, bmp);
    }

    /**生成一个直线背景
     * @param lineColor 线颜色
     * @param height 线高度（像素）
     */
    public static Drawable generateDrawableLine(int lineColor,
                                                           int height /*单位像素*/) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(lineColor);
        // With a single colour set, the gradient type has nothing to blend, so the line is a solid
        // fill.
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // Intrinsic width 0 lets the view decide the width, and height is the line thickness in
        // pixels.
        drawable.setSize(0, height);//设置图形宽高，仅限几何图形
        return drawable;
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        Drawable newDrawable = getCanTintDrawable(drawable);
        // Tints a copy made by getCanTintDrawable, so the drawable passed in stays unchanged when
        // it has a ConstantState.
        DrawableCompat.setTint(newDrawable, color);
        return newDrawable;
    }

    public static Drawable tintListDrawable(Drawable drawable, int color) {
        // ColorStateList.valueOf gives the same colour for every state.
        return tintListDrawable(drawable, ColorStateList.valueOf(color));
    }

    public static Drawable tintListDrawable(Drawable drawable, ColorStateList colorStateList) {
        Drawable newDrawable = getCanTintDrawable(drawable);
        DrawableCompat.setTintList(newDrawable, colorStateList);
        return newDrawable;
    }

    /**
     * newDrawable() makes an independent copy when a ConstantState exists; otherwise the drawable
     * itself is wrapped and will be tinted in place. mutate() stops the tint from spreading to
     * other drawables that share the same state.
     */
    private static Drawable getCanTintDrawable(Drawable drawable) {
        Drawable newDrawable;
        Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState == null) {
            newDrawable = drawable;
        } else {
            newDrawable = constantState.newDrawable();
        }
        newDrawable = DrawableCompat.wrap(newDrawable).mutate();
        return newDrawable;
    }
}
