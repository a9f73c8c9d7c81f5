/*
 * An empty class with no fields or methods, so it holds no behavior.
 */
package com.pritelin.easyshop.ui.main;

public class TestFragment {
}
