/*
 * Holds a user's balance summary as strings: total income, total payout, remaining amount and
 * frozen amount. Amounts stay text such as "0.00", so any arithmetic or comparison needs the
 * caller to parse them first, and an empty total would fail a plain numeric parse.
 */
package www.zldj.com.zldj.bean;

public class CashRemainBean {


    /**
     * userid : 49
     * income_total :
     * payout_total :
     * amount_remain : 0.00
     * amount_freezed : 0.00
     */

    private String userid;
    private String income_total;
    private String payout_total;
    /**
     * No relation between the remaining, frozen and total values is checked or computed here.
     */
    private String amount_remain;
    private String amount_freezed;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getIncome_total() {
        return income_total;
    }

    public void setIncome_total(String income_total) {
        this.income_total = income_total;
    }

    public String getPayout_total() {
        return payout_total;
    }

    public void setPayout_total(String payout_total) {
        this.payout_total = payout_total;
    }

    public String getAmount_remain() {
        return amount_remain;
    }

    public void setAmount_remain(String amount_remain) {
        this.amount_remain = amount_remain;
    }

    public String getAmount_freezed() {
        return amount_freezed;
    }

    public void setAmount_freezed(String amount_freezed) {
        this.amount_freezed = amount_freezed;
    }
}
