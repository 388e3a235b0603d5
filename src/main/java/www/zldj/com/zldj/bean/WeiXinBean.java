/*
 * Holds the payment request fields a mobile pay SDK needs: app id, partner id, prepay id, package,
 * nonce, timestamp and signature.
 */
package www.zldj.com.zldj.bean;

import com.google.gson.annotations.SerializedName;

public class WeiXinBean {

    /**
     * appid : 微信开放平台应用id
     * partnerid : 商户号
     * prepayid : 预支付交易会话id
     * package : Sign=WXPay
     * noncestr : 随机字符串
     * timestamp : 1505190000
     * sign : 签名
     */

    private String appid;
    private String partnerid;
    private String prepayid;
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    /**
     * timestamp is an int, unlike the other fields; the signed values must be passed on as
     * received for the signature to match.
     */
    private int timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
