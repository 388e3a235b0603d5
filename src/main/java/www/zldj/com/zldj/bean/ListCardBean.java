/*
 * A typed list of CardBean, so a JSON array maps directly into it.
 */
package www.zldj.com.zldj.bean;

import java.util.ArrayList;

public class ListCardBean extends ArrayList<CardBean> {
}
