/*
 * Compares two arrays as unordered collections, counting how often each value occurs, and turns
 * string arrays into int arrays. A null array and an empty one count as equal.
 */
package com.pritelin.easyshop.utils;

import java.util.HashMap;

public class ArrayUtil {

    /**
     * 判断两个数组是否一样
     */
    public static boolean isEquals(Object[] array1, Object[] array2) {
        if (array1 == null && array2 == null) {
            return true;
        }
        if (array1 == null && array2.length == 0) {
            return true;
        }
        if (array2 == null && array1.length == 0) {
            return true;
        }
        if (array1 == null || array2 == null) {
            return false;
        }
        if (array1.length != array2.length) {
            return false;
        }
        // Object arrays are compared by each element's toString(), so elements must be non-null
        // and two different objects with the same text count as equal.
        HashMap<String, Integer> array1Map = new HashMap<>();
        for (Object obj : array1) {
            if (array1Map.containsKey(obj.toString())) {
                Integer count = array1Map.get(obj.toString());
                array1Map.put(obj.toString(), count + 1);
            } else {
                array1Map.put(obj.toString(), 1);
            }
        }
        for (Object obj : array2) {
            if (!array1Map.containsKey(obj.toString())) {
                return false;
            }
            Integer count = array1Map.get(obj.toString());
            array1Map.put(obj.toString(), count - 1);
        }
        for (Object obj : array1) {
            // A count left other than zero means the multisets differ. For [a, b] against [a, a]:
            // counts a:1, b:1 turn into a:-1, b:1, so this returns false; [a, b, a] against [a, a,
            // b] ends at a:0, b:0 and returns true.
            if (array1Map.get(obj.toString()) != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断两个数组是否一样
     */
    public static boolean intIsEquals(int[] array1, int[] array2) {
        if (array1 == null && array2 == null) {
            return true;
        }
        if (array1 == null && array2.length == 0) {
            return true;
        }
        if (array2 == null && array1.length == 0) {
            return true;
        }
        if (array1 == null || array2 == null) {
            return false;
        }
        if (array1.length != array2.length) {
            return false;
        }
        HashMap<Integer, Integer> array1Map = new HashMap<>();
        // Same counting as isEquals, with the ints boxed and used directly as keys.
        for (Integer obj : array1) {
            if (array1Map.containsKey(obj)) {
                Integer count = array1Map.get(obj);
                array1Map.put(obj, count + 1);
            } else {
                array1Map.put(obj, 1);
            }
        }
        for (Integer obj : array2) {
            if (!array1Map.containsKey(obj)) {
                return false;
            }
            Integer count = array1Map.get(obj);
            array1Map.put(obj, count - 1);
        }
        for (Integer obj : array1) {
            if (array1Map.get(obj) != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * string数组转换为int
     * @param sourences 字符串数组
     * @return int数组
     */
    public static int[] toIntArray(String[] sourences) {
        // Throws NumberFormatException when any string is not a valid int, and a null array fails
        // at once.
        int[] targets = new int[sourences.length];
        for (int i = 0; i < sourences.length; i++) {
            targets[i] = Integer.parseInt(sourences[i]);
        }
        return targets;
    }

}
