/*
 * Generic envelope that Gson fills for the shown APIs; callers check isSuccess, and
 * NetWorkDelegate builds one locally with code -1 to report transport errors.
 */
package top.torrovio.foundation.datasource.network.bean;

/**
 * Server envelope: {"code":200,"msg":"ok","data":...}.
 */
public class ResponseBean<T> {
    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public ResponseBean() {
    }

    /**
     * Used for failures built locally; data stays null.
     */
    public ResponseBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        // Only exactly 200 counts, so any other code in the body is a failure.
        return code == SUCCESS;
    }
}
