/*
 * Decides which OpenFeint notification popups may appear. Login and high-score popups are allowed,
 * and achievement popups are allowed only once the attached achievement is unlocked. Every other
 * category is logged and left to the base delegate's default decision.
 */
package com.unity3d.Plugin;

import android.util.Log;

import com.openfeint.api.Notification;
import com.openfeint.api.resource.Achievement;

import java.util.Map;

public class CustomNotificationDelegate extends Notification.Delegate {
	  @Override
	  public boolean canShowNotification(Notification notification) { 
	    if (notification.getCategory() == Notification.Category.Login) {
	      return true;
	    } else if (notification.getCategory() == Notification.Category.Achievement) {
	      // Precondition: an achievement notification carries an Achievement under the
	      // "achievement" key, because the result is read from it directly.
	      Map<String, Object> userData = notification.getUserData();
	      Achievement achievement = (Achievement) userData.get("achievement");

	      // only show the popup once the achievement is actually unlocked
	      return achievement.isUnlocked;

	    } else if (notification.getCategory() == Notification.Category.HighScore) {
		// High-score popups are logged with their text, category, type and user data before being
		// allowed.
		Log.d("OpenFeintFacade", "Other Notification text: " + notification.getText() + " catagory: " + notification.getCategory().name() + " type: " + notification.getType().name());
		Log.d("OpenFeintFacade", "userData: " + notification.getUserData());
	      return true;
	    } else {
	    	Log.d("OpenFeintFacade", "Other Notification text: " + notification.getText() + " catagory: " + notification.getCategory().name() + " type: " + notification.getType().name());
			return super.canShowNotification(notification);
	    }
	  }
	};
