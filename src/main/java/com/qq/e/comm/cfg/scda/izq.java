package com.qq.e.comm.cfg.scda;

import com.evvemex.base.framework.BaseResponse;
import com.evvemex.base.http.Exception.ApiException;
import com.evvemex.base.http.Exception.TokenExpiredException;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import retrofit2.HttpException;

/**
 * The unwrapping transformer (also ErrorTransformerFactory, core.ApiErrorTransformer, RxHelper):
 * a server answer with code "200" gives its data (an answer without data completes without an
 * item); any other code fails as ApiException with the server's code and message. Failures on the
 * way reach the subscriber as ApiException too: "1001" for a reply that can't be read, "1002"
 * when the server can't be reached, the HTTP status for an HTTP error. The session-end signal
 * (TokenExpiredException) and ApiExceptions pass unchanged.
 */
public class izq {

    public static <T> ObservableTransformer<BaseResponse<T>, T> xs() {
        return new ObservableTransformer<BaseResponse<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseResponse<T>> upstream) {
                return upstream
                        .flatMap(new Function<BaseResponse<T>, ObservableSource<T>>() {
                            @Override
                            public ObservableSource<T> apply(BaseResponse<T> response) {
                                return unwrap(response);
                            }
                        })
                        .onErrorResumeNext(new Function<Throwable, ObservableSource<T>>() {
                            @Override
                            public ObservableSource<T> apply(Throwable throwable) {
                                return Observable.error(toApiException(throwable));
                            }
                        });
            }
        };
    }

    static <T> Observable<T> unwrap(BaseResponse<T> response) {
        if (response == null) {
            return Observable.error(new ApiException("1001", "empty reply"));
        }
        if (!"200".equals(response.getCode())) {
            return Observable.error(new ApiException(response.getCode(), response.getMessage()));
        }
        T data = response.getData();
        return data == null ? Observable.<T>empty() : Observable.just(data);
    }

    static Throwable toApiException(Throwable e) {
        if (e instanceof ApiException || e instanceof TokenExpiredException) {
            return e;
        }
        if (e instanceof HttpException) {
            HttpException http = (HttpException) e;
            return new ApiException(String.valueOf(http.code()), http.message());
        }
        if (e instanceof JsonParseException || e instanceof MalformedJsonException) {
            return new ApiException("1001", e.getMessage());
        }
        if (e instanceof IOException) {
            return new ApiException("1002", e.getMessage());
        }
        return e;
    }
}
