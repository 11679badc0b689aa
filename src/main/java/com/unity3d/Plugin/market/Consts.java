/*
 * Holds the numbers and names of the Market's in-app billing protocol. The two enums map the
 * service's integers onto their constants by position. The strings name the bind action, the three
 * broadcast actions, their extras, and the keys of the request and response bundles.
 */
package com.unity3d.Plugin.market;

// The Market's in-app billing protocol: its numbers, and the names of its actions and keys
public class Consts
{
	/**
	 * The order is the protocol: valueOf(int) uses the position, so RESULT_OK must stay at 0 and
	 * RESULT_ERROR at 6.
	 */
	public enum ResponseCode
	{
		RESULT_OK, RESULT_USER_CANCELED, RESULT_SERVICE_UNAVAILABLE, RESULT_BILLING_UNAVAILABLE,
		RESULT_ITEM_UNAVAILABLE, RESULT_DEVELOPER_ERROR, RESULT_ERROR;

		// an unknown number is an error
		public static ResponseCode valueOf(int index)
		{
			// For example, 5 gives RESULT_DEVELOPER_ERROR, while 7, or the -1 used for a missing
			// code, gives RESULT_ERROR.
			return index >= 0 && index < values().length ? values()[index] : RESULT_ERROR;
		}
	}

	public enum PurchaseState
	{
		PURCHASED, CANCELED, REFUNDED;

		// an unknown number is not a purchase
		public static PurchaseState valueOf(int index)
		{
			// For example, 0 gives PURCHASED and 2 gives REFUNDED, while -1 or 3 gives CANCELED.
			return index >= 0 && index < values().length ? values()[index] : CANCELED;
		}
	}

	public static final String ACTION_BIND = "com.android.vending.billing.MarketBillingService.BIND";
	public static final String ACTION_RESPONSE_CODE = "com.android.vending.billing.RESPONSE_CODE";
	public static final String ACTION_NOTIFY = "com.android.vending.billing.IN_APP_NOTIFY";
	public static final String ACTION_PURCHASE_STATE_CHANGED = "com.android.vending.billing.PURCHASE_STATE_CHANGED";
	/**
	 * These lower-case names are extras of the Market's broadcasts; the upper-case names below are
	 * keys of request and response bundles.
	 */
	public static final String NOTIFICATION_ID = "notification_id";
	public static final String INAPP_SIGNED_DATA = "inapp_signed_data";
	public static final String INAPP_REQUEST_ID = "request_id";
	public static final String INAPP_RESPONSE_CODE = "response_code";
	public static final String BILLING_REQUEST = "BILLING_REQUEST";
	public static final String API_VERSION = "API_VERSION";
	public static final String PACKAGE_NAME = "PACKAGE_NAME";
	public static final String ITEM_ID = "ITEM_ID";
	public static final String DEVELOPER_PAYLOAD = "DEVELOPER_PAYLOAD";
	public static final String NONCE = "NONCE";
	public static final String NOTIFY_IDS = "NOTIFY_IDS";
	public static final String RESPONSE_CODE = "RESPONSE_CODE";
	public static final String PURCHASE_INTENT = "PURCHASE_INTENT";
	public static final String REQUEST_ID = "REQUEST_ID";
}
