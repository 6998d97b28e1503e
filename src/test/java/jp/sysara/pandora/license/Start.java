/*
 * The start: Robolectric plays the device and the editor. The store's stand-in answers the store's licensing intent,
 * the editor calls CheckLicense and starts ProkeyActivity with the nonce given as -Dnonce, and each broadcast is printed.
 */
package jp.sysara.pandora.license;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.android.vending.licensing.ILicensingService;
import com.android.vending.licensing.StoreLicensingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Start
{
    /** Registers the store's stand-in as the service that answers the store's licensing intent. */
    static void registerStore()
    {
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(ILicensingService.class.getName()).setPackage("com.android.vending"),
                new ComponentName("com.android.vending", StoreLicensingService.class.getName()),
                new StoreLicensingService());
    }

    @Test
    public void start() throws Exception
    {
        registerStore();
        long nonce = Long.getLong("nonce", 0L);
        CheckLicense service = Robolectric.buildService(CheckLicense.class).create().get();
        ILicense.Stub.asInterface(service.onBind(new Intent())).startLicense(nonce);
        shadowOf(getMainLooper()).idle();
        Robolectric.buildActivity(ProkeyActivity.class, new Intent().putExtra("nonce", nonce)).create();
        shadowOf(getMainLooper()).idle();
        for (Intent broadcast : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
        {
            System.out.println(broadcast.getAction() + " " + CheckLicense.SIGNED_DATA + "=" + broadcast.getStringExtra(CheckLicense.SIGNED_DATA)
                    + " " + CheckLicense.SIGNATURE + "=" + broadcast.getStringExtra(CheckLicense.SIGNATURE));
        }
    }
}
