/*
 * Prepends ApiConfig.IMAGE_TAG_URL to the src attribute of every element inside body, including
 * values already absolute, leaving head untouched. It logs the changed elements and returns the
 * body's outer HTML, with the surrounding body tag.
 */
package com.pritelin.easyshop.utils;

import com.pritelin.easyshop.net.ApiConfig;

import android.util.Log;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class JsoupUtil {
    public static String formatImgSrcWithHost(String html) {
        Document doc = Jsoup.parse(html);
        Element body = doc.body();
        //获取所有包含"src"属性的dom元素
        Elements elementsByAttribute = body.getElementsByAttribute("src");
        //遍历这些元素
        for (int i = 0; i < elementsByAttribute.size(); i++) {
            Element element = elementsByAttribute.get(i);
            //修改src属性
            element.attr("src", ApiConfig.IMAGE_TAG_URL + element.attr("src"));
        }
        Log.e("JsoupUtil-img", elementsByAttribute.outerHtml());
        Log.e("JsoupUtil-body", body.outerHtml());
        return body.outerHtml();
    }
}
