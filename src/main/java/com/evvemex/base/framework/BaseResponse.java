/*
 * Generic reply wrapper whose type parameter is the payload's type; public fields plus getters and
 * setters let a JSON library fill it either by field or by property.
 */
package com.evvemex.base.framework;

import java.io.Serializable;

/**
 * Envelope of every server reply: a code ("200" on success), a message and the payload.
 */
public class BaseResponse<T> implements Serializable {

    public String code;
    public String message;
    public T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

}
