package com.lin.xiahsfasttool.Util;

import android.util.Base64;

import com.lin.xiahsfasttool.AD.MyApp;
import com.lin.xiahsfasttool.Bean.SQL.ActionBean;
import com.lin.xiahsfasttool.Bean.SQL.ActionBeanSqlUtil;
import com.lin.xiahsfasttool.Bean.SQL.DetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the jobs rest on: stored details, icon strings, ids and the ad draw. */
@RunWith(RobolectricTestRunner.class)
public class OwnRulesTest {

    @Test
    public void detailBeanSurvivesTheDatabase() {
        MyApp.getInstance().init();
        DetailBean detail = new DetailBean();
        detail.setPackName("com.example.app");
        detail.setText("https://example.com/?q=\"x\"");
        detail.setProgress(42);
        ActionBeanSqlUtil.getInstance().add(new ActionBean(null, "web", "Web", "TOOL_WEB", "", "", 0, "", detail));
        ActionBeanSqlUtil.getInstance().add(new ActionBean(null, "wifi", "Wifi", "SYSTEM_WIFI", "", "", 1, "", null));

        // searchByID clears the session, so the bean is read back from its row.
        DetailBean read = ActionBeanSqlUtil.getInstance().searchByID("web").getDetailBean();
        assertNotSame(detail, read);
        assertEquals("com.example.app", read.getPackName());
        assertEquals("https://example.com/?q=\"x\"", read.getText());
        assertEquals(42, read.getProgress());
        assertNull(ActionBeanSqlUtil.getInstance().searchByID("wifi").getDetailBean());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // legacy mode makes a bitmap of any bytes
    public void iconStringThatDoesNotDecodeGivesNull() {
        assertNull(ImgUtil.stringToBitMap("not base64 at all!"));
        assertNull(ImgUtil.stringToBitMap(Base64.encodeToString("plain text".getBytes(), Base64.DEFAULT)));
        assertNull(ImgUtil.stringToBitMap(""));
    }

    @Test
    public void idsAreUniqueAcrossFastCalls() {
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < 1000; i++) {
            ids.add(TimeUtils.createID());
        }
        assertEquals(1000, ids.size());
    }

    @Test
    public void randomNumberReachesBothEnds() {
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 2000; i++) {
            int n = RandomUtil.getRandomNum(1, 5);
            assertTrue(n >= 1 && n <= 5);
            seen.add(n);
        }
        assertEquals(5, seen.size());
    }
}
