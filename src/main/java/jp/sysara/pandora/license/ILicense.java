/*
 * Defines a binder IPC contract with a single call, startLicense(long), in the usual AIDL shape:
 * Stub is the receiving side and Proxy is the calling side. asInterface returns the local object
 * when caller and implementation share a process, and otherwise wraps the binder in a Proxy. The
 * Proxy writes the descriptor token and the nonce into a Parcel and sends them under
 * TRANSACTION_startLicense. On the receiving side, onTransact checks the token, reads the nonce
 * back in the same order and calls the implementation. Both sides must agree on the descriptor,
 * the transaction code and the argument order.
 */
package jp.sysara.pandora.license;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ILicense extends IInterface
{
        
    public void startLicense(long nonce) throws RemoteException;
    
    /** Local-side IPC implementation stub class. */
    public abstract static class Stub extends Binder implements ILicense
    {
        /**
         * This is the first code free for user calls. Proxy and onTransact must use this same
         * constant or the call falls through to the default case.
         */
        static final int TRANSACTION_startLicense = (IBinder.FIRST_CALL_TRANSACTION + 0);
                
        private static final String DESCRIPTOR = "jp.sysara.pandora.license.ILicense";

        /** Construct the stub at attach it to the interface. */
        public Stub()
        {
            // Registering the descriptor lets queryLocalInterface find this object, so
            // same-process callers skip parceling.
            this.attachInterface(this, DESCRIPTOR);
        }
        
        /**
         * Cast an IBinder object into an jp.sysara.pandora.license.ILicense interface,
         * generating a proxy if needed.
         */
        public static ILicense asInterface(IBinder obj)
        {
            // A null binder yields null rather than a Proxy.
            if ((obj == null))
            {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ILicense)))
            {
                return ((ILicense) iin);
            }
            return new ILicense.Stub.Proxy(obj);
        }
        
        @Override
        public IBinder asBinder()
        {
            return this;
        }
        
        private static class Proxy implements ILicense
        {
            private IBinder mRemote;
            
            Proxy(IBinder remote)
            {
                mRemote = remote;
            }
            
            public IBinder asBinder()
            {
                return mRemote;
            }
            
            public java.lang.String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }
            
            public void startLicense(long nonce) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    // The token must come first, because enforceInterface on the receiving side
                    // checks it before the nonce is read.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(nonce);
                    mRemote.transact(Stub.TRANSACTION_startLicense, _data, _reply, 0);
                    // Rethrows on the caller's side any exception the receiver wrote into the
                    // reply.
                    _reply.readException();
                }
                finally
                {
                    // Both parcels are recycled in finally, so they return to the pool even when
                    // transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
        
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            boolean result = true;
            switch (code)
            {
            // Answers a descriptor query with this interface's name.
            case INTERFACE_TRANSACTION:
            {
                reply.writeString(DESCRIPTOR);
                break;
            }
            case TRANSACTION_startLicense:
            {   
                data.enforceInterface(DESCRIPTOR);
                long nonce = data.readLong();
                this.startLicense(nonce);
                reply.writeNoException();
                break;
            }
            default:
            {
                // Codes this switch does not know are handed to Binder's own handling.
                result = super.onTransact(code, data, reply, flags);
            }
            }
            return result;
        }
    }
}
