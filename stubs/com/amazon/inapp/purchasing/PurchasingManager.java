package com.amazon.inapp.purchasing;

// Stand-in for the Amazon In-App Purchasing SDK, as a sandbox where nothing is paid: every purchase fails.
public class PurchasingManager
{
	private static BasePurchasingObserver m_observer;
	private static int m_lastRequestId = 0;

	public static void registerObserver(BasePurchasingObserver observer)
	{
		m_observer = observer;
		observer.onSdkAvailable(true);
	}

	public static String initiatePurchaseRequest(String sku)
	{
		String requestId = Integer.toString(++m_lastRequestId);
		// Answers before the request id is returned; the SDK answers later.
		m_observer.onPurchaseResponse(new PurchaseResponse(requestId, PurchaseResponse.PurchaseRequestStatus.FAILED, null));
		return requestId;
	}
}
