package com.google.android.vending.expansion.downloader;

import android.os.Messenger;

// Stand-in for the Google Play downloader library: what a client tells the download service.
public interface IDownloaderService
{
	/**
	 * Unlike the library, this takes no pause, continue or abort requests.
	 */
	void onClientUpdated(Messenger clientMessenger);
}
