package com.dalbenex.app.events;

/**
 * The head of the upload queue was uploaded.
 */
public class UploadSucceededEvent {
}
