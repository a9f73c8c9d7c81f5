/*
 * Generic single-selection contract: set the selected item, read it, test whether given.
 */
package com.pritelin.easyshop.interfaces;

public interface Select<T> {
    void selected(T selected);

    T getSelected();

    boolean isSelected(T selected);
}
