package com.openfeint.api.resource;

// Stand-in for the OpenFeint SDK: a player's achievement.
public class Achievement
{
	public boolean isUnlocked;
}
