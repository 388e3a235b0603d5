// Stand-in for com.hyphenate.exceptions.HyphenateException of the Hyphenate chat SDK (not served
// in a form that loads in the JVM host). A checked exception, as the SDK's is.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    public HyphenateException(String message) {
        super(message);
    }
}
