/*
 * Stand-in for AndroidEventBus (org.simple.eventbus, not served by any registry): the thread a
 * subscriber is called on. MAIN: the main looper. POST: the thread that posts. ASYNC: a background
 * thread.
 */
package org.simple.eventbus;

public enum ThreadMode {
    MAIN, POST, ASYNC
}
