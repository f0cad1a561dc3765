/*
 * Puts a value into the secure ANDROID_ID setting through Robolectric's content resolver, then
 * checks that DeviceId.getAndroidId gives exactly that value back.
 */
package midevan.demo.thietkeapp.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdTest {

    @Test
    public void androidIdIsTheDeviceSetting() {
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "3f9a2c4e5b6d7a81");

        assertEquals("3f9a2c4e5b6d7a81", new DeviceId(context).getAndroidId());
    }
}
