/*
 * Robolectric tests for RdSdkHelper's auxiliary features: text conversion, the UMID, OAuth login
 * and deletion, avatar download, signing SHA and UUID. Results that RdSdkHelper sends to Lua are
 * read through lua(id), keyed by the callback id registered beforehand. The download tests serve
 * or refuse an avatar URL on the loopback interface, passed in through a system property.
 * stopServer clears that property and stops the server after each test, so later tests do not
 * inherit them.
 */
package com.drasanix.sdk.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.sun.net.httpserver.HttpServer;
import com.umeng.socialize.UMShareAPI;

import org.cocos2dx.lua.LuaHost;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

public class RdAuxSdkUmengTest extends LuaHost {
    /**
     * These bytes are what the local server sends. The saved file must match them byte for byte.
     */
    private static final byte[] AVATAR = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;

    @After
    public void stopServer() {
        // The property is cleared before the server stops, even if a test failed part-way.
        System.clearProperty(UMShareAPI.AVATAR_URL_PROPERTY);
        if (server != null) {
            // A delay of 0 stops the server immediately, with no grace period for open exchanges.
            server.stop(0);
        }
    }

    /**
     * Download results arrive asynchronously. This polls lua(id) up to 200 times at 50 ms, about
     * ten seconds, and then returns whatever has arrived. An empty list makes the caller's
     * assertion fail instead of hanging.
     */
    private static List<String> awaitLua(int id) throws InterruptedException {
        for (int i = 0; i < 200 && lua(id).isEmpty(); i++) {
            Thread.sleep(50);
        }
        return lua(id);
    }

    @Test
    public void convertsBetweenSimplifiedAndTraditional() {
        assertEquals("請求視頻失敗", RdSdkHelper.SDK_ConvertToTradition("请求视频失败"));
        assertEquals("请求视频失败", RdSdkHelper.SDK_ConvertToSimple("請求視頻失敗"));
    }

    @Test
    public void umidIsMadeOnceAndKept() {
        String umid = RdSdkHelper.SDK_GetUMIDString();
        assertFalse(umid.isEmpty());
        // A second call must return the same non-empty value, so the UMID is created once and
        // reused.
        assertEquals(umid, RdSdkHelper.SDK_GetUMIDString());
    }

    @Test
    public void oauthLoginKeepsTheUserUntilDeleted() {
        RdSdkHelper.InitSdk();
        RdSdkHelper.SDK_SetOauthLoginCallback(11);
        RdSdkHelper.SDK_DoOauthLogin("qq");
        // The expected id is the platform name, an underscore and the UMID. With UMID "abc", Lua
        // 11 gets "1,qq_abc".
        String uid = "qq_" + RdSdkHelper.SDK_GetUMIDString();
        assertEquals(Collections.singletonList("1," + uid), lua(11));
        assertEquals(uid, RdSdkHelper.SDK_GetThirdPartyAuthIDString());
        assertTrue(RdSdkHelper.SDK_GetProfileString().contains(uid));
        // Deleting the grant empties both the auth id and the profile string.
        RdSdkHelper.SDK_DoDeleteOauth("qq");
        assertEquals("", RdSdkHelper.SDK_GetThirdPartyAuthIDString());
        assertEquals("", RdSdkHelper.SDK_GetProfileString());
    }

    @Test
    public void oauthLoginToAnUnknownPlatformFails() {
        RdSdkHelper.InitSdk();
        RdSdkHelper.SDK_SetOauthLoginCallback(11);
        RdSdkHelper.SDK_DoOauthLogin("myspace");
        // On failure the first field is 0, followed by a message naming the rejected platform.
        assertEquals(Collections.singletonList("0,unknown platform myspace"), lua(11));
        assertEquals("", RdSdkHelper.SDK_GetThirdPartyAuthIDString());
    }

    @Test
    public void headImageIsDownloadedAndSaved() throws Exception {
        // Port 0 lets the OS pick a free port, which is read back from getAddress for the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/head.png", exchange -> {
            exchange.sendResponseHeaders(200, AVATAR.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(AVATAR);
            }
        });
        server.start();
        System.setProperty(UMShareAPI.AVATAR_URL_PROPERTY,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/head.png");
        RdSdkHelper.InitSdk();
        RdSdkHelper.SDK_DoOauthLogin("weixin");
        // Main-looper work left by the login is drained before the download callback is
        // registered.
        idle();
        RdSdkHelper.SDK_SetDownloadHeadImgCallback(12);
        File dir = new File(folder.getRoot(), "heads");
        // The file is expected at the given directory plus file name, and the directory is created
        // when absent. Lua 12 gets the absolute path of the saved file.
        RdSdkHelper.SDK_DoDownloadImg(dir.getPath(), "head.png", "x");
        File saved = new File(dir, "head.png");
        assertEquals(Collections.singletonList(saved.getAbsolutePath()), awaitLua(12));
        assertArrayEquals(AVATAR, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void headImageDownloadFailureTellsAnEmptyPath() throws Exception {
        int port;
        // The socket is closed before use, so nothing is expected to listen on this port and the
        // download fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        System.setProperty(UMShareAPI.AVATAR_URL_PROPERTY, "http://127.0.0.1:" + port + "/head.png");
        RdSdkHelper.InitSdk();
        RdSdkHelper.SDK_DoOauthLogin("weixin");
        idle();
        RdSdkHelper.SDK_SetDownloadHeadImgCallback(12);
        RdSdkHelper.SDK_DoDownloadImg(folder.getRoot().getPath(), "head.png", "x");
        // A failed download reports one empty string and leaves no file behind.
        assertEquals(Collections.singletonList(""), awaitLua(12));
        assertFalse(new File(folder.getRoot(), "head.png").exists());
    }

    @Test
    public void shaIsTheSigningCertificatesSha1() {
        // Without a signature the result is empty. After one is set it is the SHA-1 of the
        // signature bytes, written as 20 upper-case hex pairs joined by colons.
        assertEquals("", RdSdkHelper.SDK_GetSha());
        PackageInfo info = shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName());
        // Signature's string constructor reads the text as hex, so this signature holds five
        // bytes.
        info.signatures = new Signature[] {new Signature("0102030405")};
        assertEquals("11:96:6A:B9:C0:99:F8:FA:BE:FA:C5:4C:08:D5:BE:2B:D8:C9:03:AF", RdSdkHelper.SDK_GetSha());
    }

    @Test
    public void idsAreAndroidOnesWithoutHarmony() {
        assertEquals("android_uuid", RdSdkHelper.SDK_GetUUID());
    }
}
