/*
 * Turns four scheduled job ids into commands for WidgetService. Each id maps to an int "action"
 * extra sent through startService, and the job is marked finished at once with no reschedule.
 * onStartJob then returns false because no work is left pending. onStopJob returns false, so a
 * stopped job is not retried.
 */
package com.dalbenex.app.services;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class QykJobService extends JobService {
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_NOT_STICKY;
	}

	@Override
	public boolean onStartJob(JobParameters params) {
		// The mapping is 1001 to action 1006, 1002 to 1013, 1003 to 1009 and 1004 to 1014. Any
		// other job id starts nothing and only returns false.
		if (params.getJobId() == 1001) {
			Intent serviceIntent = new Intent(getApplicationContext(), WidgetService.class);
			serviceIntent.putExtra("action", 1006);
			startService(serviceIntent);
			jobFinished(params, false);
		} else if (params.getJobId() == 1002) {

			Intent serviceIntent = new Intent(getApplicationContext(), WidgetService.class);
			serviceIntent.putExtra("action", 1013);
			startService(serviceIntent);

			jobFinished(params, false);
		} else if (params.getJobId() == 1003) {
			Intent serviceIntent = new Intent(getApplicationContext(), WidgetService.class);
			serviceIntent.putExtra("action", 1009);
			startService(serviceIntent);
			jobFinished(params, false);
		} else if (params.getJobId() == 1004) {
			Intent serviceIntent = new Intent(getApplicationContext(), WidgetService.class);
			serviceIntent.putExtra("action", 1014);
			startService(serviceIntent);
			jobFinished(params, false);
		}

		return false;
	}

	@Override
	public boolean onStopJob(JobParameters params) {
		return false;
	}
}
