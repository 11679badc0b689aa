package com.amazon.inapp.purchasing;

import android.content.Context;

// Stand-in for the Amazon In-App Purchasing SDK: what it tells the app; each callback does nothing unless overridden.
public class BasePurchasingObserver
{
	public BasePurchasingObserver(Context context)
	{
	}

	public void onSdkAvailable(boolean isSandboxMode)
	{
	}

	public void onItemDataResponse(ItemDataResponse itemDataResponse)
	{
	}

	public void onPurchaseResponse(PurchaseResponse purchaseResponse)
	{
	}
}
