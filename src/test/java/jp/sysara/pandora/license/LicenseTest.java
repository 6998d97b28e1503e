package jp.sysara.pandora.license;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class LicenseTest
{
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Before
    public void registerStore()
    {
        Start.registerStore();
    }

    /** The editor's call, as it comes from another process. */
    private static boolean startLicense(IBinder binder, String token, int code, Parcel reply) throws Exception
    {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(token);
        data.writeLong(42L);
        return binder.transact(code, data, reply, 0);
    }

    /** The signed data of the one broadcast that came back. */
    private String signedData()
    {
        shadowOf(getMainLooper()).idle();
        assertEquals(1, app.getBroadcastIntents().size());
        Intent broadcast = app.getBroadcastIntents().get(0);
        assertEquals("jp.sysara.pandora.aa.a2", broadcast.getAction());
        return broadcast.getStringExtra(CheckLicense.SIGNED_DATA);
    }

    @Test
    public void checkLicenseBroadcastsTheStoreAnswer() throws Exception
    {
        IBinder binder = Robolectric.buildService(CheckLicense.class).create().get().onBind(new Intent());
        Parcel reply = Parcel.obtain();
        assertTrue(startLicense(binder, "jp.sysara.pandora.license.ILicense", ILicense.Stub.TRANSACTION_startLicense, reply));
        reply.readException();
        assertEquals("1|42|jp.sysara.pandora.jota.plus.prokey ", signedData());
        assertEquals(1, app.getUnboundServiceConnections().size());
    }

    @Test
    public void iLicenseRefusesAnotherTokenAndAnUnknownCode() throws Exception
    {
        IBinder binder = Robolectric.buildService(CheckLicense.class).create().get().onBind(new Intent());
        Parcel reply = Parcel.obtain();
        try
        {
            startLicense(binder, "another.Interface", ILicense.Stub.TRANSACTION_startLicense, reply);
            reply.readException();
            fail();
        }
        catch (SecurityException expected)
        {
        }
        assertFalse(startLicense(binder, "jp.sysara.pandora.license.ILicense", 1000, Parcel.obtain()));
        assertTrue(app.getBroadcastIntents().isEmpty());
    }

    @Test
    public void prokeyActivityChecksTheNonceItIsGiven()
    {
        assertTrue(Robolectric.buildActivity(ProkeyActivity.class, new Intent().putExtra("nonce", 7L)).create().get().isFinishing());
        assertEquals("1|7|jp.sysara.pandora.jota.plus.prokey ", signedData());
        app.clearBroadcastIntents();
        Robolectric.buildActivity(ProkeyActivity.class).create();
        assertEquals("1|0|jp.sysara.pandora.jota.plus.prokey ", signedData());
    }
}
