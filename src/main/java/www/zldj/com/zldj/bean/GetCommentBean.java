/*
 * Wraps the comment list reply; list holds CommentBean entries and is null if the key is absent.
 */
package www.zldj.com.zldj.bean;

import java.util.List;

public class GetCommentBean {

    /**
     * list : [{"score":"4.5","content":"","avatar":"","nickname":"","ctime_desc":""}]
     */

    private List<CommentBean> list;

    public List<CommentBean> getList() {
        return list;
    }
}
