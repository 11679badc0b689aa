/*
 * Receives Amazon purchasing SDK callbacks and records when the SDK becomes available. Item-data
 * and purchase responses are handed to AsyncTasks, whose doInBackground runs off the UI thread.
 * Purchase outcomes are forwarded to the Unity object "UnityMessageListener": TransactionComplete
 * carries the SKU and TransactionFailed carries the request id. Item-data responses are only
 * logged.
 */
package com.unity3d.Plugin.amazon;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.amazon.inapp.purchasing.BasePurchasingObserver;
import com.amazon.inapp.purchasing.Item;
import com.amazon.inapp.purchasing.ItemDataResponse;
import com.amazon.inapp.purchasing.PurchaseResponse;
import com.amazon.inapp.purchasing.Receipt;
import com.unity3d.player.UnityPlayer;

import java.util.Map;

public class AmazonPurchaseObserver extends BasePurchasingObserver {

	private static final String TAG = "MarketDebug";
	private static final boolean DEBUG_OUPUT = true;
	/**
	 * Stays false until the SDK calls onSdkAvailable; AmazonMarketInterface.canMakePayments
	 * reports this flag.
	 */
	private boolean m_isSdkAvailable = false;
	
    public AmazonPurchaseObserver(Activity activity) 
    {
        // The base observer is given the application context rather than the activity itself.
        super(activity.getApplicationContext());
    }
    
	@Override
	public void onSdkAvailable(boolean isSandboxMode) {
		Log.v(TAG, "onSdkAvailable recieved: Response -" + isSandboxMode); 
		m_isSdkAvailable = true;
	}
	
	public boolean isSdkAvailable()
	{
		return m_isSdkAvailable;
	}

	@Override
	public void onItemDataResponse(ItemDataResponse itemDataResponse) {
		Log.v(TAG, "onItemDataResponse recieved");
		Log.v(TAG, "ItemDataRequestStatus" + itemDataResponse.getItemDataRequestStatus());
		Log.v(TAG, "ItemDataRequestId" + itemDataResponse.getRequestId());
		
		// Each response gets a fresh task, because an AsyncTask instance can be executed only
		// once.
		new ItemDataAsyncTask().execute(itemDataResponse);
	}

	@Override
	public void onPurchaseResponse(PurchaseResponse purchaseResponse) {
		Log.v(TAG, "onPurchaseResponse recieved");
		Log.v(TAG, "PurchaseRequestStatus:" + purchaseResponse.getPurchaseRequestStatus());
		
		// The purchase is handled in the background, so the Unity message is sent from the task's
		// worker thread.
		new PurchaseAsyncTask().execute(purchaseResponse);
	}
	
	private void printReceipt(Receipt receipt) {
		Log.v(TAG, String.format("Receipt: ItemType: %s Sku: %s SubscriptionPeriod: %s",
			    receipt.getItemType(),
			    receipt.getSku(),
			    receipt.getSubscriptionPeriod()));
			}

	private class PurchaseAsyncTask extends AsyncTask<PurchaseResponse, Void, Boolean> {

		@Override
		protected Boolean doInBackground(PurchaseResponse... params) {
			PurchaseResponse purchaseResponse = params[0];
			Boolean result = false;
			// Maps each status to at most one Unity message. SUCCESSFUL sends TransactionComplete
			// with the receipt's SKU. ALREADY_ENTITLED, FAILED and INVALID_SKU send
			// TransactionFailed with the request id. Any other status sends nothing.
			switch (purchaseResponse.getPurchaseRequestStatus()) {
			case SUCCESSFUL:
				Log.v(TAG, "purchaseResponse SUCCESSFUL");
				Receipt receipt = purchaseResponse.getReceipt();
				// This switch only logs; every purchased item type leads to the same
				// TransactionComplete message.
				switch (receipt.getItemType()) {
				case CONSUMABLE:
					Log.v(TAG, "item type consumable: " + receipt.getSku());
					break;
				case ENTITLED:
					Log.v(TAG, "item type entitled: " + receipt.getSku());
					break;
				case SUBSCRIPTION:
					Log.v(TAG, "item type subscription: " + receipt.getSku());
					break;
				} // end switch
				
				printReceipt(purchaseResponse.getReceipt());
				UnityPlayer.UnitySendMessage("UnityMessageListener", "TransactionComplete", receipt.getSku());
				result = true;
				break;
			case ALREADY_ENTITLED:
				// if you hit this condition it means this is a ENTITLED item
				// that the user tried to purchase more than once.
				Log.v(TAG, "ALREADY_ENTITLED purchase for request"
						+ purchaseResponse.getRequestId());
				// Unity sees a failure carrying the request id, while the task result is still
				// true.
				UnityPlayer.UnitySendMessage("UnityMessageListener", "TransactionFailed", purchaseResponse.getRequestId());
				result = true;
				break;
			case FAILED:
				Log.v(TAG, "Failed purchase for request"
						+ purchaseResponse.getRequestId());
				UnityPlayer.UnitySendMessage("UnityMessageListener", "TransactionFailed", purchaseResponse.getRequestId());
				result = false;
				break;
			case INVALID_SKU:
				Log.v(TAG, "Invalid Sku for request "
						+ purchaseResponse.getRequestId());
				// It means this sku is not available.
				UnityPlayer.UnitySendMessage("UnityMessageListener", "TransactionFailed", purchaseResponse.getRequestId());
				result = false;
				break;
			default:
				result = false;
				break;
			}

			return result;

		}
	}

	private class ItemDataAsyncTask extends AsyncTask<ItemDataResponse, Void, Void> {

		@Override
		protected Void doInBackground(ItemDataResponse... params) {
			ItemDataResponse itemDataResponse = params[0];

			// Only logs: unavailable SKUs, then the details of each returned item, or a failure
			// line.
			switch (itemDataResponse.getItemDataRequestStatus()) {

			case SUCCESSFUL_WITH_UNAVAILABLE_SKUS:
				// Skus that you can not purchase will be here.
				Log.v(TAG, "itemDataResponse SUCCESSFUL_WITH_UNAVAILABLE_SKUS:" );
				for (String s : itemDataResponse.getUnavailableSkus()) {
					Log.v(TAG, "Unavailable SKU:" + s);
				}
				// falls through to log the available items as well
			case SUCCESSFUL:
				Log.v(TAG, "itemDataResponse SUCCESSFUL:");
				// For each returned item, logs its title, type, SKU, price and description.
				final Map<String, Item> items = itemDataResponse.getItemData();
				for (final String key : items.keySet()) {
					Item i = items.get(key);
					Log
							.v(
									TAG,
									String
											.format(
													"Item: %s\n Type: %s\n SKU: %s\n Price: %s\n Description: %s\n",
													i.getTitle(), i
															.getItemType(), i
															.getSku(), i
															.getPrice(), i
															.getDescription()));
				}
				break;
			case FAILED:
				Log.v(TAG, "itemDataResponse FAILED:");
				break;
			default:
				break;
			} // end switch

			return null;

		}
	}
}
