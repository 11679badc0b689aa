package com.unity3d.Plugin.market;

import android.app.*;
import android.content.*;
import android.os.Handler;
import android.util.Log;

// What the game is told of its Market purchases. The Market's answers already arrive on the main
// thread, so the Handler is not needed.
public abstract class PurchaseObserver
{
	private static final String TAG = "MarketDebug";
	private final Activity m_activity;

	public PurchaseObserver(Activity activity, Handler handler)
	{
		m_activity = activity;
	}

	public abstract void onBillingSupported(boolean supported);

	/**
	 * developerPayload is null when the order had none.
	 */
	public abstract void onPurchaseStateChange(Consts.PurchaseState purchaseState, String itemId,
			long purchaseTime, String developerPayload);

	/**
	 * request is the purchase as sent; its m_productID names the item.
	 */
	public abstract void onRequestPurchaseResponse(BillingService.RequestPurchase request,
			Consts.ResponseCode responseCode);

	// Shows the Market's buy page
	void startBuyPageActivity(PendingIntent pendingIntent)
	{
		try {
			// The empty Intent and zero flags add nothing to the Market's own intent; the outcome
			// comes by broadcast.
			m_activity.startIntentSender(pendingIntent.getIntentSender(), new Intent(), 0, 0, 0);
		} catch (IntentSender.SendIntentException e) {
			Log.e(TAG, "Cannot show the buy page", e);
		}
	}
}
