/*
 * Stand-in for the store's licensing interface, which the store app (com.android.vending) holds
 * and no registry serves: only the members that this app calls, local binders only.
 */
package com.android.vending.licensing;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ILicensingService extends IInterface
{

    public void checkLicense(long nonce, String packageName, ILicenseResultListener listener) throws RemoteException;

    /** Local-side IPC implementation stub class. */
    public abstract static class Stub extends Binder implements ILicensingService
    {
        private static final String DESCRIPTOR = "com.android.vending.licensing.ILicensingService";

        /** Construct the stub at attach it to the interface. */
        public Stub()
        {
            this.attachInterface(this, DESCRIPTOR);
        }

        /** Cast an IBinder object into an ILicensingService interface. */
        public static ILicensingService asInterface(IBinder obj)
        {
            if ((obj == null))
            {
                return null;
            }
            return ((ILicensingService) obj.queryLocalInterface(DESCRIPTOR));
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }
    }
}
