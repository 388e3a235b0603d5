/*
 * Declares one method that takes a MyCallBack and any number of strings, permession.
 */
package com.hyphenate.easeui.interfaces;

public interface Perssion {

    void perssionCheckAndDo(MyCallBack callBack, String... permession);
}
