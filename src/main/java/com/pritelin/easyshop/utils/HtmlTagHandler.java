/*
 * Receives the tags that Html cannot handle itself and logs each tag name followed by the text
 * accumulated so far, leaving the output unchanged.
 */
package com.pritelin.easyshop.utils;

import android.text.Editable;
import android.text.Html;
import android.util.Log;

import org.xml.sax.XMLReader;

public class HtmlTagHandler implements Html.TagHandler {
    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {

        Log.e("HtmlTagHandler", tag + output.toString());
//        第一个参数判断是开头标签还是结尾标签（true，false）
//        第二个参数是标签名
//        第三个参数是标签内的内容
//        第四个参数是xml阅读代理
        if (tag.equals("img")) {

        }
    }

}
