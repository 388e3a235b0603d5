/*
 * Declares an empty class with no fields, methods or constructors of its own.
 */
package wss.www.ycode.cn.rxandroidlib.bean;

public class SendZhuanBean {
}
