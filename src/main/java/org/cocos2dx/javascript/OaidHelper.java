/*
 * Links the MSA identifier SDK to a callback: getDeviceIds starts SDK initialisation, and the SDK
 * later calls OnSupport, which passes the OAID to the AppIdsUpdater given at construction. The
 * init error code is only logged, so results reach callers solely through that callback.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class OaidHelper implements IIdentifierListener
{
    private AppIdsUpdater _listener;

    public interface AppIdsUpdater{
        void OnOaid(@NonNull String oaid);
    }

    public OaidHelper(AppIdsUpdater listener) {
        _listener = listener;
    }

    public void getDeviceIds(Context cxt){
        int errCode = initSdk(cxt);
        Log.d(this.getClass().getSimpleName(), "return value: " + String.valueOf(errCode));
    }

    /**
     * 初始化 MSA SDK，结果通过 OnSupport 回调返回
     * @param cxt context
     * @return errCode
     */
    private int initSdk(Context cxt){
        return MdidSdkHelper.InitSdk(cxt, true, this);
    }

    @Override
    public void OnSupport(boolean b, IdSupplier idSupplier){
        // A null supplier ends the callback without notifying the listener, so OnOaid may never
        // fire.
        if(idSupplier == null) { return;}

        if(_listener != null) {
            _listener.OnOaid(idSupplier.getOAID());
        }
    }
}
