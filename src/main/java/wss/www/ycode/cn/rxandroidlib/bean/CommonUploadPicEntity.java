/*
 * Carries four string fields that describe one uploaded file record, with a no-argument and a full
 * constructor, paired getters and setters, and a toString that prints every field.
 */
package wss.www.ycode.cn.rxandroidlib.bean;

/**
 *
 primary_key
 unsigned
 auto_increment	是否自动增长	int(10)，自动增长，不可重复
 file_id	否	主键id	int(10)
 file_no	否	文件编号	String(15)	示例（F20170925017118）
 file_url	否	文件路径	String(255)	示例（/Public/images/201709/20170925/F20170925017118.jpg）
 file_full_path	否	文件完整路径	String(255)
 */

public class CommonUploadPicEntity {

    /**
     * Leaves all four fields null until the setters fill them.
     */
    public CommonUploadPicEntity() {
    }

    /**
     * Arguments are taken in field order: file_id, file_no, file_url, file_full_path. Nothing is
     * checked, so null or empty values are stored as given.
     */
    public CommonUploadPicEntity(String file_id, String file_no, String file_url, String file_full_path) {
        this.file_id = file_id;
        this.file_no = file_no;
        this.file_url = file_url;
        this.file_full_path = file_full_path;
    }

    private String file_id;
    private String file_no;
    private String file_url;
    private String file_full_path;

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public String getFile_no() {
        return file_no;
    }

    public void setFile_no(String file_no) {
        this.file_no = file_no;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public String getFile_full_path() {
        return file_full_path;
    }

    public void setFile_full_path(String file_full_path) {
        this.file_full_path = file_full_path;
    }


    @Override
    public String toString() {
        // Each value is wrapped in single quotes, and a null prints as 'null'. For example,
        // file_id null and file_no F1 give file_id='null', file_no='F1'.
        return "CommonUploadPicEntity{" +
                "file_id='" + file_id + '\'' +
                ", file_no='" + file_no + '\'' +
                ", file_url='" + file_url + '\'' +
                ", file_full_path='" + file_full_path + '\'' +
                '}';
    }
}
