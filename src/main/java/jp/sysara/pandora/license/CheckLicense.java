/*
 * Runs one license check for a caller that binds to this service. The caller calls startLicense
 * with a nonce through the ILicense binder, and the service then binds to the licensing service in
 * package com.android.vending. Once that connection arrives, the stored nonce and this package's
 * name go to checkLicense. The listener then rebroadcasts the signed data and signature as intent
 * extras and unbinds. startLicense must run before the connection callback, because the nonce
 * reaches checkLicense only through the shared mNonce field.
 */
package jp.sysara.pandora.license;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.licensing.ILicenseResultListener;
import com.android.vending.licensing.ILicensingService;

public class CheckLicense extends Service {

    private static final String TAG = "jp.sysara.pandora.jota_plus.prokey=====>";
    // ここでDEBUG設定!!
    private static final boolean DEBUG = false;

    static final String ACTION = "jp.sysara.pandora.jota.license.result";
    static final String EXTRA = "data";

    public static final String SIGNED_DATA = "inapp_signed_data";
    public static final String SIGNATURE = "inapp_signature";

    
    private ILicensingService mLicenseService;
    /**
     * Written by startLicense just before bindService and read later in onServiceConnected. A
     * second startLicense call made before the connection arrives replaces the value.
     */
    private long mNonce;

    private ServiceConnection mLicenseConnector = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mLicenseService = ILicensingService.Stub.asInterface(service);
            try {
                // If this call throws a RemoteException, the exception is only printed, so no
                // broadcast is sent for that check.
                mLicenseService.checkLicense(mNonce, getPackageName(), mLicenseListener);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mLicenseService = null;
        }
    };

    private ILicenseResultListener mLicenseListener = new ILicenseResultListener.Stub(){

        @Override
        public void verifyLicense(int statuscode, String signedData, String signature)
                throws RemoteException {
            // return the result by broadcast
           Intent newIntent = new Intent("jp.sysara.pandora.aa.a2");

           // The status code is not forwarded. Receivers get only the signed data and signature
           // extras under the SIGNED_DATA and SIGNATURE keys.
           newIntent.putExtra(SIGNED_DATA, signedData + " ");
           newIntent.putExtra(SIGNATURE, signature);
           sendBroadcast(newIntent);
           // unbind the service
           unbindService(mLicenseConnector);
        }
    };


    @Override
    public IBinder onBind(Intent intent) {
        return new ILicense.Stub(){
            @Override
            public void startLicense(long nonce) throws RemoteException {
                mNonce = nonce;
                // connect to the Licensing service
                bindService(new Intent(ILicensingService.class.getName()).setPackage("com.android.vending"), mLicenseConnector, Context.BIND_AUTO_CREATE);
            }
        };
    }




}
