/*
 * Keeps the anti-theft settings: feature switches and the PIN go through the inherited
 * PreferenceStore2 methods, while the trusted phone number and country code come from
 * AppPreferences. Whether a feature counts as enabled depends on its stored switch and, for the
 * SIM-notification and trusted-number keys, also on a stored trusted number longer than four
 * characters. The class is a lazily created singleton tied to the first context passed in.
 */
package com.braverex.mobile.bms.batman.common;

import android.content.Context;

import unnamed.AppPreferences;
import unnamed.PreferenceStore2;

public class AntiTheftPreferencesManager extends PreferenceStore2 {
	public static final String PREF_FEATURE_TRUSTED_NUMBER = "com.braverex.mobile.bms.prefs.PREF_FEATURE_TRUSTED_NUMBER";
	public static final String PREF_FEATURE_PIN_CODE = "com.braverex.mobile.bms.prefs.PREF_FEATURE_PIN_CODE";
	public static final String PREF_PIN_CODE = "com.braverex.mobile.bms.prefs.PREF_PIN_CODE";

	public final AppPreferences preferences;
	public static AntiTheftPreferencesManager instance;

	private AntiTheftPreferencesManager(Context context) {
		super(context);
		preferences = AppPreferences.getInstance(context);
		
	}

	public static AntiTheftPreferencesManager getInstance(Context context) {
		if (instance == null) {
			instance = new AntiTheftPreferencesManager(context);
		}

		return instance;
	}
	
	/**
	 * Only the lengths are compared: a number longer than the country code counts as set, e.g.
	 * country code "+1" with number "+1" gives false, while "+15551234" gives true; both default
	 * to empty.
	 */
	public boolean hasTrustedNumber() {
		
		String trustNumber = preferences.getHave2PhoneNumber("");
		String countryCode = preferences.getCountryCode("");
		
		return trustNumber.length() > countryCode.length();
	}
	
	/**
	 * Defaults differ by key: SIM notification defaults to on and the trusted number to off, and
	 * both also need a stored number; the PIN switch defaults to off and any other key to on.
	 */
	public boolean isEnableFeature(String key) {
		boolean has = (preferences.getHave2PhoneNumber("")
				.length() > 4);

		if (key.equals("com.braverex.mobile.bms.prefs.SIM_NOTIFICATION")) {
			return (has && getBoolean(key, true));
		}

		if (key.equals(PREF_FEATURE_TRUSTED_NUMBER)) {
			return (has && getBoolean(key, false));
		}

		if (key.equals(PREF_FEATURE_PIN_CODE)) {
			return getBoolean(key, false);
		}

		return getBoolean(key, true);
	}

	public String getTrustedNumber(String defaultValue) {
        return preferences.getHave2PhoneNumber(defaultValue);
    }
    
    public void setTrustedNumber(String phoneNumber) {
        preferences.setHave2PhoneNumber(phoneNumber);
    }
    
    /**
     * Toggling the PIN switch either way clears the stored PIN, so setPinCode must write the code
     * after this call.
     */
    public void setEnableFeature(String pref, boolean value) {
		putBoolean(pref, value);
		if (pref.equals(PREF_FEATURE_PIN_CODE)) {
			putString(PREF_PIN_CODE, null);
		}
	}
	
	/**
	 * Only a 4-character code turns the PIN on; any other length, empty included, turns it off and
	 * clears the stored value.
	 */
	public void setPinCode(String pinCode) {
		if (pinCode.length() == 4) {
			setEnableFeature(PREF_FEATURE_PIN_CODE, true);
			putString(PREF_PIN_CODE, pinCode);
		} else {
			setEnableFeature(PREF_FEATURE_PIN_CODE, false);
			putString(PREF_PIN_CODE, null);
		}
	}

    /**
     * Returns null while the PIN switch is off, even if a code is still stored.
     */
    public String getPinCode() {
        if (!isEnableFeature(PREF_FEATURE_PIN_CODE)) {
            return null;
        }
        
        return getString(PREF_PIN_CODE, null);
    }
}
