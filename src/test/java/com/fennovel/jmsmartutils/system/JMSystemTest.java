/*
 * Checks JMSystem under Robolectric: the device id it builds and caches, the version and name read
 * from the package, and the language and lunar choice taken from the locale.
 */
package com.fennovel.jmsmartutils.system;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.fennovel.jmsmartutils.Utils;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JMSystemTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void randomDeviceIdIsHashedCutAndCached() {
        // Without READ_PHONE_STATE a random id is made; with cutOutNum 5 the test expects 6
        // uppercase hex characters.
        String id = JMSystem.getPhoneIMEI(app, 5);
        assertTrue(id, id.matches("[0-9A-F]{6}"));
        // With cutOutNum 0, the second call returns the cached id.
        assertEquals(id, JMSystem.getPhoneIMEI(app, 0));
        assertEquals(id, app.getSharedPreferences("kJimiSmartUtilsSDKInfo", Context.MODE_PRIVATE).getString("kAppID", null));

        // After the cache is cleared, both 0 and 40 give all 32 hex characters.
        for (int cutOutNum : new int[]{0, 40}) {
            app.getSharedPreferences("kJimiSmartUtilsSDKInfo", Context.MODE_PRIVATE).edit().clear().commit();
            assertTrue(JMSystem.getPhoneIMEI(app, cutOutNum).matches("[0-9A-F]{32}"));
        }
    }

    @Test
    public void grantedDeviceIdIsHashed() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
        byte[] md5 = MessageDigest.getInstance("MD5").digest("356938035643809".getBytes());
        // %032X restores leading zeros that BigInteger drops, giving 32 uppercase digits.
        assertEquals(String.format("%032X", new BigInteger(1, md5)), JMSystem.getPhoneIMEI());
    }

    @Test
    public void versionComesFromTheManifestOnceUtilsHasTheApp() {
        assertEquals("1.2", JMSystem.getSysVersion());
        assertEquals(3, JMSystem.getSysVersionCode());
        // With Utils holding null, both fall back to "" and 0.
        Utils.init(null);
        assertEquals("", JMSystem.getSysVersion());
        assertEquals(0, JMSystem.getSysVersionCode());
    }

    @Test
    public void appNameIsTheLabelResource() throws Exception {
        assertEquals("JMSmartUtils Example", JMSystem.getAppName(app));
        // With labelRes at 0 there is no label, and the name becomes "".
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.labelRes = 0;
        assertEquals("", JMSystem.getAppName(app));
    }

    @Test
    public void lunarSettingOnlyForMainlandAndTaiwanChinese() {
        String[] qualifiers = {"zh-rCN", "zh-rTW", "zh-rHK", "en-rUS"};
        boolean[] lunar = {true, true, false, false};
        for (int i = 0; i < qualifiers.length; i++) {
            RuntimeEnvironment.setQualifiers(qualifiers[i]);
            // For example, zh-rCN gives zh_CN.
            assertEquals(qualifiers[i].replace("-r", "_"), JMSystem.getLanguageType().toString());
            assertEquals(qualifiers[i], lunar[i], new JMSystem().isLunarSetting());
        }
    }
}
