/*
 * Checks that EasyShapeUtils gives a view a GradientDrawable background, converting the corner
 * radius from dp while using the stroke width as pixels. It also checks that a null view is
 * ignored.
 */
package cn.net.ralrevo.study.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * xhdpi fixes the density at 2, so each dp value shows up doubled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class EasyShapeUtilsTest {

    @Test
    public void cornerIsInDpAndStrokeInPixels() {
        View view = new View(RuntimeEnvironment.getApplication());

        EasyShapeUtils.setShapeCorner_Color_Stroke(view, Color.WHITE, 4f, Color.RED, 3);

        GradientDrawable background = (GradientDrawable) view.getBackground();
        // 4 dp × 2 = 8 px, while the stroke's 3 stays 3 px.
        assertEquals(8f, background.getCornerRadius(), 0f);
        assertEquals(3, shadowOf(background).getStrokeWidth());

        EasyShapeUtils.setShapeCorner_Color(view, Color.BLUE, 5f);
        assertEquals(10f, ((GradientDrawable) view.getBackground()).getCornerRadius(), 0f);
    }

    @Test
    public void nullViewIsLeftAlone() {
        // Passes if neither call throws.
        EasyShapeUtils.setShapeCorner_Color(null, Color.BLUE, 5f);
        EasyShapeUtils.setShapeCorner_Color_Stroke(null, Color.WHITE, 4f, Color.RED, 3);
    }
}
