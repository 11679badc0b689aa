package com.openfeint.api;

import java.util.Map;

// Stand-in for the OpenFeint SDK: a pop-up that it is about to show, and the delegate that it asks first.
public class Notification
{
	public enum Category { Foreground, Login, Achievement, HighScore }

	public enum Type { None, Success, Error }

	private final String m_text;
	private final Category m_category;
	private final Type m_type;
	private final Map<String, Object> m_userData;

	public Notification(String text, Category category, Type type, Map<String, Object> userData)
	{
		m_text = text;
		m_category = category;
		m_type = type;
		m_userData = userData;
	}

	public String getText() { return m_text; }
	public Category getCategory() { return m_category; }
	public Type getType() { return m_type; }
	public Map<String, Object> getUserData() { return m_userData; }

	public static class Delegate
	{
		public boolean canShowNotification(Notification notification)
		{
			return true;
		}
	}
}
