package com.baidu.mapapi.search.poi;

/**
 * Stand-in for the Baidu map SDK (not served): receives a place search's result.
 */
public interface OnGetPoiSearchResultListener {

    void onGetPoiResult(PoiResult result);
}
