package com.lin.xiahsfasttool.Activity;

import android.Manifest;

import com.lin.xiahsfasttool.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Restore with no backup file on the storage: the file picker's answer reaches the user. */
@RunWith(RobolectricTestRunner.class)
public class RestorePickerTest {

    @Test
    public void restoreWithoutBackupFilesSaysSo() {
        Host.install(true, 0);
        shadowOf(Host.app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ActionSettingActivity settings = Robolectric.buildActivity(ActionSettingActivity.class).setup().get();
        Host.tap(Host.root(settings), "恢复指令");
        assertEquals("没有找到 .tsm 文件", ShadowToast.getTextOfLatestToast());
        assertNull(Host.dialog());
    }
}
