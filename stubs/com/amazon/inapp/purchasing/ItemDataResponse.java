package com.amazon.inapp.purchasing;

import java.util.*;

// Stand-in for the Amazon In-App Purchasing SDK: the answer to an item data request.
public class ItemDataResponse
{
	public enum ItemDataRequestStatus { SUCCESSFUL, SUCCESSFUL_WITH_UNAVAILABLE_SKUS, FAILED }

	private final String m_requestId;
	private final ItemDataRequestStatus m_status;
	private final Set<String> m_unavailableSkus;
	private final Map<String, Item> m_itemData;

	public ItemDataResponse(String requestId, ItemDataRequestStatus status, Set<String> unavailableSkus, Map<String, Item> itemData)
	{
		m_requestId = requestId;
		m_status = status;
		m_unavailableSkus = unavailableSkus;
		m_itemData = itemData;
	}

	public String getRequestId() { return m_requestId; }
	public ItemDataRequestStatus getItemDataRequestStatus() { return m_status; }
	public Set<String> getUnavailableSkus() { return m_unavailableSkus; }
	public Map<String, Item> getItemData() { return m_itemData; }
}
