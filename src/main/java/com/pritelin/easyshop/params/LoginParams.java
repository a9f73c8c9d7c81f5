/*
 * Holds the phone and code strings sent for login, both null until set.
 */
package com.pritelin.easyshop.params;

public class LoginParams {
    public String phone;
    public String code;
}
