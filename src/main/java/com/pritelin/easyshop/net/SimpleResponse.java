/*
 * Untyped reply carrying only state and message; it converts to LzyResponse.
 */
package com.pritelin.easyshop.net;

import java.io.Serializable;

public class SimpleResponse implements Serializable {
    public String message;
    public int state;

    /**
     * The copy's result stays null.
     */
    public LzyResponse toLzyResponse() {
        LzyResponse lzyResponse = new LzyResponse();
        lzyResponse.state = this.state;
        lzyResponse.message = this.message;
        return lzyResponse;
    }
}
