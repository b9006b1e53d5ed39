/*
 * Robolectric tests of the SearchMap screen, reached through RouterManager's showMap action with a
 * JumpSearchMap. open builds the screen and keeps its list in mList, which row reads by inflating
 * single rows. The tests check the numbered places near the destination with their distances, the
 * switch to distances from the phone once LocationService reports a fix, GPS fixes when network
 * location is off, repeated adapter data, and the download offer when navigation has no map app.
 */
package cn.com.rensatix.activity.third;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.rensatix.R;
import cn.com.rensatix.locationservice.LocationService;
import cn.com.rensatix.model.routeModel.JumpSearchMap;
import cn.com.rensatix.route.RouterManager;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.OpenClientUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchMapTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by open and read by row, so open must run first in each test.
     */
    private ListView mList;

    /** Opens the map for the Canton Tower as the detail screens do. */
    private SearchMap open() {
        JumpSearchMap map = new JumpSearchMap();
        map.setType("ticket");
        map.setCity("广州");
        map.setLat("23.1064");
        map.setLon("113.3245");
        map.setHotelName("广州塔");
        map.setHotelAddr("广州市海珠区阅江西路222号");
        // dispatch needs an activity to start from, so a bare Activity is built; the intent it
        // starts opens SearchMap.
        RouterManager.dispatch(Robolectric.buildActivity(Activity.class).setup().get(), "showMap", map);
        Intent intent = shadowOf(app).getNextStartedActivity();
        SearchMap screen = Robolectric.buildActivity(SearchMap.class, intent).setup().get();
        mList = screen.findViewById(R.id.list_view);
        return screen;
    }

    private String row(int position, int id) {
        // Passing a null convertView inflates a fresh row, so reads do not depend on which rows
        // the ListView has laid out.
        View view = mList.getAdapter().getView(position, null, mList);
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void placesNearestFirstAndLocationUpdatesDistances() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SearchMap screen = open();
        assertEquals("广州", screen.getTitle().toString());
        assertEquals("广州塔", ((TextView) screen.findViewById(R.id.hotel_name)).getText().toString());
        // Opening the screen binds exactly one service connection.
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());

        ListAdapter adapter = mList.getAdapter();
        // Ten places are listed and numbered from "1、"; short distances read in 米 and longer ones
        // in 公里 with one decimal, as 56米 and 1.3公里 show.
        assertEquals(10, adapter.getCount());
        assertEquals("1、广州塔站", row(0, R.id.name));
        assertEquals("距目的地56米", row(0, R.id.distance));
        assertEquals("2、客村站", row(1, R.id.name));
        assertEquals("距目的地1.3公里", row(1, R.id.distance));
        assertEquals("10、广州东站", row(9, R.id.name));

        // LocationService reports the phone at Guangzhou East station
        LocationService service = Robolectric.buildService(LocationService.class).create().get();
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(23.1509);
        here.setLongitude(113.3247);
        // onLocationChanged is called directly with the phone placed at the tenth place; after
        // idling, the order stays the same, the labels switch to 距您, and row 9 reads 0米.
        service.onLocationChanged(here);
        ShadowLooper.idleMainLooper();
        assertEquals("1、广州塔站", row(0, R.id.name));
        assertEquals("距您5.0公里", row(0, R.id.distance));
        assertEquals("距您0米", row(9, R.id.distance));
    }

    @Test
    public void gpsFixesArriveWhenNetworkLocationIsOff() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With only GPS enabled, the fix has to come from the GPS provider.
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        open();
        // The service is created and bound like a client connection before the fix arrives.
        Robolectric.buildService(LocationService.class).create().bind();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.1509);
        here.setLongitude(113.3247);
        // simulateLocation delivers the fix to the listeners registered on the manager.
        shadowOf(manager).simulateLocation(here);
        ShadowLooper.idleMainLooper();
        assertEquals("距您0米", row(9, R.id.distance));
    }

    @Test
    public void placesGivenAgainStayListed() {
        open();
        MapSearchAdapter adapter = (MapSearchAdapter) mList.getAdapter();
        List<PoiInfo> places = Collections.singletonList(new PoiInfo());
        // Giving the same list twice at index 0 must replace the data, not append it, so the count
        // stays 1.
        adapter.setData(0, places, null);
        adapter.setData(0, places, null);
        assertEquals(1, adapter.getCount());
    }

    @Test
    public void navigationWithoutBaiduMapsOffersDownload() {
        open();
        // Robolectric has no Baidu Maps app installed, so tapping navigation shows a dialog whose
        // positive button opens OpenClientUtil.DOWNLOAD_URL in a view intent.
        mList.getAdapter().getView(1, null, mList).findViewById(R.id.navigation).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent download = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(OpenClientUtil.DOWNLOAD_URL, download.getDataString());
    }
}
