/*
 * Adds no members to LoginBean; it only gives the inherited data a separate type.
 */
package www.zldj.com.zldj.bean;

public class UserInfoBean extends LoginBean {
}
