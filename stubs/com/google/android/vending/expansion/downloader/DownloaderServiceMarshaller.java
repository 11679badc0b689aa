package com.google.android.vending.expansion.downloader;

import android.os.*;

// Stand-in for the Google Play downloader library: sends a client's calls to the download service.
public class DownloaderServiceMarshaller
{
	public static IDownloaderService CreateProxy(final Messenger service)
	{
		return new IDownloaderService() {
			@Override
			public void onClientUpdated(Messenger clientMessenger)
			{
				Message msg = Message.obtain();
				msg.replyTo = clientMessenger;
				try {
					service.send(msg);
				} catch (RemoteException e) {
					// A failed send throws here, where the library only prints the stack trace.
					throw new IllegalStateException(e);
				}
			}
		};
	}
}
