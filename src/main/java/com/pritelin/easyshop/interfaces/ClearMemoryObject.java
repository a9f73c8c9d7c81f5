/*
 * Single-method contract for objects asked to clear their memory via clearMemory().
 */
package com.pritelin.easyshop.interfaces;

public interface ClearMemoryObject {
    /**
     * 清理内存
     */
    void clearMemory();
}
