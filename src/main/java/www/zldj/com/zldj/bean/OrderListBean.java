/*
 * Wraps the order list reply: each JSON entry becomes an OrderBean, and list stays null if the key
 * is missing.
 */
package www.zldj.com.zldj.bean;

import java.util.List;

public class OrderListBean {

    /**
     * list : [{"orderid":"12","ctime":"2017-09-12 10:00:00","status":"100","status_desc":"","player":{},"coacher":{},"product":{},"comment":{}}]
     */

    private List<OrderBean> list;

    public List<OrderBean> getList() {
        return list;
    }
}
