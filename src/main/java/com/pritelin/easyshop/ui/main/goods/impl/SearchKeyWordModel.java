/*
 * Keeps search keywords as a JSON string array in Hawk under the key "KeyWord", with an in-memory
 * list as a lazy cache. The first read loads the cache from storage. Saving or clearing deletes
 * the stored key and drops the cache, so the next read reloads from storage.
 */
package com.pritelin.easyshop.ui.main.goods.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class SearchKeyWordModel implements SearchKeyWordContract.Model {

    private Gson gson ;
    /**
     * Cache of the history; null means it is not loaded yet or was just dropped.
     */
    private List<String> keyWords ;

    public SearchKeyWordModel(){
        gson = new Gson() ;
    }

    @Override
    public List<String> getKeyWordHistory() {
        if (keyWords == null) {
            // The empty-string default stands for nothing stored, which gives an empty list.
            String keyWordStr = Hawk.get("KeyWord", "");
            if (!keyWordStr.equals("")) {
                keyWords = gson.fromJson(keyWordStr, new TypeToken<List<String>>() {
                }.getType());
            } else {
                keyWords = new ArrayList<>();
            }
        }
        //去重
        HashSet<String> hs = new HashSet<>(keyWords);
        // Refills the same list object, so the cache and the returned list stay one instance.
        // Order follows the set's iteration, not insertion order; for example, [a, b, a] becomes
        // two entries in set order.
        keyWords.clear() ;
        keyWords.addAll(hs) ;
        return keyWords;
    }

    @Override
    public void saveKeyWord(String keyWord) {
        if (keyWords == null) {
            keyWords = new ArrayList<>();
        }
        keyWords.add(keyWord);
        String keyWordStr = gson.toJson(keyWords);
        // Serialised before clear(), which deletes the key and nulls the cache. The put then
        // writes the new JSON, so the next read reloads it.
        clear() ;
        Hawk.put("KeyWord", keyWordStr);
    }

    @Override
    public void clearHistory() {
        clear() ;
    }

    @Override
    public void deleteKeyWord(String keyWord) {
        // Does nothing when history was never loaded or was just dropped by a save or clear.
        if (keyWords != null) {
            keyWords.remove(keyWord);
            Hawk.put("KeyWord", gson.toJson(keyWords));
        }
    }

    private void clear() {
        Hawk.delete("KeyWord") ;
        keyWords = null ;
    }

}
