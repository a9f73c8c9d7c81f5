/*
 * Carries one boolean set at construction; the field stays public and writable.
 */
package com.pritelin.easyshop.observer;

public class KeyboardVisibleEvent {
    public boolean isVisible;


    public KeyboardVisibleEvent(boolean isVisible) {
        this.isVisible = isVisible;
    }
}
