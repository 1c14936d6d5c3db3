/*
 * A queue entry that is serialized with its payload and device key; execute sends one upload
 * request and reports its boolean outcome to the listener.
 */
package com.dalbenex.app.tape.payload;

import com.dalbenex.app.data.model.SavedSettings;
import com.dalbenex.app.net.api.PayloadTwoRequest;
import com.squareup.tape.Task;

import java.io.Serializable;

public class PersistableTask implements Task<ResultListener>, Serializable{

    public final SavedSettings data;
    private final String deviceKey;

    public PersistableTask(SavedSettings data, String deviceKey){
        this.data = data;
        this.deviceKey = deviceKey;
    }

    public void execute(ResultListener callback){
        PayloadTwoRequest request = new PayloadTwoRequest(data, this.deviceKey);
        boolean result = request.upload();

        // A null callback is allowed; the upload still runs, and its result is simply not
        // reported.
        if(callback != null){
            if(result){
                callback.onSuccess();
            }
            else {
                callback.onFailure();
            }
        }
    }
}
