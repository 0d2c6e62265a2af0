/*
 * Common base for the video screens. Each constructor lazily creates the shared SingletonHolder
 * with double-checked locking and keeps it in helper. It then reads AppBootstrap.bootstrapValue so
 * that class is loaded before the subclass runs.
 */
package com.braverex.safebox.video;

import android.app.Activity;

import unnamed.AppBootstrap;
import unnamed.SingletonHolder;

public abstract class BaseActivity extends Activity {
    public final SingletonHolder helper;

    public BaseActivity() {
        // The second null check inside the lock stops two threads that both passed the first check
        // from each creating an instance.
        if (SingletonHolder.instance == null) {
            synchronized (SingletonHolder.class) {
                if (SingletonHolder.instance == null) {
                    SingletonHolder.instance = new SingletonHolder();
                }
            }
        }
        this.helper = SingletonHolder.instance;
        // reading the field makes sure AppBootstrap is initialized
        Object bootstrap = AppBootstrap.bootstrapValue;
    }
}
