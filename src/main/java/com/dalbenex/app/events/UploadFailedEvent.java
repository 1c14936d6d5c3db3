package com.dalbenex.app.events;

/**
 * The upload of the head of the upload queue failed.
 */
public class UploadFailedEvent {
}
