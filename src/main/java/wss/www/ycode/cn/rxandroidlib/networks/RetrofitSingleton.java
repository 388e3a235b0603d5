package wss.www.ycode.cn.rxandroidlib.networks;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * One Retrofit service for the whole app. The base URL is the system property zldj.api.host when
 * it is set, ApiInterface.HOST otherwise. A request that carries the header "prefix:api" loses
 * that header and gets "api/" in front of its path, so user/login and /user/login both go to
 * HOST/api/user/login. Requests without the header pass unchanged.
 */
public class RetrofitSingleton {
    private static final String PREFIX_HEADER = "prefix";

    private static RetrofitSingleton instance;
    private static ApiInterface apiService;

    private RetrofitSingleton() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new PrefixInterceptor())
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("zldj.api.host", ApiInterface.HOST))
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        apiService = retrofit.create(ApiInterface.class);
    }

    public static synchronized RetrofitSingleton getInstance() {
        if (instance == null) {
            instance = new RetrofitSingleton();
        }
        return instance;
    }

    public static ApiInterface getApiService() {
        getInstance();
        return apiService;
    }

    /**
     * Turns the header prefix:NAME into the first segment of the path.
     */
    private static class PrefixInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String prefix = request.header(PREFIX_HEADER);
            if (prefix == null) {
                return chain.proceed(request);
            }
            HttpUrl url = request.url();
            HttpUrl newUrl = url.newBuilder()
                    .encodedPath("/" + prefix + url.encodedPath())
                    .build();
            return chain.proceed(request.newBuilder()
                    .removeHeader(PREFIX_HEADER)
                    .url(newUrl)
                    .build());
        }
    }
}
