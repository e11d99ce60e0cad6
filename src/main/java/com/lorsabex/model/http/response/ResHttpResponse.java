package com.lorsabex.model.http.response;

/**
 * The envelope of every server answer: a code (constants/DataCode, 1000 is success), the server's
 * message and the data.
 */
public class ResHttpResponse<T> {

    private Integer code;

    private String msg;

    private T data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(T data) {
        this.data = data;
    }
}
