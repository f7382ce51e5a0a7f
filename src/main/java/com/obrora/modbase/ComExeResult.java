/*
 * A success flag paired with a result value, both public and mutable.
 */
package com.obrora.modbase;

public class ComExeResult<T> {
    public boolean isSuccess;
    public T data;

    public ComExeResult(boolean isSuccess, T data) {
        this.isSuccess = isSuccess;
        this.data = data;
    }
}
