/*
 * Wraps a handler and a message string in a Runnable whose run passes both to
 * AntiTheftFragmentHandler.runUpdateTrustedNumber, so that update can be queued and run later.
 */
package com.braverex.mobile.bms.batman.ui;

import com.braverex.mobile.bms.batman.ui.AntiTheftFragment.AntiTheftFragmentHandler;

public final class AntiTheftNotifyRunnable implements Runnable {
    public final AntiTheftFragmentHandler handler;
    public final String message;

    public AntiTheftNotifyRunnable(AntiTheftFragmentHandler handler, String message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public final void run() {
        AntiTheftFragmentHandler.runUpdateTrustedNumber(this.handler, this.message);
    }
}
