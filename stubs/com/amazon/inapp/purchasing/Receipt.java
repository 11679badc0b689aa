package com.amazon.inapp.purchasing;

// Stand-in for the Amazon In-App Purchasing SDK: what a paid purchase bought.
public class Receipt
{
	private final String m_sku;
	private final Item.ItemType m_itemType;
	private final String m_subscriptionPeriod;

	public Receipt(String sku, Item.ItemType itemType, String subscriptionPeriod)
	{
		m_sku = sku;
		m_itemType = itemType;
		m_subscriptionPeriod = subscriptionPeriod;
	}

	public String getSku() { return m_sku; }
	public Item.ItemType getItemType() { return m_itemType; }
	public String getSubscriptionPeriod() { return m_subscriptionPeriod; }
}
