package com.lansato.daicangCityUser.mvp.model.entity;

/**
 * Wrapper around every server reply. code is text and "200" means success (callers compare with
 * "200".equals); msg is the server's message; data is the payload; count is the server-side total
 * of a paged list, 0 when the reply has none.
 */
public class BaseData<T> {

    private String code;
    private String msg;
    private T data;
    private int count;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public int getCount() {
        return count;
    }

    @Override
    public String toString() {
        return "BaseData{code='" + code + "', msg='" + msg + "', data=" + data + ", count=" + count + "}";
    }
}
