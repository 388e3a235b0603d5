/*
 * Declares a listener with two hooks, callback and cancel, neither taking arguments nor returning
 * a value.
 */
package com.hyphenate.easeui.interfaces;

public interface MyCallBack {

    void callback();
    void cancel();
}
