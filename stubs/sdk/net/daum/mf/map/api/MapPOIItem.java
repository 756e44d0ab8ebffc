// Stand-in for the Daum map marker (net.daum.mf.map.api.MapPOIItem), which Maven Central does not
// serve: it only holds what the app sets on a marker.
package net.daum.mf.map.api;

public class MapPOIItem {

    /**
     * Only CustomImage here; the Daum SDK's MarkerType also has the built-in pins BluePin, RedPin
     * and YellowPin.
     */
    public enum MarkerType {
        CustomImage
    }

    /**
     * Empty here; the Daum SDK's enum has MainButton, LeftSideButton and RightSideButton.
     */
    public enum CalloutBalloonButtonType {
    }

    private int tag;
    private String itemName;
    private MarkerType markerType;
    private int customImageResourceId;
    private float customImageAnchorX;
    private float customImageAnchorY;
    private boolean customImageAutoscale = true;
    private boolean showCalloutBalloonOnTouch = true;
    private MapPoint mapPoint;
    private Object userObject;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public MarkerType getMarkerType() {
        return markerType;
    }

    public void setMarkerType(MarkerType markerType) {
        this.markerType = markerType;
    }

    public int getCustomImageResourceId() {
        return customImageResourceId;
    }

    public void setCustomImageResourceId(int customImageResourceId) {
        this.customImageResourceId = customImageResourceId;
    }

    public void setCustomImageAnchor(float x, float y) {
        this.customImageAnchorX = x;
        this.customImageAnchorY = y;
    }

    public boolean isCustomImageAutoscale() {
        return customImageAutoscale;
    }

    public void setCustomImageAutoscale(boolean customImageAutoscale) {
        this.customImageAutoscale = customImageAutoscale;
    }

    public boolean isShowCalloutBalloonOnTouch() {
        return showCalloutBalloonOnTouch;
    }

    public void setShowCalloutBalloonOnTouch(boolean showCalloutBalloonOnTouch) {
        this.showCalloutBalloonOnTouch = showCalloutBalloonOnTouch;
    }

    public MapPoint getMapPoint() {
        return mapPoint;
    }

    public void setMapPoint(MapPoint mapPoint) {
        this.mapPoint = mapPoint;
    }

    public Object getUserObject() {
        return userObject;
    }

    public void setUserObject(Object userObject) {
        this.userObject = userObject;
    }
}
