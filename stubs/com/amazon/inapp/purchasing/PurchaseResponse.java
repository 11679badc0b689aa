package com.amazon.inapp.purchasing;

// Stand-in for the Amazon In-App Purchasing SDK: the answer to a purchase request.
public class PurchaseResponse
{
	public enum PurchaseRequestStatus { SUCCESSFUL, FAILED, INVALID_SKU, ALREADY_ENTITLED }

	private final String m_requestId;
	private final PurchaseRequestStatus m_status;
	private final Receipt m_receipt;

	public PurchaseResponse(String requestId, PurchaseRequestStatus status, Receipt receipt)
	{
		m_requestId = requestId;
		m_status = status;
		m_receipt = receipt;
	}

	public String getRequestId() { return m_requestId; }
	public PurchaseRequestStatus getPurchaseRequestStatus() { return m_status; }
	public Receipt getReceipt() { return m_receipt; }
}
