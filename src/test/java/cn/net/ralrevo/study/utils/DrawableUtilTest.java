/*
 * Checks DrawableUtil's builders by what they produce. It tests which child drawable a state-list
 * selector shows for a state set, the pixel sizes of round and line drawables, and the colour a
 * colour state list gives per state. It also checks that tinting leaves the source drawable
 * untouched. Three distinct ColorDrawables stand for the pressed, normal and disabled looks, so
 * identity checks tell them apart.
 */
package cn.net.ralrevo.study.utils;

import static android.R.attr.state_checked;
import static android.R.attr.state_enabled;
import static android.R.attr.state_pressed;
import static android.R.attr.state_window_focused;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawableUtilTest {
    private final Drawable pressed = new ColorDrawable(Color.BLUE);
    private final Drawable normal = new ColorDrawable(Color.GREEN);
    private final Drawable disable = new ColorDrawable(Color.GRAY);

    /**
     * Applies the state set and returns the child the selector picks for it; an empty set means a
     * view that is neither enabled nor pressed.
     */
    private static Drawable inState(Drawable selector, int... state) {
        selector.setState(state);
        return selector.getCurrent();
    }

    @Test
    public void selectorsShowNormalWhenEnabledAndDisableWhenNot() {
        Drawable three = DrawableUtil.generateSelector(pressed, normal, disable);
        // Pressed needs enabled as well; enabled alone falls to normal, and no state at all gives
        // the disabled drawable.
        assertSame(pressed, inState(three, state_pressed, state_enabled));
        assertSame(normal, inState(three, state_enabled));
        assertSame(disable, inState(three));

        Drawable two = DrawableUtil.generateSelector(normal, disable);
        assertSame(normal, inState(two, state_enabled));
        assertSame(disable, inState(two));

        // newSelector takes normal before pressed, the reverse of generateSelector's order.
        Drawable focusedSelector = DrawableUtil.newSelector(normal, pressed, disable);
        assertSame(pressed, inState(focusedSelector, state_pressed, state_enabled));
        assertSame(normal, inState(focusedSelector, state_enabled, state_window_focused));
        // Window focus alone does not count as enabled, so it still shows the disabled drawable.
        assertSame(disable, inState(focusedSelector, state_window_focused));
    }

    @Test
    public void roundsAndLineHaveTheirSizesInPixels() {
        // Radius 10.3 rounds to a 21 px circle; the ring's inner circle sits inside it.
        assertEquals(21, DrawableUtil.genRoundAddDrawable(Color.RED, 10.3f).getIntrinsicWidth());
        // At Robolectric's default density of 1 the diameter is 2 × 10.3 = 20.6 px, which rounds
        // to 21 for each round builder here.
        assertEquals(21, DrawableUtil.genRoundDrawable(Color.RED, 10.3f, 3).getIntrinsicHeight());
        assertEquals(21, DrawableUtil.genRoundDrawable(Color.RED, 10.3f).getIntrinsicWidth());
        assertEquals(21, DrawableUtil.genRoundDrawable(10.3f, Color.RED, Color.BLACK, 2).getIntrinsicWidth());
        // Only the 3 px height is fixed; the intrinsic width is 0.
        Drawable line = DrawableUtil.generateDrawableLine(Color.BLACK, 3);
        assertEquals(3, line.getIntrinsicHeight());
        assertEquals(0, line.getIntrinsicWidth());
    }

    @Test
    public void colorListsFollowState() {
        // Two colours give normal and pressed; normal is also the fallback for any state without
        // pressed, including the empty set.
        ColorStateList list = DrawableUtil.createColorStateList(Color.BLACK, Color.RED);
        assertEquals(Color.RED, list.getColorForState(new int[]{state_pressed, state_enabled}, 0));
        assertEquals(Color.BLACK, list.getColorForState(new int[]{state_enabled}, 0));
        assertEquals(Color.BLACK, list.getColorForState(new int[]{}, 0));

        ColorStateList focused = DrawableUtil.createColorStateList(Color.BLACK, Color.RED, Color.BLUE);
        // The third colour is used for window focus.
        assertEquals(Color.BLUE, focused.getColorForState(new int[]{state_window_focused}, 0));

        ColorStateList checked = DrawableUtil.createColorStateListChecked(Color.BLACK, Color.RED);
        // Checked lists switch on state_checked instead of pressed.
        assertEquals(Color.RED, checked.getColorForState(new int[]{state_checked}, 0));
        assertEquals(Color.BLACK, checked.getColorForState(new int[]{}, 0));
    }

    @Test
    public void tintGoesOnACopyAndLeavesTheOriginalAlone() {
        Drawable original = DrawableUtil.generateDrawable(Color.WHITE, 4f);
        Drawable tinted = DrawableUtil.tintListDrawable(original,
                DrawableUtil.createColorStateListChecked(Color.BLACK, Color.RED));

        // tintListDrawable returns a different object, so callers must use its return value to see
        // the tint.
        assertNotSame(original, tinted);
        // A stateful tint list makes only the tinted copy stateful.
        assertTrue(tinted.isStateful());
        assertFalse(original.isStateful());
    }
}
