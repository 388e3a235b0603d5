/*
 * Holds one recharge record: the amount as a decimal string, a remark, and ctime as a date-time
 * string in the reply's own format.
 */
package www.zldj.com.zldj.bean;

public class ReChargeBean {

    /**
     * amount : 50.00
     * remark : 充值
     * ctime : 2017-09-12 10:00:00
     */

    private String amount;
    private String remark;
    private String ctime;

    public String getAmount() {
        return amount;
    }

    public String getRemark() {
        return remark;
    }

    public String getCtime() {
        return ctime;
    }
}
