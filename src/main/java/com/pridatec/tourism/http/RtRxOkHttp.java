package com.pridatec.tourism.http;

import android.text.TextUtils;

import com.pridatec.tourism.R;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.bean.BaseModel;
import com.pridatec.tourism.event.LoginOut;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one HTTP client: Retrofit over OkHttp, Gson replies, RxJava 2 calls. The server address
 * is the string resource base_url.
 */
public class RtRxOkHttp {

    /**
     * Reply code of a call made with a token that a later login of the same account replaced.
     */
    public static final int CODE_LOGGED_IN_ELSEWHERE = 401;

    private static RtRxOkHttp instance;
    private final ApiService apiService;
    /**
     * The token already reported as replaced, so that several replies give one LoginOut.
     */
    private String replacedToken;

    private RtRxOkHttp() {
        apiService = new Retrofit.Builder()
                .baseUrl(App.getInstance().getString(R.string.base_url))
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static synchronized RtRxOkHttp getInstance() {
        if (instance == null) {
            instance = new RtRxOkHttp();
        }
        return instance;
    }

    public static ApiService getApiService() {
        return getInstance().apiService;
    }

    /**
     * Runs the call on an IO thread and answers on the main thread with
     * httpResponse(reply, true, tag), or httpResponse(null, false, tag) on failure. A null listener
     * still sends the request but hears nothing back.
     */
    public void createRtRx(Observable<?> observable, final HttpRxListener listener, final int tag) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object info) {
                        checkLoggedInElsewhere(info);
                        if (listener != null) {
                            listener.httpResponse(info, true, tag);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (listener != null) {
                            listener.httpResponse(null, false, tag);
                        }
                    }
                });
    }

    private void checkLoggedInElsewhere(Object info) {
        if (codeOf(info) != CODE_LOGGED_IN_ELSEWHERE) {
            return;
        }
        String token = App.getInstance().getToken();
        if (!TextUtils.isEmpty(token) && !token.equals(replacedToken)) {
            replacedToken = token;
            EventBus.getDefault().post(new LoginOut(false));
        }
    }

    /**
     * BaseModel replies carry a public code; the other reply beans have getCode().
     */
    private static int codeOf(Object info) {
        if (info instanceof BaseModel) {
            return ((BaseModel) info).code;
        }
        try {
            return (Integer) info.getClass().getMethod("getCode").invoke(info);
        } catch (Exception e) {
            return 0;
        }
    }
}
