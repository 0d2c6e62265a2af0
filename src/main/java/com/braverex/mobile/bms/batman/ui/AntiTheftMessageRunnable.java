/*
 * Wraps a handler and a message string in a Runnable whose run hands both to
 * AntiTheftFragmentHandler.runUpdateTrustedNumber, so the update can be posted and run later.
 */
package com.braverex.mobile.bms.batman.ui;

import com.braverex.mobile.bms.batman.ui.AntiTheftFragment.AntiTheftFragmentHandler;

public final class AntiTheftMessageRunnable implements Runnable {
    public final AntiTheftFragmentHandler handler;
    public final String message;

    public AntiTheftMessageRunnable(AntiTheftFragmentHandler handler, String message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public final void run() {
        AntiTheftFragmentHandler.runUpdateTrustedNumber(this.handler, this.message);
    }
}
