/*
 * One row of the app list: display name, drawable resource id for the icon and store package name,
 * filled in by ApplistActivity and read by the adapter.
 */
package com.valrera.rapunzel;

class RowItem {

    public String apptext;
    public int appimage;
    public String packageName;
    public void setApptext(String apptext) {
        this.apptext = apptext;
    }

    public void setAppimage(int appimage) {
        this.appimage = appimage;
    }

    public int getAppimage() { return appimage;}

    public String getApptext() { return apptext; }

    public void setPackageName(String packageName) { this.packageName = packageName; }

    public String getPackageName() {
        return packageName;
    }
}
