/*
 * Bridges a finished upload to the event bus of the QueueProcessTask that created it, posting a
 * success or failure event.
 */
package com.dalbenex.app.tape.payload;

import com.dalbenex.app.events.UploadFailedEvent;
import com.dalbenex.app.events.UploadSucceededEvent;

class QueueCallback implements ResultListener {

    final QueueProcessTask owner;

    QueueCallback(QueueProcessTask task){
        this.owner = task;
    }

    @Override
    public void onSuccess() {
        owner.eventBus.post(new UploadSucceededEvent());
    }

    @Override
    public void onFailure() {
        owner.eventBus.post(new UploadFailedEvent());
    }
}
