package www.zldj.com.zldj.chat.domain;

/**
 * 获取手机本地视频
 *
 */
public class VideoEntity {

    //   唯一标识
    public int ID;

    //   视频名字
    public String title;

    //   视频总时长
    public int   duration;

    //   视频大小
    public int   size;

    //   视频路径
    public String filePath;
}
