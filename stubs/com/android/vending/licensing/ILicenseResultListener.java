/*
 * Stand-in for the store's licensing result callback, which the store app (com.android.vending) holds
 * and no registry serves: only the members that this app calls, local binders only.
 */
package com.android.vending.licensing;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ILicenseResultListener extends IInterface
{

    public void verifyLicense(int responseCode, String signedData, String signature) throws RemoteException;

    /** Local-side IPC implementation stub class. */
    public abstract static class Stub extends Binder implements ILicenseResultListener
    {
        private static final String DESCRIPTOR = "com.android.vending.licensing.ILicenseResultListener";

        /** Construct the stub at attach it to the interface. */
        public Stub()
        {
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }
    }
}
