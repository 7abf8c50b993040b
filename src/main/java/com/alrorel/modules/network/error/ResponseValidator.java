/*
 * Used with flatMap, as in ApiTest. A response whose success flag is true is re-emitted unchanged.
 * Otherwise the stream ends with an IllegalStateException that carries response.message.
 */
package com.alrorel.modules.network.error;

import com.alrorel.model.response.BaseResponseModel;

import rx.Observable;
import rx.functions.Func1;

/**
 * Passes a response on when it reports success and fails the stream with its message otherwise.
 */
public class ResponseValidator<T extends BaseResponseModel> implements Func1<T, Observable<T>> {

    @Override
    public Observable<T> call(T response) {
        if (response.success) {
            return Observable.just(response);
        }
        return Observable.error(new IllegalStateException(response.message));
    }
}
