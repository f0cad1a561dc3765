package midevan.demo.thietkeapp.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * This class reads the android id of this device.
 */
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class DeviceId
{
    Context context;
    private String androidId;
    private String packageName;
    private String pendingModel = null;
    private String pendingName = null;

    public DeviceId(final Context context)
    {
        this.context = context;
        // The package name is read once here. The stored context is reused by getAndroidId.
        packageName = this.context.getPackageName();
    }

    /**
     * This method returns an android id for this device.
     *
     * @return an android id for this device.
     */
    public String getAndroidId()
    {
        // Reads the setting on every call. The field only holds the latest value.
        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId;
    }
}
