/*
 * Configures the inherited expansion-file download service with its licensing public key, salt
 * bytes and alarm receiver class; each getter returns a fixed value.
 */
package com.downloader.plugin;

import com.google.android.vending.expansion.downloader.impl.DownloaderService;

public class UnityDownloaderService extends DownloaderService {
	private static final String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";
    private static final byte[] SALT = new byte[] { 1, 2, 3, 4, 5,
        6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19,
        20 };

    @Override
    public String getPublicKey()
    {
        return BASE64_PUBLIC_KEY;
    }

    @Override
    public byte[] getSALT()
    {
        return SALT;
    }

    @Override
    public String getAlarmReceiverClassName()
    {
        // A name taken from the class object stays correct if the receiver is renamed.
        return UnityAlarmReceiver.class.getName();
    }
}
