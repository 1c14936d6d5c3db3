package com.dalbenex.app.services;

/**
 * Posted 1000 ms after onBind, when the listener is bound: the service loads the active
 * notifications and sends the whole list, so the widget starts from the status bar's state.
 */
final class RequestNotificationsRunnable implements Runnable {
	private final QykNotificationService service;

	private RequestNotificationsRunnable(QykNotificationService service) {
		this.service = service;
	}

	static Runnable create(QykNotificationService service) {
		return new RequestNotificationsRunnable(service);
	}

	@Override
	public void run() {
		service.requestNotifications();
	}
}
