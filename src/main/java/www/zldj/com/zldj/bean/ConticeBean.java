/*
 * A list of strings filled directly from a JSON string array.
 */
package www.zldj.com.zldj.bean;

import java.util.ArrayList;

public class ConticeBean extends ArrayList<String> {//["\u6536\u5165\u5361\u5217\u8868","0","\u6536\u5165\u6d41\u6c34"]
}
