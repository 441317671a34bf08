/*
 * Carries an int type code with an optional payload of type T; the one-argument constructor passes
 * null as data, and the public fields and setters allow changes after creation.
 */
package com.example.ui.fragment.callshow;

public class BaseEvent<T> {
    public int type;
    public T data;

    public int getType() {
        return type;
    }

    public BaseEvent() {
    }

    public T getData() {
        return data;
    }

    public BaseEvent(int type) {
        this(type, null);
    }

    public void setType(int type) {
        this.type = type;
    }

    public BaseEvent(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
