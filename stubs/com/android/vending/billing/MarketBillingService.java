package com.android.vending.billing;

import android.app.*;
import android.content.Intent;
import android.os.*;
import android.text.TextUtils;

import org.json.*;

import java.util.HashMap;

// Stand-in for the Market app's in-app billing service: it answers each request from what it was
// sent. Nothing is paid, so a purchase is cancelled, unless a test calls setPaid(true).
public class MarketBillingService extends Service
{
	private static final String PREFIX = "com.android.vending.billing.";
	// paid purchase requests by notification id, until confirmed
	private final HashMap<String, Bundle> m_purchases = new HashMap<String, Bundle>();
	private long m_lastRequestId = 0;
	private boolean m_paid = false;

	// for tests only
	public void setPaid(boolean paid)
	{
		m_paid = paid;
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return new IMarketBillingService.Stub() {
			@Override
			public Bundle sendBillingRequest(Bundle request)
			{
				return answer(request);
			}
		};
	}

	private Bundle answer(Bundle request)
	{
		String method = request.getString("BILLING_REQUEST");
		Bundle response = new Bundle();
		response.putInt("RESPONSE_CODE", 0); // RESULT_OK
		if ("REQUEST_PURCHASE".equals(method) && TextUtils.isEmpty(request.getString("ITEM_ID")))
			response.putInt("RESPONSE_CODE", 5); // RESULT_DEVELOPER_ERROR
		else if ("REQUEST_PURCHASE".equals(method))
			purchase(request, response);
		else if ("GET_PURCHASE_INFORMATION".equals(method))
			sendPurchaseState(request);
		else if ("CONFIRM_NOTIFICATIONS".equals(method))
			for (String id : request.getStringArray("NOTIFY_IDS")) m_purchases.remove(id);
		return response;
	}

	private void purchase(Bundle request, Bundle response)
	{
		long requestId = ++m_lastRequestId;
		response.putLong("REQUEST_ID", requestId);
		// This stub broadcasts the response code at once, before anyone opens the buy page; the
		// Market sends it only after the player acts there.
		response.putParcelable("PURCHASE_INTENT", PendingIntent.getActivity(this, 0, new Intent(PREFIX + "BUY_PAGE"), 0));
		// RESULT_OK when paid, else RESULT_USER_CANCELED
		sendBroadcast(new Intent(PREFIX + "RESPONSE_CODE").putExtra("request_id", requestId).putExtra("response_code", m_paid ? 0 : 1));
		if (!m_paid) return;
		m_purchases.put(Long.toString(requestId), request);
		sendBroadcast(new Intent(PREFIX + "IN_APP_NOTIFY").putExtra("notification_id", Long.toString(requestId)));
	}

	private void sendPurchaseState(Bundle request)
	{
		try {
			JSONArray orders = new JSONArray();
			for (String id : request.getStringArray("NOTIFY_IDS"))
			{
				Bundle purchase = m_purchases.get(id);
				if (purchase != null)
					orders.put(new JSONObject().put("notificationId", id).put("productId", purchase.getString("ITEM_ID"))
							.put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0) // PURCHASED
							.putOpt("developerPayload", purchase.getString("DEVELOPER_PAYLOAD")));
			}
			// The broadcast has no separate signature extra, unlike the Market's, which sends
			// inapp_signature beside inapp_signed_data.
			String signedData = new JSONObject().put("nonce", request.getLong("NONCE")).put("orders", orders).toString();
			sendBroadcast(new Intent(PREFIX + "PURCHASE_STATE_CHANGED").putExtra("inapp_signed_data", signedData));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
