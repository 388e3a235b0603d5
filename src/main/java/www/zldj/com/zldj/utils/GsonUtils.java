package www.zldj.com.zldj.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import www.zldj.com.zldj.bean.BaseBean;

/**
 * Parses a server reply {"code":0,"msg":"","data":...} with data read as the given class: an
 * object bean, a list class such as ConticeBean, or String.
 */
public class GsonUtils {
    private static final Gson gson = new Gson();

    public static <T> BaseBean<T> fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, TypeToken.getParameterized(BaseBean.class, clazz).getType());
    }
}
