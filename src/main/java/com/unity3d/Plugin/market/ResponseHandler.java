/*
 * Routes each of BillingService's results to one static PurchaseObserver. register must be called
 * before the first answer arrives, because every method calls the observer directly.
 */
package com.unity3d.Plugin.market;

import android.app.PendingIntent;

// Hands each of the Market's answers to the registered PurchaseObserver.
public class ResponseHandler
{
	private static PurchaseObserver m_purchaseObserver;

	public static void register(PurchaseObserver observer)
	{
		// A later register replaces the earlier observer, and answers go only to the latest one.
		m_purchaseObserver = observer;
	}

	static void checkBillingSupportedResponse(boolean supported)
	{
		m_purchaseObserver.onBillingSupported(supported);
	}

	static void buyPageIntentResponse(PendingIntent pendingIntent)
	{
		m_purchaseObserver.startBuyPageActivity(pendingIntent);
	}

	static void responseCodeReceived(BillingService.RequestPurchase request, Consts.ResponseCode responseCode)
	{
		m_purchaseObserver.onRequestPurchaseResponse(request, responseCode);
	}

	static void purchaseResponse(Consts.PurchaseState purchaseState, String productId, long purchaseTime,
			String developerPayload)
	{
		m_purchaseObserver.onPurchaseStateChange(purchaseState, productId, purchaseTime, developerPayload);
	}
}
