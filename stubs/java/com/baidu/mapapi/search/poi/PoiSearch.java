package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK (not served): searches the place list in stubs/data/baidu_places.tsv
 * (tag, name, address, latitude, longitude) for places whose tag or name holds the keyword, within
 * the radius of the point, nearest first. The listener is called before searchNearby returns.
 */
public class PoiSearch {

    private static final String PLACES = "/stubs/baidu_places.tsv";

    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        InputStream in = PoiSearch.class.getResourceAsStream(PLACES);
        if (in == null) {
            return false;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] f = line.split("\t");
                // Matches here are plain substrings of the tag or name, and every match comes back
                // in one result; the real SDK runs the search on Baidu's servers and returns the
                // results in pages.
                if (line.startsWith("#") || f.length < 5 || !(f[0].contains(option.keyword) || f[1].contains(option.keyword))) {
                    continue;
                }
                PoiInfo poi = new PoiInfo();
                poi.name = f[1];
                poi.address = f[2];
                poi.location = new LatLng(Double.parseDouble(f[3]), Double.parseDouble(f[4]));
                if (DistanceUtil.getDistance(option.location, poi.location) <= option.radius) {
                    found.add(poi);
                }
            }
        } catch (IOException e) {
            return false;
        }
        found.sort(Comparator.comparingDouble(poi -> DistanceUtil.getDistance(option.location, poi.location)));
        if (listener != null) {
            listener.onGetPoiResult(new PoiResult(found));
        }
        return true;
    }
}
