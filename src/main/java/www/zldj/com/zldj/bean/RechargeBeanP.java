/*
 * Wraps recharge records: total is a count string, and list holds ReChargeBean entries, null if
 * absent.
 */
package www.zldj.com.zldj.bean;

import java.util.List;

public class RechargeBeanP {

    /**
     * total : 1
     * list : [{"amount":"50.00","remark":"充值","ctime":"2017-09-12 10:00:00"}]
     */

    private String total;
    private List<ReChargeBean> list;

    public String getTotal() {
        return total;
    }

    public List<ReChargeBean> getList() {
        return list;
    }
}
