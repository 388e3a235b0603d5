/*
 * Two-method callback in which callback receives a value of type T and failed reports a failure
 * that carries no value or cause.
 */
package www.zldj.com.zldj.base;

public interface MyCallBack<T> {
    void callback(T content);
    void failed();
}
