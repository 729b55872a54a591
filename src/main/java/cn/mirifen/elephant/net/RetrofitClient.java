package cn.mirifen.elephant.net;

import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one HTTP client of the app. Every request carries the saved login token. The server's
 * address is a setting: the system property "elephant.baseUrl", else this machine.
 */
public class RetrofitClient {
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";
    private static volatile RetrofitClient instance;
    /** The login token sent with every request; empty when logged out. */
    public static String token = "";
    /** Set while the answers of a practice are being signed for submission. */
    public static boolean isSubmit = false;
    /** The last request sent and the last answer body read, for the bug reports sent on code 23. */
    public String bugInfo1 = "";
    public String bugInfo2 = "";
    private final Api api;

    private RetrofitClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request().newBuilder()
                                .header("token", token == null ? "" : token)
                                .build();
                        bugInfo1 = request.method() + " " + request.url();
                        Response response = chain.proceed(request);
                        bugInfo2 = response.peekBody(64 * 1024).string();
                        return response;
                    }
                })
                .build();
        api = new Retrofit.Builder()
                .baseUrl(System.getProperty("elephant.baseUrl", DEFAULT_BASE_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    public Api getApi() {
        return api;
    }

    /**
     * The given parameters plus a timestamp and a signature: the MD5 of the parameters sorted by
     * name, joined as name=value with '&'.
     */
    public static Map<String, String> getSignMap(Map<String, String> map) {
        TreeMap<String, String> signed = new TreeMap<>(map);
        signed.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : signed.entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes("UTF-8"));
            signed.put("sign", String.format("%032x", new BigInteger(1, digest)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return signed;
    }
}
