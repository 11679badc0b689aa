package com.downloader.plugin;

import android.content.*;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;

// Woken by the downloader service's alarm: starts the download service again.
public class UnityAlarmReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		// The same service class the activity starts, so the alarm resumes that download.
		DownloaderClientMarshaller.startDownloadServiceIfRequired(context, intent, UnityDownloaderService.class);
	}
}
