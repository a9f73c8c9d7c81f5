/*
 * Holds a single integer returnCash amount.
 */
package com.pritelin.easyshop.entity;

public class WalletPaySuccessEntity {

    public int returnCash;
}
