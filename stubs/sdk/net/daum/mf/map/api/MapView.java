// Stand-in for the Daum map view (net.daum.mf.map.api.MapView), which Maven Central does not
// serve. A map renderer: this plain view draws no map; it keeps the markers, the centre, the zoom
// level and the marker listener that the app gives it, and hands a tap on a marker to that listener.
package net.daum.mf.map.api;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {

    public interface POIItemEventListener {
        void onPOIItemSelected(MapView mapView, MapPOIItem poiItem);

        void onCalloutBalloonOfPOIItemTouched(MapView mapView, MapPOIItem poiItem);

        void onCalloutBalloonOfPOIItemTouched(MapView mapView, MapPOIItem poiItem, MapPOIItem.CalloutBalloonButtonType buttonType);

        void onDraggablePOIItemMoved(MapView mapView, MapPOIItem poiItem, MapPoint mapPoint);
    }

    private final List<MapPOIItem> poiItems = new ArrayList<>();
    private POIItemEventListener poiItemEventListener;
    private MapPoint mapCenterPoint;
    private int zoomLevel;

    public MapView(Context context) {
        super(context);
    }

    public void setPOIItemEventListener(POIItemEventListener listener) {
        this.poiItemEventListener = listener;
    }

    public void setZoomLevel(int zoomLevel, boolean animated) {
        this.zoomLevel = zoomLevel;
    }

    public void setMapCenterPoint(MapPoint mapPoint, boolean animated) {
        this.mapCenterPoint = mapPoint;
    }

    public void addPOIItem(MapPOIItem poiItem) {
        if (poiItem != null) poiItems.add(poiItem);
    }

    public void removePOIItem(MapPOIItem poiItem) {
        poiItems.remove(poiItem);
    }

    public void removeAllPOIItems() {
        poiItems.clear();
    }

    public MapPOIItem[] getPOIItems() {
        return poiItems.toArray(new MapPOIItem[0]);
    }

    public MapPoint getMapCenterPoint() {
        return mapCenterPoint;
    }

    /**
     * What a user's tap on a shown marker does: the marker listener hears onPOIItemSelected. This
     * plain view draws no markers to touch, so the tap is given by marker.
     */
    public void tapPOIItem(MapPOIItem poiItem) {
        if (poiItemEventListener != null && poiItems.contains(poiItem)) poiItemEventListener.onPOIItemSelected(this, poiItem);
    }

    /**
     * Every kept marker with that name, in the order added; empty when there is none.
     */
    public MapPOIItem[] findPOIItemByName(String name) {
        List<MapPOIItem> found = new ArrayList<>();
        for (MapPOIItem item : poiItems) {
            if (name != null && name.equals(item.getItemName())) found.add(item);
        }
        return found.toArray(new MapPOIItem[0]);
    }
}
