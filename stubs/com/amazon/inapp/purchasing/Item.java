package com.amazon.inapp.purchasing;

// Stand-in for the Amazon In-App Purchasing SDK: an item on sale.
public class Item
{
	public enum ItemType { CONSUMABLE, ENTITLED, SUBSCRIPTION }

	private final String m_sku;
	private final ItemType m_itemType;
	private final String m_price;
	private final String m_title;
	private final String m_description;

	public Item(String sku, ItemType itemType, String price, String title, String description)
	{
		m_sku = sku;
		m_itemType = itemType;
		m_price = price;
		m_title = title;
		m_description = description;
	}

	public String getSku() { return m_sku; }
	public ItemType getItemType() { return m_itemType; }
	public String getPrice() { return m_price; }
	public String getTitle() { return m_title; }
	public String getDescription() { return m_description; }
}
