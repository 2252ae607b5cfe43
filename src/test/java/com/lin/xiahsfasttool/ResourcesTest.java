/*
 * Checks the app's resources under Robolectric's native graphics on a fixed 360x640 dp xhdpi
 * screen, so views measure and draw real pixels. One test inflates every layout found by
 * reflection over R.layout and decodes every R.drawable, collecting all faults into one list so a
 * failure names each of them at once. The other test saves two actions, opens the main screen
 * through Host, draws it to a bitmap and compares icon pixels and text contrast. It then turns the
 * first-run flag back on and checks the agreement dialog the same way.
 */
package com.lin.xiahsfasttool;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.lin.xiahsfasttool.AD.ActionFirstActivity;
import com.lin.xiahsfasttool.Action.ActionEnum;
import com.lin.xiahsfasttool.Activity.ActionChoseTypeActivity;
import com.lin.xiahsfasttool.Bean.SQL.ActionBean;
import com.lin.xiahsfasttool.Bean.SQL.ActionBeanSqlUtil;
import com.lin.xiahsfasttool.Util.DataUtil;
import com.lin.xiahsfasttool.Util.ImgUtil;
import com.lin.xiahsfasttool.Util.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The resources: every layout opens with something to draw, and the main screen and the agreement render. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ResourcesTest {

    /** TextViews whose text the code sets (dialog contents, list rows, user data). */
    private static final List<String> FILLED_BY_CODE = Arrays.asList("id_content", "id_text_detail", "id_value",
            "id_detail", "id_text", "id_user_id", "id_name", "id_action_name", "tv_name");

    @Test
    public void everyLayoutInflatesWithNothingLeftEmpty() throws Exception {
        // An activity's themed context is used for inflation, so theme attributes referenced in
        // the layouts resolve.
        Activity activity = Robolectric.buildActivity(ActionChoseTypeActivity.class).setup().get();
        List<String> faults = new ArrayList<>();
        // getFields returns the generated class's public static ints, one per layout, and
        // getInt(null) reads each static id.
        for (Field field : R.layout.class.getFields()) {
            // Inflated against a throwaway FrameLayout with attachToRoot false, so the root's
            // layout params apply without the view being added anywhere.
            View root = LayoutInflater.from(activity).inflate(field.getInt(null), new FrameLayout(activity), false);
            for (View view : all(root, new ArrayList<>())) {
                // A view without an id gets "" here, which the rule below treats as unnamed.
                String id = view.getId() == View.NO_ID ? "" : activity.getResources().getResourceEntryName(view.getId());
                // An ImageView needs a drawable and a Switch a thumb. A TextView that is not an
                // EditText needs text if it is a Button, or if it has an id not in FILLED_BY_CODE.
                // Because && binds tighter than ||, a Button with empty text is a fault even when
                // its id is in the list, while an unnamed plain TextView is never checked. A
                // Switch is tested only for its thumb, since the Switch branch comes first.
                boolean empty = view instanceof ImageView ? ((ImageView) view).getDrawable() == null
                        : view instanceof Switch ? ((Switch) view).getThumbDrawable() == null
                        : view instanceof TextView && !(view instanceof EditText)
                        && (view instanceof Button || !id.isEmpty() && !FILLED_BY_CODE.contains(id))
                        && ((TextView) view).getText().length() == 0;
                if (empty) {
                    // Each entry reads layout/ViewClass#id, with nothing after # for an unnamed
                    // view.
                    faults.add(field.getName() + "/" + view.getClass().getSimpleName() + "#" + id);
                }
            }
        }
        for (Field field : R.drawable.class.getFields()) {
            // decodeResource returns null for anything that is not a bitmap, such as vector or
            // shape XML, so every drawable has to be a bitmap image.
            if (BitmapFactory.decodeResource(activity.getResources(), field.getInt(null)) == null) {
                faults.add("drawable " + field.getName());
            }
        }
        // Comparing with an empty list, rather than asserting it is empty, puts every fault into
        // the failure message.
        assertEquals(new ArrayList<String>(), faults);
    }

    @Test
    public void mainScreenWithTwoActionsAndAgreementRender() throws Exception {
        // The database helper is set up before add, and both rows are written before the main
        // screen is built.
        ActionBeanSqlUtil.getInstance().initDbHelp(Host.app());
        ActionEnum[] saved = {ActionEnum.TOOL_WEB, ActionEnum.TOOL_CALL};
        for (int i = 0; i < saved.length; i++) {
            // The icon as the add screens store it: the decoded drawable, 100 px wide, as a string.
            Bitmap icon = BitmapFactory.decodeResource(Host.app().getResources(), saved[i].getActionImg());
            ActionBeanSqlUtil.getInstance().add(new ActionBean(null, saved[i].toString(), saved[i].getActionName(),
                    saved[i].toString(), ImgUtil.bitmapToString(ImgUtil.zoomImgWidth(icon, 100)), "", i,
                    TimeUtils.getCurrentTime(), null));
        }
        View main = Host.root(Host.mainScreen());
        Bitmap shot = screenshot(main, "resources-main.png");
        // The centre colour of R.drawable.icon. Each saved icon must differ from it, so a screen
        // showing that image in place of a saved icon fails.
        int placeholder = centre(BitmapFactory.decodeResource(Host.app().getResources(), R.drawable.icon));
        List<View> icons = new ArrayList<>();
        for (View view : all(main, new ArrayList<>())) {
            // isShown needs the view and every ancestor to be visible, so hidden auto_icon views
            // are not counted.
            if (view.getId() == R.id.auto_icon && view.isShown()) {
                icons.add(view);
            }
        }
        assertEquals(2, icons.size());
        // The icons are taken in tree order and compared index by index with the order the actions
        // were saved in.
        for (int i = 0; i < 2; i++) {
            ImageView view = (ImageView) icons.get(i);
            int colour = centre(BitmapFactory.decodeResource(Host.app().getResources(), saved[i].getActionImg()));
            // The source pixel must be opaque and neither white nor the placeholder's colour;
            // otherwise a matching pixel below could come from the background or the fallback
            // image.
            assertEquals(255, Color.alpha(colour));
            assertNotEquals(Color.WHITE, colour);
            assertNotEquals(placeholder, colour);
            // The 100 px zoom and the string round trip must leave the centre pixel exact, and
            // that pixel must also appear at the view's centre in the screenshot.
            assertEquals(colour, centre(((BitmapDrawable) view.getDrawable()).getBitmap()));
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // getLocationInWindow gives the view's top-left corner in the decor view's
            // coordinates, which are the screenshot's, so adding half the width and height lands
            // on its centre.
            assertEquals(colour, shot.getPixel(at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2));
            TextView label = Host.withText(main, saved[i].getActionName());
            assertNotNull(label);
            assertTrue(inked(shot, label));
        }
        assertTrue(inked(shot, Host.withText(main, "+ 添加")));

        // The splash's first run (the main screen above stands after it).
        DataUtil.setFirstTip(Host.app(), true);
        Robolectric.buildActivity(ActionFirstActivity.class).setup();
        Host.idle();
        // Host.dialog returns null unless the newest dialog is showing, so assertNotNull covers
        // both cases.
        Dialog dialog = Host.dialog();
        assertNotNull(dialog);
        View agreement = Host.root(dialog);
        Bitmap dialogShot = screenshot(agreement, "resources-agreement.png");
        // Each of the six strings must be found and visibly drawn. The string itself is the assert
        // message, so a failure names the one that failed.
        for (String text : new String[]{"服务协议和隐私政策", "《服务协议》", "《隐私政策》", "我已阅读并同意以上条款", "不同意", "同意"}) {
            TextView label = Host.withText(agreement, text);
            assertNotNull(text, label);
            assertTrue(text, inked(dialogShot, label));
        }
    }

    /**
     * A pre-order walk, which puts a parent before its children; the icon order above depends on
     * this.
     */
    private static List<View> all(View view, List<View> list) {
        list.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), list);
            }
        }
        return list;
    }

    /**
     * Integer division picks the lower or right middle pixel on even sizes: a bitmap 100 wide
     * gives x = 50.
     */
    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** The window drawn into a bitmap, also written to target/ to be looked at. */
    private static Bitmap screenshot(View root, String name) throws Exception {
        // Sized from the root's laid-out size, so it must be called after layout; a zero width or
        // height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // mkdirs does nothing when the directory exists. The path is relative to the test run's
        // working directory.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File("target", name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return bitmap;
    }

    /**
     * Whether the view's text stands out where it is drawn: at least 10 pixels nearer to the text
     * colour (blended on the commonest colour there, the background) than to the background.
     */
    private static boolean inked(Bitmap shot, TextView view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int[] pixels = new int[view.getWidth() * view.getHeight()];
        // A stride equal to the view width makes pixels hold exactly the view's rectangle. A view
        // reaching past the bitmap's edge makes getPixels throw.
        shot.getPixels(pixels, 0, view.getWidth(), at[0], at[1], view.getWidth(), view.getHeight());
        Map<Integer, Integer> counts = new HashMap<>();
        for (int p : pixels) {
            counts.merge(p, 1, Integer::sum);
        }
        // The most frequent colour in the rectangle is taken as the background.
        int bg = Collections.max(counts.entrySet(), Map.Entry.comparingByValue()).getKey();
        int ink = view.getCurrentTextColor();
        // Alpha blending example: ink at alpha 128 (a ≈ 0.502) in black over a white background
        // gives 255 × 0.498 ≈ 127 per channel, the grey the text actually shows.
        float a = Color.alpha(ink) / 255f;
        int text = Color.rgb((int) (Color.red(ink) * a + Color.red(bg) * (1 - a)),
                (int) (Color.green(ink) * a + Color.green(bg) * (1 - a)), (int) (Color.blue(ink) * a + Color.blue(bg) * (1 - a)));
        int inked = 0;
        for (int p : pixels) {
            // A pixel counts when it lies within half the background-to-text distance of the text
            // colour. For black on white the distance is 765, so a grey of (100, 100, 100), at 300
            // from black, counts.
            inked += distance(p, text) * 2 < distance(bg, text) ? 1 : 0;
        }
        // The text colour must differ from the background by more than 150 summed channel steps,
        // and at least 10 pixels must be inked. Text in the background's own colour fails the
        // first test however many pixels it leaves.
        return distance(bg, text) > 150 && inked >= 10;
    }

    /**
     * Manhattan distance over the RGB channels, ignoring alpha, from 0 to 765.
     */
    private static int distance(int c1, int c2) {
        return Math.abs(Color.red(c1) - Color.red(c2)) + Math.abs(Color.green(c1) - Color.green(c2))
                + Math.abs(Color.blue(c1) - Color.blue(c2));
    }
}
