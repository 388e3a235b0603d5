/*
 * Holds one public, mutable string field, aa, which is null until assigned.
 */
package wss.www.ycode.cn.rxandroidlib.bean;

public class Test {
    public String aa;
}
