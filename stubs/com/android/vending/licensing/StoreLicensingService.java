/*
 * Stand-in for the store's licensing service (in the store app, com.android.vending), which cannot be had here.
 * Like a licence server that knows no licence, it always refuses: NOT_LICENSED, with no signature.
 */
package com.android.vending.licensing;

import android.os.RemoteException;

public class StoreLicensingService extends ILicensingService.Stub
{
    /** The store's response code for an app that the user has not bought. */
    public static final int NOT_LICENSED = 0x1;

    @Override
    public void checkLicense(long nonce, String packageName, ILicenseResultListener listener) throws RemoteException
    {
        // the store's layout of the signed data, with the fields that the request gives
        listener.verifyLicense(NOT_LICENSED, NOT_LICENSED + "|" + nonce + "|" + packageName, null);
    }
}
