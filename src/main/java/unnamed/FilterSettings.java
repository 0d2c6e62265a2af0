/*
 * Singleton over PreferenceStore2 that reads and writes the filter's integer counts and block
 * modes, plus a selected number, each under its own preference key, with 0 as the default on
 * reads. getInstance builds the instance lazily from the first Context passed in; later calls
 * return that same instance whatever Context they pass.
 */
package unnamed;

import android.content.Context;

public final class FilterSettings extends PreferenceStore2 {
    /**
     * Set only when null by initInstance; being public and static, it can also be read or replaced
     * directly.
     */
    public static FilterSettings instance = null;

    public FilterSettings(Context context) {
        super(context);
    }

    public final int getBlacklistCount() {
        return getInt("number_blacklist", 0);
    }

    public final int getBlukCount() {
        return getInt("blukc", 0);
    }

    public final int getRuleCount() {
        return getInt("numberrule", 0);
    }

    public final int getWhitelistCount() {
        return getInt("number_whitelist", 0);
    }

    public final void setBlacklistCount(int count) {
        putInt("number_blacklist", count);
    }

    public final void setBlukCount(int count) {
        putInt("blukc", count);
    }

    /** The call block flags; kept under "blukc" with setBlukCount. */
    public final void setCallBlockMode(int mode) {
        setBlukCount(mode);
    }

    /** The message block mode, 0 for none. */
    public final int getBlockMode() {
        return getInt("blockmode", 0);
    }

    public final void setBlockMode(int mode) {
        putInt("blockmode", mode);
    }

    public final void setContentListCount(int count) {
        putInt("number_contentlist", count);
    }

    public final void setRuleCount(int count) {
        putInt("numberrule", count);
    }

    public final void setWhitelistCount(int count) {
        putInt("number_whitelist", count);
    }

    /**
     * Synchronized on the class, so two threads can't both create an instance.
     */
    public static synchronized void initInstance(Context context) {
        if (instance == null) {
            instance = new FilterSettings(context);
        }
    }

    /**
     * Calls initInstance while already holding the class lock; Java monitors are reentrant, so
     * this doesn't block.
     */
    public static synchronized FilterSettings getInstance(Context context) {
        if (instance == null) {
            initInstance(context);
        }
        return instance;
    }

    public final void setSelectedNumber(String str) {
        putString("selected_number", str);
    }
}
