package com.google.android.vending.expansion.downloader.impl;

import android.app.Service;
import android.content.Intent;
import android.os.*;

import com.google.android.vending.expansion.downloader.*;

// Stand-in for the Google Play downloader library's service. Its licensing server is a stand-in
// that refuses every check: a started service reports STATE_FAILED_UNLICENSED to its client, and
// downloads nothing.
public abstract class DownloaderService extends Service implements IDownloaderService
{
	private final Messenger m_messenger = new Messenger(new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg)
		{
			onClientUpdated(msg.replyTo);
		}
	});
	private Messenger m_client;
	private int m_state;

	public abstract String getPublicKey();

	public abstract byte[] getSALT();

	public abstract String getAlarmReceiverClassName();

	@Override
	public IBinder onBind(Intent intent)
	{
		return m_messenger.getBinder();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		m_state = IDownloaderClient.STATE_FAILED_UNLICENSED;
		onClientUpdated(m_client);
		return START_NOT_STICKY;
	}

	// sends the client the service's state
	@Override
	public void onClientUpdated(Messenger clientMessenger)
	{
		m_client = clientMessenger;
		if (m_client == null) return;
		try {
			m_client.send(Message.obtain(null, 0, m_state, 0));
		} catch (RemoteException e) {
			m_client = null;
		}
	}
}
