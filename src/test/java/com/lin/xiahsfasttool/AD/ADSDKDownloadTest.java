package com.lin.xiahsfasttool.AD;

import com.lin.xiahsfasttool.Host;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;

/**
 * showAD's config download (okhttputils' FileCallBack over OkHttp) against a server on this machine.
 * The error path (no config served: false) is in ADSDKTest.noConfigOrNoNetworkAnswersFalse.
 */
@RunWith(RobolectricTestRunner.class)
public class ADSDKDownloadTest {

    private final String mHost = ADSDK.HOST;
    private HttpServer mServer;

    @After
    public void tearDown() {
        ADSDK.HOST = mHost;
        mServer.stop(0);
    }

    @Test
    public void configDownloadWritesTheServedFileAndAnswers() throws Exception {
        String config = "{\"adType\":1,\"uploadVersion\":\"\",\"T_APPID\":\"tt-app\"}";
        mServer = Host.serve("/noticText.txt", config);
        ADSDK.HOST = Host.base(mServer);
        ADSDK.mIsGDT = false;
        final Boolean[] answer = {null};
        ADSDK.getInstance().showAD(Host.app(), false, result -> answer[0] = result);
        for (int i = 0; i < 100 && answer[0] == null; i++) {
            Host.idle();
        }
        assertEquals(Boolean.FALSE, answer[0]);
        File file = new File(Host.app().getFilesDir(), "nt.xy");
        assertEquals(config, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
