/*
 * Generic reply holder: a numeric state, a message, and a typed result.
 */
package com.pritelin.easyshop.net;

public class LzyResponse<T> {

    public int state;
    public String message;
    public T result;


}
