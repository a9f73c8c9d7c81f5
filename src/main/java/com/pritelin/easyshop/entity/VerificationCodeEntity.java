/*
 * Holds a single verification code string.
 */
package com.pritelin.easyshop.entity;

public class VerificationCodeEntity {


    public String  code;
}
