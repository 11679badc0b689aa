package com.google.android.vending.expansion.downloader;

import android.app.PendingIntent;
import android.content.*;
import android.os.*;

// Stand-in for the Google Play downloader library: starts its download service, and hands the
// service's messages to the client.
public class DownloaderClientMarshaller
{
	public static final int NO_DOWNLOAD_REQUIRED = 0;
	public static final int LVL_CHECK_REQUIRED = 1;
	private static final String EXTRA_PENDING_INTENT = "EPI";

	// No licence answer is ever stored, so the service is always started to ask for one.
	public static int startDownloadServiceIfRequired(Context context, PendingIntent notificationClient, Class<?> serviceClass)
	{
		context.startService(new Intent(context, serviceClass).putExtra(EXTRA_PENDING_INTENT, notificationClient));
		return LVL_CHECK_REQUIRED;
	}

	// The library's alarm carries the PendingIntent that the service was started with.
	public static int startDownloadServiceIfRequired(Context context, Intent notificationClient, Class<?> serviceClass)
	{
		return startDownloadServiceIfRequired(context, (PendingIntent) notificationClient.getParcelableExtra(EXTRA_PENDING_INTENT), serviceClass);
	}

	public static IStub CreateStub(final IDownloaderClient client, final Class<?> serviceClass)
	{
		final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg)
			{
				// Every message counts as a state change in arg1, so onDownloadProgress never
				// runs, unlike the library, which dispatches on msg.what.
				client.onDownloadStateChanged(msg.arg1);
			}
		});
		final ServiceConnection connection = new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder service)
			{
				client.onServiceConnected(new Messenger(service));
			}

			@Override
			public void onServiceDisconnected(ComponentName name)
			{
			}
		};
		return new IStub() {
			@Override
			public Messenger getMessenger()
			{
				return messenger;
			}

			@Override
			public void connect(Context c)
			{
				c.bindService(new Intent(c, serviceClass), connection, Context.BIND_AUTO_CREATE);
			}

			@Override
			public void disconnect(Context c)
			{
				c.unbindService(connection);
			}
		};
	}
}
